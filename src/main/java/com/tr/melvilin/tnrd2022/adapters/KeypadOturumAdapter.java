/*
 * Shows keypad entries as session rows in a RecyclerView, looking up each row's session details
 * from local storage while binding. For each KeypadModel, onBindViewHolder queries OturumQuery by
 * the model's OTURUM_ID and fills the title, start time, end time and, when set, the salon from
 * the first match. Row taps go to the listener given to setOnItemClickListener with the
 * KeypadModel, not the looked-up session. First-time rows are animated through setAnimation, which
 * depends on lastPosition and the on_attach flag cleared on the first scroll.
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
import com.tr.melvilin.tnrd2022.models.KeypadModel;
import com.tr.melvilin.tnrd2022.models.OturumModel;
import com.tr.melvilin.tnrd2022.querys.OturumQuery;

import java.util.ArrayList;
import java.util.List;

public class KeypadOturumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private List<KeypadModel> list;
    private OnItemClickListener mOnItemClickListener;
    private int animation_type = 0;
    private int lastPosition = -1;
    /**
     * True until the attached RecyclerView first changes scroll state, then false for the life of
     * this adapter.
     */
    private boolean on_attach = true;
    private Activity _activity;
    private Bootstrap bootstrap;
    private Context ctx;

    public interface OnItemClickListener {
        void onItemClick(View view, KeypadModel model, int pos);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public KeypadOturumAdapter(Activity activity, List<KeypadModel> items, int animation_type) {
        list = items;
        _activity = activity;
        ctx = activity.getApplicationContext();
        this.animation_type = animation_type;
        // Used during binding to turn a nonzero salon code into display text.
        bootstrap = new Bootstrap(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buton_oturum_liste, parent, false);
        return new KeypadOturumAdapter.OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("onBindViewHolder", "onBindViewHolder : " + position);

        // Keeps the holder out of the recycled pool, so the salon view made visible for one row is
        // not reused by a row without a salon.
        holder.setIsRecyclable(false);

        if (holder instanceof KeypadOturumAdapter.OriginalViewHolder) {
            KeypadOturumAdapter.OriginalViewHolder viewHolder = (KeypadOturumAdapter.OriginalViewHolder) holder;

            // A fresh query runs on every bind, so each time a row comes on screen it reads the
            // current stored session. Example: OTURUM_ID 12 binds "12" to the placeholder in
            // "oturum_id = ?".
            OturumQuery query = new OturumQuery(ctx);
            String[] args = {String.valueOf(list.get(position).getOTURUM_ID())};
            ArrayList<OturumModel> tempList = query.Select(0, "oturum_id = ?", args,  null, null, null, null);
            // If no session matches, the text views keep their layout defaults, but the row still
            // gets a click handler and an animation below.
            if (!tempList.isEmpty()){
                // Only the first match is shown; any further rows with the same id are ignored.
                OturumModel model = tempList.get(0);

                viewHolder.baslik.setText(model.getBASLIK());
                viewHolder.baslangicSaat.setText(model.getBASLANGIC());
                viewHolder.bitisSaat.setText(model.getBITIS());
                // A salon code of 0 leaves the salon view at its layout visibility; any other code
                // makes it visible and shows the text returned by LookupValue.
                if (model.getSALON() != 0) {
                    viewHolder.salon.setVisibility(View.VISIBLE);
                    viewHolder.salon.setText(bootstrap._CTRL_APP().LookupValue(model.getSALON()));
                }
            }

            // The handler is attached whether or not a session was found, and it passes the
            // KeypadModel at the captured position.
            viewHolder.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v,  list.get(position), position);
                    }
                }
            });

            setAnimation(viewHolder.itemView, position);

        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The first scroll state change clears on_attach, so rows first bound afterwards are
        // animated with -1 instead of their position.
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
        public TextView baslik, baslangicSaat, bitisSaat, salon;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);

            baslik  = v.findViewById(R.id.textBaslikID);
            baslangicSaat  = v.findViewById(R.id.textBaslangicID);
            bitisSaat  = v.findViewById(R.id.textBitisID);
            salon  = v.findViewById(R.id.textSalonID);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    /**
     * Animates only positions past the highest one animated so far; for example, after rows 0 to 3
     * animate, re-binding row 1 is skipped while row 4 is animated and sets lastPosition to 4.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }
}
