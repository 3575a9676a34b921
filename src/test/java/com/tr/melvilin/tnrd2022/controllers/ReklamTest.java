/*
 * Runs a first start against the local KongreSunucu and answers the healthcare question with the
 * positive button. It then follows the activities each screen starts. The first must be an
 * ActivityFull for page 101 that shows the reklam_splash drawable as the first child of MainDiv.
 * The one after must be ActivityMain with an AltReklam fragment in footerID, and page 111 must
 * show that fragment too.
 */
package com.tr.melvilin.tnrd2022.controllers;

import static com.tr.melvilin.tnrd2022.Uygulama.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.app.constants.Constant;
import com.tr.melvilin.tnrd2022.querys.UserQuery;
import com.tr.melvilin.tnrd2022.views.ActivityFull;
import com.tr.melvilin.tnrd2022.views.ActivityMain;
import com.tr.melvilin.tnrd2022.views.AltReklam;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.KongreSunucu;

/** The healthcare answer "Evet" with the stand-in's splashReklam and barReklam "1". */
@RunWith(RobolectricTestRunner.class)
public class ReklamTest {

    private KongreSunucu sunucu;

    @After
    public void tearDown() {
        if (sunucu != null) sunucu.durdur();
        // Constant.USER_INFO is a static field, so without this reset the user loaded here would
        // still be set in the next test in the same process.
        Constant.USER_INFO = null;
    }

    @Test
    public void healthcareYesShowsTheSplashAdThenHomeAndEveryPageWithTheFooterAd() throws Exception {
        sunucu = sunucu();
        ActivityFull splash = ilkAcilis();
        soru().getButton(Dialog.BUTTON_POSITIVE).performClick();

        Intent reklam = sonraki(splash);
        // The positive answer is stored as HEALTHCARE 1; StartTest checks that the negative button
        // gives 0 and opens home directly.
        assertEquals(1, new UserQuery(RuntimeEnvironment.getApplication()).Select().getHEALTHCARE());
        assertEquals(ActivityFull.class.getName(), reklam.getComponent().getClassName());
        // The ad intent uses the key P_PAGE_ID, with no leading underscore, unlike the _P_PAGE_ID
        // that StartTest and ActivityMainTest read on ActivityMain intents; the default 0 makes a
        // missing extra fail.
        assertEquals(101, reklam.getIntExtra("P_PAGE_ID", 0));
        ActivityFull ad = (ActivityFull) ac(reklam);
        ImageView resim = (ImageView) ((ViewGroup) ad.findViewById(R.id.MainDiv)).getChildAt(0);
        assertEquals(R.drawable.reklam_splash, shadowOf(resim.getDrawable()).getCreatedFromResId());

        Intent ana = sonraki(ad);
        assertEquals(ActivityMain.class.getName(), ana.getComponent().getClassName());
        // The ad page must be finishing by the time it has started home.
        assertTrue(ad.isFinishing());
        ActivityMain home = (ActivityMain) ac(ana);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.footerID) instanceof AltReklam);
        ActivityMain duyurular = sayfa(111);
        assertTrue(duyurular.getSupportFragmentManager().findFragmentById(R.id.footerID) instanceof AltReklam);
    }
}
