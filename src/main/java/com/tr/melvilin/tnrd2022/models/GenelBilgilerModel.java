/*
 * Holds one entry with a long ROW_ID, the ints ID, LEVEL, GIZLE and POZISYON, and the strings TIP,
 * BASLIK, ICERIK and URL. The ints are stored unchecked, so any allowed range is left to callers.
 */
package com.tr.melvilin.tnrd2022.models;

public class GenelBilgilerModel {
    private long ROW_ID;
    private int ID;
    private int LEVEL;
    private int GIZLE;
    private int POZISYON;
    private String TIP;
	private String BASLIK;
    private String ICERIK;
    private String URL;
    
	public long getROW_ID() {
		return ROW_ID;
	}
	public void setROW_ID(long rOW_ID) {
		this.ROW_ID = rOW_ID;
	}
	public int getID() {
		return ID;
	}
	/**
	 * The parameter shadows the field here and in setLEVEL, setGIZLE, setTIP, setBASLIK and
	 * setICERIK, so the this. prefix is required.
	 */
	public void setID(int ID) {
		this.ID = ID;
	}
	public int getLEVEL() {
		return LEVEL;
	}
	public void setLEVEL(int LEVEL) {
		this.LEVEL = LEVEL;
	}
	public int getGIZLE() {
		return GIZLE;
	}
	public void setGIZLE(int GIZLE) {
		this.GIZLE = GIZLE;
	}
	public int getPOZISYON() {
		return POZISYON;
	}
	public void setPOZISYON(int pOZISYON) {
		this.POZISYON = pOZISYON;
	}
	public String getTIP() {
		return TIP;
	}
	public void setTIP(String TIP) {
		this.TIP = TIP;
	}
	public String getBASLIK() {
		return BASLIK;
	}
	public void setBASLIK(String BASLIK) {
		this.BASLIK = BASLIK;
	}
	public String getICERIK() {
		return ICERIK;
	}
	public void setICERIK(String ICERIK) {
		this.ICERIK = ICERIK;
	}
	public String getURL() {
		return URL;
	}
	public void setURL(String uRL) {
		// The parameter uRL differs in case from URL, so the bare name already refers to the
		// field.
		URL = uRL;
	}
    
    
}
