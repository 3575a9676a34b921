/*
 * Mutable record holding a long ROW_ID, seven int fields and seven String fields, each with a
 * getter and setter that store the value as given. No setter validates its input, and nothing
 * checks one field against another. Keeping the int codes and the texts consistent is left to the
 * code that fills the record.
 */
package com.tr.melvilin.tnrd2022.models;

public class OturumModel {


    private long ROW_ID;
    /**
     * These five ints default to 0, so a getter that returns 0 may mean the value was never set.
     */
    private int OTURUM_ID, OTURUM_KATEGORI, OTURUM_TIPI, OTURUM_TANIM, SALON;

    private String BASLIK;
    /**
     * TARIH, BASLANGIC and BITIS are plain Strings, so no format is enforced and nothing checks
     * that BITIS comes after BASLANGIC.
     */
    private String TARIH;
    private String BASLANGIC;
    private String BITIS;
    private String ACIKLAMA;
    private String SPONSORLAR;
    private String OTURUM_KODU;
    /**
     * KONUSMACI and BASKAN are single ints, so each record holds at most one value for each of
     * them.
     */
    private int KONUSMACI;
    private int BASKAN;

    /**
     * ROW_ID is a long while OTURUM_ID is an int, so the two are separate values with separate
     * ranges.
     */
    public long getROW_ID() {
        return ROW_ID;
    }

    public void setROW_ID(long ROW_ID) {
        this.ROW_ID = ROW_ID;
    }

    public int getOTURUM_ID() {
        return OTURUM_ID;
    }

    public void setOTURUM_ID(int OTURUM_ID) {
        this.OTURUM_ID = OTURUM_ID;
    }

    public int getOTURUM_KATEGORI() {
        return OTURUM_KATEGORI;
    }

    public void setOTURUM_KATEGORI(int OTURUM_KATEGORI) {
        this.OTURUM_KATEGORI = OTURUM_KATEGORI;
    }

    public int getOTURUM_TIPI() {
        return OTURUM_TIPI;
    }

    public void setOTURUM_TIPI(int OTURUM_TIPI) {
        this.OTURUM_TIPI = OTURUM_TIPI;
    }

    public int getOTURUM_TANIM() {
        return OTURUM_TANIM;
    }

    public void setOTURUM_TANIM(int OTURUM_TANIM) {
        this.OTURUM_TANIM = OTURUM_TANIM;
    }

    public int getSALON() {
        return SALON;
    }

    public void setSALON(int SALON) {
        this.SALON = SALON;
    }


    public String getBASLIK() {
        return BASLIK;
    }

    public void setBASLIK(String BASLIK) {
        this.BASLIK = BASLIK;
    }

    public String getTARIH() {
        return TARIH;
    }

    public void setTARIH(String TARIH) {
        this.TARIH = TARIH;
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

    public String getACIKLAMA() {
        return ACIKLAMA;
    }

    public void setACIKLAMA(String ACIKLAMA) {
        this.ACIKLAMA = ACIKLAMA;
    }

    public String getSPONSORLAR() {
        return SPONSORLAR;
    }

    public void setSPONSORLAR(String SPONSORLAR) {
        this.SPONSORLAR = SPONSORLAR;
    }

    public String getOTURUM_KODU() {
        return OTURUM_KODU;
    }

    public void setOTURUM_KODU(String OTURUM_KODU) {
        this.OTURUM_KODU = OTURUM_KODU;
    }

    public int getKONUSMACI() {
        return KONUSMACI;
    }

    public void setKONUSMACI(int KONUSMACI) {
        this.KONUSMACI = KONUSMACI;
    }

    public int getBASKAN() {
        return BASKAN;
    }

    public void setBASKAN(int BASKAN) {
        this.BASKAN = BASKAN;
    }
}
