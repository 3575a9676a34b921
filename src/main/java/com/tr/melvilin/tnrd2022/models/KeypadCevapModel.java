/*
 * Serializable pair of CEVAP_ID and BASLIK, matching AnketCevapModel field for field but declared
 * as a separate type, so neither can be used where the other is expected.
 */
package com.tr.melvilin.tnrd2022.models;

import java.io.Serializable;

@SuppressWarnings("serial")
public class KeypadCevapModel implements Serializable{
   private int CEVAP_ID;
    private String BASLIK;

    public int getCEVAP_ID() {
        return CEVAP_ID;
    }

    public void setCEVAP_ID(int cEVAP_ID) {
        this.CEVAP_ID = cEVAP_ID;
    }

    public String getBASLIK() {
        return BASLIK;
    }

    public void setBASLIK(String bASLIK) {
        this.BASLIK = bASLIK;
    }


}
