/*
 * Links one author entry to a bildiri through BILDIRI_ID, holding AUTHOR_NAME, INSTUTITION_NAME,
 * an int PRESENTER and a long ROW_ID.
 */
package com.tr.melvilin.tnrd2022.models;

public class BildiriYazarModel {
	private long ROW_ID;
	private int BILDIRI_ID;
	/**
	 * PRESENTER is an int rather than a boolean, and the class itself places no limit on the
	 * values it may take.
	 */
	private int PRESENTER;
	private String AUTHOR_NAME;
	private String INSTUTITION_NAME;
	
	public long getROW_ID() {
		return ROW_ID;
	}
	public void setROW_ID(long rOW_ID) {
		this.ROW_ID = rOW_ID;
	}
	public int getBILDIRI_ID() {
		return BILDIRI_ID;
	}
	public void setBILDIRI_ID(int bILDIRI_ID) {
		this.BILDIRI_ID = bILDIRI_ID;
	}
	public int getPRESENTER() {
		return PRESENTER;
	}
	public void setPRESENTER(int pRESENTER) {
		this.PRESENTER = pRESENTER;
	}
	public String getAUTHOR_NAME() {
		return AUTHOR_NAME;
	}
	public void setAUTHOR_NAME(String aUTHOR_NAME) {
		this.AUTHOR_NAME = aUTHOR_NAME;
	}
	public String getINSTUTITION_NAME() {
		return INSTUTITION_NAME;
	}
	public void setINSTUTITION_NAME(String iNSTUTITION_NAME) {
		this.INSTUTITION_NAME = iNSTUTITION_NAME;
	}
	


}
