/*
 * Serializable root of a three-level tree. AnketModel holds a list of AnketSoruModel, and each of
 * those holds a list of AnketCevapModel, alongside the ints ANKET_ID, TIP and BARKOD and the
 * strings API_KEY and BASLIK. Serializing an AnketModel writes the whole tree, so every class in
 * it must stay Serializable.
 */
package com.tr.melvilin.tnrd2022.models;

import java.io.Serializable;
import java.util.ArrayList;

public class AnketModel implements Serializable {
	private int ANKET_ID;
	private int TIP;
	private int BARKOD;
    private String API_KEY;

     public String getAPI_KEY() {
        return API_KEY;
    }

    public void setAPI_KEY(String aPI_KEY) {
        this.API_KEY = aPI_KEY;
    }
	private String BASLIK;
	
	/**
	 * Starts as an empty list, so getSoruListe is non-null unless setSoruListe was passed null.
	 * The getter and setter share the list instance rather than a copy, so callers edit the model
	 * directly.
	 */
	private ArrayList<AnketSoruModel> soruListe = new ArrayList<>();

    public ArrayList<AnketSoruModel> getSoruListe() {
        return soruListe;
    }

    public void setSoruListe(ArrayList<AnketSoruModel> sorularListe) {
        this.soruListe = sorularListe;
    }

    public int getANKET_ID() {
		return ANKET_ID;
	}

	public void setANKET_ID(int aNKET_ID) {
		this.ANKET_ID = aNKET_ID;
	}

	public int getTIP() {
		return TIP;
	}

	public void setTIP(int tIP) {
		this.TIP = tIP;
	}

	public int getBARKOD() {
		return BARKOD;
	}

	public void setBARKOD(int bARKOD) {
		this.BARKOD = bARKOD;
	}

	public String getBASLIK() {
		return BASLIK;
	}

	public void setBASLIK(String bASLIK) {
		this.BASLIK = bASLIK;
	}

}
