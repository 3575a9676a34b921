/*
 * Shows a vertical list of sections. Each section is a heading above a nested vertical
 * RecyclerView, with a divider between its rows. On each bind the holder is reset, then four lists
 * of the section model are checked in turn. Each non-empty list makes the heading visible and
 * installs its own child adapter, so when several lists have items, the last one checked
 * (getdisBildiriListe) is the one left showing. A click in the nested list starts ActivityMain
 * with menu, page, title and row extras. The row id is read from the same section list at the
 * clicked position.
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
import com.tr.melvilin.tnrd2022.models.AramaSonucModel;
import com.tr.melvilin.tnrd2022.models.BildiriModel;
import com.tr.melvilin.tnrd2022.models.DisBildiriModel;
import com.tr.melvilin.tnrd2022.models.KisiModel;
import com.tr.melvilin.tnrd2022.models.OturumModel;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import java.util.ArrayList;

/**
 * Makes one row per AramaSonucModel in titleArrayList. A row whose four lists are all null or
 * empty shows neither a heading nor any entries.
 */
public class AramaSonucAdapter extends RecyclerView.Adapter<AramaSonucAdapter.SectionViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes to this list are seen by the next
     * count or bind.
     */
    private ArrayList<AramaSonucModel> titleArrayList;
    private Activity activity;
    private Context context;

    public AramaSonucAdapter(Activity _activity, ArrayList<AramaSonucModel> sectionModelArrayList) {
        this.activity = _activity;
        // context and activity are the same object. context feeds the layout manager; activity
        // feeds the child adapters, the divider and the intents.
        this.context = _activity;
        this.titleArrayList = sectionModelArrayList;
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hemsirelik_title, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, final int position) {

        // The heading text is set on every bind, but it only becomes visible in the branches below
        // when at least one list has items. A rebound holder first drops its last section's
        // heading, nested list and divider.
        final AramaSonucModel sectionModel = titleArrayList.get(position);
        holder.baslik.setText(sectionModel.getSectionLabel());
        holder.baslik.setVisibility(View.GONE);
        holder.itemRecyclerView.setAdapter(null);
        while (holder.itemRecyclerView.getItemDecorationCount() > 0) holder.itemRecyclerView.removeItemDecorationAt(0);

        // The nested list keeps a fixed size and passes on no nested scrolling, so the outer list
        // does the scrolling. A fresh layout manager is set on every bind.
        holder.itemRecyclerView.setHasFixedSize(true);
        holder.itemRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        holder.itemRecyclerView.setLayoutManager(layoutManager);
        // The divider is built on every bind but only added in a branch whose list has items. Its
        // drawable replaces DividerItemDecoration's default.
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) itemDecoration).setDrawable(activity.getResources().getDrawable(R.drawable.line_divider_button));

        // Null and empty lists are both skipped. The trailing 2 is passed unchanged to the child
        // adapter, as in the other three branches.
        if (sectionModel.getOturumListe() != null && !sectionModel.getOturumListe().isEmpty()) {
            holder.baslik.setVisibility(View.VISIBLE);
            OturumListeAdapter itemRecyclerViewAdapter = new OturumListeAdapter(activity, sectionModel.getOturumListe(), 2);
            holder.itemRecyclerView.setAdapter(itemRecyclerViewAdapter);
            holder.itemRecyclerView.addItemDecoration(itemDecoration);
            itemRecyclerViewAdapter.setOnItemClickListener(new OturumListeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, OturumModel obj, int position) {
                    Intent i = new Intent(activity, ActivityMain.class);
                    i.putExtra("_P_MENU_ITEM", 5);
                    i.putExtra("_P_PAGE_ID", 119);
                    i.putExtra("_P_TITLE", activity.getString(R.string.SCIENTIFIC_PROGRAM));
                    // The row id comes from the section's list at the clicked position, not from
                    // obj, so that position must be a valid index into getOturumListe.
                    i.putExtra("_P_ROW_ID", sectionModel.getOturumListe().get(position).getROW_ID());
                    activity.startActivity(i);
                }
            });
        }

        // If getOturumListe also had items, this adapter replaces that one in the nested list.
        if (sectionModel.getKonusmaciListe() != null && !sectionModel.getKonusmaciListe().isEmpty()) {
            holder.baslik.setVisibility(View.VISIBLE);
            KisiAdapter itemRecyclerViewAdapter = new KisiAdapter(activity, sectionModel.getKonusmaciListe(), 2);
            holder.itemRecyclerView.setAdapter(itemRecyclerViewAdapter);
            holder.itemRecyclerView.addItemDecoration(itemDecoration);
            itemRecyclerViewAdapter.setOnItemClickListener(new KisiAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, KisiModel obj, int position) {
                    Intent i = new Intent(activity, ActivityMain.class);
                    i.putExtra("_P_MENU_ITEM", 4);
                    i.putExtra("_P_PAGE_ID", 105);
                    i.putExtra("_P_TITLE", activity.getString(R.string.SPEAKERS));
                    i.putExtra("_P_ROW_ID", sectionModel.getKonusmaciListe().get(position).getROW_ID());
                    activity.startActivity(i);
                }
            });
        }

        // Opens the same menu item and page as the getdisBildiriListe branch, with _P_TIP 4 and a
        // fixed title string instead of a string resource.
        if (sectionModel.getBildiriListe() != null && !sectionModel.getBildiriListe().isEmpty()) {
            holder.baslik.setVisibility(View.VISIBLE);
            BildiriAdapter itemRecyclerViewAdapter = new BildiriAdapter(activity, sectionModel.getBildiriListe(), 2);
            holder.itemRecyclerView.setAdapter(itemRecyclerViewAdapter);
            holder.itemRecyclerView.addItemDecoration(itemDecoration);
            itemRecyclerViewAdapter.setOnItemClickListener(new BildiriAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, BildiriModel obj, int position) {
                    Intent i = new Intent(activity, ActivityMain.class);
                    i.putExtra("_P_MENU_ITEM", 6);
                    i.putExtra("_P_PAGE_ID", 107);
                    i.putExtra("_P_TIP", 4);
                    i.putExtra("_P_ROW_ID", sectionModel.getBildiriListe().get(position).getROW_ID());
                    i.putExtra("_P_TITLE", "BİLDİRİLER");
                    activity.startActivity(i);
                }
            });
        }

        if (sectionModel.getdisBildiriListe() != null && !sectionModel.getdisBildiriListe().isEmpty()) {
            holder.baslik.setVisibility(View.VISIBLE);
            BildiriDisAdapter itemRecyclerViewAdapter = new BildiriDisAdapter(activity, sectionModel.getdisBildiriListe(), 2);
            holder.itemRecyclerView.setAdapter(itemRecyclerViewAdapter);
            holder.itemRecyclerView.addItemDecoration(itemDecoration);
            itemRecyclerViewAdapter.setOnItemClickListener(new BildiriDisAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, DisBildiriModel obj, int position) {
                    Intent i = new Intent(activity, ActivityMain.class);
                    i.putExtra("_P_MENU_ITEM", 6);
                    i.putExtra("_P_PAGE_ID", 107);
                    i.putExtra("_P_TIP", 4);
                    // DisBildiriModel gives its id through get_id(), where the models in the other
                    // three branches use getROW_ID().
                    i.putExtra("_P_ROW_ID", sectionModel.getdisBildiriListe().get(position).get_id());
                    i.putExtra("_P_TITLE", "BİLDİRİLER");
                    activity.startActivity(i);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Counts sections, not nested entries. A null titleArrayList throws here.
        return titleArrayList.size();
    }

    /**
     * Holds one row's heading and nested list. Holders are reused, which is why onBindViewHolder
     * resets them first.
     */
    class SectionViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView itemRecyclerView;
        private TextView baslik;

        SectionViewHolder(@NonNull View itemView) {
            super(itemView);
            baslik = itemView.findViewById(R.id.textBaslikID);
            // Hidden from creation, so a new row shows no heading until a bind finds a non-empty
            // list.
            baslik.setVisibility(View.GONE);
            itemRecyclerView = itemView.findViewById(R.id.item_recycler_view);
        }
    }
}
