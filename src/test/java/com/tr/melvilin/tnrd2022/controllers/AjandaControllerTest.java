/*
 * Walks the organizer through the UI helpers of Uygulama. A session is marked favourite from its
 * detail page, found again under the favourites list, and then a notebook entry is added, edited
 * and deleted. Each page is reached by tapping a label, taking the started intent with sonraki and
 * creating its activity with ac, so every step depends on the one before it. notlar reads the
 * notes straight from AjandaQuery so the database is checked next to the screen. kaydet fills both
 * fields, presses save and idles the main looper so the toast and the write are done before the
 * next assertion.
 */
package com.tr.melvilin.tnrd2022.controllers;

import static com.tr.melvilin.tnrd2022.Uygulama.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.models.NotDefteriModel;
import com.tr.melvilin.tnrd2022.querys.AjandaQuery;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import stubs.server.KongreSunucu;

/** The organizer (112): favourite sessions (121) and the notebook (122, 123). */
@RunWith(RobolectricTestRunner.class)
public class AjandaControllerTest {

    private KongreSunucu sunucu;

    @After
    public void tearDown() {
        // sunucu is only assigned inside the test, so it is still null if the test fails before
        // that line.
        if (sunucu != null) sunucu.durdur();
    }

    private static String notlar() {
        // null selection, arguments and order return every note. Each note becomes
        // BASLIK/ACIKLAMA; so the empty string means no notes are stored.
        ArrayList<NotDefteriModel> notlar = new AjandaQuery(RuntimeEnvironment.getApplication()).NotDefteriSelect(null, null, null);
        StringBuilder s = new StringBuilder();
        for (NotDefteriModel n : notlar) s.append(n.getBASLIK()).append('/').append(n.getACIKLAMA()).append(';');
        return s.toString();
    }

    private static Activity kaydet(Activity sayfa, String baslik, String aciklama) {
        ((EditText) sayfa.findViewById(R.id.editBaslikID)).setText(baslik);
        ((EditText) sayfa.findViewById(R.id.editAciklamaID)).setText(aciklama);
        sayfa.findViewById(R.id.btnKaydetID).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return sayfa;
    }

    @Test
    public void favouritesOpenTheirSessionsAndNotesAreAddedEditedAndDeleted() throws Exception {
        sunucu = sunucu();
        ActivityMain home = anasayfa();
        tikla(home, "Bilimsel Program");
        Activity program = ac(sonraki(home));
        tikla(program, "1.");
        Activity gun1 = ac(sonraki(program));
        tikla(gun1, "Kalp Yetmezliğinde Güncel Tedavi");
        Activity detay = ac(sonraki(gun1));
        // The favourite icon asks for confirmation first. The positive button stores the
        // favourite, and idle runs the work it posts to the main thread.
        detay.findViewById(R.id.favoriImgID).performClick();
        soru().getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        tikla(home, "Ajandam");
        Activity ajanda = ac(sonraki(home));
        assertEquals("Ajandam\nFavori Oturumlarınız\nNot Defteri", ekran(ajanda));
        tikla(ajanda, "Favori Oturumlarınız");
        Activity favoriler = ac(sonraki(ajanda));
        assertEquals("Favori Oturumlarınız\n11:30\n12:30\nKalp Yetmezliğinde Güncel Tedavi\nPanel\nSalon B", ekran(favoriler));
        tikla(favoriler, "Kalp Yetmezliğinde Güncel Tedavi");
        assertTrue(ekran(ac(sonraki(favoriler))).startsWith("Bilimsel Program\nPanel\nKalp Yetmezliğinde Güncel Tedavi\n"));

        tikla(ajanda, "Not Defteri");
        Activity defter = ac(sonraki(ajanda));
        assertEquals("Not Defteri\nNot Ekle\nHenüz bir notunuz bulunmamaktadır.", ekran(defter));
        shadowOf(defter).clickMenuItem(R.id.menu_not_ekle);
        // An empty description is refused with a toast, and nothing is stored.
        Activity yeni = kaydet(ac(sonraki(defter)), "Kongre", "");
        assertEquals("Lütfen tüm alanları doldurunuz.", sonToast());
        assertEquals("", notlar());
        // back on the notebook, after the note page opened, its menu still adds a note
        shadowOf(defter).clickMenuItem(R.id.menu_not_ekle);
        // Page 123 is the add-note page. The activity yeni from the first try is reused below
        // instead of opening this second intent.
        assertEquals(123, sonraki(defter).getIntExtra("_P_PAGE_ID", 0));
        kaydet(yeni, "Kongre", "Salon B'ye git");
        assertEquals("Notunuz eklendi.", sonToast());
        assertEquals("Kongre/Salon B'ye git;", notlar());
        // After saving, the note page starts the notebook again, and that new activity replaces
        // defter as the one that lists the note.
        defter = ac(sonraki(yeni));
        assertEquals("Not Defteri\nNot Ekle\nKongre", ekran(defter));

        tikla(defter, "Kongre");
        Activity not = ac(sonraki(defter));
        // An existing note opens with a delete menu and its saved fields. Saving there updates the
        // same row, so notlar still holds a single entry.
        assertEquals("Not Defteri\nSil\nKongre\nSalon B'ye git\nKaydet", ekran(not));
        kaydet(not, "Kongre", "Salon A'ya git");
        assertEquals("Notunuz güncellendi.", sonToast());
        assertEquals("Kongre/Salon A'ya git;", notlar());
        defter = ac(sonraki(not));

        tikla(defter, "Kongre");
        not = ac(sonraki(defter));
        // Delete asks first. Only after the positive button and idle is the row gone, and the
        // notebook opened afterwards shows the empty message again.
        shadowOf(not).clickMenuItem(R.id.menu_not_sil);
        assertEquals("Bu notu silmek istediğinize emin misiniz?", metin(soru().getWindow().getDecorView()).split("\n")[0]);
        soru().getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", notlar());
        assertEquals("Not Defteri\nNot Ekle\nHenüz bir notunuz bulunmamaktadır.", ekran(ac(sonraki(not))));
    }
}
