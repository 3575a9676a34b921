/*
 * Tests the scientific program. The program page lists the course and nursing programs and one row
 * per congress day. A day lists its sessions, with breaks and satellite sessions drawn by distinct
 * layouts. The session detail shows the description, chairs, presentations, sponsor logos and the
 * favourite toggle. Each test edits server tables before anasayfa(), so the first load sees the
 * edited rows. gun formats a day offset with the app's own formatter, while logolar and favoriler
 * read back a detail's logos and the stored favourites.
 */
package com.tr.melvilin.tnrd2022.controllers;

import static com.tr.melvilin.tnrd2022.Uygulama.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.constants.Constant;
import com.tr.melvilin.tnrd2022.models.FavoriModel;
import com.tr.melvilin.tnrd2022.querys.AjandaQuery;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;

import stubs.server.KongreSunucu;

/** The scientific program (106, 117, 118) and the session detail (119). */
@RunWith(RobolectricTestRunner.class)
public class OturumControllerTest {

    private KongreSunucu sunucu;

    @After
    public void tearDown() {
        if (sunucu != null) sunucu.durdur();
    }

    /**
     * Applies TarihIslem mode 3 to today plus the offset, so expected text matches the screens on
     * whatever day the test runs; offset 0 is the first congress day.
     */
    private static String gun(Activity activity, int gun) {
        return new Bootstrap(activity).TarihIslem(LocalDate.now().plusDays(gun).toString(), 3);
    }

    @Test
    public void programListsTheDaysAndTheCourseAndNursingPrograms() throws Exception {
        sunucu = sunucu();
        // The stand-in sends the sessions last first: the screens order them themselves.
        JSONArray oturumlar = sunucu.tablo("oturum", "tr"), ters = new JSONArray();
        for (int i = oturumlar.length() - 1; i >= 0; i--) ters.put(oturumlar.get(i));
        sunucu.tabloDegistir("oturum", ters);
        ActivityMain home = anasayfa();
        tikla(home, "Bilimsel Program");
        Activity program = ac(sonraki(home));
        // Each day appears as its number ("1.", "2.", "3.") followed by its formatted date, after
        // the two program links.
        assertEquals(String.join("\n", "Bilimsel Program", "Kurs Programı", "Hemşirelik Programı",
                "1.", gun(program, 0), "2.", gun(program, 1), "3.", gun(program, 2)), ekran(program));

        tikla(program, gun(program, 0));
        Activity gun1 = ac(sonraki(program));
        assertEquals(String.join("\n", gun(program, 0),
                "09:00", "10:00", "Açılış Konferansı", "Konferans", "Salon A",
                "10:00", "10:30", "Kahve Arası",
                "10:30", "11:30", "Uydu Sempozyumu: Yeni Antikoagülanlar", "Konferans", "Salon A",
                "11:30", "12:30", "Kalp Yetmezliğinde Güncel Tedavi", "Panel", "Salon B"), ekran(gun1));
        RecyclerView liste = gun1.findViewById(R.id.recyclerView);
        // Rows 0, 1 and 2 are a scientific session, a break and a satellite session; each uses its
        // own layout, so the checks below look at which view ids exist in each row.
        View bilimsel = liste.findViewHolderForAdapterPosition(0).itemView;
        View ara = liste.findViewHolderForAdapterPosition(1).itemView;
        View uydu = liste.findViewHolderForAdapterPosition(2).itemView;
        // Only the break layout has LinAraRenk2ID, and the satellite layout has textTanimID but no
        // LinAraRenkID.
        assertNull(bilimsel.findViewById(R.id.LinAraRenk2ID));
        assertNotNull(ara.findViewById(R.id.LinAraRenk2ID));
        assertNull(uydu.findViewById(R.id.LinAraRenkID));
        assertNotNull(uydu.findViewById(R.id.textTanimID));

        // One course date: one list; two nursing dates: a section each.
        tikla(program, "Kurs Programı");
        assertEquals(String.join("\n", "Kurs Programı", "09:00", "12:00", "Ekokardiyografi Kursu", "Konferans", "Salon B",
                "12:00", "13:00", "Öğle Arası"), ekran(ac(sonraki(program))));
        tikla(program, "Hemşirelik Programı");
        assertEquals(String.join("\n", "Hemşirelik Programı",
                gun(program, 0), "09:00", "10:30", "Hemşirelikte Bakım Süreci", "Panel", "Salon B",
                gun(program, 2), "14:00", "15:00", "Hemşirelik Paneli", "Panel", "Salon B"), ekran(ac(sonraki(program))));
    }

