package com.tr.melvilin.tnrd2022.adapters;

import android.content.Context;

import com.tr.melvilin.tnrd2022.models.GlobalModel;

import java.util.List;

/**
 * Lists GlobalModel items as button rows showing their title; taps go to the listener.
 */
public class GlobalButtonAdapter extends ButonAdapter<GlobalModel> {

    public interface OnItemClickListener extends ButonAdapter.OnItemClickListener<GlobalModel> {
    }

    public GlobalButtonAdapter(Context context, List<GlobalModel> items, int animation_type) {
        super(items, animation_type);
    }

    @Override
    protected String baslik(GlobalModel model) {
        // Shows getTITLE unchanged. The layout, animation and taps come from ButonAdapter.
        return model.getTITLE();
    }
}
