/*
 * Holds one row with a long ROW_ID, an int ID and the strings TIP, BASLIK, ICERIK and IMAGE_URL.
 * These are DuyuruModel's fields minus ZAMAN, FLAG and ONE_CIKAR, yet the two classes are
 * unrelated types.
 */
package com.tr.melvilin.tnrd2022.models;

public class IcerikModel {
	private long ROW_ID;
	private int ID;
	private String TIP;
	private String BASLIK;
	private String ICERIK;
	/**
	 * IMAGE_URL is stored as given; nothing here checks that it forms a URL.
	 */
	private String IMAGE_URL;
	public long getROW_ID() {
		return ROW_ID;
	}
	public void setROW_ID(long rOW_ID) {
		this.ROW_ID = rOW_ID;
	}
	public int getID() {
		return ID;
	}
	public void setID(int iD) {
		this.ID = iD;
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
	

}
