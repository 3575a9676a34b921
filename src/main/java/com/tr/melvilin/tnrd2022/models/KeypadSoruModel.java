/*
 * Serializable holder for one KEYPAD_ID, three text fields and a list of KeypadCevapModel entries
 * that starts empty.
 */
package com.tr.melvilin.tnrd2022.models;

import java.io.Serializable;
import java.util.ArrayList;

public class KeypadSoruModel implements Serializable {

    /**
     * Because the list starts empty, callers can add entries through getCevapListe straight away.
     * Java serialization of this object only succeeds if every element in the list is itself
     * Serializable.
     */
    private ArrayList<KeypadCevapModel> cevapListe = new ArrayList<>();
    private int KEYPAD_ID;
    private String BASLIK;
    /**
     * Both fields are null until their setters are called.
     */
    private String SUNUM_KISI, SUNUM_BASLIK;

    public ArrayList<KeypadCevapModel> getCevapListe() {
        return cevapListe;
    }

    public void setCevapListe(ArrayList<KeypadCevapModel> cevapListe) {
        this.cevapListe = cevapListe;
    }

    public int getKEYPAD_ID() {
        return KEYPAD_ID;
    }

    public void setKEYPAD_ID(int KEYPAD_ID) {
        this.KEYPAD_ID = KEYPAD_ID;
    }

    public String getBASLIK() {
        return BASLIK;
    }

    public void setBASLIK(String BASLIK) {
        this.BASLIK = BASLIK;
    }

    public String getSUNUM_KISI() {
        return SUNUM_KISI;
    }

    public void setSUNUM_KISI(String SUNUM_KISI) {
        this.SUNUM_KISI = SUNUM_KISI;
    }

    public String getSUNUM_BASLIK() {
        return SUNUM_BASLIK;
    }

    public void setSUNUM_BASLIK(String SUNUM_BASLIK) {
        this.SUNUM_BASLIK = SUNUM_BASLIK;
    }
}
