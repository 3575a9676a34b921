package com.tr.melvilin.tnrd2022.controllers;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tr.melvilin.tnrd2022.R;

/**
 * Konuşmacı detayındaki özgeçmiş sekmesi: KisiController.kisi'nin özgeçmişini gösterir.
 */
public class TabKonusmaciOzgecmis extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // KisiController.kisi must be set before this tab is created, since it is read directly
        // and not from arguments. With no CV, the text view keeps its layout text.
        View view = inflater.inflate(R.layout.tab_konusmaci_ozgecmis, container, false);
        TextView ozgecmis = view.findViewById(R.id.textID);
        // As in KisiController, both a Java null and the text "null" mean there is no CV to show.
        if (KisiController.kisi.getOZGECMIS() != null && !KisiController.kisi.getOZGECMIS().equals("null"))
            ozgecmis.setText(Html.fromHtml(KisiController.kisi.getOZGECMIS()));
        return view;
    }
}
