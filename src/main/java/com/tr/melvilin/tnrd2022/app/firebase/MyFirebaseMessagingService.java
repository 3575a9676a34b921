package com.tr.melvilin.tnrd2022.app.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.tr.melvilin.tnrd2022.app.constants.Constant;

/**
 * Cihazın bildirim anahtarı (token) uygulamanın XID'si olarak kullanılır; ConnectionTask onu
 * kullanıcı kaydına yazar.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        Constant.POST_XID = token;
    }
}
