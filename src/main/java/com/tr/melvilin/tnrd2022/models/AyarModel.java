/*
 * Plain holder of a long ROW_ID plus two strings, AYAR_KEY and AYAR_DEGER, with getters and
 * setters and no checks on either value.
 */
package com.tr.melvilin.tnrd2022.models;

public class AyarModel {
    private long ROW_ID;
    private String AYAR_KEY;
    private String AYAR_DEGER;
    
	public long getROW_ID() {
		return ROW_ID;
	}
	public void setROW_ID(long rOW_ID) {
		this.ROW_ID = rOW_ID;
	}
	public String getAYAR_KEY() {
		return AYAR_KEY;
	}
	public void setAYAR_KEY(String aYAR_KEY) {
		this.AYAR_KEY = aYAR_KEY;
	}
	public String getAYAR_DEGER() {
		return AYAR_DEGER;
	}
	public void setAYAR_DEGER(String aYAR_DEGER) {
		this.AYAR_DEGER = aYAR_DEGER;
	}
    
    
}
