/*
 * Downloads a PDF into a folder named after the app package under the external storage root, then
 * offers it to a PDF viewer. onPreExecute checks the write-storage permission and shows the wait
 * dialog only when it is already granted; otherwise it requests the permission. doInBackground
 * takes a URL and a file name and keeps the file inside that folder. It then either reuses an
 * existing file, or downloads one and confirms it with a HEAD request, and returns the outcome.
 * onPostExecute rebuilds the same path from fileName, which the background step stored, and either
 * launches a chooser or shows a toast.
 */
package com.tr.melvilin.tnrd2022.tasks;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StrictMode;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.classes.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class PdfTask extends AsyncTask<String, Integer, Boolean> {
    private Bootstrap _BS;
    private Activity _ACTIVITY;
    /**
     * fileName is written in doInBackground and read in onPostExecute, so the viewer path depends
     * on the background step having run first.
     */
    private String fileName;
    private String fileUrl;

    public PdfTask(Activity _ACTIVITY) {
        this._ACTIVITY = _ACTIVITY;
        this._BS = new Bootstrap(_ACTIVITY);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // A VmPolicy built with no detections replaces any earlier policy, so the file-URI
        // exposure check no longer applies to the Uri.fromFile intent sent in onPostExecute.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // When permission is missing, izin() has only started an asynchronous request, so this run
        // continues without showing the dialog.
        boolean izin = izin();

        if (izin) {
            _BS._FLOG("Izin Var");
            _BS._LOADING().show();
            _BS._LOADING().setMessage(_ACTIVITY.getString(R.string.PLEASE_WAIT));
        }

    }

    @Override
    protected Boolean doInBackground(String... strings) {

        // The caller must pass the URL first and the file name second; with fewer than two
        // arguments this throws ArrayIndexOutOfBoundsException.
        fileUrl = strings[0];
        fileName = strings[1];
        boolean sonuc = false;


        String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
        File folder = new File(extStorageDirectory, "com.tr.melvilin.tnrd2022");
        // The mkdir result is not checked; if the folder cannot be made, createNewFile below
        // throws, the IOException is caught, and the task returns false.
        if (!folder.exists()) {
            folder.mkdir();
        }

        File pdfFile = new File(folder, fileName);
        // A name such as "../other.pdf" resolves outside the folder and is refused before anything
        // is created.
        if (!isInsideFolder(folder, pdfFile)) {
            return false;
        }
        // An existing file counts as success without any network call; a failed download
        // deletes its file below, so no empty or partial file is left to be reused.
        if (!pdfFile.exists()) {
            try {
                pdfFile.createNewFile();


                FileDownloader.downloadFile(fileUrl, pdfFile);
                //üstteki satırlar dosyayı indiriyor

                HttpURLConnection.setFollowRedirects(false);
                HttpURLConnection con = (HttpURLConnection) new URL(fileUrl).openConnection();
                con.setRequestMethod("HEAD");

                System.out.println(con.getResponseCode());

                // Success depends only on a HEAD check done after the download; if it fails the
                // downloaded file is deleted below.
                if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    sonuc = false;
                } else {
                    sonuc = true;

                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // This runs both for a non-200 reply and after a caught IOException, because sonuc is
            // still false in either case.
            if (!sonuc) pdfFile.delete();

        } else {

            sonuc = true;
        }


        return sonuc;
    }

    @Override
    protected void onPostExecute(Boolean sonuc) {
        _BS._LOADING().dismiss();

        if (sonuc) {
            // The path is built from the same storage root, folder name and fileName as in
            // doInBackground, so it points to the file that was just checked or downloaded.
            File pdfFile = new File(Environment.getExternalStorageDirectory() + "/com.tr.melvilin.tnrd2022" + "/" + fileName);
            _BS._FLOG("PDF URI => " + pdfFile);

            Uri path = Uri.fromFile(pdfFile);
            if (pdfFile.exists()) {
                _BS._FLOG("Dosya Var");
                Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                pdfIntent.setDataAndType(path, "application/pdf");
                // FLAG_ACTIVITY_CLEAR_TOP is replaced by the chooser's own intent when it is
                // wrapped below, and applies only to the inner view intent.
                pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                try {
                    // The chooser lets the user pick among every installed app that handles
                    // application/pdf; an ActivityNotFoundException falls through to the toast.
                    Intent chooser = Intent.createChooser(pdfIntent, "Open File");
                    _ACTIVITY.startActivity(chooser);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(_ACTIVITY.getApplicationContext(), "No Application available to view PDF", Toast.LENGTH_SHORT).show();
                }

            } else {
                _BS._FLOG("Dosya Yok");
                Toast.makeText(_ACTIVITY.getApplicationContext(), "No Application available to view PDF", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(_ACTIVITY.getApplicationContext(), "Dosya sisteme yüklenmemiş.", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    /**
     * Compares canonical paths, so "..", "." and symlinks are resolved first; an IOException while
     * resolving counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            // The trailing separator stops a sibling such as ".../com.tr.melvilin.tnrd2022x/a.pdf"
            // from matching the prefix ".../com.tr.melvilin.tnrd2022".
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private boolean izin() {
        // The activity's onRequestPermissionsResult receives this request code with the user's
        // answer.
        int izinKodu = 1905;
        int depolamaIzni = ContextCompat.checkSelfPermission(_ACTIVITY, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> izinGerekli = new ArrayList<>();

        if (depolamaIzni != PackageManager.PERMISSION_GRANTED) {
            izinGerekli.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!izinGerekli.isEmpty()) {
            ActivityCompat.requestPermissions(_ACTIVITY, izinGerekli.toArray(new String[izinGerekli.size()]), izinKodu);
            // Returns false at once because requestPermissions does not wait for the user.
            return false;
        } else {
            return true;
        }
    }

}
