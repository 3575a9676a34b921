/*
 * Serializable record tying a KISI_ID to an OTURUM_ID, with BASKAN_TIPI and POZISYON ints and a
 * long ROW_ID.
 */
package com.tr.melvilin.tnrd2022.models;

import java.io.Serializable;

public class BaskanModel implements Serializable{
	private long ROW_ID;
	private int OTURUM_ID;
	private int KISI_ID;
	private int BASKAN_TIPI;
	private int POZISYON;
	
	
	public long getROW_ID() {
		return ROW_ID;
	}
	public void setROW_ID(long rOW_ID) {
		this.ROW_ID = rOW_ID;
	}
	public int getOTURUM_ID() {
		return OTURUM_ID;
	}
	public void setOTURUM_ID(int oTURUM_ID) {
		this.OTURUM_ID = oTURUM_ID;
	}
	public int getKISI_ID() {
		return KISI_ID;
	}
	public void setKISI_ID(int kISI_ID) {
		this.KISI_ID = kISI_ID;
	}
	public int getBASKAN_TIPI() {
		return BASKAN_TIPI;
	}
	public void setBASKAN_TIPI(int bASKAN_TIPI) {
		this.BASKAN_TIPI = bASKAN_TIPI;
	}
	public int getPOZISYON() {
		return POZISYON;
	}
	public void setPOZISYON(int pOZISYON) {
		this.POZISYON = pOZISYON;
	}
	
	
}
