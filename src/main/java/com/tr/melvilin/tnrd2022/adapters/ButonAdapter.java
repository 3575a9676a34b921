/*
 * A generic RecyclerView adapter that inflates one item_buton_default row per model and sets the
 * row's text from the subclass's baslik. Taps on the row's lyt_parent go to the optional listener.
 * A row fades in only the first time a position higher than any bound before is bound. The list is
 * kept by reference and getItemCount reads its size on every call, so changes to it show only
 * after the adapter is notified.
 */
package com.tr.melvilin.tnrd2022.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.app.utils.ItemAnimation;

import java.util.List;

/**
 * Rows of item_buton_default, one text per model; taps go to the listener. The named adapters
 * (AnketAdapter, DuyuruAdapter, GlobalButtonAdapter, ...) only say which text a row shows.
 */
public abstract class ButonAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<T> list;
    private OnItemClickListener<T> mOnItemClickListener;
    private int animation_type = 0;
    /**
     * Highest position animated so far; -1 means none yet, so row 0 animates on its first bind.
     */
    private int lastPosition = -1;

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener<T> mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    /**
     * Package-private, so every subclass must live in this package.
     */
    ButonAdapter(List<T> items, int animation_type) {
        list = items;
        this.animation_type = animation_type;
    }

    /** The text that the model's row shows. */
    protected abstract String baslik(T model);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buton_default, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        OriginalViewHolder viewHolder = (OriginalViewHolder) holder;
        final T model = list.get(position);

        viewHolder.baslik.setText(baslik(model));

        // The listener field is read at tap time, so one set after binding still gets taps; with
        // none set a tap does nothing, and the position passed is the one captured at this bind.
        viewHolder.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, model, position);
                }
            }
        });

        // Example: rows 0 to 5 bind first and lastPosition becomes 5. Scrolling back to row 3 does
        // not animate it again. Row 6 animates after a 300 ms delay (6 × 50) and raises
        // lastPosition to 6.
        if (position > lastPosition) {
            ItemAnimation.animate(viewHolder.itemView, position, animation_type);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView baslik;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            baslik = v.findViewById(R.id.textBaslikID);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }
}
