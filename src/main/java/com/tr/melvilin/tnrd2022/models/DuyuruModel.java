/*
 * Holds an item with a long ROW_ID, an int ID, the strings TIP, BASLIK, ZAMAN, ICERIK and
 * IMAGE_URL, and two ints, FLAG and ONE_CIKAR. All of them are set and read through plain
 * accessors.
 */
package com.tr.melvilin.tnrd2022.models;

public class DuyuruModel {
    private long ROW_ID;
	private int ID;
	private String TIP;
	private String BASLIK;
	/**
	 * ZAMAN is kept as a raw string that nothing here parses, so sorting by it compares text, not
	 * time.
	 */
	private String ZAMAN;
	private String ICERIK;
	private int FLAG;
	private int ONE_CIKAR;
	private String IMAGE_URL;
    
    
    public String getZAMAN() {
		return ZAMAN;
	}

	/**
	 * Parameter and field share a name here and in setONE_CIKAR, setROW_ID and setID, so this. is
	 * what writes the field.
	 */
	public void setZAMAN(String ZAMAN) {
		this.ZAMAN = ZAMAN;
	}

	public int getONE_CIKAR() {
		return ONE_CIKAR;
	}

	public void setONE_CIKAR(int ONE_CIKAR) {
		this.ONE_CIKAR = ONE_CIKAR;
	}

	public long getROW_ID() {
		return ROW_ID;
	}

	public void setROW_ID(long ROW_ID) {
		this.ROW_ID = ROW_ID;
	}

	public int getID() {
		return ID;
	}

	public void setID(int ID) {
		this.ID = ID;
	}

	public String getTIP() {
		return TIP;
	}

	public void setTIP(String tIP) {
		this.TIP = tIP;
	}

	public String getBASLIK() {
		return BASLIK;
	}

	public void setBASLIK(String bASLIK) {
		this.BASLIK = bASLIK;
	}

	public String getICERIK() {
		return ICERIK;
	}

	public void setICERIK(String iCERIK) {
		this.ICERIK = iCERIK;
	}

	public String getIMAGE_URL() {
		return IMAGE_URL;
	}

	public void setIMAGE_URL(String iMAGE_URL) {
		this.IMAGE_URL = iMAGE_URL;
	}

	public int getFLAG() {
		return FLAG;
	}

	public void setFLAG(int fLAG) {
		this.FLAG = fLAG;
	}
    
    

}
