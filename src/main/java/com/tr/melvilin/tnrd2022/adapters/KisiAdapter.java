/*
 * Shows a list of people as rows built from the item_kisi layout, with a fast-scroll bubble that
 * shows the first letter of each first name. Each bind builds a display name and runs two local
 * database checks, on the "baskan" and "sunum" tables, that can reveal the chair and speaker
 * badges. Two app settings decide whether the title text and the remote photo appear. Taps go to
 * the registered listener. Rows are animated only the first time binding moves past the furthest
 * position reached so far, and the style of that animation depends on whether the user has
 * scrolled yet.
 */
package com.tr.melvilin.tnrd2022.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.classes.GlideApp;
import com.tr.melvilin.tnrd2022.app.constants.Constant;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.app.utils.ItemAnimation;
import com.tr.melvilin.tnrd2022.models.KisiModel;
import com.viethoa.RecyclerViewFastScroller;

import java.util.ArrayList;

public class KisiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {

    /**
     * Passed unchanged to ItemAnimation.animate as the animation style.
     */
    private int animation_type = 0;
    private ArrayList<KisiModel> list;
    private ArrayList<KisiModel> filteredList;


    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;
    /**
     * Stays true until the first scroll-state change; while true, setAnimation passes the real
     * position to ItemAnimation.animate, and afterwards it passes -1.
     */
    private boolean on_attach = true;

    private Activity _ATV;
    private Context _CTX;
    private Bootstrap _BS;


    /**
     * Keeps a reference to the caller's list rather than a copy, so the caller's later changes to
     * it are what gets bound.
     */
    public KisiAdapter(Activity activity, ArrayList<KisiModel> items, int animation_type) {
        list = items;
        this._ATV = activity;
        this._CTX = activity.getApplicationContext();
        this._BS = new Bootstrap(activity);
        this.animation_type = animation_type;
        this.filteredList = list;
    }


    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored until then.
     */
    private KisiAdapter.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, KisiModel obj, int position);
    }

    public void setOnItemClickListener(final KisiAdapter.OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }


    private class OriginalViewHolder extends RecyclerView.ViewHolder {

        TextView Baslik;
        TextView konusmaci;
        TextView baskan;
        RoundedImageView image;
        TextView unvan;
        View lyt_parent;


        OriginalViewHolder(View v) {
            super(v);

            Baslik = v.findViewById(R.id.textBaslikID);
            konusmaci = v.findViewById(R.id.textKonusmaciID);
            baskan = v.findViewById(R.id.textBaskanID);
            image = v.findViewById(R.id.imageID);
            unvan = v.findViewById(R.id.textUnvanID);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_kisi, parent, false);
        return new OriginalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("onBindViewHolder", "onBindViewHolder : " + position);
        // Holders are never returned to the pool, so badges and views that binding only ever sets
        // to VISIBLE cannot carry over into another person's row.
        holder.setIsRecyclable(false);

        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder view = (OriginalViewHolder) holder;
            final KisiModel kisi = list.get(position);

            String name;
            // A missing middle name arrives as the literal text "null", so AD "Ali", IKINCI_AD
            // "null", SOYAD "Kaya" gives "Ali Kaya".
            if (!(kisi.getIKINCI_AD().equals("null"))) {
                name = kisi.getAD() + " " + kisi.getIKINCI_AD() + " " + kisi.getSOYAD();
            } else {
                name = kisi.getAD() + " " + kisi.getSOYAD();
            }

            view.Baslik.setText(name);


            // Runs a database query on every bind with the selection "baskan WHERE kisi_id = ?"
            // and the person's id, and shows the chair badge when DbQuery.Count returns true.
            if(Count("baskan", kisi.getKISI_ID())){
                System.out.println("Kisi ID Başkan => " + kisi.getKISI_ID());
                view.baskan.setVisibility(View.VISIBLE);
            }

            if(Count("sunum",  kisi.getKISI_ID())){
                System.out.println("Kisi ID Sunum => " + kisi.getKISI_ID());
                view.konusmaci.setVisibility(View.VISIBLE);
            }



            // The title is shown only when it is neither "null" nor empty and the kisi_unvan
            // setting is exactly "1"; otherwise the view keeps its layout visibility.
            if (!(kisi.getUNVAN().equals("null") || kisi.getUNVAN().equals("")) && _BS._CTRL_APP().SettingValue("kisi_unvan").equals("1")) {
                view.unvan.setVisibility(View.VISIBLE);
                view.unvan.setText(kisi.getUNVAN());
            }


            // The listener captures the bind-time position and looks the item up again from the
            // list when tapped.
            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, list.get(position), position);
                    }
                }
            });


            // With kisi_resim set to "1", the URL is KISI_RESIM_URL followed by the id (id 42
            // gives the prefix plus "42"); Glide caches it on disk and shows icon_kisi if loading
            // fails.
            if (_BS._CTRL_APP().SettingValue("kisi_resim").equals("1")) {
                String url = Constant.KISI_RESIM_URL + kisi.getKISI_ID();

                GlideApp.with(_CTX)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.icon_kisi)
                        .into(view.image);

            }

            setAnimation(view.itemView, position);

        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The first scroll-state change clears on_attach for good, so rows bound after the user
        // starts scrolling get -1 instead of their position.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                on_attach = false;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Example: with lastPosition 5, binding 3 does nothing, while binding 6 animates and raises
     * lastPosition to 6.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }


    /**
     * The table name is concatenated straight into the selection, so only fixed names such as
     * "baskan" or "sunum" belong here; the id is bound as a query argument.
     */
    private boolean Count(String table, int kisiID) {

        String selection = table + " WHERE kisi_id = ?";
        String[] selectionArgs = new String[]{String.valueOf(kisiID)};

        DbQuery dbQuery = new DbQuery(_ATV);
        return dbQuery.Count(selection, selectionArgs);
    }


    @Override
    public String getTextToShowInBubble(int pos) {
        // Out-of-range positions give null, so no bubble text is shown.
        if (pos < 0 || pos >= list.size())
            return null;

        String ad = list.get(pos).getAD();
        // A null or empty first name also gives null; otherwise the first character is shown, for
        // example "Mehmet" gives "M".
        if (ad == null || ad.length() < 1)
            return null;

        return list.get(pos).getAD().substring(0, 1);
    }


}
