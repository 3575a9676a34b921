/*
 * Covers the barcode dialog and the keypad it opens the way to. The first test holds back the save
 * task through the AsyncTask executor. This shows the tap only opens a Loading dialog, and the
 * device link is posted and the barcode stored only when the task runs. The second test goes
 * offline, then tries empty, unknown and valid barcodes, saves the match, answers a keypad
 * question, and checks the answer is sent once and a second try is refused. kontrol types a
 * number, presses check and returns the dialog's text once the check has finished. tearDown stops
 * the server, clears the executor override and restores the user captured at construction.
 */
package com.tr.melvilin.tnrd2022.controllers;

import static com.tr.melvilin.tnrd2022.Uygulama.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.app.constants.Constant;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.app.utils.Loading;
import com.tr.melvilin.tnrd2022.models.UserModel;
import com.tr.melvilin.tnrd2022.querys.UserQuery;
import com.tr.melvilin.tnrd2022.views.ActivityFull;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.KongreSunucu;

/** The barcode dialog (BarkodController) and the keypad votes it opens the way to (KeypadTask, KeypadController). */
@RunWith(RobolectricTestRunner.class)
public class BarkodKeypadTest {

    private KongreSunucu sunucu;
    /**
     * Captured when the test instance is built, so tearDown can put back the shared user that the
     * flows below change.
     */
    private final UserModel kullanici = Constant.USER_INFO;

    @After
    public void tearDown() {
        if (sunucu != null) sunucu.durdur();
        ShadowPausedAsyncTask.overrideExecutor(null);
        Constant.USER_INFO = kullanici;
    }

    /** Presses "check" with the given barcode and waits for the check's progress dialog to close. */
    private static String kontrol(Dialog barkod, String numara) {
        ((EditText) barkod.findViewById(R.id.editBarkod)).setText(numara);
        barkod.findViewById(R.id.btnKontrol).performClick();
        // Taken right after the click, so this is the check's own dialog and not the barcode
        // dialog. The barcode dialog's text is read only after the check's dialog closes.
        Dialog bekleyen = sonDiyalog();
        bekle(() -> !bekleyen.isShowing());
        return metin(barkod.getWindow().getDecorView());
    }

    @Test
    public void savingTheMatchPostsOffTheUiThreadBehindTheWaitDialog() throws Exception {
        sunucu = sunucu();
        ActivityMain home = anasayfa();
        home.findViewById(R.id.btnBarkodID).performClick();
        Dialog dialog = sonDiyalog();
        // A valid barcode first, so the dialog offers the save button.
        kontrol(dialog, "100002");

        // The save's work is held back: the tap returns before anything is posted or stored.
        List<Runnable> yolda = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(yolda::add);
        dialog.findViewById(R.id.btnKaydet).performClick();
        ShadowPausedAsyncTask.overrideExecutor(null);
        // With the task queued, the tap has returned: nothing has reached the server, the barcode
        // dialog is still open, and a Loading dialog is showing.
        assertTrue(sunucu.cihazBaglari().isEmpty());
        assertTrue(dialog.isShowing());
        assertTrue(sonDiyalog() instanceof Loading && sonDiyalog().isShowing());

        // Running the queued task posts kisi_id 4 for barcode 100002, closes both dialogs and
        // stores the barcode on the local user.
        yolda.get(0).run();
        bekle(() -> !dialog.isShowing());
        assertFalse(sonDiyalog().isShowing());
        assertEquals("4", sunucu.cihazBaglari().get(0).get("kisi_id"));
        assertEquals(100002, new UserQuery(RuntimeEnvironment.getApplication()).Select().getBARKOD());
    }

    @Test
    public void barcodeLinksThePersonThenKeypadAnswersOnce() throws Exception {
        sunucu = sunucu();
        ActivityFull full = ilkAcilis();
        soru().getButton(Dialog.BUTTON_NEGATIVE).performClick();
        ActivityMain home = (ActivityMain) ac(sonraki(full));

        // Offline, the keypad tile of a user without a barcode opens the dialog on the connection error.
        cevrimici(home, false);
        home.findViewById(R.id.LinBtnKeypadID).performClick();
        Dialog barkod = sonDiyalog();
        assertTrue(metin(barkod.getWindow().getDecorView()).contains("Bağlantı Hatası"));
        // Checking a barcode offline fails with the same error, and cancelling starts no activity.
        assertTrue(kontrol(barkod, "100002").contains("Bağlantı Hatası"));
        barkod.findViewById(R.id.btnIptal).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());

