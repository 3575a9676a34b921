/*
 * Shows one heading per TitleBildiriModel section above a nested vertical RecyclerView of
 * BildiriModel entries run by BildiriAdapter. Each bind sets the label, gives the nested list a
 * new layout manager, child adapter and divider, and attaches a click listener. A click starts
 * ActivityMain carrying the entry's getROW_ID() and the constructor's mainTitle.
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
import com.tr.melvilin.tnrd2022.models.BildiriModel;
import com.tr.melvilin.tnrd2022.models.TitleBildiriModel;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import java.util.ArrayList;

public class BildiriTitleAdapter extends RecyclerView.Adapter<BildiriTitleAdapter.SectionViewHolder>{
    private ArrayList<TitleBildiriModel> titleArrayList;
    private Activity activity;
    private Context context;
    /**
     * Sent as _P_TITLE for clicks in every section. Unlike in AramaSonucAdapter, the title here is
     * chosen by the caller.
     */
    private String mainTitle;

    public BildiriTitleAdapter(Activity _activity, ArrayList<TitleBildiriModel> sectionModelArrayList, String _mainTitle) {
        this.activity = _activity;
        // context and activity point to one object. context goes to the layout manager; activity
        // goes to the divider, the child adapter and the intents.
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

        final TitleBildiriModel sectionModel = titleArrayList.get(position);
        // Heading visibility is left as the layout sets it, so sections with empty lists keep
        // their label.
        holder.baslik.setText(sectionModel.getSectionLabel());

        // The nested list has a fixed size and no nested scrolling, leaving scrolling to the outer
        // list.
        holder.itemRecyclerView.setHasFixedSize(true);
        holder.itemRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        holder.itemRecyclerView.setLayoutManager(layoutManager);
        // Built fresh on each bind, with the line_divider_button drawable in place of the default
        // divider.
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) itemDecoration).setDrawable(activity.getResources().getDrawable(R.drawable.line_divider_button));

        BildiriAdapter itemRecyclerViewAdapter = new BildiriAdapter(activity, sectionModel.getItemArrayList(), 2);
        holder.itemRecyclerView.setAdapter(itemRecyclerViewAdapter);
        // A rebound holder drops the divider of its last bind before this one is added.
        while (holder.itemRecyclerView.getItemDecorationCount() > 0) holder.itemRecyclerView.removeItemDecorationAt(0);
        holder.itemRecyclerView.addItemDecoration(itemDecoration);
        itemRecyclerViewAdapter.setOnItemClickListener(new BildiriAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, BildiriModel obj, int position) {
                Intent i = new Intent(activity, ActivityMain.class);
                i.putExtra("_P_MENU_ITEM", 6);
                i.putExtra("_P_PAGE_ID", 107);
                i.putExtra("_P_TIP", 4);
                // Reads the section's list at the clicked position rather than obj, so the
                // position must index the list the child adapter was built from.
                i.putExtra("_P_ROW_ID", sectionModel.getItemArrayList().get(position).getROW_ID());
                i.putExtra("_P_TITLE", mainTitle);
                activity.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return titleArrayList.size();
    }

    /**
     * Holds the heading and nested list found in item_hemsirelik_title, the layout the other two
     * section adapters also inflate.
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
