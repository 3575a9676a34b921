/*
 * Mutable holder of a ROW_ID, an int KEY and the Strings TANIM and TIP, with getters and setters
 * that add no checks.
 */
package com.tr.melvilin.tnrd2022.models;

public class LookupModel {
    private long ROW_ID;
    /**
     * Defaults to 0, so a KEY that was never set cannot be told apart from a real 0.
     */
    private int KEY;
    private String TANIM;
    private String TIP;

    public long getROW_ID() {
        return ROW_ID;
    }

    public void setROW_ID(long ROW_ID) {
        this.ROW_ID = ROW_ID;
    }

    public int getKEY() {
        return KEY;
    }

    public void setKEY(int KEY) {
        this.KEY = KEY;
    }

    public String getTANIM() {
        return TANIM;
    }

    public void setTANIM(String TANIM) {
        this.TANIM = TANIM;
    }

    public String getTIP() {
        return TIP;
    }

    public void setTIP(String TIP) {
        this.TIP = TIP;
    }
}
