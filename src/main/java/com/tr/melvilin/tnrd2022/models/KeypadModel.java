/*
 * Serializable container pairing an OTURUM_ID with a list of KeypadSoruModel entries, read and
 * replaced through plain accessors.
 */
package com.tr.melvilin.tnrd2022.models;

import java.io.Serializable;
import java.util.ArrayList;

public class KeypadModel implements Serializable {

    private ArrayList<KeypadSoruModel> soruListe = new ArrayList<>();

    private int OTURUM_ID;

    public ArrayList<KeypadSoruModel> getSoruListe() {
        return soruListe;
    }

    /**
     * Keeps the list that is passed in, not a copy, so later changes by the caller show up here;
     * passing null makes getSoruListe return null.
     */
    public void setSoruListe(ArrayList<KeypadSoruModel> sorularListe) {
        this.soruListe = sorularListe;
    }

    public int getOTURUM_ID() {
        return OTURUM_ID;
    }

    public void setOTURUM_ID(int OTURUM_ID) {
        this.OTURUM_ID = OTURUM_ID;
    }
}
