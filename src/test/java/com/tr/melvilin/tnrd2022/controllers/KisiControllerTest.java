/*
 * Opens the speaker list and checks its order and index letters. It then opens one speaker's
 * detail to check the photo address, the two tab labels, the sessions grouped by day with that
 * speaker's roles, and the CV. Clicking a session from the detail opens that session's program
 * page. The second test checks that a speaker with no CV still gets the tab, with nothing after
 * the sessions.
 */
package com.tr.melvilin.tnrd2022.controllers;

import static com.tr.melvilin.tnrd2022.Uygulama.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.constants.Constant;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import stubs.server.KongreSunucu;

/** The speakers (105): the list and a speaker's detail with its tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class KisiControllerTest {

    private KongreSunucu sunucu;

    @After
    public void tearDown() {
        if (sunucu != null) sunucu.durdur();
    }

    @Test
    public void speakersInTurkishOrderOpenTheirDetailSessionsAndCv() throws Exception {
        sunucu = sunucu();
        ActivityMain home = anasayfa();
        tikla(home, "Konuşmacılar");
        Activity liste = ac(sonraki(home));
        // Names follow the Turkish alphabet: Ç after C, İ after G, Ö after O, Ş after S, Ü last;
        // the index letters at the end list each initial once, in the same order.
        assertEquals(String.join("\n", "Konuşmacılar",
                "Cem Aksoy", "Prof. Dr.", "Konuşmacı", "Oturum Başkanı",
                "Çağlar Öztürk", "Prof. Dr.", "Oturum Başkanı",
                "Ebru Yıldız", "Hem.", "Konuşmacı", "Oturum Başkanı",
                "Gökay Uğurlu", "Doç. Dr.", "Konuşmacı",
                "İlknur Şahin", "Dr. Öğr. Üyesi", "Konuşmacı",
                "Ömer Çelik", "Uzm. Dr.", "Konuşmacı",
                "Selin Doğan", "Dr.", "Konuşmacı",
                "Şule Ayşe İnce", "Doç. Dr.", "Konuşmacı", "Oturum Başkanı",
                "Ümit Güneş", "Prof. Dr.", "Konuşmacı", "Oturum Başkanı",
                "C", "Ç", "E", "G", "İ", "Ö", "S", "Ş", "Ü"), ekran(liste));

        tikla(liste, "Şule Ayşe İnce");
        Activity detay = ac(sonraki(liste));
        // The photo address is KISI_RESIM_URL followed by the speaker's id, 2 for this speaker.
        assertEquals(Constant.KISI_RESIM_URL + 2, resimAdresi(detay.findViewById(R.id.imageID)));
        // Dates are formatted with the app's own TarihIslem in mode 4, whose result splits on a
        // space into the two lines the detail shows, so expectations track today's date.
        String[] gun0 = new Bootstrap(detay).TarihIslem(LocalDate.now().toString(), 4).split(" ");
        String[] gun1 = new Bootstrap(detay).TarihIslem(LocalDate.now().plusDays(1).toString(), 4).split(" ");
        assertEquals(String.join("\n", "Konuşmacılar", "Şule Ayşe İnce", "Doç. Dr.", "Ege Üniversitesi", "Oturumları", "Özgeçmişi",
                gun0[0], gun0[1], "Kalp Yetmezliğinde Güncel Tedavi", "11:30", "12:30", "Salon B", "Oturum Başkanı",
                gun1[0], gun1[1], "Ekokardiyografi Kursu", "09:00", "12:00", "Salon B", "Konuşmacı", "Oturum Başkanı",
                "Ekokardiyografi uzmanı."), ekran(detay));
        tikla(detay, "Ekokardiyografi Kursu");
        Intent oturum = sonraki(detay);
        // A session opened from a speaker's detail lands on the course program page with the
        // session type and title first.
        assertTrue(ekran(ac(oturum)).startsWith("Kurs Programı\nKonferans\nEkokardiyografi Kursu\n"));
    }

    @Test
    public void aSpeakerWithoutCvLeavesTheCvTabEmpty() throws Exception {
        sunucu = sunucu();
        ActivityMain home = anasayfa();
        tikla(home, "Konuşmacılar");
        Activity liste = ac(sonraki(home));
        tikla(liste, "Ümit Güneş");
        Activity detay = ac(sonraki(liste));
        String yazilar = ekran(detay);
        // The CV tab is there, after the sessions, and shows nothing.
        assertTrue(yazilar, yazilar.contains("\nÖzgeçmişi\n") && yazilar.endsWith("\nKapanış Konferansı\n10:00\n11:00\nSalon A\nKonuşmacı"));
    }
}
