/*
 * Streams an HTTP response body into the target file in 8 KB chunks and blocks the caller until
 * the copy ends. Any I/O failure reaches the caller as IOException.
 */
package com.tr.melvilin.tnrd2022.app.classes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Bir adresteki dosyayı verilen dosyaya indirir (PdfTask, iş parçacığında çağırır).
 */
public class FileDownloader {

    public static void downloadFile(String fileUrl, File target) throws IOException {
        HttpURLConnection con = (HttpURLConnection) new URL(fileUrl).openConnection();
        // FileOutputStream overwrites an existing target rather than appending to it.
        try (InputStream in = con.getInputStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int okunan;
            // read returns -1 at end of stream, which ends the loop.
            while ((okunan = in.read(buffer)) > 0) {
                out.write(buffer, 0, okunan);
            }
        } finally {
            con.disconnect();
        }
    }
}
