package com.tr.melvilin.tnrd2022.adapters;

import android.content.Context;

import com.tr.melvilin.tnrd2022.models.AnketModel;

import java.util.List;

/**
 * Lists surveys as button rows showing their title; taps go to the listener.
 */
public class AnketAdapter extends ButonAdapter<AnketModel> {

    /**
     * Callers can name the listener by this adapter's type; any ButonAdapter listener of
     * AnketModel is accepted as well.
     */
    public interface OnItemClickListener extends ButonAdapter.OnItemClickListener<AnketModel> {
    }

    public AnketAdapter(Context context, List<AnketModel> items, int animation_type) {
        super(items, animation_type);
    }

    @Override
    protected String baslik(AnketModel model) {
        // Shows the survey's BASLIK unchanged.
        return model.getBASLIK();
    }
}
