/*
 * Shows the chairs of a session as person rows. Each BaskanModel's person id is looked up through
 * KisiQuery to build the row's name, its chair-type text and an optional title. When the
 * kisi_resim setting is "1", Glide loads a photo from a URL built from the same id. The activity
 * given to the constructor serves the query helpers, the image loader and the click handler, which
 * opens ActivityMain on the speaker page for that person's row id. Clicks do nothing until
 * setOnItemClickListener has registered a listener.
 */
package com.tr.melvilin.tnrd2022.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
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
import com.tr.melvilin.tnrd2022.app.utils.ItemAnimation;
import com.tr.melvilin.tnrd2022.controllers.AppControllers;
import com.tr.melvilin.tnrd2022.models.BaskanModel;
import com.tr.melvilin.tnrd2022.models.KisiModel;
import com.tr.melvilin.tnrd2022.querys.KisiQuery;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import java.util.List;

public class OturumBaskanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BaskanModel> list ;
    private Activity activity;

    private KisiQuery kisiQuery;
    private Bootstrap _BS;
    private AppControllers appControllers;

    /**
     * Passed to ItemAnimation.animate as the animation style by setAnimation.
     */
    private int animation_type = 0;

    public OturumBaskanAdapter(Activity _activity, List<BaskanModel> items, int animation_type) {
        this.activity = _activity;
        this.list = items;
        this.animation_type = animation_type;
        // The helpers are built once per adapter from the activity, so every bind reuses the same
        // lookup and settings objects.
        kisiQuery = new KisiQuery(_activity);
        _BS = new Bootstrap(_activity);
        appControllers = new AppControllers(_activity);
    }

    /**
     * lastPosition holds the highest position animated so far; it starts at -1 so that position 0
     * qualifies. on_attach stays true until the first scroll state change.
     */
    private int lastPosition = -1;
    private boolean on_attach = true;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kisi, parent, false);
        return new OriginalViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        Log.e("onBindViewHolder", "onBindViewHolder : "+position);

        // Holders are never put back for reuse, so each bind works on a newly created holder. This
        // is why the VISIBLE changes below never have to be reset for another person.
        holder.setIsRecyclable(false);

        if (holder instanceof OriginalViewHolder) {
            final OriginalViewHolder view = (OriginalViewHolder) holder;
            BaskanModel baskan = list.get(position);

            // When no person record is found, the row keeps the layout's default name, chair type
            // and title, and a click opens nothing.
            KisiModel kisi = kisiQuery.KisiBilgi(baskan.getKISI_ID());
            if(kisi != null){
                String kisiAdSoyad;
                // A middle name equal to the literal text "null" counts as absent. For example, AD
                // "A", IKINCI_AD "null" and SOYAD "C" give "A C", while IKINCI_AD "B" gives "A B
                // C".
                if(!kisi.getIKINCI_AD().equals("null")){
                    kisiAdSoyad = kisi.getAD() +" "+ kisi.getIKINCI_AD() +" "+ kisi.getSOYAD();
                }
                else{
                    kisiAdSoyad = kisi.getAD() +" "+ kisi.getSOYAD();
                }

                view.Baslik.setText(kisiAdSoyad);
                view.baskan.setVisibility(View.VISIBLE);
                // The chair-type code is turned into display text through LookupValue.
                view.baskan.setText(appControllers.LookupValue(baskan.getBASKAN_TIPI()));

                // The title is shown only when all three hold: it is not empty, it is not the text
                // "null", and the kisi_unvan setting is exactly "1". Otherwise the title view
                // keeps its inflated state.
                if((!kisi.getUNVAN().equals("")&&!kisi.getUNVAN().equals("null")) && _BS._CTRL_APP().SettingValue("kisi_unvan").equals("1")){
                    view.unvan.setVisibility(View.VISIBLE);
                    view.unvan.setText(kisi.getUNVAN());
                }
            }

            if(_BS._CTRL_APP().SettingValue("kisi_resim").equals("1")){
                // The photo URL is KISI_RESIM_URL with the person id appended. With
                // DiskCacheStrategy.ALL Glide caches both the source and the resized image, and
                // icon_kisi is shown if the load fails. The application context ties the request
                // to the application's lifecycle rather than the activity's.
                String url = Constant.KISI_RESIM_URL + baskan.getKISI_ID();
                GlideApp.with(activity.getApplicationContext())
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.icon_kisi)
                        .into(view.image);
            }

            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The registered listener is only used as a switch and is never invoked; with
                    // no listener set, or no person record, clicks do nothing.
                    if (mOnItemClickListener != null && kisi != null) {
                        Intent loadView;
                        loadView = new Intent(activity, ActivityMain.class);
                        // These four extras are what ActivityMain receives: menu item 4, page id
                        // 105, the SPEAKERS string as the title, and the person's row id.
                        loadView.putExtra("_P_MENU_ITEM", 4);
                        loadView.putExtra("_P_PAGE_ID", 105);
                        loadView.putExtra("_P_TITLE", activity.getString(R.string.SPEAKERS));
                        loadView.putExtra("_P_ROW_ID", kisi.getROW_ID());
                        activity.startActivity(loadView);
                    }
                }
            });

        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The first scroll state change clears on_attach for the rest of this adapter's life.
        // After that, setAnimation passes -1 instead of the row position.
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
     * Caches the views of one item_kisi row, looked up once when the holder is created.
     */
    private class OriginalViewHolder extends RecyclerView.ViewHolder {
        TextView Baslik;
        TextView unvan;
        TextView baskan;
        TextView konusmaci;
        RoundedImageView image;
        public View lyt_parent;

        OriginalViewHolder(View v) {
            super(v);
            Baslik = v.findViewById(R.id.textBaslikID);
            image = v.findViewById(R.id.imageID);
            unvan = v.findViewById(R.id.textUnvanID);
            baskan = v.findViewById(R.id.textBaskanID);
            konusmaci = v.findViewById(R.id.textKonusmaciID);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    /**
     * Only rows beyond the highest animated position are animated. Before any scroll the position
     * is passed on, and after a scroll -1 is passed. For example, rows 0, 1 and 2 shown on attach
     * animate with 0, 1 and 2. Scrolling back to row 1 does not animate it, and row 3 reached
     * after scrolling animates with -1.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }

    /**
     * Callback type stored by setOnItemClickListener. Here it only gates whether a click opens the
     * speaker page.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, BaskanModel obj, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

}
