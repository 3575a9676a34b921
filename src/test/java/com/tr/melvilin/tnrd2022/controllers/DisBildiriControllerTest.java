/*
 * Runs the same abstracts path against the external system. This needs both the server setting
 * bildiri_sistem_tipi and the static _AppSetup.BILDIRI_SISTEMI set to 1. Rows carry numeric codes,
 * the detail shows a single date, and author and institution are listed once with no trailing
 * separators.
 */
package com.tr.melvilin.tnrd2022.controllers;

import static com.tr.melvilin.tnrd2022.Uygulama.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.tr.melvilin.tnrd2022._AppSetup;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubs.server.KongreSunucu;

/** The abstracts of the external system (107 with BILDIRI_SISTEMI and bildiri_sistem_tipi 1). */
@RunWith(RobolectricTestRunner.class)
public class DisBildiriControllerTest {

    private KongreSunucu sunucu;

    @After
    public void tearDown() {
        // BILDIRI_SISTEMI is static and outlives the test, so it is reset to 0 to keep later tests
        // in the same JVM on the frame system.
        _AppSetup.BILDIRI_SISTEMI = 0;
        if (sunucu != null) sunucu.durdur();
    }

    @Test
    public void oneCategoryGoesToTheTypesThenTheGroupsAndTheDetail() throws Exception {
        sunucu = sunucu();
        // Both switches are set before anasayfa(), so the home page is built on the external
        // system from its first load.
        ayar(sunucu, "bildiri_sistem_tipi", "1");
        _AppSetup.BILDIRI_SISTEMI = 1;
        ActivityMain home = anasayfa();
        tikla(home, "Bildiriler");
        Activity tipler = ac(sonraki(home));
        // On this system Sözlü comes before Poster, the reverse of the frame system's order.
        assertEquals("Bildiriler\nSözlü Bildiri\nPoster Bildiri", ekran(tipler));
        tikla(tipler, "Sözlü Bildiri");
        Activity liste = ac(sonraki(tipler));
        assertEquals("Sözlü Bildiri\nKardiyoloji\n2 Statin Kullanımı ve Uyum\n10 Uzaktan Ritim İzlemi", ekran(liste));
        // On this list yenidenBaglaninca called with 0 must return 1.
        assertEquals(1, yenidenBaglaninca(liste, 0));
        tikla(liste, "10 Uzaktan Ritim İzlemi");
        // The detail shows one date here, not a start–end range.
        assertEquals(String.join("\n", "Sözlü Bildiri", "10", "Uzaktan Ritim İzlemi", LocalDate.now().plusDays(1).toString(),
                "14:10 - 14:20", "Salon B", "Selin Doğan", "Selin Doğan", "Bursa Devlet Hastanesi", "İzlem erken tanı sağladı."),
                ekran(ac(sonraki(liste))).trim());
        tikla(tipler, "Poster Bildiri");
        liste = ac(sonraki(tipler));
        assertEquals("Poster Bildiri\nNefroloji\n1 Diyaliz Hastasında Beslenme", ekran(liste));
        tikla(liste, "1 Diyaliz Hastasında Beslenme");
        assertEquals(String.join("\n", "Poster Bildiri", "1", "Diyaliz Hastasında Beslenme", "Ebru Yıldız", "Ebru Yıldız",
                "Ankara Şehir Hastanesi", "Beslenme eğitimi etkiliydi."), ekran(ac(sonraki(liste))).trim());
    }
}
