/*
 * Flat record of a DisBildiriModel entry: a long _id; the ints Tipi, ProjeID and Kategori; and
 * strings for DosyaKodu, PubNumber, the session date, start, end and hall, status, group, the
 * LangA title, keywords and summary, authors, institutions, presenter, contact details and
 * chairman. Every value is stored exactly as its setter receives it, with no parsing, trimming or
 * null check. As a result, session times stay plain text, and any list of authors has to fit in
 * the single Authors string.
 */
package com.tr.melvilin.tnrd2022.models;

public class DisBildiriModel{
	/**
	 * Because the name starts with an underscore, its accessors are get_id and set_id rather than
	 * following the capitalised pattern of the other fields.
	 */
	private long _id;
	private int Tipi;
	private int ProjeID;
	private String DosyaKodu;
	private String PubNumber;
	private String SessionDate;
	private String SessionStart;
	private String SessionEnd;
	private String SessionHall;
	private String Status;
	private String Group;
	private String TitlelangA;
	private String KeywordsLangA;
	private String SummaryLangA;
	private String Authors;
	private String Institutions;
	/**
	 * Registration, Email, Address, City and Country are plain strings, and no format is enforced
	 * on them here.
	 */
	private String Registration;
	private String Presenter;
	private String PresenterInstitute;
	private String Email;
	private String Address;
	private String City;
	private String Country;
	private String Chairman;
	private int Kategori;
	
	public String getDosyaKodu() {
		return DosyaKodu;
	}
	public void setDosyaKodu(String dosyaKodu) {
		// No this. is needed, because the parameter dosyaKodu differs in case from the field
		// DosyaKodu and the bare name therefore resolves to the field. The same holds for every
		// other setter in the class except set_id.
		DosyaKodu = dosyaKodu;
	}
	public int getTipi() {
		return Tipi;
	}
	public void setTipi(int tipi) {
		Tipi = tipi;
	}
	public long get_id() {
		return _id;
	}
	/**
	 * Here the parameter has the same name as the field, so this._id is required; without it the
	 * field would stay zero.
	 */
	public void set_id(long _id) {
		this._id = _id;
	}
	public int getProjeID() {
		return ProjeID;
	}
	public void setProjeID(int projeID) {
		ProjeID = projeID;
	}
	public String getPubNumber() {
		return PubNumber;
	}
	public void setPubNumber(String pubNumber) {
		PubNumber = pubNumber;
	}
	public String getSessionDate() {
		return SessionDate;
	}
	public void setSessionDate(String sessionDate) {
		SessionDate = sessionDate;
	}
	public String getSessionStart() {
		return SessionStart;
	}
	public void setSessionStart(String sessionStart) {
		SessionStart = sessionStart;
	}
	public String getSessionEnd() {
		return SessionEnd;
	}
	public void setSessionEnd(String sessionEnd) {
		SessionEnd = sessionEnd;
	}
	public String getSessionHall() {
		return SessionHall;
	}
	public void setSessionHall(String sessionHall) {
		SessionHall = sessionHall;
	}
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		Status = status;
	}
	public String getGroup() {
		return Group;
	}
	public void setGroup(String group) {
		Group = group;
	}
	public String getTitlelangA() {
		return TitlelangA;
	}
	public void setTitlelangA(String titlelangA) {
		TitlelangA = titlelangA;
	}
	public String getKeywordsLangA() {
		return KeywordsLangA;
	}
	public void setKeywordsLangA(String keywordsLangA) {
		KeywordsLangA = keywordsLangA;
	}
	public String getSummaryLangA() {
		return SummaryLangA;
	}
	public void setSummaryLangA(String summaryLangA) {
		SummaryLangA = summaryLangA;
	}
	public String getAuthors() {
		return Authors;
	}
	public void setAuthors(String authors) {
		Authors = authors;
	}
	public String getInstitutions() {
		return Institutions;
	}
	public void setInstitutions(String institutions) {
		Institutions = institutions;
	}
	public String getRegistration() {
		return Registration;
	}
	public void setRegistration(String registration) {
		Registration = registration;
	}
	public String getPresenter() {
		return Presenter;
	}
	public void setPresenter(String presenter) {
		Presenter = presenter;
	}
	public String getPresenterInstitute() {
		return PresenterInstitute;
	}
	public void setPresenterInstitute(String presenterInstitute) {
		PresenterInstitute = presenterInstitute;
	}
	public String getEmail() {
		return Email;
	}
	public void setEmail(String email) {
		Email = email;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getCity() {
		return City;
	}
	public void setCity(String city) {
		City = city;
	}
	public String getCountry() {
		return Country;
	}
	public void setCountry(String country) {
		Country = country;
	}
	public String getChairman() {
		return Chairman;
	}
	public void setChairman(String chairman) {
		Chairman = chairman;
	}
	public int getKategori() {
		return Kategori;
	}
	public void setKategori(int kategori) {
		Kategori = kategori;
	}
	




}
