/*
 * Serializable middle level of the AnketModel tree, giving an int SORU_ID and a BASLIK text to its
 * own list of AnketCevapModel entries.
 */
package com.tr.melvilin.tnrd2022.models;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("serial")
public class AnketSoruModel implements Serializable{
	private int SORU_ID;
	private String BASLIK;
	
	/**
	 * Starts empty; getCevapListe hands out this very list and setCevapListe swaps the reference,
	 * so edits through either reach the model.
	 */
	private ArrayList<AnketCevapModel> cevapListe = new ArrayList<>();

	public ArrayList<AnketCevapModel> getCevapListe() {
		return cevapListe;
	}

	public void setCevapListe(ArrayList<AnketCevapModel> cevapListe) {
		this.cevapListe = cevapListe;
	}

	public int getSORU_ID() {
		return SORU_ID;
	}

	public void setSORU_ID(int sORU_ID) {
		this.SORU_ID = sORU_ID;
	}

	public String getBASLIK() {
		return BASLIK;
	}

	public void setBASLIK(String bASLIK) {
		this.BASLIK = bASLIK;
	}
}
