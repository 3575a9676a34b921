/*
 * Plain mutable record holding an int KISI_ID, a long ROW_ID and seven String fields, each with a
 * getter and setter that store and return the value unchanged.
 */
package com.tr.melvilin.tnrd2022.models;

/**
 * Unlike the keypad models, this class does not implement Serializable, so Java serialization of
 * it throws unless that interface is added.
 */
public class KisiModel  {
    private int KISI_ID;
    /**
     * No setter validates or trims, so null and empty strings pass through as given, and unset
     * fields read as null.
     */
    private  String AD,IKINCI_AD,SOYAD,KURUM_ADI,MILLIYET,OZGECMIS;

    private long ROW_ID;
    private  String UNVAN;

    public String getUNVAN() {
        return UNVAN;
    }

    public void setUNVAN(String UNVAN) {
        this.UNVAN = UNVAN;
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

    public String getAD() {
        return AD;
    }

    public void setAD(String AD) {
        this.AD = AD;
    }

    public String getIKINCI_AD() {
        return IKINCI_AD;
    }

    public void setIKINCI_AD(String IKINCI_AD) {
        this.IKINCI_AD = IKINCI_AD;
    }

    public String getSOYAD() {
        return SOYAD;
    }

    public void setSOYAD(String SOYAD) {
        this.SOYAD = SOYAD;
    }

    public String getKURUM_ADI() {
        return KURUM_ADI;
    }

    public void setKURUM_ADI(String KURUM_ADI) {
        this.KURUM_ADI = KURUM_ADI;
    }

    public String getMILLIYET() {
        return MILLIYET;
    }

    public void setMILLIYET(String MILLIYET) {
        this.MILLIYET = MILLIYET;
    }

    public String getOZGECMIS() {
        return OZGECMIS;
    }

    public void setOZGECMIS(String OZGECMIS) {
        this.OZGECMIS = OZGECMIS;
    }
}
