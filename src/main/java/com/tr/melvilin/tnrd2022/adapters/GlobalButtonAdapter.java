package com.tr.melvilin.tnrd2022.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.app.utils.ItemAnimation;
import com.tr.melvilin.tnrd2022.models.GlobalModel;

import java.util.List;

/**
 * Lists GlobalModel items as button rows showing their title; taps go to the listener.
 */
public class GlobalButtonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GlobalModel> list;
    private OnItemClickListener mOnItemClickListener;
    private int animation_type = 0;
    private int lastPosition = -1;

    public interface OnItemClickListener {
        void onItemClick(View view, GlobalModel obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public GlobalButtonAdapter(Context context, List<GlobalModel> items, int animation_type) {
        list = items;
        this.animation_type = animation_type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buton_default, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        OriginalViewHolder viewHolder = (OriginalViewHolder) holder;
        final GlobalModel model = list.get(position);

        viewHolder.baslik.setText(model.getTITLE());

        viewHolder.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, model, position);
                }
            }
        });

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
            baslik = (TextView) v.findViewById(R.id.textBaslikID);
            lyt_parent = (View) v.findViewById(R.id.lyt_parent);
        }
    }
}
