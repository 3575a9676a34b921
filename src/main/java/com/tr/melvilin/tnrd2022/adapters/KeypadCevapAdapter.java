package com.tr.melvilin.tnrd2022.adapters;

import android.app.Activity;

import com.tr.melvilin.tnrd2022.models.KeypadCevapModel;

import java.util.List;

/**
 * Lists the answers of a keypad question as button rows; taps go to the listener.
 */
public class KeypadCevapAdapter extends ButonAdapter<KeypadCevapModel> {

    public interface OnItemClickListener extends ButonAdapter.OnItemClickListener<KeypadCevapModel> {
    }

    public KeypadCevapAdapter(Activity activity, List<KeypadCevapModel> items, int animation_type) {
        super(items, animation_type);
    }

    @Override
    protected String baslik(KeypadCevapModel model) {
        // Each answer row shows the answer's BASLIK. The tapped KeypadCevapModel and its position
        // reach the listener.
        return model.getBASLIK();
    }
}
