/*
 * Shows one heading per TitleDisBildiriModel section, each above a nested vertical RecyclerView of
 * DisBildiriModel entries run by BildiriDisAdapter. Every bind sets the heading text and rebuilds
 * the nested list's layout manager, child adapter and divider. It also wires a click listener that
 * starts ActivityMain, with the entry's get_id() as row id and the mainTitle given to the
 * constructor as the page title.
 */
package com.tr.melvilin.tnrd2022.adapters;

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
import com.tr.melvilin.tnrd2022.models.DisBildiriModel;
import com.tr.melvilin.tnrd2022.models.TitleDisBildiriModel;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import java.util.ArrayList;

public class BildiriDisTitleAdapter extends RecyclerView.Adapter<BildiriDisTitleAdapter.SectionViewHolder>{
    private ArrayList<TitleDisBildiriModel> titleArrayList;
    private Activity activity;
    private Context context;
    /**
     * Passed unchanged as _P_TITLE on every click, in every section.
     */
    private String mainTitle;

    public BildiriDisTitleAdapter(Activity _activity, ArrayList<TitleDisBildiriModel> sectionModelArrayList, String _mainTitle) {
        this.activity = _activity;
        this.context = _activity;
        this.titleArrayList = sectionModelArrayList;
        this.mainTitle = _mainTitle;
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hemsirelik_title, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, final int position) {

        final TitleDisBildiriModel sectionModel = titleArrayList.get(position);
        // This adapter never changes the heading's visibility, so a section with an empty list
        // keeps whatever visibility the layout gives its label.
        holder.baslik.setText(sectionModel.getSectionLabel());

        // Writes mainTitle to standard output on every bind.
        System.out.println("Title "+mainTitle);
        holder.itemRecyclerView.setHasFixedSize(true);
        holder.itemRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        holder.itemRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) itemDecoration).setDrawable(activity.getResources().getDrawable(R.drawable.line_divider_button));

        // A new child adapter is created on each bind. The trailing 2 is passed through unchanged.
        BildiriDisAdapter itemRecyclerViewAdapter = new BildiriDisAdapter(activity, sectionModel.getItemArrayList(), 2);
        holder.itemRecyclerView.setAdapter(itemRecyclerViewAdapter);
        // A rebound holder drops the divider of its last bind before this one is added.
        while (holder.itemRecyclerView.getItemDecorationCount() > 0) holder.itemRecyclerView.removeItemDecorationAt(0);
        holder.itemRecyclerView.addItemDecoration(itemDecoration);
        itemRecyclerViewAdapter.setOnItemClickListener(new BildiriDisAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, DisBildiriModel obj, int position) {
                Intent i = new Intent(activity, ActivityMain.class);
                i.putExtra("_P_MENU_ITEM", 6);
                i.putExtra("_P_PAGE_ID", 107);
                i.putExtra("_P_TIP", 4);
                // The row id is read from the section's list at the clicked position, so that list
                // must be the same one the child adapter was built from.
                i.putExtra("_P_ROW_ID", sectionModel.getItemArrayList().get(position).get_id());
                i.putExtra("_P_TITLE", mainTitle);
                activity.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per section. A null titleArrayList throws here.
        return titleArrayList.size();
    }

    /**
     * RecyclerView reuses holders, which is why the bind removes old decorations before adding a
     * new one.
     */
    class SectionViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView itemRecyclerView;
        private TextView baslik;

        SectionViewHolder(@NonNull View itemView) {
            super(itemView);
            baslik=itemView.findViewById(R.id.textBaslikID);
            itemRecyclerView = itemView.findViewById(R.id.item_recycler_view);
        }
    }
}