    /**
     * For each of the three logo views it gives the visible view's image address with the
     * _FIRMA_LOGO_URL prefix removed, else "-"; one visible logo gives "1.png - -".
     */
    private static String logolar(Activity detay) {
        StringBuilder logolar = new StringBuilder();
        for (int id : new int[]{R.id.sponsorLogo1, R.id.sponsorLogo2, R.id.sponsorLogo3}) {
            View logo = detay.findViewById(id);
            String adres = logo.getVisibility() == View.VISIBLE ? resimAdresi(logo) : null;
            logolar.append(adres == null ? "-" : adres.replace(Constant._FIRMA_LOGO_URL, "")).append(' ');
        }
        return logolar.toString().trim();
    }

    /**
     * Reads favourites straight from the database through AjandaQuery with null filters, so the
     * check does not depend on any screen; returns their row ids in query order.
     */
    private static ArrayList<Long> favoriler() {
        ArrayList<Long> favoriler = new ArrayList<>();
        for (FavoriModel f : new AjandaQuery(RuntimeEnvironment.getApplication()).FavoriSelect(null, null, null)) favoriler.add(f.getROW_ID());
        return favoriler;
    }

    @Test
    public void sessionDetailShowsTheSessionItsPeopleAndKeepsTheFavourite() throws Exception {
        sunucu = sunucu();
        ayar(sunucu, "sunum_pdf", "0");
        JSONArray oturumlar = sunucu.tablo("oturum", "tr");
        // The first session's long description is kept for comparison, and row 3 gets a short one
        // so its detail shows the text whole without a "Devamı" link.
        String uzun = oturumlar.getJSONObject(0).getString("aciklama");
        oturumlar.getJSONObject(3).put("aciklama", "Güncel kılavuzlar.");
        sunucu.tabloDegistir("oturum", oturumlar);
        ActivityMain home = anasayfa();
        tikla(home, "Bilimsel Program");
        Activity program = ac(sonraki(home));
        tikla(program, "1.");
        Activity gun1 = ac(sonraki(program));

        tikla(gun1, "Açılış Konferansı");
        Activity acilis = ac(sonraki(gun1));
        // A long description is cut to its first 110 characters plus "...", followed by "Devamı";
        // the comparison stops before "Oturum Başkanları" so only the header part is checked.
        assertEquals(String.join("\n", "Bilimsel Program", "Konferans", "Açılış Konferansı", gun(acilis, 0), "09:00 - 10:00",
                "Salon A", uzun.substring(0, 110) + "...", "Devamı"), ekran(acilis).substring(0, ekran(acilis).indexOf("\nOturum Başkanları")));
        TextView aciklama = acilis.findViewById(R.id.textAciklamaID);
        // "Devamı" expands to the full text, and "Gizle" collapses it back to the same
        // 110-character form.
        tikla(acilis, "Devamı");
        assertEquals(uzun, aciklama.getText().toString());
        tikla(acilis, "Gizle");
        assertEquals(uzun.substring(0, 110) + "...", aciklama.getText().toString());
        // The opening session has no sponsor, so all three logo views are hidden.
        assertEquals("- - -", logolar(acilis));

        // The heart: the add dialog, then the remove dialog.
        long satir = acilis.getIntent().getLongExtra("_P_ROW_ID", -1);
        acilis.findViewById(R.id.favoriImgID).performClick();
        assertEquals("Bu oturumu favorilerinize eklemek ister misiniz?", metin(soru().getWindow().getDecorView()).split("\n")[0]);
        soru().getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The main looper is drained after the positive click so the database write has run before
        // favoriler() reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(satir), favoriler());
        acilis.findViewById(R.id.favoriImgID).performClick();
        assertTrue(metin(soru().getWindow().getDecorView()).contains("Bu oturumu favorilerinizden çıkarmak istiyor musunuz?"));
        soru().getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(favoriler().isEmpty());

        // A short description whole; the chairs with their types; the presentations.
        tikla(gun1, "Kalp Yetmezliğinde Güncel Tedavi");
        Activity panel = ac(sonraki(gun1));
        assertEquals(String.join("\n", "Bilimsel Program", "Panel", "Kalp Yetmezliğinde Güncel Tedavi", gun(panel, 0), "11:30 - 12:30",
                "Salon B", "Güncel kılavuzlar.",
                "Oturum Başkanları", "Şule Ayşe İnce", "Doç. Dr.", "Oturum Başkanı", "Cem Aksoy", "Prof. Dr.", "Moderatör",
                "Konuşmacılar", "İlaç Tedavisi", "11:30", "12:00", "Konuşmacı", "Ömer Çelik", "Uzm. Dr.",
                "Cihaz Tedavisi", "12:00", "12:30", "Konuşmacı", "Selin Doğan", "Dr."), ekran(panel));
        RecyclerView sunumlar = panel.findViewById(R.id.rViewKonusmaciID);
        // Clicking each presentation title expands its row; the first then shows the extra line
        // "Kılavuz önerileri" and both show "Sunumu Oyla".
        tikla(panel, "İlaç Tedavisi");
        tikla(panel, "Cihaz Tedavisi");
        View ilac = sunumlar.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(String.join("\n", "İlaç Tedavisi", "11:30", "12:00", "Konuşmacı", "Ömer Çelik", "Uzm. Dr.",
                "Kılavuz önerileri", "Konuşmacı", "Sunumu Oyla"), metin(ilac));
        assertEquals(String.join("\n", "Cihaz Tedavisi", "12:00", "12:30", "Konuşmacı", "Selin Doğan", "Dr.",
                "Konuşmacı", "Sunumu Oyla"), metin(sunumlar.findViewHolderForAdapterPosition(1).itemView));
        // The button opens the speaker detail of that presentation's speaker, here Ömer Çelik.
        ilac.findViewById(R.id.btnKisiDetayID).performClick();
        assertTrue(ekran(ac(sonraki(panel))).startsWith("Konuşmacılar\nÖmer Çelik\nUzm. Dr.\nİzmir Şehir Hastanesi\n"));

        // A satellite session's sponsor logos, one to three.
        tikla(gun1, "Uydu Sempozyumu: Yeni Antikoagülanlar");
        // The satellite session reached from the day list shows one logo; the details opened by
        // oturum(107) and oturum(111) show two and three.
        assertEquals("1.png - -", logolar(ac(sonraki(gun1))));
        assertEquals("1.png 2.png -", logolar(oturum(107)));
        assertEquals("1.png 2.png 3.png", logolar(oturum(111)));
    }

    @Test
    public void aChairOpensTheSpeakerAndOneWithoutAPersonRecordNothing() throws Exception {
        sunucu = sunucu();
        JSONArray baskanlar = sunucu.tablo("baskan", "tr");
        // The added chair is a copy of the first one with kisi_id 99, which no person record has,
        // and baskanTipi 12.
        baskanlar.put(new JSONObject(baskanlar.getJSONObject(0).toString()).put("kisi_id", 99).put("baskanTipi", 12));
        sunucu.tabloDegistir("baskan", baskanlar);
        anasayfa();
        Activity acilis = oturum(101);
        satir(acilis, R.id.rViewBaskanlarID, 1).findViewById(R.id.lyt_parent).performClick();
        // Clicking the chair without a person record starts no activity.
        assertNull(shadowOf(acilis).getNextStartedActivity());
        satir(acilis, R.id.rViewBaskanlarID, 0).findViewById(R.id.lyt_parent).performClick();
        // The chair with a person record opens page 105, the speaker detail.
        assertEquals(105, sonraki(acilis).getIntExtra("_P_PAGE_ID", 0));
    }
}
