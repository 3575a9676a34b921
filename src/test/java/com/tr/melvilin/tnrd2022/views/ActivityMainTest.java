/*
 * Selects each visible drawer item from the home page. For each one it checks the page id of the
 * started ActivityMain, its action bar title, and that the same menu position is checked in the
 * new page's drawer. It then checks the back key: on an inner page back finishes the page, while
 * on home it moves the task back and leaves the activity running.
 */
package com.tr.melvilin.tnrd2022.views;

import static com.tr.melvilin.tnrd2022.Uygulama.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import com.google.android.material.navigation.NavigationView;
import com.tr.melvilin.tnrd2022.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.KongreSunucu;

/** The drawer of ActivityMain and the back key. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    private KongreSunucu sunucu;

    @After
    public void tearDown() {
        if (sunucu != null) sunucu.durdur();
    }

    @Test
    public void drawerItemsOpenTheirPagesAndBackLeavesFromHomeOnly() throws Exception {
        sunucu = sunucu();
        ActivityMain home = anasayfa();
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        // Both arrays follow menu positions and are read only for visible items.
        int[] sayfalar = {101, 102, 103, 104, 105, 106, 107, 0, 109, 110, 111, 112, 113, 114};
        String[] basliklar = {"Kongre", "Şu Anda", "Kongre Daveti", "Genel Bilgiler", "Konuşmacılar", "Bilimsel Program", "Bildiriler",
                null, "Anketler", "Medya", "Duyurular", "Ajandam", "Arama", "Hakkımızda"};
        ActivityMain sayfa = null;
        for (int i = 0; i < menu.size(); i++) {
            if (!menu.getItem(i).isVisible()) continue;
            // Every item is selected on home, so each page is started from home rather than from
            // the page before it.
            home.onNavigationItemSelected(menu.getItem(i));
            Intent secilen = sonraki(home);
            assertEquals(basliklar[i], sayfalar[i], secilen.getIntExtra("_P_PAGE_ID", 0));
            sayfa = (ActivityMain) ac(secilen);
            assertEquals(basliklar[i], sayfa.getSupportActionBar().getTitle());
            assertTrue(basliklar[i], ((NavigationView) sayfa.findViewById(R.id.nav_view)).getMenu().getItem(i).isChecked());
        }

        // sayfa is the last page opened, a page other than home.
        sayfa.onBackPressed();
        assertTrue(sayfa.isFinishing());
        assertFalse(shadowOf(sayfa).isTaskMovedToBack());
        home.onBackPressed();
        assertTrue(shadowOf(home).isTaskMovedToBack());
        assertFalse(home.isFinishing());
    }
}
