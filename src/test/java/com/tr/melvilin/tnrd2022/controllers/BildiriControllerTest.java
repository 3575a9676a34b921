/*
 * Drives the abstracts section through the UI against a KongreSunucu started for each test. The
 * path goes from the home screen to the types page, then the list grouped by category, then an
 * abstract's detail. The second test turns the "bildiriler" setting off and expects the
 * empty-content message instead of the types.
 */
package com.tr.melvilin.tnrd2022.controllers;

import static com.tr.melvilin.tnrd2022.Uygulama.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.tr.melvilin.tnrd2022.views.ActivityMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubs.server.KongreSunucu;

/** The abstracts of the frame system (107 with bildiri_sistem_tipi 0). */
@RunWith(RobolectricTestRunner.class)
public class BildiriControllerTest {

    /**
     * Kept in a field so tearDown can stop the server even when an assertion fails partway
     * through; it stays null if sunucu() was never reached.
     */
    private KongreSunucu sunucu;

    @After
    public void tearDown() {
        if (sunucu != null) sunucu.durdur();
    }

    @Test
    public void indexGoesToTheTypesOfItsOneSystemThenTheListAndTheDetail() throws Exception {
        sunucu = sunucu();
        ActivityMain home = anasayfa();
        tikla(home, "Bildiriler");
        Activity tipler = ac(sonraki(home));
        // Here the types come in alphabetical order, Poster before Sözlü; the external-system test
        // expects the reverse order.
        assertEquals("Bildiriler\nPoster Bildiri\nSözlü Bildiri", ekran(tipler));
        tikla(tipler, "Sözlü Bildiri");
        Activity liste = ac(sonraki(tipler));
        assertEquals("Sözlü Bildiri\nKardiyoloji\nSB-01 Genç Hastalarda Atriyal Fibrilasyon\nNefroloji\nSB-02 Kronik Böbrek Hastalığında Tansiyon",
                ekran(liste));
        // The list must answer 1 when yenidenBaglaninca is called with 1; the external-system test
        // calls it with 0 instead.
        assertEquals(1, yenidenBaglaninca(liste, 1));
        tikla(liste, "SB-01 Genç Hastalarda Atriyal Fibrilasyon");
        // The session date is tomorrow's ISO date, computed when the test runs, so the expected
        // text follows the clock; it appears twice as the start and end of the range.
        String gun1 = LocalDate.now().plusDays(1).toString();
        // Every author and institution, including the last one, is followed by " - ", so both
        // lines end in a separator.
        assertEquals(String.join("\n", "Sözlü Bildiri", "SB-01", "Genç Hastalarda Atriyal Fibrilasyon", gun1 + " - " + gun1, "09:00 - 09:15",
                "Salon A", "Ömer Çelik", "Ömer Çelik - Şule İnce - ", "İzmir Şehir Hastanesi - Ege Üniversitesi - ",
                "Amaç: genç hastalarda atriyal fibrilasyon sıklığı."), ekran(ac(sonraki(liste))).trim());
        // tipler is still the open types activity, so clicking it again starts the poster list
        // without navigating back first.
        tikla(tipler, "Poster Bildiri");
        liste = ac(sonraki(tipler));
        tikla(liste, "PB-01 Egzersiz Testinde Yeni Bir Ölçüt");
        assertEquals(String.join("\n", "Poster Bildiri", "PB-01", "Egzersiz Testinde Yeni Bir Ölçüt", "İlknur Şahin",
                "İlknur Şahin - Cem Aksoy - Selin Doğan - ", "Gazi Üniversitesi - İstanbul Üniversitesi - Bursa Devlet Hastanesi - ",
                "Sonuç: ölçüt tanıya katkı sağladı."), ekran(ac(sonraki(liste))).trim());
    }

    @Test
    public void withoutTheSettingTheIndexIsEmpty() throws Exception {
        sunucu = sunucu();
        // The setting is changed before anasayfa(), so the app's first load already reads "0".
        ayar(sunucu, "bildiriler", "0");
        ActivityMain home = anasayfa();
        tikla(home, "Bildiriler");
        assertEquals("Bildiriler\nGösterilecek içerik bulunamadı.", ekran(ac(sonraki(home))));
    }
}
