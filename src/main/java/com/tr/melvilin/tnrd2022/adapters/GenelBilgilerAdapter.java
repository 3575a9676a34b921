/*
 * Shows a list of general-info entries in a RecyclerView, choosing each row's layout from the
 * entry's TIP string. Entries typed "text" get a layout with a title, an HTML body and an optional
 * Glide-loaded image, while every other type gets a button row showing only the title.
 * getItemViewType picks the layout, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it and sends row taps to the listener given to setOnItemClickListener.
 * Rows reached for the first time are animated through setAnimation, which shares lastPosition and
 * on_attach with the scroll listener added in onAttachedToRecyclerView.
 */
package com.tr.melvilin.tnrd2022.adapters;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.app.classes.GlideApp;
import com.tr.melvilin.tnrd2022.app.utils.ItemAnimation;
import com.tr.melvilin.tnrd2022.models.GenelBilgilerModel;

import java.util.List;

public class GenelBilgilerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<GenelBilgilerModel> list;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Animation style handed unchanged to ItemAnimation.animate for every animated row.
     */
    private int animation_type = 0;
    /**
     * Highest position animated so far; starting at -1 lets position 0 qualify on its first bind.
     */
    private int lastPosition = -1;
    /**
     * Stays true until the attached RecyclerView first changes scroll state, then stays false for
     * the life of this adapter.
     */
    private boolean on_attach = true;
    private Context ctx;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int BUTTON = 0;
    private static final int TEXT = 1;

    public interface OnItemClickListener {
        void onItemClick(View view, GenelBilgilerModel model, int pos);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public GenelBilgilerAdapter(Context context, List<GenelBilgilerModel> items, int animation_type) {
        list = items;
        ctx = context;
        this.animation_type = animation_type;
    }

    @Override
    public int getItemViewType(int position) {
        // Only "text" yields TEXT; the four named types and any unlisted string all end up as
        // BUTTON.
        String tip = list.get(position).getTIP();
        if (tip.equals("listview")){
            return BUTTON;
        } else if (tip.equals("pdf")){
            return BUTTON;
        } else if (tip.equals("image")){
            return BUTTON;
        } else if (tip.equals("url")){
            return BUTTON;
        } else if (tip.equals("text")){
            return TEXT;
        }
        return BUTTON;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v;
        switch (viewType) {
            case BUTTON:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buton_default, parent, false);
                vh = new OriginalViewHolder(v);
                break;
            case TEXT:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
                vh = new OriginalViewHolder2(v);
                break;
            // Cannot be reached with the two codes above, but it keeps vh assigned for any other
            // viewType.
            default:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buton_default, parent, false);
                vh = new OriginalViewHolder(v);
                break;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("onBindViewHolder", "onBindViewHolder : " + position);

        // Keeps this holder out of the recycled pool, so state set here, such as a made-visible
        // image, is not handed to another row.
        holder.setIsRecyclable(false);

        final GenelBilgilerModel model = list.get(position);

        // An unlisted TIP gets the button layout from getItemViewType but matches neither branch
        // here, so that row keeps the layout's default text and has no click handler.
        if (model.getTIP().equals("listview") || model.getTIP().equals("pdf") || model.getTIP().equals("image") || model.getTIP().equals("url")) {
            if (holder instanceof OriginalViewHolder) {
                OriginalViewHolder viewHolder = (OriginalViewHolder) holder;

                viewHolder.Baslik.setText(model.getBASLIK());

                viewHolder.lyt_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            // The item is read again at click time using the position captured at
                            // bind time, so the listener gets whatever the list holds at that
                            // index then.
                            mOnItemClickListener.onItemClick(v, list.get(position), position);
                        }
                    }
                });

                setAnimation(viewHolder.itemView, position);

            }
        }  else if (model.getTIP().equals("text")) {
            if (holder instanceof OriginalViewHolder2) {
                OriginalViewHolder2 viewHolder = (OriginalViewHolder2) holder;

                viewHolder.Baslik.setText(model.getBASLIK());

                // The body is parsed as HTML, so tags in ICERIK become styled text instead of
                // showing literally.
                viewHolder.Icerik.setText(Html.fromHtml(model.getICERIK()));

                // Compares against the literal text "null", not a null reference; for that value
                // the image view keeps the visibility set in its layout.
                if (!model.getURL().equals("null")) {
                    viewHolder.image.setVisibility(View.VISIBLE);
                    // Caches both the source and the transformed image on disk, cross-fades in,
                    // and shows icon_error if the load fails.
                    GlideApp.with(ctx).load(model.getURL()).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .error(R.drawable.icon_error)
                            .into(viewHolder.image);
                }

                viewHolder.lyt_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, list.get(position), position);
                        }
                    }
                });

                setAnimation(viewHolder.itemView, position);

            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Any scroll state change, even the start of the first drag, clears on_attach, which
        // changes the value setAnimation passes for every later row.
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
        public TextView Baslik;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            Baslik  = v.findViewById(R.id.textBaslikID);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    private class OriginalViewHolder2 extends RecyclerView.ViewHolder {
        public TextView Baslik, Icerik;
        public RoundedImageView image;
        public View lyt_parent;

        public OriginalViewHolder2(View v) {
            super(v);
            image  = v.findViewById(R.id.imageID);
            Baslik  = v.findViewById(R.id.textBaslikID);
            Icerik  = v.findViewById(R.id.textIcerikID);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    /**
     * Animates a row only when its position is past every position animated before. Example: the
     * first layout binds rows 0 to 4, which animate with their own positions; after a scroll, row
     * 5 animates with -1; scrolling back re-binds row 2, but 2 is not greater than 5, so it is not
     * animated.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }
}
