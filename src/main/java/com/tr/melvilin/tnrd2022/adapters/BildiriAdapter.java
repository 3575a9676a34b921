package com.tr.melvilin.tnrd2022.adapters;

import android.app.Activity;

import com.tr.melvilin.tnrd2022.models.BildiriModel;

import java.util.List;

/**
 * Lists frame abstracts as rows showing publication number and title; taps go to the listener.
 */
public class BildiriAdapter extends ButonAdapter<BildiriModel> {

    /**
     * Callers can name the listener by this adapter's type; any ButonAdapter listener of
     * BildiriModel is accepted as well.
     */
    public interface OnItemClickListener extends ButonAdapter.OnItemClickListener<BildiriModel> {
    }

    public BildiriAdapter(Activity activity, List<BildiriModel> items, int animation_type) {
        super(items, animation_type);
    }

    @Override
    protected String baslik(BildiriModel model) {
        // Joined by one space, e.g. number 12 and title Giriş give "12 Giriş". A null part shows
        // as the text null.
        return model.getPUBLICATION_NUMBER() + " " + model.getTITLE();
    }
}
