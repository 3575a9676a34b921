/*
 * Mutable record of a long ROW_ID and three String fields, BASLIK, ACIKLAMA and TARIH, each set
 * and read without checks.
 */
package com.tr.melvilin.tnrd2022.models;

public class NotDefteriModel {
    private long ROW_ID;
    /**
     * TARIH is kept as a String, so whatever format the caller supplies is stored unchanged.
     */
    private String BASLIK, ACIKLAMA, TARIH;

    public long getROW_ID() {
        return ROW_ID;
    }

    public void setROW_ID(long ROW_ID) {
        this.ROW_ID = ROW_ID;
    }

    public String getBASLIK() {
        return BASLIK;
    }

    public void setBASLIK(String BASLIK) {
        this.BASLIK = BASLIK;
    }

    public String getACIKLAMA() {
        return ACIKLAMA;
    }

    public void setACIKLAMA(String ACIKLAMA) {
        this.ACIKLAMA = ACIKLAMA;
    }

    public String getTARIH() {
        return TARIH;
    }

    public void setTARIH(String TARIH) {
        this.TARIH = TARIH;
    }
}
