/*
 * Opens the detail of session 104, presses the vote button of its first presentation and checks
 * the vote page, the posted form and the stored mark. The first test answers both questions and
 * sends. It expects one posted form with cevap_id, oturum_id, sunum_id and the user's xid, plus a
 * kontrol row for presentation 203 labelled sunumOyla. A second press must only toast and start
 * nothing. The other two tests inject server errors: a refused send must keep the page open and
 * store nothing, and failed question loading must leave only the title.
 */
package com.tr.melvilin.tnrd2022.controllers;

import static com.tr.melvilin.tnrd2022.Uygulama.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.app.constants.Constant;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.views.ActivityFull;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.server.KongreSunucu;

/** A presentation's vote (page 124: SunumOylaTask, SunumOylaController), from a session's detail. */
@RunWith(RobolectricTestRunner.class)
public class SunumOylaTest {

    private KongreSunucu sunucu;

    @After
    public void tearDown() {
        if (sunucu != null) sunucu.durdur();
    }

    @Test
    public void presentationVoteIsSentOnce() throws Exception {
        sunucu = sunucu();
        ActivityFull full = ilkAcilis();
        // The negative answer leads straight to home, with no splash ad page in between, as
        // StartTest and ReklamTest show.
        soru().getButton(Dialog.BUTTON_NEGATIVE).performClick();
        sonraki(full); // the home page, started 2.5 s later
        ActivityMain detay = oturum(104);
        View oyla = satir(detay, R.id.rViewKonusmaciID, 0).findViewById(R.id.btnSunumOylaID);
        oyla.performClick();
        // The vote page is a new ActivityMain started from the detail; its form is only there once
        // its send button exists, so the test waits for that button.
        ActivityMain sayfa = (ActivityMain) ac(sonraki(detay));
        bekle(() -> sayfa.findViewById(R.id.btnGonderID) != null);
        // The expected text is the title, then two questions each followed by three choices, then
        // the send button.
        assertEquals("Sunumu Oyla\nSunumun içeriği\nİyi\nOrta\nZayıf\nKonuşmacının anlatımı\nİyi\nOrta\nZayıf\nGönder", ekran(sayfa));

        AnketTest.cevapla(sayfa, 0, 0);
        AnketTest.cevapla(sayfa, 1, 1);
        tikla(sayfa, "Gönder");
        bekle(sayfa::isFinishing);
        // Only one form may reach URL_POST, which the server records in cevaplar.
        assertEquals(1, sunucu.cevaplar().size());
        Map<String, String> cevap = sunucu.cevaplar().get(0);
        // The picked answers arrive as a single comma-joined field that ends in a comma.
        assertEquals("1,5,", cevap.get("cevap_id"));
        assertEquals("104", cevap.get("oturum_id"));
        assertEquals("203", cevap.get("sunum_id"));
        assertEquals(Constant.USER_INFO.getXID(), cevap.get("xid"));
        // A kontrol row for presentation 203 under label sunumOyla must exist once the vote is
        // sent.
        assertTrue(new DbQuery(detay).Count("kontrol WHERE kontrol_id = ? AND label = ?", new String[]{"203", "sunumOyla"}));
        assertEquals("Cevabınız başarıyla gönderildi.", sonToast());

        // The same button view is pressed again; after a vote it must only toast and start no
        // activity.
        oyla.performClick();
        assertEquals("Daha önce oy kullandınız.", sonToast());
        assertNull(shadowOf(detay).getNextStartedActivity());
    }

    /**
     * Shared setup for the last two tests: a fresh server, the home page via anasayfa, and the
     * detail of session 104. It assigns the field so that tearDown stops this server.
     */
    private ActivityMain detay() throws Exception {
        sunucu = sunucu();
        anasayfa();
        return oturum(104);
    }

    @Test
    public void aVoteTheServerRefusesIsNotStoredAsSent() throws Exception {
        ActivityMain detay = detay();
        satir(detay, R.id.rViewKonusmaciID, 0).findViewById(R.id.btnSunumOylaID).performClick();
        ActivityMain sayfa = (ActivityMain) ac(sonraki(detay));
        bekle(() -> sayfa.findViewById(R.id.btnGonderID) != null);
        AnketTest.cevapla(sayfa, 0, 0);
        AnketTest.cevapla(sayfa, 1, 1);
        // From here on, requests whose form field tip is sunum_oyla get a 500 HTML page; the
        // questions are already loaded, so only the send fails.
        sunucu.hataVer("sunum_oyla");
        tikla(sayfa, "Gönder");
        bekle(() -> "Bağlantı Hatası".equals(sonToast()));
        assertFalse(sayfa.isFinishing());
        // No kontrol row may exist, so the presentation is not marked as voted after a refused
        // send.
        assertFalse(new DbQuery(detay).Count("kontrol WHERE kontrol_id = ? AND label = ?", new String[]{"203", "sunumOyla"}));
    }

    @Test
    public void questionsTheServerFailsToGiveLeaveThePageWithoutAForm() throws Exception {
        ActivityMain detay = detay();
        // Set before the button press, so the question request already fails, and the page shows
        // only its title once the last dialog stops showing.
        sunucu.hataVer("sunumOyla");
        satir(detay, R.id.rViewKonusmaciID, 0).findViewById(R.id.btnSunumOylaID).performClick();
        ActivityMain sayfa = (ActivityMain) ac(sonraki(detay));
        bekle(() -> !sonDiyalog().isShowing());
        assertEquals("Sunumu Oyla", ekran(sayfa));
    }
}
