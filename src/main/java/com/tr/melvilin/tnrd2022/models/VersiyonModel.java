/*
 * Holds a ROW_ID, the Strings ZAMAN and TIPI, and an int FLAG.
 */
package com.tr.melvilin.tnrd2022.models;

public class VersiyonModel {

    private long ROW_ID;
    /**
     * ZAMAN, TIPI and FLAG have package access, so other classes in this package can change them
     * without going through the setters.
     */
    String ZAMAN,TIPI;
    int FLAG;

    public long getROW_ID() {
        return ROW_ID;
    }

    public void setROW_ID(long ROW_ID) {
        this.ROW_ID = ROW_ID;
    }

    public String getTIPI() {
        return TIPI;
    }

    public void setTIPI(String TIPI) {
        this.TIPI = TIPI;
    }

    public String getZAMAN() {
        return ZAMAN;
    }

    public void setZAMAN(String ZAMAN) {
        this.ZAMAN = ZAMAN;
    }

    public int getFLAG() {
        return FLAG;
    }

    public void setFLAG(int FLAG) {
        this.FLAG = FLAG;
    }
}
