/*
 * Shows keypad questions in a RecyclerView using a single button layout per row. onBindViewHolder
 * fills three text views from the model's BASLIK, SUNUM_BASLIK and SUNUM_KISI and sends row taps
 * to the listener given to setOnItemClickListener. Rows reached for the first time are animated
 * through setAnimation, whose behaviour depends on lastPosition and on the on_attach flag cleared
 * by the scroll listener added in onAttachedToRecyclerView.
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

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.utils.ItemAnimation;
import com.tr.melvilin.tnrd2022.models.KeypadSoruModel;

import java.util.List;

public class KeypadListeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<KeypadSoruModel> list;
    private OnItemClickListener mOnItemClickListener;
    private int animation_type = 0;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;
    /**
     * True only until the attached RecyclerView first changes scroll state.
     */
    private boolean on_attach = true;
    private Activity _activity;
    private Bootstrap bootstrap;
    private Context ctx;

    public interface OnItemClickListener {
        void onItemClick(View view, KeypadSoruModel model, int pos);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public KeypadListeAdapter(Activity activity, List<KeypadSoruModel> items, int animation_type) {
        list = items;
        _activity = activity;
        ctx = activity.getApplicationContext();
        this.animation_type = animation_type;
        bootstrap = new Bootstrap(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No getItemViewType override exists, so every row uses this one layout and holder type.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buton_keypad_liste, parent, false);
        return new KeypadListeAdapter.OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("onBindViewHolder", "onBindViewHolder : " + position);

        // Keeps the holder out of the recycled pool, so every bound row holds its own views.
        holder.setIsRecyclable(false);

        if (holder instanceof KeypadListeAdapter.OriginalViewHolder) {
            KeypadListeAdapter.OriginalViewHolder viewHolder = (KeypadListeAdapter.OriginalViewHolder) holder;

            final KeypadSoruModel model = list.get(position);

            // TextView.setText shows the literal text "null" for a null string, so missing fields
            // show up as that word.
            viewHolder.baslik.setText(model.getBASLIK());
            viewHolder.sunumBaslik.setText(model.getSUNUM_BASLIK());
            viewHolder.sunumKisi.setText(model.getSUNUM_KISI());

            viewHolder.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The position is captured at bind time and the item is looked up again
                        // when tapped, so the listener gets the list's current entry at that
                        // index.
                        mOnItemClickListener.onItemClick(v,  list.get(position), position);
                    }
                }
            });

            setAnimation(viewHolder.itemView, position);

        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The first scroll state change clears on_attach permanently, so rows first bound after
        // that are animated with -1 instead of their own position.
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

    private class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView baslik, sunumBaslik, sunumKisi;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);

            baslik  = v.findViewById(R.id.textBaslikID);
            sunumBaslik  = v.findViewById(R.id.textSunumBaslikID);
            sunumKisi  = v.findViewById(R.id.textKisiID);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    /**
     * Animates a row only when its position is higher than any animated before. Example: rows 0 to
     * 6 appear on first layout and animate with their positions; after scrolling, row 7 animates
     * with -1, while re-bound rows 0 to 6 are skipped because none exceeds 6.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }
}
