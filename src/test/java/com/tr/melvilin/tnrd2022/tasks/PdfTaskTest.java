/*
 * Checks that the PDFs the app opens are byte for byte what the local server serves. These are the
 * third row of the general info page (104) and the PDF button of the second presentation in
 * session 104. Afterwards the genelBilgiler table is emptied, so no server row names the booklet
 * any more and its download gets a 404. The app must then show the "not loaded" toast, start no
 * viewer and, in the second test, leave its download folder empty.
 */
package com.tr.melvilin.tnrd2022.tasks;

import static com.tr.melvilin.tnrd2022.Uygulama.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.views.ActivityFull;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;

import stubs.server.KongreSunucu;

/** PDFs opened from a general info row (GenelBilgilerController) and a presentation's PDF button (OturumSunumAdapter). */
@RunWith(RobolectricTestRunner.class)
public class PdfTaskTest {

    private KongreSunucu sunucu;

    @After
    public void tearDown() {
        if (sunucu != null) sunucu.durdur();
    }

    /**
     * Reads the same URL straight from the server, to compare with the file the app saved and
     * opened.
     */
    private byte[] sunucudan(String adres) throws Exception {
        return new URL(adres).openStream().readAllBytes();
    }

    @Test
    public void generalInfoAndPresentationPdfsOpen() throws Exception {
        sunucu = new KongreSunucu();
        // Started by hand here because the returned base URL is needed to build the file addresses
        // below.
        String base = sunucu.baslat();
        // Points every non-final static http address in Constant at this server before the app
        // makes its first request.
        sunucu.adresleriYonlendir();
        ActivityFull full = ilkAcilis();
        soru().getButton(Dialog.BUTTON_NEGATIVE).performClick();
        sonraki(full); // the home page, started 2.5 s later
        // Granted before any download, since the files are written under external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        ActivityMain genel = sayfa(104, "_P_TITLE", "Genel Bilgiler");
        satir(genel, R.id.recyclerView, 2).performClick();
        assertArrayEquals(sunucudan(base + "/storage/genel/kitapcik.pdf"), acilanPdf(genel));

        ActivityMain detay = oturum(104);
        satir(detay, R.id.rViewKonusmaciID, 1).findViewById(R.id.btnSunumPDF).performClick();
        // The number before /pdf must equal the server's proje_id, and 204 must be a sunum_id in
        // its sunum table, or dosya answers 404.
        assertArrayEquals(sunucudan(base + "/storage/upload/mobile/13732/pdf/sunumlar/204.pdf"), acilanPdf(detay));

        // The booklet is taken off the server: the download ends in the "not loaded" message.
        sunucu.tabloDegistir("genelBilgiler", new JSONArray());
        // Clicking the same row again now gets a 404, because dosya finds no table value naming
        // the file.
        satir(genel, R.id.recyclerView, 2).performClick();
        bekle(() -> "Dosya sisteme yüklenmemiş.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(genel).getNextStartedActivity());
    }

    @Test
    public void aFailedDownloadLeavesNoFileBehind() throws Exception {
        sunucu = sunucu();
        anasayfa();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityMain genel = sayfa(104, "_P_TITLE", "Genel Bilgiler");
        sunucu.tabloDegistir("genelBilgiler", new JSONArray());
        satir(genel, R.id.recyclerView, 2).performClick();
        bekle(() -> "Dosya sisteme yüklenmemiş.".equals(ShadowToast.getTextOfLatestToast()));
        // The app's folder under external storage must still exist, and must hold no partial file
        // after the 404.
        assertEquals(0, new File(Environment.getExternalStorageDirectory(), "com.tr.melvilin.tnrd2022").list().length);
    }
}
