/*
 * Opens the announcements list from home and checks that a row's click depends on its type. Text
 * rows 0 and 3 open a detail page, row 1 sends page 116 its image URL, and row 2 starts an
 * ACTION_VIEW with its content as the link. Expected values are read back from the server's
 * "duyurular" table, so they match exactly what was served. Finally, page 111 opened with an
 * unknown row id shows the empty message.
 */
package com.tr.melvilin.tnrd2022.controllers;

import static com.tr.melvilin.tnrd2022.Uygulama.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.KongreSunucu;

/** Announcements (page 111): the list, a text row's detail, a url row, an image row, an unknown row. */
@RunWith(RobolectricTestRunner.class)
public class DuyurularTest {

    private KongreSunucu sunucu;

    @After
    public void tearDown() {
        if (sunucu != null) sunucu.durdur();
    }

    @Test
    public void announcementRowsOpenByTheirType() throws Exception {
        sunucu = sunucu();
        // Read before the UI opens, so the image URL and the link can be compared with the exact
        // table values.
        JSONArray duyurular = sunucu.tablo("duyurular", "tr");
        ActivityMain home = anasayfa();
        home.findViewById(R.id.LinDuyurular).performClick();
        ActivityMain liste = (ActivityMain) ac(sonraki(home));
        assertEquals("Duyurular\nBilimsel program yayınlandı\nSalon planı\nKongre programı (PDF)\nGala yemeği", ekran(liste));

        // text rows: their detail, with the picture only when the row has one
        String[] detaylar = {"Duyurular\nBilimsel program yayınlandı\nProgramın son hâli uygulamada.", "Duyurular\nGala yemeği\nGala yemeği ikinci gün 20:00'de."};
        for (int i = 0; i < 2; i++) {
            // i * 3 picks rows 0 and 3, the two text rows; rows 1 and 2 are the image and link
            // rows, checked separately below.
            satir(liste, R.id.recyclerView, i * 3).findViewById(R.id.lyt_parent).performClick();
            ActivityMain detay = (ActivityMain) ac(sonraki(liste));
            assertEquals(detaylar[i], ekran(detay).trim());
            // Row 0 expects its picture VISIBLE and row 3 expects it GONE.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, detay.findViewById(R.id.imageID).getVisibility());
        }

        satir(liste, R.id.recyclerView, 1).findViewById(R.id.lyt_parent).performClick();
        Intent resim = sonraki(liste);
        // An image row opens no detail; it hands off to page 116 and passes the address under
        // _ImageURL.
        assertEquals(116, resim.getIntExtra("_P_PAGE_ID", 0));
        assertEquals(duyurular.getJSONObject(1).getString("imageUrl"), resim.getStringExtra("_ImageURL"));

        satir(liste, R.id.recyclerView, 2).findViewById(R.id.lyt_parent).performClick();
        Intent url = sonraki(liste);
        assertEquals(Intent.ACTION_VIEW, url.getAction());
        // The link row's address comes from its "icerik" field, which the row uses as the URI of
        // the view intent.
        assertEquals(duyurular.getJSONObject(2).getString("icerik"), url.getDataString());

        // Row id 99 matches no announcement, so page 111 falls back to the empty message under the
        // title "Kongre".
        assertEquals("Kongre\nGösterilecek içerik bulunamadı.", ekran(sayfa(111, "_P_ROW_ID", 99L)));
    }
}
