/*
 * Builds an oturum table around the current minute and puts it on the server before the home page
 * opens, then reads the titles shown on page 102. The rows cover one rule each: a session running
 * now today, a running type 2 session, one running tomorrow, one starting in 5 minutes and ending
 * within the hour, and, when it fits in the day, one ending 90 minutes out. Only the first and the
 * fourth may be listed. A later start with only the type 2 and tomorrow's rows must show the empty
 * message.
 */
package com.tr.melvilin.tnrd2022.controllers;

import static com.tr.melvilin.tnrd2022.Uygulama.*;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalTime;
import java.util.TreeSet;

import stubs.server.KongreSunucu;

/** "Now" (page 102): today's sessions that run now or start now and end within the hour. */
@RunWith(RobolectricTestRunner.class)
public class SuAndaTest {

    private KongreSunucu sunucu;

    @After
    public void tearDown() {
        if (sunucu != null) sunucu.durdur();
    }

    @Test
    public void nowListsTodaysRunningAndSoonEndingSessions() throws Exception {
        // Just before midnight the day would change under the test: wait for the new day.
        while (LocalTime.now().isAfter(LocalTime.of(23, 57))) Thread.sleep(1000);
        // Minutes since midnight, e.g. 14:30 gives 870; every session time below is an offset from
        // this.
        int dk = LocalTime.now().toSecondOfDay() / 60;
        sunucu = sunucu();
        // Rows 1 to 3 end at 1439, the last minute of the day, so they still run whatever the
        // time; with dk at 870, row 1 runs 13:30 to 23:59.
        JSONArray oturumlar = new JSONArray()
                .put(oturum(1, "{gun0}", dk - 60, 1439, 1, "Süren Oturum"))
                .put(oturum(2, "{gun0}", dk - 60, 1439, 2, "Süren Ara"))
                .put(oturum(3, "{gun1}", dk - 60, 1439, 1, "Yarınki Oturum"))
                .put(oturum(4, "{gun0}", dk + 5, dk + 50, 1, "Saat İçinde Biten"));
        // Added only when the end stays within the day: with dk at 1400 the end 1490 would be
        // clamped by saat to 23:59, only 39 minutes away, and the row would then belong in the
        // list.
        if (dk + 90 < 1440) oturumlar.put(oturum(5, "{gun0}", dk + 5, dk + 90, 1, "Saatten Sonra Biten"));
        sunucu.tabloDegistir("oturum", oturumlar);
        anasayfa();

        ActivityMain suAnda = sayfa(102);
        TreeSet<String> basliklar = new TreeSet<>();
        // The TreeSet sorts the titles, so the assertion does not depend on the order in which the
        // adapter lists them.
        for (int i = 0; i < ((RecyclerView) suAnda.findViewById(R.id.recyclerView)).getAdapter().getItemCount(); i++) {
            basliklar.add(((TextView) satir(suAnda, R.id.recyclerView, i).findViewById(R.id.textBaslikID)).getText().toString());
        }
        assertEquals("[Saat İçinde Biten, Süren Oturum]", basliklar.toString());

        // Indexes 1 and 2 are the type 2 row and tomorrow's row, neither of which may be listed,
        // so after the next start the page has nothing to show.
        sunucu.tabloDegistir("oturum", new JSONArray().put(oturumlar.get(1)).put(oturumlar.get(2)));
        tekrarAcilis();
        assertEquals("Şu anda devam eden bir oturum bulunmamaktadır.", ((TextView) sayfa(102).findViewById(R.id.textID)).getText().toString());
    }

    private static JSONObject oturum(int id, String gun, int baslangic, int bitis, int tipi, String baslik) throws JSONException {
        // The {gun0} and {gun1} placeholders are replaced by KongreSunucu.tabloDegistir with
        // today's and tomorrow's date; the times go through saat.
        return new JSONObject().put("oturum_id", id).put("tarih", gun).put("baslangic", saat(baslangic)).put("bitis", saat(bitis))
                .put("oturum_kategorisi", 1).put("oturum_tipi", tipi).put("oturum_tanim", 31).put("salon", 1)
                .put("oturumKodu", "").put("sponsorlar", "").put("baslik", baslik).put("aciklama", "");
    }

    /** Minutes of the day as HH:mm, kept within the day. */
    private static String saat(int dk) {
        // Clamping keeps times inside one day: at 00:20, dk - 60 is -40 and becomes 00:00, and
        // 1500 becomes 23:59.
        dk = Math.max(0, Math.min(1439, dk));
        return String.format("%02d:%02d", dk / 60, dk % 60);
    }
}
