/*
 * Serializable holder of one int CEVAP_ID and a String BASLIK; SunumOylaModel keeps a list of
 * these as the element type of its cevapListe.
 */
package com.tr.melvilin.tnrd2022.models;

import java.io.Serializable;

public class SunumOylaCevapModel implements Serializable {

    private int CEVAP_ID;
    private String BASLIK;

    public int getCEVAP_ID() {
        return CEVAP_ID;
    }

    public void setCEVAP_ID(int CEVAP_ID) {
        this.CEVAP_ID = CEVAP_ID;
    }

    public String getBASLIK() {
        return BASLIK;
    }

    public void setBASLIK(String BASLIK) {
        this.BASLIK = BASLIK;
    }
}
