/*
 * Holds a KISI_ID with AD, IKINCI_AD and SOYAD strings behind plain getters and setters.
 */
package com.tr.melvilin.tnrd2022.models;

public class BarkodModel {
	/**
	 * These fields have no access modifier, so classes in the same package can read or write them
	 * without going through the setters.
	 */
	int KISI_ID;
	String AD;
	String IKINCI_AD;
	String SOYAD;
	
	
	public int getKISI_ID() {
		return KISI_ID;
	}
	public void setKISI_ID(int kISI_ID) {
		this.KISI_ID = kISI_ID;
	}
	public String getAD() {
		return AD;
	}
	public void setAD(String aD) {
		this.AD = aD;
	}
	public String getIKINCI_AD() {
		return IKINCI_AD;
	}
	public void setIKINCI_AD(String iKINCI_AD) {
		this.IKINCI_AD = iKINCI_AD;
	}
	public String getSOYAD() {
		return SOYAD;
	}
	public void setSOYAD(String sOYAD) {
		this.SOYAD = sOYAD;
	}
	

}
