package com.tr.melvilin.tnrd2022.models;

import java.util.ArrayList;

/**
 * One section of a grouped list: its heading and the rows under it.
 */
public class TitleBildiriModel {
    private String sectionLabel;
    private ArrayList<BildiriModel> itemArrayList;

    /**
     * The list is kept as given, not copied, so later changes to it show in this section.
     */
    public TitleBildiriModel(String sectionLabel, ArrayList<BildiriModel> itemArrayList) {
        this.sectionLabel = sectionLabel;
        this.itemArrayList = itemArrayList;
    }

    public String getSectionLabel() {
        return sectionLabel;
    }

    public ArrayList<BildiriModel> getItemArrayList() {
        return itemArrayList;
    }
}
