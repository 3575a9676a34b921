package com.tr.melvilin.tnrd2022.app.classes;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sunucuya form POST gönderir. Ağ işi ayrı bir iş parçacığında yapılır ve sonucu beklenir; çağıran
 * iş parçacığı bu süre boyunca bekler.
 */
public class DataSend {

    /**
     * One shared thread, so POSTs from different callers run one at a time, in the order they were
     * submitted.
     */
    private static final ExecutorService _ISLEM = Executors.newSingleThreadExecutor();

    /**
     * Sunucu 2xx ile cevap verdiyse true, hata ya da bağlantı sorunu olursa false döner.
     */
    public boolean POST(final String url, final Map<String, String> data) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> alan : data.entrySet()) {
            // A null value is sent as the text null.
            form.add(alan.getKey(), String.valueOf(alan.getValue()));
        }
        final Request request = new Request.Builder().url(url).post(form.build()).build();
        // Interruption, timeouts and network errors all end up as false.
        try {
            return _ISLEM.submit(() -> {
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    return response.isSuccessful();
                }
            }).get();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
