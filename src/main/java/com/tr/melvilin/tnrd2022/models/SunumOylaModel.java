/*
 * Holds an int SORU_ID, a String BASLIK and a list of SunumOylaCevapModel entries; unlike those
 * entries, this class is not Serializable.
 */
package com.tr.melvilin.tnrd2022.models;

import java.util.ArrayList;

public class SunumOylaModel {

    /**
     * Starts empty rather than null, and the setter keeps the caller's list itself rather than a
     * copy.
     */
    private ArrayList<SunumOylaCevapModel> cevapListe = new ArrayList<>();
    private  int SORU_ID;
    private String BASLIK;

    public ArrayList<SunumOylaCevapModel> getCevapListe() {
        return cevapListe;
    }

    public void setCevapListe(ArrayList<SunumOylaCevapModel> cevapListe) {
        this.cevapListe = cevapListe;
    }

    public int getSORU_ID() {
        return SORU_ID;
    }

    public void setSORU_ID(int SORU_ID) {
        this.SORU_ID = SORU_ID;
    }

    public String getBASLIK() {
        return BASLIK;
    }

    public void setBASLIK(String BASLIK) {
        this.BASLIK = BASLIK;
    }
}
