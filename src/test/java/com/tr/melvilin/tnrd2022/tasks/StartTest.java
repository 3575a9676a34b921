/*
 * Runs the first start against the local server and checks what it stores and shows. The main test
 * expects a user row with language tr and the Firebase token, and ten version rows each flagged 1
 * with rows in their tables. It also expects abstract authors and then the healthcare question. A
 * negative answer must open ActivityMain for page 101, store HEALTHCARE 0 and show the "Bilimsel
 * Program" text. Other tests cover a stopped server, a blank abstract system setting, and one
 * failing abstract category.
 */
package com.tr.melvilin.tnrd2022.tasks;

import static com.tr.melvilin.tnrd2022.Uygulama.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.tr.melvilin.tnrd2022._AppSetup;
import com.tr.melvilin.tnrd2022.app.constants.Constant;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.models.UserModel;
import com.tr.melvilin.tnrd2022.models.VersiyonModel;
import com.tr.melvilin.tnrd2022.querys.UserQuery;
import com.tr.melvilin.tnrd2022.querys.VersiyonQuery;
import com.tr.melvilin.tnrd2022.views.ActivityFull;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.ArrayList;

import stubs.server.KongreSunucu;

/** The first start: LanguageTask, ConnectionTask, DatabaseTask and the healthcare question. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private KongreSunucu sunucu;
    /**
     * ABSTRACT_ID is static and the last test replaces it, so the starting value is kept for
     * tearDown.
     */
    private final int[] abstractIds = _AppSetup.ABSTRACT_ID;

    @After
    public void tearDown() {
        if (sunucu != null) sunucu.durdur();
        _AppSetup.ABSTRACT_ID = abstractIds;
    }

    @Test
    public void firstStartDownloadsEverythingAndOpensHome() throws Exception {
        sunucu = sunucu();
        ActivityFull full = ilkAcilis();

        UserModel user = new UserQuery(RuntimeEnvironment.getApplication()).Select();
        assertEquals("tr", user.getLANG());
        // The Firebase stub gives one random token for the whole process, so equality shows the
        // stored xid came from it.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), user.getXID());
        ArrayList<VersiyonModel> versiyonlar = new VersiyonQuery(RuntimeEnvironment.getApplication()).Select();
        // Ten matches the server's list of version types, one row per type.
        assertEquals(10, versiyonlar.size());
        DbQuery dbq = new DbQuery(RuntimeEnvironment.getApplication());
        for (VersiyonModel v : versiyonlar) {
            // The type name is the assertion message, so a failure names the table at fault.
            assertEquals(v.getTIPI(), 1, v.getFLAG());
            assertFalse(v.getZAMAN().startsWith("0000"));
            // Count with only a table name checks that the table has rows; each version type names
            // its own table.
            assertTrue(v.getTIPI(), dbq.Count(v.getTIPI()));
        }
        assertTrue(dbq.Count("bildiriler_frame_yazar"));

        assertEquals("Sağlık çalışanı mısınız?", metin(soru().getWindow().getDecorView()).split("\n")[0]);
        soru().getButton(Dialog.BUTTON_NEGATIVE).performClick();
        Intent ana = sonraki(full);
        assertEquals(ActivityMain.class.getName(), ana.getComponent().getClassName());
        assertEquals(101, ana.getIntExtra("_P_PAGE_ID", 101));
        assertEquals(0, new UserQuery(RuntimeEnvironment.getApplication()).Select().getHEALTHCARE());
        assertTrue(ekran(ac(ana)).contains("Bilimsel Program"));
    }

    @Test
    public void unreachableServerEndsOnTheErrorAlert() throws Exception {
        sunucu = sunucu();
        // Stopped right after starting, so the app's requests find nothing listening on that port.
        sunucu.durdur();
        ilkAcilis();
        // A stopped server ends in this toast with no healthcare question and nothing stored.
        assertEquals("Bir hata oluştu lütfen daha sonra tekrar deneyiniz.", sonToast());
        assertNull(soru());
        assertFalse(new DbQuery(RuntimeEnvironment.getApplication()).Count("versiyonlar"));
    }

    @Test
    public void aBlankAbstractSystemSettingStillLoadsTheAbstracts() throws Exception {
        sunucu = sunucu();
        // With an empty abstract system setting, the start must still reach the question and fill
        // bildiriler.
        ayar(sunucu, "bildiri_sistem_tipi", "");
        ilkAcilis();
        assertEquals("Sağlık çalışanı mısınız?", metin(soru().getWindow().getDecorView()).split("\n")[0]);
        assertTrue(new DbQuery(RuntimeEnvironment.getApplication()).Count("bildiriler"));
    }

    @Test
    public void abstractsOfOneCategoryTheServerFailsStayDueForReload() throws Exception {
        sunucu = sunucu();
        // 282 is listed first, so the failing category is asked for before 281.
        _AppSetup.ABSTRACT_ID = new int[]{282, 281};
        // The server refuses any path that starts with the BILDIRI_FRAME_URL path followed by
        // /282/, so only that category's requests get 500.
        sunucu.hataVer(URI.create(Constant.BILDIRI_FRAME_URL).getPath() + "/282/");
        ilkAcilis();
        for (VersiyonModel v : new VersiyonQuery(RuntimeEnvironment.getApplication()).Select()) {
            // Only bildiriler keeps FLAG 0 and stays due for a reload; every other type must be 1.
            assertEquals(v.getTIPI(), v.getTIPI().equals("bildiriler") ? 0 : 1, v.getFLAG());
        }
    }
}
