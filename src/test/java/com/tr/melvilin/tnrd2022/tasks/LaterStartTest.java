/*
 * Covers starts after the first one. The main test marks a stored kisi row, replaces the server's
 * duyurular with a single row, which moves only that table's version time, and restarts. Only
 * duyurular may change: the marked speaker and every other version time stay as they were, and the
 * healthcare question is not asked again. It then removes the network and restarts with every
 * announcement back on the server, expecting the single stored one. The other tests cover a first
 * start with no network, a reload answered by an HTML error page, and abstracts of two categories.
 */
package com.tr.melvilin.tnrd2022.tasks;

import static com.tr.melvilin.tnrd2022.Uygulama.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.tr.melvilin.tnrd2022._AppSetup;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.models.DuyuruModel;
import com.tr.melvilin.tnrd2022.models.VersiyonModel;
import com.tr.melvilin.tnrd2022.querys.DuyuruQuery;
import com.tr.melvilin.tnrd2022.querys.KisiQuery;
import com.tr.melvilin.tnrd2022.querys.VersiyonQuery;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import stubs.server.KongreSunucu;

/** Later starts (ConnectionTask, DatabaseTask in update mode) and the first start without a connection. */
@RunWith(RobolectricTestRunner.class)
public class LaterStartTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private KongreSunucu sunucu;
    /**
     * ABSTRACT_ID is static and the last test replaces it, so the starting value is saved here and
     * put back in tearDown.
     */
    private final int[] abstractIds = _AppSetup.ABSTRACT_ID;

    @After
    public void tearDown() {
        if (sunucu != null) sunucu.durdur();
        _AppSetup.ABSTRACT_ID = abstractIds;
    }

    @Test
    public void laterStartsRefreshOnlyChangedTablesOnlineAndNothingOffline() throws Exception {
        sunucu = sunucu();
        anasayfa();
        // A stored speaker marked here keeps the mark only if its table is not downloaded again.
        ContentValues isaret = new ContentValues();
        isaret.put("ad", "İşaret");
        new DbQuery(ctx).Update("kisi", isaret, "kisi_id = ?", new String[]{"1"});
        // Version times per table before the restart, read from the local versiyonlar table.
        Map<String, String> ilk = zamanlar();
        // Row 3 of the Turkish announcements; tabloDegistir also moves the duyurular version time
        // at least one second past its old value, so the server reports that table as changed.
        sunucu.tabloDegistir("duyurular", new JSONArray().put(sunucu.tablo("duyurular", "tr").get(3)));

        Intent online = tekrarAcilis();
        assertEquals(ActivityMain.class.getName(), online.getComponent().getClassName());
        assertNull(soru());
        assertEquals("[Gala yemeği]", basliklar());
        assertEquals("İşaret", new KisiQuery(ctx).KisiBilgi(1).getAD());
        Map<String, String> sonra = zamanlar();
        // The stored duyurular time must follow the server's newer time. After that key is removed
        // from both maps, the equality proves that no other table's time moved.
        assertFalse(ilk.get("duyurular").equals(sonra.get("duyurular")));
        sonra.remove("duyurular");
        ilk.remove("duyurular");
        assertEquals(ilk, sonra);

        // A null active network makes the connectivity shadow report no connection for the rest of
        // this test.
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The server again has every announcement, with a newer time, so a download would change
        // the list; the single stored title shows nothing was fetched.
        sunucu.tabloDegistir("duyurular", sunucu.tablo("duyurular", "tr"));
        Intent offline = tekrarAcilis();
        assertEquals(ActivityMain.class.getName(), offline.getComponent().getClassName());
        assertNull(soru());
        assertEquals("[Gala yemeği]", basliklar());
    }

    @Test
    public void firstStartOfflineAsksForWifi() throws Exception {
        sunucu = sunucu();
        // No network before the first start, so the Wi-Fi prompt is expected instead of the
        // download.
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ilkAcilis();
        assertEquals("Bağlantı Hatası\nUygulamanın ilk açılışı için internet bağlantısı gereklidir. Lütfen bağlantınızı açınız.\nKapat\nWi-Fi Aç",
                metin(soru().getWindow().getDecorView()));
        assertEquals("Wi-Fi Aç", soru().getButton(Dialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Kapat", soru().getButton(Dialog.BUTTON_NEGATIVE).getText().toString());
        // The versiyonlar table stays empty, so nothing from the download was stored.
        assertFalse(new DbQuery(ctx).Count("versiyonlar"));
    }

    @Test
    public void aReloadTheServerAnswersWithAnErrorPageKeepsTheStoredRows() throws Exception {
        sunucu = sunucu();
        anasayfa();
        String once = basliklar();
        sunucu.tabloDegistir("duyurular", new JSONArray().put(sunucu.tablo("duyurular", "tr").get(3)));
        // duyurular now has a newer time, but its requests return 500 with an HTML body; the
        // stored titles must stay exactly as they were.
        sunucu.hataVer("duyurular");
        tekrarAcilis();
        assertEquals(once, basliklar());
    }

    @Test
    public void aReloadKeepsTheAbstractsOfEveryCategory() throws Exception {
        sunucu = sunucu();
        JSONArray bildiriler = sunucu.tablo("bildiriFrame", "tr");
        // Adds a copy of the first abstract with system 282 and id 5101, so category 282 has at
        // least one row on the server.
        bildiriler.put(new JSONObject(bildiriler.getJSONObject(0).toString()).put("sistem", 282).put("id", 5101));
        sunucu.tabloDegistir("bildiriFrame", bildiriler);
        // Both categories are set before anasayfa, so the first start already asks for each of
        // them.
        _AppSetup.ABSTRACT_ID = new int[]{281, 282};
        anasayfa();
        // Passing the same rows again only moves the bildiriler version time, since tabloDegistir
        // maps bildiriFrame to that type, so the next start reloads the abstracts.
        sunucu.tabloDegistir("bildiriFrame", bildiriler);
        tekrarAcilis();
        // After the reload, rows of both categories must remain in bildiriler.
        assertTrue(new DbQuery(ctx).Count("bildiriler WHERE bid = ?", new String[]{"281"}));
        assertTrue(new DbQuery(ctx).Count("bildiriler WHERE bid = ?", new String[]{"282"}));
    }

    private Map<String, String> zamanlar() {
        Map<String, String> zamanlar = new HashMap<>();
        // Keyed by version type; if a type were stored twice, only its last time would be kept.
        for (VersiyonModel v : new VersiyonQuery(ctx).Select()) zamanlar.put(v.getTIPI(), v.getZAMAN());
        return zamanlar;
    }

    private String basliklar() {
        ArrayList<String> basliklar = new ArrayList<>();
        for (DuyuruModel d : new DuyuruQuery(ctx).Select(null, null)) basliklar.add(d.getBASLIK());
        // Returned as one list string, such as [Gala yemeği], which the tests compare whole.
        return basliklar.toString();
    }
}
