/*
 * Follows a survey from first launch to send. The first-launch dialog's negative button is
 * pressed, the survey tile opens the list, a row opens the questions, and Gönder sends the
 * answers. The send is tried with an answer missing, offline before the tap, and offline after the
 * tap, and each must leave the server with no answers. The online try then posts exactly once and
 * records the survey in kontrol. tearDown stops the server and clears any executor override.
 */
package com.tr.melvilin.tnrd2022.controllers;

import static com.tr.melvilin.tnrd2022.Uygulama.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.app.constants.Constant;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.views.ActivityFull;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.KongreSunucu;

/** Surveys: the list (AnketTask), a survey's questions and its send (AnketController, PostTask). */
@RunWith(RobolectricTestRunner.class)
public class AnketTest {

    private KongreSunucu sunucu;

    @After
    public void tearDown() {
        if (sunucu != null) sunucu.durdur();
        // A leftover override would queue every AsyncTask in later tests instead of running it.
        ShadowPausedAsyncTask.overrideExecutor(null);
    }

    /** Picks answer `cevap` of question `soru` (the radio groups the page builds in linCreate). */
    static void cevapla(Activity activity, int soru, int cevap) {
        ViewGroup sorular = activity.findViewById(R.id.linCreate);
        ((ViewGroup) sorular.getChildAt(2 * soru + 1)).getChildAt(cevap).performClick();
    }

    @Test
    public void surveyIsSentOnceWithAllAnswers() throws Exception {
        sunucu = sunucu();
        ActivityFull full = ilkAcilis();
        soru().getButton(Dialog.BUTTON_NEGATIVE).performClick();
        ActivityMain home = (ActivityMain) ac(sonraki(full));
        home.findViewById(R.id.LinAnketID).performClick();
        ActivityMain liste = (ActivityMain) ac(sonraki(home));
        // The list is loaded by a task, so the test waits for the RecyclerView to exist before
        // reading the screen.
        bekle(() -> liste.findViewById(R.id.recyclerView) != null);
        assertEquals("Anketler\nKongre Değerlendirme Anketi\nSosyal Program Anketi", ekran(liste));
        satir(liste, R.id.recyclerView, 0).performClick();
        ActivityMain anket = (ActivityMain) ac(sonraki(liste));
        assertEquals("Anketler\nKongre Değerlendirme Anketi\nBilimsel programı nasıl buldunuz?\nİyi\nOrta\nZayıf\n"
                + "Salonlar yeterli miydi?\nEvet\nHayır\nGönder", ekran(anket));

        cevapla(anket, 0, 0);
        tikla(anket, "Gönder");
        // Only the first question is answered, so the send is refused with a toast.
        assertEquals("Lütfen tüm soruları cevaplayınız.", sonToast());

        cevapla(anket, 1, 0);
        cevrimici(anket, false);
        tikla(anket, "Gönder");
        // Offline at the tap, the button's own check shows the connection dialog and no send
        // starts.
        assertEquals("Bağlantı Hatası", metin(soru().getWindow().getDecorView()).split("\n")[0]);
        soru().dismiss();

        // The connection drops while the send is on its way (after the button's check).
        cevrimici(anket, true);
        List<Runnable> yolda = new ArrayList<>();
        // The override queues the send task instead of running it, so the connection can be
        // dropped after the button's check has passed.
        ShadowPausedAsyncTask.overrideExecutor(yolda::add);
        tikla(anket, "Gönder");
        ShadowPausedAsyncTask.overrideExecutor(null);
        cevrimici(anket, false);
        // Running the queued task offline toasts the error, keeps the page open and posts nothing.
        yolda.get(0).run();
        bekle(() -> true);
        assertEquals("Bağlantı Hatası", sonToast());
        assertFalse(anket.isFinishing());
        assertTrue(sunucu.cevaplar().isEmpty());

        cevrimici(anket, true);
        tikla(anket, "Gönder");
        bekle(anket::isFinishing);
        assertEquals(1, sunucu.cevaplar().size());
        Map<String, String> cevap = sunucu.cevaplar().get(0);
        // cevap_id joins the chosen answer ids, each followed by a comma. Answer 0 of both
        // questions gives 111,121,.
        assertEquals("111,121,", cevap.get("cevap_id"));
        assertEquals("1", cevap.get("anket_id"));
        assertEquals(Constant.USER_INFO.getXID(), cevap.get("xid"));
        // The survey is recorded in kontrol with label anket. After that, tapping the same row
        // again only toasts and starts no page.
        assertTrue(new DbQuery(home).Count("kontrol WHERE kontrol_id = ? AND label = ?", new String[]{"1", "anket"}));

        satir(liste, R.id.recyclerView, 0).performClick();
        assertEquals("Daha önce oy kullandınız.", sonToast());
        assertNull(shadowOf(liste).getNextStartedActivity());
    }
}
