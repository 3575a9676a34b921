/*
 * Mutable record of a long ROW_ID, four int fields and three String fields, each set and read
 * without validation.
 */
package com.tr.melvilin.tnrd2022.models;

public class UserModel {
    private long ROW_ID;
    /**
     * FLAG and HEALTHCARE are ints rather than booleans, so any int is accepted and an unset field
     * reads as 0.
     */
    private int KISI_ID,FLAG,HEALTHCARE;
    private String NAME_SURNAME;
    /**
     * BARKOD is stored as an int, so values outside the 32-bit signed range cannot be held and
     * leading zeros are not kept.
     */
    private int BARKOD;
    private String LANG;
    private String XID;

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

    public int getFLAG() {
        return FLAG;
    }

    public void setFLAG(int FLAG) {
        this.FLAG = FLAG;
    }

    public int getHEALTHCARE() {
        return HEALTHCARE;
    }

    public void setHEALTHCARE(int HEALTHCARE) {
        this.HEALTHCARE = HEALTHCARE;
    }

    public String getNAME_SURNAME() {
        return NAME_SURNAME;
    }

    public void setNAME_SURNAME(String NAME_SURNAME) {
        this.NAME_SURNAME = NAME_SURNAME;
    }

    public int getBARKOD() {
        return BARKOD;
    }

    public void setBARKOD(int BARKOD) {
        this.BARKOD = BARKOD;
    }

    public String getLANG() {
        return LANG;
    }

    public void setLANG(String LANG) {
        this.LANG = LANG;
    }

    public String getXID() {
        return XID;
    }

    public void setXID(String XID) {
        this.XID = XID;
    }
}