        cevrimici(home, true);
        home.findViewById(R.id.btnBarkodID).performClick();
        Dialog dialog = sonDiyalog();
        TextView mesaj = dialog.findViewById(R.id.txtMesaj);
        assertTrue(kontrol(dialog, "").contains("Lütfen barkod numaranızı giriniz."));
        // An empty number is refused with the message drawn in color_warning_text.
        assertEquals(home.getColor(R.color.color_warning_text), mesaj.getCurrentTextColor());
        assertTrue(kontrol(dialog, "999999").contains("Barkod numarası bulunamadı."));
        assertTrue(kontrol(dialog, "100002").startsWith("Sayın Ömer Çelik Ulusal Kongre kongresine hoş geldiniz."));
        // Only a matching barcode greets the person by name and makes linKaydet visible.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.linKaydet).getVisibility());
        dialog.findViewById(R.id.btnKaydet).performClick();

        bekle(() -> !dialog.isShowing());
        // Online, saving closes the dialog after exactly one link is posted, carrying this
        // device's xid and kisi_id 4. The local user row then holds kisi_id, name and barcode.
        assertEquals(1, sunucu.cihazBaglari().size());
        assertEquals(Constant.USER_INFO.getXID(), sunucu.cihazBaglari().get(0).get("xid"));
        assertEquals("4", sunucu.cihazBaglari().get(0).get("kisi_id"));
        UserModel user = new UserQuery(RuntimeEnvironment.getApplication()).Select();
        assertEquals(4, user.getKISI_ID());
        assertEquals("Ömer Çelik", user.getNAME_SURNAME());
        assertEquals(100002, user.getBARKOD());

        // With a barcode, the keypad tile opens the keypad: sessions, their questions, the answers.
        home.findViewById(R.id.LinBtnKeypadID).performClick();
        ActivityMain oturumlar = (ActivityMain) ac(sonraki(home));
        // The sessions are loaded by a task, so the test waits for the list before reading the
        // screen.
        bekle(() -> oturumlar.findViewById(R.id.recyclerView) != null);
        assertTrue(ekran(oturumlar).contains("Kalp Yetmezliğinde Güncel Tedavi\nSalon B"));
        satir(oturumlar, R.id.recyclerView, 0).performClick();
        ActivityMain sorular = (ActivityMain) ac(sonraki(oturumlar));
        assertEquals("Keypad\nİlk tercih ilacınız hangisi?\nİlaç Tedavisi\nUzm. Dr. Ömer Çelik\n"
                + "Cihaz önerir misiniz?\nCihaz Tedavisi\nDr. Selin Doğan", ekran(sorular));
        satir(sorular, R.id.recyclerView, 0).performClick();
        ActivityMain cevaplar = (ActivityMain) ac(sonraki(sorular));
        assertEquals("Keypad\nİlk tercih ilacınız hangisi?\nA\nB\nC", ekran(cevaplar));
        // Row 1 is answer B. Tapping it sends the answer at once and finishes the page, without a
        // separate send step.
        satir(cevaplar, R.id.recyclerView, 1).performClick();
        bekle(cevaplar::isFinishing);

        assertEquals(1, sunucu.cevaplar().size());
        Map<String, String> cevap = sunucu.cevaplar().get(0);
        // cevap_id is 2, the id of answer B, and keypad_id is the question's 301. The same 301 is
        // then stored in kontrol with label keypad.
        assertEquals("2", cevap.get("cevap_id"));
        assertEquals("301", cevap.get("keypad_id"));
        assertEquals(Constant.USER_INFO.getXID(), cevap.get("xid"));
        assertTrue(new DbQuery(home).Count("kontrol WHERE kontrol_id = ? AND label = ?", new String[]{"301", "keypad"}));
        assertEquals("Cevabınız başarıyla gönderildi.", sonToast());

        satir(sorular, R.id.recyclerView, 0).performClick();
        // With 301 in kontrol, tapping the same question again only shows the already-voted toast
        // and starts no page. The toast is waited on, not read at once.
        bekle(() -> sonToast().equals("Daha önce oy kullandınız."));
        assertNull(shadowOf(sorular).getNextStartedActivity());
    }
}
