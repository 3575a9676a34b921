/*
 * Holds three String fields, THUMBNAIL, BASLIK and URL, with plain getters and setters and no id
 * field.
 */
package com.tr.melvilin.tnrd2022.models;

public class MedyaModel {

    private String THUMBNAIL;
    private String BASLIK;
    /**
     * Stored as raw text; nothing here parses or checks the value.
     */
    private String URL;

    public String getTHUMBNAIL() {
        return THUMBNAIL;
    }

    public void setTHUMBNAIL(String THUMBNAIL) {
        this.THUMBNAIL = THUMBNAIL;
    }

    public String getBASLIK() {
        return BASLIK;
    }

    public void setBASLIK(String BASLIK) {
        this.BASLIK = BASLIK;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }
}
