/*
 * Holds a sectionLabel, a bildiriFirma string and four lists of BildiriModel, OturumModel,
 * KisiModel and DisBildiriModel. All are fixed by the constructor and exposed only through
 * getters, with no setters.
 */
package com.tr.melvilin.tnrd2022.models;

import java.util.ArrayList;

public class AramaSonucModel {

	private ArrayList<BildiriModel> bildiriListe;
	private ArrayList<KisiModel> konusmaciListe;
	private ArrayList<DisBildiriModel> disBildiriListe;
	private ArrayList<OturumModel> oturumListe;
	private String sectionLabel;
	private String bildiriFirma;

	/**
	 * Keeps each argument as given, with no copy or null check: a null list comes back as null,
	 * and later edits to a passed list show through. Mind the order: oturumlar comes before
	 * konusmacilar here, unlike the field order.
	 */
	public AramaSonucModel(String section_label, ArrayList<BildiriModel> bildiriler,
			ArrayList<OturumModel> oturumlar, ArrayList<KisiModel> konusmacilar, ArrayList<DisBildiriModel> disBildiriler, String _bildiriFirma) {
		super();
		this.sectionLabel = section_label;
		this.bildiriListe = bildiriler;
		this.konusmaciListe = konusmacilar;
		this.oturumListe = oturumlar;
		this.disBildiriListe = disBildiriler;
		this.bildiriFirma = _bildiriFirma;
	}


	public String getSectionLabel() {
		return sectionLabel;
	}
	
	public String getBildiriFirma() {
		return bildiriFirma;
	}

	public ArrayList<BildiriModel> getBildiriListe() {
		return bildiriListe;
	}

	public ArrayList<KisiModel> getKonusmaciListe() {
		return konusmaciListe;
	}

	public ArrayList<OturumModel> getOturumListe() {
		return oturumListe;
	}

	public ArrayList<DisBildiriModel> getdisBildiriListe() {
		return disBildiriListe;
	}
}
