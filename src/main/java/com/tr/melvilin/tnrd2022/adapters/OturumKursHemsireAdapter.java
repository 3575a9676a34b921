/*
 * Shows sessions grouped under section headers for course or nursing categories. Each outer row
 * shows a TitleKursHemsireModel section label and hosts a nested vertical RecyclerView, whose
 * OturumListeAdapter receives that section's sessions with animation type 2. The category passed
 * to the constructor picks the header layout for every outer row. A tap on any nested session
 * opens ActivityMain with the main title and that session's row id.
 */
package com.tr.melvilin.tnrd2022.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.models.OturumModel;
import com.tr.melvilin.tnrd2022.models.TitleKursHemsireModel;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import java.util.ArrayList;

public class OturumKursHemsireAdapter extends RecyclerView.Adapter<OturumKursHemsireAdapter.SectionViewHolder> {

    private ArrayList<TitleKursHemsireModel> titleArrayList;
    private Activity activity;
    private Context context;

    /**
     * Category code read only in onCreateViewHolder to choose the header layout.
     */
    private int _P_OTURUM_KATEGORI;
    private String mainTitle;

    public OturumKursHemsireAdapter(Activity _activity,
                                    ArrayList<TitleKursHemsireModel> sectionModelArrayList,
                                    String _mainTitle,
                                    int P_OTURUM_KATEGORI) {
        this.activity = _activity;
        this.context = _activity;
        this.titleArrayList = sectionModelArrayList;
        this.mainTitle = _mainTitle;
        this._P_OTURUM_KATEGORI = P_OTURUM_KATEGORI;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        final TitleKursHemsireModel sectionModel = titleArrayList.get(position);

        holder.baslik.setText(sectionModel.getSectionLabel());

        // The nested list does not scroll on its own, so the outer list scrolls the sections as
        // one surface.
        holder.itemRecyclerView.setHasFixedSize(true);
        holder.itemRecyclerView.setNestedScrollingEnabled(false);

        // A new layout manager and nested adapter are created on every bind, so a rebound section
        // starts from a fresh nested list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        holder.itemRecyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity,
                DividerItemDecoration.VERTICAL);

        dividerItemDecoration.setDrawable(activity.getResources().getDrawable(R.drawable.line_divider_button));

        OturumListeAdapter adapter = new OturumListeAdapter(activity, sectionModel.getItemArrayList(), 2);

        holder.itemRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OturumListeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, OturumModel obj, int position) {
                Intent loadView;
                loadView = new Intent(activity, ActivityMain.class);
                loadView.putExtra("_P_MENU_ITEM", 5);
                loadView.putExtra("_P_PAGE_ID", 119);
                loadView.putExtra("_P_TITLE", mainTitle);
                // position here is the nested adapter's position, so it indexes this section's
                // item list and picks the same session as obj.
                loadView.putExtra("_P_ROW_ID", sectionModel.getItemArrayList().get(position).getROW_ID());
                activity.startActivity(loadView);
            }
        });

    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        // Category 2 uses the nursing title layout and category 3 the course title layout. Any
        // other value, such as 0 or 1, falls back to the nursing layout.
        if (_P_OTURUM_KATEGORI == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hemsirelik_title, parent, false);
        } else if (_P_OTURUM_KATEGORI == 3) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kurs_title, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hemsirelik_title, parent, false);
        }

        return new SectionViewHolder(view);
    }

    /**
     * Holds the header text and the nested list of one section row.
     */
    class SectionViewHolder extends RecyclerView.ViewHolder {//inner class

        private TextView baslik;
        private RecyclerView itemRecyclerView;

        SectionViewHolder(View itemView) {
            super(itemView);
            baslik = itemView.findViewById(R.id.textBaslikID);
            itemRecyclerView = itemView.findViewById(R.id.item_recycler_view);

        }
    }

    @Override
    public int getItemCount() {
        // One outer row per section; an empty section list shows nothing.
        return titleArrayList.size();
    }

}
