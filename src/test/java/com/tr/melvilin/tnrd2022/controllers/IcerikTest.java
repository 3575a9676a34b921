/*
 * Opens the invitation page from home and checks its two rows. Each row opens another page-103
 * screen whose second line is that row's text, and only the first has a picture. The about page,
 * reached by a home button, shows its own text and a visible image.
 */
package com.tr.melvilin.tnrd2022.controllers;

import static com.tr.melvilin.tnrd2022.Uygulama.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.KongreSunucu;

/** The invitation (page 103) and about (page 114) pages. */
@RunWith(RobolectricTestRunner.class)
public class IcerikTest {

    private KongreSunucu sunucu;

    @After
    public void tearDown() {
        if (sunucu != null) sunucu.durdur();
    }

    @Test
    public void invitationListsItsRowsEachOpeningItsTextAndAboutShowsItsOwn() throws Exception {
        sunucu = sunucu();
        ActivityMain home = anasayfa();
        home.findViewById(R.id.LinKongreDavetID).performClick();
        ActivityMain davet = (ActivityMain) ac(sonraki(home));
        // The title appears twice: once as the page header and once as the first row.
        assertEquals("Kongre Daveti\nKongre Daveti\nBaşkanın Mesajı", ekran(davet));

        String[] metinler = {"Değerli meslektaşlarımız, kongremize hoş geldiniz.", "Üç gün boyunca bilimsel programımızda buluşalım."};
        for (int i = 0; i < 2; i++) {
            satir(davet, R.id.recyclerView, i).findViewById(R.id.lyt_parent).performClick();
            Intent satir = sonraki(davet);
            // A row reopens the same page id 103, now showing one entry instead of the list.
            assertEquals(103, satir.getIntExtra("_P_PAGE_ID", 0));
            ActivityMain tek = (ActivityMain) ac(satir);
            // Index 1 takes the line right after the header, so the title and anything after the
            // text are ignored.
            assertEquals(metinler[i], ekran(tek).split("\n")[1]);
            // Only the first invitation has a picture.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, tek.findViewById(R.id.imageID).getVisibility());
        }

        // home is still the activity created at the start, so its about button can be clicked
        // after the loop without navigating back.
        home.findViewById(R.id.btnHakkimizdaID).performClick();
        ActivityMain hakkimizda = (ActivityMain) ac(sonraki(home));
        assertEquals("Hakkımızda\nDerneğimiz 1990'dan beri kongre düzenler.", ekran(hakkimizda).trim());
        assertEquals(View.VISIBLE, hakkimizda.findViewById(R.id.imageID).getVisibility());
    }
}
