package com.tr.melvilin.tnrd2022.adapters;

import android.app.Activity;

import com.tr.melvilin.tnrd2022.models.DisBildiriModel;

import java.util.List;

/**
 * Lists external-system abstracts as rows showing number and title; taps go to the listener.
 */
public class BildiriDisAdapter extends ButonAdapter<DisBildiriModel> {

    /**
     * Callers can name the listener by this adapter's type; any ButonAdapter listener of
     * DisBildiriModel is accepted as well.
     */
    public interface OnItemClickListener extends ButonAdapter.OnItemClickListener<DisBildiriModel> {
    }

    public BildiriDisAdapter(Activity activity, List<DisBildiriModel> items, int animation_type) {
        super(items, animation_type);
    }

    @Override
    protected String baslik(DisBildiriModel model) {
        // Number and the getTitlelangA title, joined by one space. A null part shows as the text
        // null.
        return model.getPubNumber() + " " + model.getTitlelangA();
    }
}
