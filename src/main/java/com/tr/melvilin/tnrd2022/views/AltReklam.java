package com.tr.melvilin.tnrd2022.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tr.melvilin.tnrd2022.R;

/**
 * Sayfaların altındaki reklam bandı (ActivityMain, footerID). Reklam servisi yok: bant sabit bir
 * görseldir.
 */
public class AltReklam extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.alt_reklam, container, false);
    }
}
