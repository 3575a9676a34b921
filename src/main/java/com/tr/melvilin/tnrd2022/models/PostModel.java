/*
 * Pairs an int SORU_ID with one String CEVAPLAR; if several values are needed, whoever sets
 * CEVAPLAR has to encode them into that single String.
 */
package com.tr.melvilin.tnrd2022.models;

public class PostModel {
    private int SORU_ID;
    private String CEVAPLAR;

    public int getSORU_ID() {
        return SORU_ID;
    }

    public void setSORU_ID(int SORU_ID) {
        this.SORU_ID = SORU_ID;
    }

    public String getCEVAPLAR() {
        return CEVAPLAR;
    }

    public void setCEVAPLAR(String CEVAPLAR) {
        this.CEVAPLAR = CEVAPLAR;
    }
}
