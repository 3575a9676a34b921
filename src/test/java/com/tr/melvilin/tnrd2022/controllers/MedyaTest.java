/*
 * Exercises the media page. medya() goes through first launch, dismisses the startup dialog, opens
 * home and then the media menu, whose rows depend on the server settings. The first test opens
 * each kind of media: a newspaper row downloads its PDF, whose bytes must equal the file at the
 * table's url; a gallery photo opens pager page 120 at the tapped index; and a video row starts
 * YoutubeMain with its key. The second test turns "gazete" off and expects the menu to drop the
 * newspaper row, which moves the gallery to row 0.
 */
package com.tr.melvilin.tnrd2022.controllers;

import static com.tr.melvilin.tnrd2022.Uygulama.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.views.ActivityFull;
import com.tr.melvilin.tnrd2022.views.ActivityMain;
import com.tr.melvilin.tnrd2022.views.YoutubeMain;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;

import stubs.server.KongreSunucu;

/** The media page (110: MedyaController, MedyaTask): newspapers, the photo gallery and its pager (120), videos. */
@RunWith(RobolectricTestRunner.class)
public class MedyaTest {

    private KongreSunucu sunucu;

    @After
    public void tearDown() {
        if (sunucu != null) sunucu.durdur();
    }

    /**
     * The first-launch dialog must be answered before the home intent can be taken; it is closed
     * with the negative button, then home and the media menu are opened in turn.
     */
    private ActivityMain medya() {
        ActivityFull full = ilkAcilis();
        soru().getButton(Dialog.BUTTON_NEGATIVE).performClick();
        ActivityMain home = (ActivityMain) ac(sonraki(full));
        home.findViewById(R.id.LinMedyaID).performClick();
        return (ActivityMain) ac(sonraki(home));
    }

    /** Opens row `sira` of a list page and waits for the list of the page it opens. */
    private static ActivityMain liste(ActivityMain menu, int sira) {
        satir(menu, R.id.recyclerView, sira).performClick();
        ActivityMain sayfa = (ActivityMain) ac(sonraki(menu));
        bekle(() -> sayfa.findViewById(R.id.recyclerView) != null);
        return sayfa;
    }

    @Test
    public void newspaperGalleryAndVideo() throws Exception {
        sunucu = sunucu();
        ActivityMain menu = medya();
        assertEquals("Medya\nGazete\nFoto Galeri\nVideo Galeri", ekran(menu));

        ActivityMain gazeteler = liste(menu, 0);
        assertEquals("Gazete\nKongre Gazetesi 1. Gün\nKongre Gazetesi 2. Gün", ekran(gazeteler));
        // The storage permission is granted before the click so that the download runs instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        satir(gazeteler, R.id.recyclerView, 1).performClick();
        // Row 1 is clicked, so the expected bytes are fetched from the url in table entry 1 and
        // compared in full with the PDF that was opened.
        assertArrayEquals(new URL(sunucu.tablo("gazete", "tr").getJSONObject(1).getString("url")).openStream().readAllBytes(), acilanPdf(gazeteler));

        ActivityMain galeri = liste(menu, 1);
        RecyclerView resimler = galeri.findViewById(R.id.recyclerView);
        // The gallery is a three-column grid, and the table holds three photos.
        assertEquals(3, ((GridLayoutManager) resimler.getLayoutManager()).getSpanCount());
        assertEquals(3, resimler.getAdapter().getItemCount());
        satir(galeri, R.id.recyclerView, 2).performClick();
        Intent pagerIntent = sonraki(galeri);
        assertEquals(120, pagerIntent.getIntExtra("_P_PAGE_ID", 0));
        ViewPager pager = ac(pagerIntent).findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        // The pager starts on index 2, the tapped photo, not on the first one.
        assertEquals(2, pager.getCurrentItem());

        ActivityMain videolar = liste(menu, 2);
        assertEquals("Video Galeri\nAçılış konuşması\nKongre özeti", ekran(videolar));
        satir(videolar, R.id.recyclerView, 1).performClick();
        Intent video = sonraki(videolar);
        assertEquals(YoutubeMain.class.getName(), video.getComponent().getClassName());
        assertEquals("kNg7Ozet002", video.getStringExtra("_P_KEY"));
        // The video screen takes its title from the menu row it was opened from.
        assertEquals("Video Galeri", ac(video).getTitle());
    }

    @Test
    public void menuListsOnlyTheMediaTheSettingsOffer() throws Exception {
        sunucu = sunucu();
        JSONArray ayarlar = sunucu.tablo("ayarlar", "tr");
        for (int i = 0; i < ayarlar.length(); i++) {
            // Only the "gazete" entry changes; every other setting keeps the value sent.
            if (ayarlar.getJSONObject(i).getString("ayar_key").equals("gazete")) ayarlar.getJSONObject(i).put("ayar_deger", "0");
        }
        // Pushed back before medya(), so the app's first load already sees the changed settings.
        sunucu.tabloDegistir("ayarlar", ayarlar);
        ActivityMain menu = medya();
        assertEquals("Medya\nFoto Galeri\nVideo Galeri", ekran(menu));
        // With the newspaper row gone, row 0 is the photo gallery, which its three-column span
        // confirms.
        assertEquals(3, ((GridLayoutManager) ((RecyclerView) liste(menu, 0).findViewById(R.id.recyclerView)).getLayoutManager()).getSpanCount());
    }
}
