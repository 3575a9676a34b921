/*
 * Starts ActivityFull under Robolectric against KongreSunucu and runs the looper until a question
 * dialog or a toast appears, printing each new dialog text on the way. It then answers with the
 * negative button and opens the activity that ActivityFull starts next, printing that activity's
 * screen.
 */
package com.tr.melvilin.tnrd2022;

import static com.tr.melvilin.tnrd2022.Uygulama.*;

import android.app.Dialog;
import android.content.Intent;

import com.tr.melvilin.tnrd2022.app.constants.Constant;
import com.tr.melvilin.tnrd2022.views.ActivityFull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.KongreSunucu;

/**
 * The app's first start as Android runs it, against the backend stand-in, printing what is on
 * screen at each step. Not one of the tests; run it with
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        KongreSunucu sunucu = sunucu();
        System.out.println("== Backend stand-in at " + Constant.URL_SERVIS);
        ActivityFull full = Robolectric.buildActivity(ActivityFull.class).setup().get();
        System.out.println("== ActivityFull (splash)");
        // A one-element array lets the lambda remember the last printed text, so a dialog whose
        // text does not change is printed once.
        String[] son = {""};
        bekle(() -> {
            Dialog d = sonDiyalog();
            String ekran = d != null && d.isShowing() ? metin(d.getWindow().getDecorView()).replace("\n", " | ") : "";
            if (!ekran.isEmpty() && !ekran.equals(son[0])) System.out.println("== Dialog: " + (son[0] = ekran));
            return soru() != null || sonToast() != null;
        });
        // A toast instead of a question ends the run after printing it.
        if (sonToast() != null) {
            System.out.println("== Alert: " + sonToast());
            return;
        }
        soru().getButton(Dialog.BUTTON_NEGATIVE).performClick();
        System.out.println("== Answered: Hayır");
        Intent ana = sonraki(full);
        // 101 is printed only when the intent has no page id.
        System.out.println("== " + ana.getComponent().getShortClassName() + " (page "
                + ana.getIntExtra("_P_PAGE_ID", 101) + "), on screen:\n" + ekran(ac(ana)));
        sunucu.durdur();
    }
}
