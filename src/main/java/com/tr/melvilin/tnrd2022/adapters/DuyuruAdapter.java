package com.tr.melvilin.tnrd2022.adapters;

import android.content.Context;

import com.tr.melvilin.tnrd2022.models.DuyuruModel;

import java.util.List;

/**
 * Lists announcements as button rows showing their title; taps go to the listener.
 */
public class DuyuruAdapter extends ButonAdapter<DuyuruModel> {

    public interface OnItemClickListener extends ButonAdapter.OnItemClickListener<DuyuruModel> {
    }

    public DuyuruAdapter(Context context, List<DuyuruModel> items, int animation_type) {
        super(items, animation_type);
    }

    @Override
    protected String baslik(DuyuruModel model) {
        // Shows BASLIK unchanged. The layout, animation and taps come from ButonAdapter.
        return model.getBASLIK();
    }
}
