package com.tr.melvilin.tnrd2022.models;

import java.util.ArrayList;

/**
 * One section of a grouped list: its heading and the rows under it.
 */
public class TitleDisBildiriModel {
    private String sectionLabel;
    private ArrayList<DisBildiriModel> itemArrayList;

    /**
     * The list is kept as given, not copied, so later changes to it show in this section.
     */
    public TitleDisBildiriModel(String sectionLabel, ArrayList<DisBildiriModel> itemArrayList) {
        this.sectionLabel = sectionLabel;
        this.itemArrayList = itemArrayList;
    }

    public String getSectionLabel() {
        return sectionLabel;
    }

    public ArrayList<DisBildiriModel> getItemArrayList() {
        return itemArrayList;
    }
}
