/*
 * Types into the search field of page 113 and checks the grouped results, the pages they open, the
 * three-letter minimum and the category checkboxes. yaz sets the text and idles the main looper,
 * so the result list is rebuilt before it is read. The class runs under the h2000dp qualifier set
 * in @Config.
 */
package com.tr.melvilin.tnrd2022.controllers;

import static com.tr.melvilin.tnrd2022.Uygulama.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.KongreSunucu;

/** The search (113). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AramaControllerTest {

    private KongreSunucu sunucu;

    @After
    public void tearDown() {
        if (sunucu != null) sunucu.durdur();
    }

    private static void yaz(Activity arama, String metin) {
        ((EditText) arama.findViewById(R.id.editArama)).setText(metin);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void threeLettersListSpeakersAbstractsAndSessionsThatOpenTheirPages() throws Exception {
        sunucu = sunucu();
        ActivityMain home = anasayfa();
        tikla(home, "Arama");
        Activity arama = ac(sonraki(home));
        View sonuclar = arama.findViewById(R.id.recyclerView);
        yaz(arama, "nce");
        // nce matches one speaker, one abstract and one session, each under its own heading. The
        // speaker row also shows the title and both roles.
        assertEquals(String.join("\n", "KONUŞMACILAR", "Şule Ayşe İnce", "Doç. Dr.", "Konuşmacı", "Oturum Başkanı",
                "BİLDİRİLER", "SB-01 Genç Hastalarda Atriyal Fibrilasyon",
                "OTURUMLAR", "11:30", "12:30", "Kalp Yetmezliğinde Güncel Tedavi", "Panel", "Salon B"), metin(sonuclar));
        assertEquals(1, yenidenBaglaninca(arama, 2));

        tikla(arama, "Şule Ayşe İnce");
        // The name, the abstract code and the session title sit at different lines of their opened
        // pages, which is why the split index differs.
        assertEquals("Şule Ayşe İnce", ekran(ac(sonraki(arama))).split("\n")[1]);
        tikla(arama, "SB-01 Genç Hastalarda Atriyal Fibrilasyon");
        assertEquals("SB-01", ekran(ac(sonraki(arama))).split("\n")[1]);
        tikla(arama, "Kalp Yetmezliğinde Güncel Tedavi");
        assertEquals("Kalp Yetmezliğinde Güncel Tedavi", ekran(ac(sonraki(arama))).split("\n")[2]);

        yaz(arama, "nc");
        // Two letters hide the result list entirely (GONE) instead of showing an empty one.
        assertEquals(View.GONE, sonuclar.getVisibility());

        tikla(arama, "Arama kategorileri");
        arama.findViewById(R.id.checkKonusmacilar).performClick();
        arama.findViewById(R.id.checkBilimsel).performClick();
        yaz(arama, "nce");
        // After both checkboxes are clicked, the same query lists only the BİLDİRİLER group.
        assertEquals("BİLDİRİLER\nSB-01 Genç Hastalarda Atriyal Fibrilasyon", metin(sonuclar));
    }
}
