/*
 * Mutable record holding a long ROW_ID, five int fields and four String fields, each stored and
 * returned as given. KISI_ID and OTURUM_ID share their names with fields of KisiModel and
 * OturumModel. However, this class holds only those ints, not references to the other objects.
 */
package com.tr.melvilin.tnrd2022.models;

public class SunumModel {
    private long ROW_ID;

    /**
     * All five ints default to 0 until their setters run. POZISYON has no range check, so negative
     * or duplicate values are accepted.
     */
    private int KISI_ID, OTURUM_ID, SUNUM_TIPI, POZISYON, SUNUM_ID;

    /**
     * BASLANGIC and BITIS are Strings, so no time format is enforced.
     */
    private String BASLANGIC, BITIS, BASLIK, ACIKLAMA;

    public int getSUNUM_ID() {
        return SUNUM_ID;
    }

    public void setSUNUM_ID(int SUNUM_ID) {
        this.SUNUM_ID = SUNUM_ID;
    }

    public long getROW_ID() {
        return ROW_ID;
    }

    public void setROW_ID(long ROW_ID) {
        this.ROW_ID = ROW_ID;
    }

    public int getKISI_ID() {
        return KISI_ID;
    }

    public void setKISI_ID(int KISI_ID) {
        this.KISI_ID = KISI_ID;
    }

    public int getOTURUM_ID() {
        return OTURUM_ID;
    }

    public void setOTURUM_ID(int OTURUM_ID) {
        this.OTURUM_ID = OTURUM_ID;
    }

    public int getSUNUM_TIPI() {
        return SUNUM_TIPI;
    }

    public void setSUNUM_TIPI(int SUNUM_TIPI) {
        this.SUNUM_TIPI = SUNUM_TIPI;
    }

    public int getPOZISYON() {
        return POZISYON;
    }

    public void setPOZISYON(int POZISYON) {
        this.POZISYON = POZISYON;
    }

    public String getBASLANGIC() {
        return BASLANGIC;
    }

    public void setBASLANGIC(String BASLANGIC) {
        this.BASLANGIC = BASLANGIC;
    }

    public String getBITIS() {
        return BITIS;
    }

    public void setBITIS(String BITIS) {
        this.BITIS = BITIS;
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
}
