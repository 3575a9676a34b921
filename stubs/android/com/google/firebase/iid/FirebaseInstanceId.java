package com.google.firebase.iid;

import java.util.UUID;

/**
 * Stand-in for Firebase's instance id (push messaging), which needs Google's servers to issue a
 * token and can't be had here. Only what the app calls: getInstance().getToken() gives a token
 * made on this device, the same for the whole process.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * Firebase returns null until a token is issued. This stub always returns one.
     */
    public String getToken() {
        return token;
    }
}
