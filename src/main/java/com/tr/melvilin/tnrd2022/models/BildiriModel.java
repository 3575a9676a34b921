/*
 * Holds one BildiriModel row with ids, publication number, category, language, presentation type
 * and hall, start and end date and hour, title, keywords, content and AUTHOR_NAME, all stored as
 * given with no parsing. A public section flag lets the same type also mark a section entry. The
 * two-argument constructor builds such an entry with only ABSTRACT_CATEGORY filled in.
 */
package com.tr.melvilin.tnrd2022.models;

public class BildiriModel{
	private long ROW_ID;
	private int BILDIRI_SISTEM_ID;
	private int ID;
	private String PUBLICATION_NUMBER;
	private String ACCEPT_TYPE;
	private int SYSTEM_TYPE;
	private String ABSTRACT_CATEGORY;
	private String LANGUAGE;
	private String PRESENTATION_TYPE;
	private String PRESENTATION_HALL;
	/**
	 * Dates and hours are four separate strings that are neither parsed nor joined here, so
	 * comparing them compares text: "9:00" sorts after "10:00".
	 */
	private String PRESENTATION_START_DATE;
	private String PRESENTATION_START_HOUR;
	private String PRESENTATION_END_DATE;
	private String PRESENTATION_END_HOUR;
	private String TITLE;
	private String KEYWORDS;
	private String CONTENT;
	private String AUTHOR_NAME;
	/**
	 * Public field that defaults to false; it can be set directly as well as through setSection.
	 * Rows built with the no-argument constructor keep false.
	 */
	public boolean section = false;
	
	/**
	 * Leaves every field at its default: null strings, zero ids and section false. The setters
	 * fill the fields afterwards.
	 */
	public BildiriModel()
	{
		
	}

	/**
	 * Puts name into ABSTRACT_CATEGORY rather than TITLE, so a section entry shows its text
	 * through getABSTRACT_CATEGORY. For example, new BildiriModel("Poster", true) has category
	 * Poster, section true and a null TITLE.
	 */
	public BildiriModel(String name, boolean section)
	{
		this.ABSTRACT_CATEGORY = name;
		this.section = section;
	}
	
	public boolean isSection() {
		return section;
	}

	public void setSection(boolean section) {
		this.section = section;
	}


	public String getAUTHOR_NAME() {
		return AUTHOR_NAME;
	}
	public void setAUTHOR_NAME(String aUTHOR_NAME) {
		this.AUTHOR_NAME = aUTHOR_NAME;
	}



	public long getROW_ID() {
		return ROW_ID;
	}
	/**
	 * The parameter shadows the field, so the this. prefix is what makes the assignment reach it.
	 * Without the prefix, the parameter would be assigned to itself and ROW_ID would stay zero.
	 */
	public void setROW_ID(long ROW_ID) {
		this.ROW_ID = ROW_ID;
	}

	public int getBILDIRI_SISTEM_ID() {
		return BILDIRI_SISTEM_ID;
	}
	public void setBILDIRI_SISTEM_ID(int bILDIRI_SISTEM_ID) {
		this.BILDIRI_SISTEM_ID = bILDIRI_SISTEM_ID;
	}
	public int getID() {
		return ID;
	}
	public void setID(int iD) {
		this.ID = iD;
	}
	public int getSYSTEM_TYPE() {
		return SYSTEM_TYPE;
	}
	/**
	 * The same shadowing as in setROW_ID applies here, so this. is required for SYSTEM_TYPE. It is
	 * likewise required in setACCEPT_TYPE, setABSTRACT_CATEGORY, setKEYWORDS and setCONTENT.
	 */
	public void setSYSTEM_TYPE(int SYSTEM_TYPE) {
		this.SYSTEM_TYPE = SYSTEM_TYPE;
	}
	public String getPUBLICATION_NUMBER() {
		return PUBLICATION_NUMBER;
	}
	public void setPUBLICATION_NUMBER(String pUBLICATION_NUMBER) {
		this.PUBLICATION_NUMBER = pUBLICATION_NUMBER;
	}
	public String getACCEPT_TYPE() {
		return ACCEPT_TYPE;
	}
	public void setACCEPT_TYPE(String ACCEPT_TYPE) {
		this.ACCEPT_TYPE = ACCEPT_TYPE;
	}
	public String getABSTRACT_CATEGORY() {
		return ABSTRACT_CATEGORY;
	}
	public void setABSTRACT_CATEGORY(String ABSTRACT_CATEGORY) {
		this.ABSTRACT_CATEGORY = ABSTRACT_CATEGORY;
	}
	public String getLANGUAGE() {
		return LANGUAGE;
	}
	public void setLANGUAGE(String lANGUAGE) {
		this.LANGUAGE = lANGUAGE;
	}
	public String getPRESENTATION_TYPE() {
		return PRESENTATION_TYPE;
	}
	public void setPRESENTATION_TYPE(String pRESENTATION_TYPE) {
		this.PRESENTATION_TYPE = pRESENTATION_TYPE;
	}
	public String getPRESENTATION_HALL() {
		return PRESENTATION_HALL;
	}
	public void setPRESENTATION_HALL(String pRESENTATION_HALL) {
		this.PRESENTATION_HALL = pRESENTATION_HALL;
	}
	public String getPRESENTATION_START_DATE() {
		return PRESENTATION_START_DATE;
	}
	public void setPRESENTATION_START_DATE(String pRESENTATION_START_DATE) {
		this.PRESENTATION_START_DATE = pRESENTATION_START_DATE;
	}
	public String getPRESENTATION_START_HOUR() {
		return PRESENTATION_START_HOUR;
	}
	public void setPRESENTATION_START_HOUR(String pRESENTATION_START_HOUR) {
		this.PRESENTATION_START_HOUR = pRESENTATION_START_HOUR;
	}
	public String getPRESENTATION_END_DATE() {
		return PRESENTATION_END_DATE;
	}
	public void setPRESENTATION_END_DATE(String pRESENTATION_END_DATE) {
		this.PRESENTATION_END_DATE = pRESENTATION_END_DATE;
	}
	public String getPRESENTATION_END_HOUR() {
		return PRESENTATION_END_HOUR;
	}
	public void setPRESENTATION_END_HOUR(String pRESENTATION_END_HOUR) {
		this.PRESENTATION_END_HOUR = pRESENTATION_END_HOUR;
	}
	public String getTITLE() {
		return TITLE;
	}
	public void setTITLE(String tITLE) {
		this.TITLE = tITLE;
	}
	public String getKEYWORDS() {
		return KEYWORDS;
	}
	public void setKEYWORDS(String KEYWORDS) {
		this.KEYWORDS = KEYWORDS;
	}
	public String getCONTENT() {
		return CONTENT;
	}
	public void setCONTENT(String CONTENT) {
		this.CONTENT = CONTENT;
	}



}
