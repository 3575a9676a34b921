/*
 * Walks the general-info tree. The root level lists its rows, a text row shows its body inline as
 * a second line, and a parent row opens the next level with LEVEL 1 and its title. An image row
 * hands its url to page 116. The test then opens that image page and waits for its spinner before
 * checking that the zoom view is visible and holds a drawable. satirlar flattens every recycler
 * row into one string, so a whole level can be compared in one assertion.
 */
package com.tr.melvilin.tnrd2022.controllers;

import static com.tr.melvilin.tnrd2022.Uygulama.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import stubs.server.KongreSunucu;

/** General info (page 104): a level's rows, a listview row's children, an image row on page 116. */
@RunWith(RobolectricTestRunner.class)
public class GenelBilgilerTest {

    private KongreSunucu sunucu;

    @After
    public void tearDown() {
        if (sunucu != null) sunucu.durdur();
    }

    @Test
    public void generalInfoOpensChildrenTextsInlineAndPictures() throws Exception {
        sunucu = sunucu();
        ActivityMain home = anasayfa();
        home.findViewById(R.id.LinGenelBilgilerID).performClick();
        ActivityMain kok = (ActivityMain) ac(sonraki(home));
        // " | " marks a row whose text is shown inline: "Kayıt" carries its body on a second line,
        // while the other rows show only a title.
        assertEquals("[Ulaşım, Kayıt | Kayıt masası 08:00'de açılır., Kongre kitapçığı, Salon planı]", satirlar(kok));

        satir(kok, R.id.recyclerView, 0).findViewById(R.id.lyt_parent).performClick();
        Intent ulasim = sonraki(kok);
        // The default of -1 tells a missing LEVEL extra apart from level 0.
        assertEquals(1, ulasim.getIntExtra("LEVEL", -1));
        assertEquals("Ulaşım", ulasim.getStringExtra("_P_TITLE"));
        ActivityMain alt = (ActivityMain) ac(ulasim);
        assertEquals("[Havalimanından ulaşım | Servisler her saat başı kalkar., Kongre merkezi haritası]", satirlar(alt));

        satir(alt, R.id.recyclerView, 1).findViewById(R.id.lyt_parent).performClick();
        Intent resim = sonraki(alt);
        assertEquals(116, resim.getIntExtra("_P_PAGE_ID", 0));
        // The expected address is read from the third entry of the server's "genelBilgiler" table.
        assertEquals(sunucu.tablo("genelBilgiler", "tr").getJSONObject(2).getString("url"), resim.getStringExtra("_ImageURL"));
        ActivityMain harita = (ActivityMain) ac(resim);
        View spinner = harita.findViewById(R.id.avi);
        // Glide's listener hides the spinner whether the picture decodes or not.
        bekle(() -> spinner.getVisibility() == View.GONE);
        ImageView zoom = harita.findViewById(R.id.zoomImage);
        assertEquals(View.VISIBLE, zoom.getVisibility());
        assertNotNull(zoom.getDrawable());
    }

    /** Each row's shown texts, " | " between the lines of a row. */
    private static String satirlar(Activity sayfa) {
        ArrayList<String> satirlar = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) sayfa.findViewById(R.id.recyclerView)).getAdapter().getItemCount(); i++) {
            satirlar.add(metin(satir(sayfa, R.id.recyclerView, i)).trim().replace("\n", " | "));
        }
        return satirlar.toString();
    }
}
