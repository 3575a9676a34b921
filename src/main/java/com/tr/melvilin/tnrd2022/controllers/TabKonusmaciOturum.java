/*
 * Fragment that lists a person's sessions and opens the chosen session's page. onCreateView reads
 * the shared static KisiController.oturumListe and KisiController.kisi, so both must be set before
 * the view is created. It feeds them to a KisiProgramAdapter in a vertical RecyclerView with
 * dividers. An item click starts ActivityMain with extras describing that session.
 */
package com.tr.melvilin.tnrd2022.controllers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.adapters.KisiProgramAdapter;
import com.tr.melvilin.tnrd2022.models.OturumModel;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import java.util.ArrayList;

public class TabKonusmaciOturum extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_konusmaci_oturum, container, false);

        final ArrayList<OturumModel> oturumListe = KisiController.oturumListe;
        // init the adapter
        KisiProgramAdapter konusmaciAdapter = new KisiProgramAdapter(getActivity(), oturumListe, 2, KisiController.kisi.getKISI_ID());

        // VIEW
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // vertical divider and a LinearLayoutManager
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.line_divider_button));
        recyclerView.addItemDecoration(mDividerItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(konusmaciAdapter);

        // on item list clicked
        konusmaciAdapter.setOnItemClickListener(new KisiProgramAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, OturumModel obj, int position) {
                // The menu item and page id are fixed; only the title and row id depend on the
                // clicked session.
                Intent intent = new Intent(getActivity(), ActivityMain.class);

                intent.putExtra("_P_MENU_ITEM", 5);
                intent.putExtra("_P_PAGE_ID", 119);

                // The title follows OTURUM_KATEGORI: 1 gives SCIENTIFIC_PROGRAM, 2
                // HEMSIRELIK_PROGRAMI and 3 KURS_PROGRAMI; any other value starts the activity
                // with no _P_TITLE extra.
                if(oturumListe.get(position).getOTURUM_KATEGORI() == 1) {
                    intent.putExtra("_P_TITLE", getString(R.string.SCIENTIFIC_PROGRAM));
                } else if(oturumListe.get(position).getOTURUM_KATEGORI() == 2) {
                    intent.putExtra("_P_TITLE", getString(R.string.HEMSIRELIK_PROGRAMI));
                } else if(oturumListe.get(position).getOTURUM_KATEGORI() == 3) {
                    intent.putExtra("_P_TITLE", getString(R.string.KURS_PROGRAMI));
                }
                // Reads the row id from the list at the clicked position rather than from obj.
                intent.putExtra("_P_ROW_ID", oturumListe.get(position).getROW_ID());
                startActivity(intent);
            }
        });

        return view;
    }
}
