/*
 * A RecyclerView adapter of item_galeri cells, each loading the model's KEY2 address into its
 * image view through Glide. Glide keeps both the fetched and the decoded images in its disk cache
 * and shows icon_error when loading fails. Taps on a cell's lyt_parent go to the optional listener
 * with the model and the position captured when it was bound. Cells fade in once, the first time a
 * position higher than any bound before is bound. The list is kept by reference and its size is
 * read live.
 */
package com.tr.melvilin.tnrd2022.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.app.classes.GlideApp;
import com.tr.melvilin.tnrd2022.app.utils.ItemAnimation;
import com.tr.melvilin.tnrd2022.models.GlobalModel;

import java.util.List;

/**
 * Photo gallery cells: each shows its thumbnail (KEY2); taps go to the listener.
 */
public class GaleriAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GlobalModel> list;
    private OnItemClickListener mOnItemClickListener;
    private int animation_type = 0;
    private int lastPosition = -1;
    /**
     * Glide.with uses this context, so requests follow its lifecycle when it is an Activity.
     */
    private Context ctx;

    public interface OnItemClickListener {
        void onItemClick(View view, GlobalModel obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public GaleriAdapter(Context context, List<GlobalModel> items, int animation_type) {
        list = items;
        ctx = context;
        this.animation_type = animation_type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_galeri, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        OriginalViewHolder viewHolder = (OriginalViewHolder) holder;
        final GlobalModel model = list.get(position);

        // Recycled holders reuse the same ImageView, and a new into() on it cancels that view's
        // earlier request, so a reused cell does not end up with the previous model's image.
        GlideApp.with(ctx).load(model.getKEY2()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.icon_error).into(viewHolder.resim);

        viewHolder.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, model, position);
                }
            }
        });

        // Example: after rows 0 to 8 are bound, lastPosition is 8, and scrolling back to row 2
        // binds it without animation. Row 9 fades in after 450 ms (9 × 50).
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
        public ImageView resim;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            resim = v.findViewById(R.id.imageID);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }
}
