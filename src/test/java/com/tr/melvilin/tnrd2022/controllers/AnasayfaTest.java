/*
 * Exercises the home page that anasayfa opens against KongreSunucu. It checks the announcement
 * slider and its dots, the intent each button and tile starts, and the connection check on the
 * survey tile. It also checks which tiles hide once the user has a barcode or the server settings
 * turn features off. Every tile intent carries its page id in _P_PAGE_ID and its title in
 * _P_TITLE. tearDown stops the server and clears the shared Constant.USER_INFO, so later tests
 * start without a user.
 */
package com.tr.melvilin.tnrd2022.controllers;

import static com.tr.melvilin.tnrd2022.Uygulama.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.app.constants.Constant;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.querys.DuyuruQuery;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubs.server.KongreSunucu;

/** The home page (ActivityMain page 101): the announcement slider, the buttons and tiles. */
@RunWith(RobolectricTestRunner.class)
public class AnasayfaTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private KongreSunucu sunucu;

    @After
    public void tearDown() {
        if (sunucu != null) sunucu.durdur();
        Constant.USER_INFO = null;
    }

    @Test
    public void homeSlidesFeaturedAnnouncementsAndOpensEachPage() throws Exception {
        sunucu = sunucu();
        ActivityMain home = anasayfa();
        assertNull(home.getSupportFragmentManager().findFragmentById(R.id.footerID));

        ViewPager slider = home.findViewById(R.id.viewPager);
        LinearLayout noktalar = home.findViewById(R.id.SliderDots);
        String[] slaytlar = {"Kongre programı (PDF)", "Salon planı", "Bilimsel program yayınlandı"};
        // There are three slides with one dot each. On opening, only the first dot uses
        // active_dot.
        assertEquals(3, slider.getAdapter().getCount());
        assertEquals(3, noktalar.getChildCount());
        View[] slayt = new View[3];
        for (int i = 0; i < 3; i++) {
            slayt[i] = (View) slider.getAdapter().instantiateItem(slider, i);
            assertEquals(slaytlar[i], metin(slayt[i]));
            assertEquals(i == 0 ? R.drawable.active_dot : R.drawable.non_active_dot,
                    shadowOf(((ImageView) noktalar.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
        // Slides are not in server order: slide 0 fires ACTION_VIEW with the icerik of the
        // server's third duyurular row (index 2) as its data, so this slide's content is opened as
        // a link.
        slayt[0].performClick();
        Intent url = sonraki(home);
        assertEquals(Intent.ACTION_VIEW, url.getAction());
        assertEquals(sunucu.tablo("duyurular", "tr").getJSONObject(2).getString("icerik"), url.getDataString());
        // The second slide starts page 111 with the local ROW_ID of the announcement whose server
        // id is 2, and that page shows its title.
        slayt[1].performClick();
        Intent duyuru = sonraki(home);
        assertEquals(111, duyuru.getIntExtra("_P_PAGE_ID", 0));
        assertEquals(new DuyuruQuery(ctx).Select("id = ?", new String[]{"2"}).get(0).getROW_ID(), duyuru.getLongExtra("_P_ROW_ID", -1));
        assertEquals("Salon planı", ((TextView) ac(duyuru).findViewById(R.id.textBaslikID)).getText().toString());

        // tiklanan, sayfalar and basliklar are parallel arrays: entry i is the view clicked and
        // the page id and title its intent must carry. For example, btnAjandaID gives 112 with the
        // title Ajandam.
        int[] tiklanan = {R.id.btnSuandaID, R.id.LinKongreDavetID, R.id.LinGenelBilgilerID, R.id.RelKonusmaciID, R.id.RelBilimselID,
                R.id.RelBildiriID, R.id.btnAjandaID, R.id.LinDuyurular, R.id.btnAramaID, R.id.btnHakkimizdaID, R.id.LinAnketID, R.id.LinMedyaID};
        int[] sayfalar = {102, 103, 104, 105, 106, 107, 112, 111, 113, 114, 109, 110};
        String[] basliklar = {"Şu Anda", "Kongre Daveti", "Genel Bilgiler", "Konuşmacılar", "Bilimsel Program", "Bildiriler",
                "Ajandam", "Duyurular", "Arama", "Hakkımızda", "Anketler", "Medya"};
        for (int i = 0; i < tiklanan.length; i++) {
            home.findViewById(tiklanan[i]).performClick();
            Intent sayfa = sonraki(home);
            // The title is also the assertion message, so a failure names the tile that broke.
            assertEquals(basliklar[i], sayfalar[i], sayfa.getIntExtra("_P_PAGE_ID", 0));
            assertEquals(basliklar[i], sayfa.getStringExtra("_P_TITLE"));
        }
        // With the data loaded and no barcode, the media tile, keypad tile and barcode button are
        // all VISIBLE (0).
        assertEquals("[0, 0, 0]", gorunur(home));

        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ag = cm.getActiveNetworkInfo();
        // With no active network, the survey tile shows the connection error dialog and starts
        // nothing. The saved NetworkInfo is put back so the rest of the test runs online.
        shadowOf(cm).setActiveNetworkInfo(null);
        home.findViewById(R.id.LinAnketID).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Bağlantı Hatası\nKapat", metin(soru().getWindow().getDecorView()));
        shadowOf(cm).setActiveNetworkInfo(ag);

        // The user's barcode saved (as the barcode dialog saves it) hides the barcode button.
        ContentValues barkod = new ContentValues();
        barkod.put("barkod", 100002);
        new DbQuery(ctx).Update("user", barkod, "_id = ?", new String[]{"1"});
        // A home page opened for 101 after the update reads the saved barcode and hides only
        // btnBarkodID (GONE, 8).
        assertEquals("[0, 0, 8]", gorunur(sayfa(101)));

        // Media and keypad turned off in the settings hide their tiles.
        JSONArray ayarlar = sunucu.tablo("ayarlar", "tr");
        for (int i = 0; i < ayarlar.length(); i++) {
            JSONObject ayar = ayarlar.getJSONObject(i);
            if (Arrays.asList("gazete", "resim_galeri", "video_galeri", "keypad").contains(ayar.getString("ayar_key"))) ayar.put("ayar_deger", "0");
        }
        sunucu.tabloDegistir("ayarlar", ayarlar);
        // After the changed settings are served, the media and keypad tiles are GONE too, and the
        // barcode button stays hidden, so all three read 8.
        assertEquals("[8, 8, 8]", gorunur((ActivityMain) ac(tekrarAcilis())));
    }

    /** Visibility of the media tile, the keypad tile and the barcode button. */
    private static String gorunur(ActivityMain home) {
        // Values are View visibility constants (0 for VISIBLE, 8 for GONE), in the order media,
        // keypad, barcode.
        return Arrays.toString(new int[]{home.findViewById(R.id.LinMedyaID).getVisibility(),
                home.findViewById(R.id.LinBtnKeypadID).getVisibility(), home.findViewById(R.id.btnBarkodID).getVisibility()});
    }
}
