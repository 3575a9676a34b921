/*
 * Shows sessions as button rows whose layout depends on the session category. Category 1 and any
 * unknown category use the item_buton_oturum layout, and categories 2 and 3 share
 * item_buton_kurs_hemsirelik. getItemViewType maps the category to one of two view-type constants,
 * and onCreateViewHolder inflates the matching holder. onBindViewHolder branches on the category
 * again and fills only the holder type it expects. Bound rows forward taps to the listener and
 * animate the first time binding moves past the furthest position reached so far.
 */
package com.tr.melvilin.tnrd2022.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.app.utils.ItemAnimation;
import com.tr.melvilin.tnrd2022.models.OturumModel;

import java.util.List;

public class OturumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; they are
     * separate from the category numbers 1 to 3.
     */
    private static final int bilimsel = 0;
    private static final int kursHemsirelik = 1;

    private int animation_type = 0;
    private List<OturumModel> list;

    private int lastPosition = -1;
    private boolean on_attach = true;

    /**
     * Used only to load drawables when binding category 2 rows.
     */
    private Context context;

    /**
     * The items list is kept by reference, not copied.
     */
    public OturumAdapter(Context _CTX, List<OturumModel> items, int animation_type) {
        list = items;
        context = _CTX;
        this.animation_type = animation_type;
    }


    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, OturumModel obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    /**
     * Holder for category 1 rows and for any category outside 1 to 3.
     */
    private class BilimselHolder extends RecyclerView.ViewHolder {

        TextView Baslik;
        TextView Gun;

        View lyt_parent;


        BilimselHolder(View v) {
            super(v);

            Baslik = v.findViewById(R.id.textBaslikID);
            Gun = v.findViewById(R.id.textGunID);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    /**
     * Holder shared by categories 2 and 3, with two icons and a left panel that only category 2
     * restyles.
     */
    private class KursAndHemsitelikHolder extends RecyclerView.ViewHolder {

        TextView Baslik;
        ImageView image;
        ImageView image2;
        LinearLayout leftLin;

        View lyt_parent;


        KursAndHemsitelikHolder(View v) {
            super(v);

            Baslik = v.findViewById(R.id.textBaslikID);
            image = v.findViewById(R.id.imageID);
            image2 = v.findViewById(R.id.imageID2);
            lyt_parent = v.findViewById(R.id.lyt_parent);
            leftLin = v.findViewById(R.id.LeftLinID);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;


        // getItemViewType returns only bilimsel or kursHemsirelik, and default inflates the
        // bilimsel layout as well.
        switch (viewType) {
            case bilimsel:
                viewHolder = new BilimselHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_buton_oturum, parent, false));
                break;

            case kursHemsirelik:
                viewHolder = new KursAndHemsitelikHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_buton_kurs_hemsirelik, parent, false));
                break;

            default:
                viewHolder = new BilimselHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_buton_oturum, parent, false));
                break;
        }

        return viewHolder;

    }


    @Override
    public int getItemViewType(int position) {

        // Example mapping: category 1 gives bilimsel, 2 or 3 gives kursHemsirelik, and anything
        // else, such as 5, also gives bilimsel.
        int kategori = list.get(position).getOTURUM_KATEGORI();

        if (kategori == 1) {

            return bilimsel;

        } else if (kategori == 2) {

            return kursHemsirelik;

        } else if (kategori == 3) {

            return kursHemsirelik;

        }


        return bilimsel;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("onBindViewHolder", "onBindViewHolder : " + position);
        // Holders are never reused, so the category 2 drawables cannot leak into a category 3 row
        // that shares the same holder type.
        holder.setIsRecyclable(false);


        final OturumModel oturum = list.get(position);

        // The bind branches on the category rather than the view type, and the instanceof checks
        // guard each cast; a category outside 1 to 3 gets no text, no tap handler and no
        // animation.
        if (oturum.getOTURUM_KATEGORI() == 1) {


            if (holder instanceof BilimselHolder) {
                BilimselHolder view = (BilimselHolder) holder;

                view.Baslik.setText(oturum.getBASLIK());


                // The description is shown with a trailing period, so "12" becomes "12.".
                String dersSayisi = oturum.getACIKLAMA() + ".";
                view.Gun.setText(dersSayisi);


                view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, list.get(position), position);
                        }
                    }
                });


                setAnimation(view.itemView, position);

            }


        } else if (oturum.getOTURUM_KATEGORI() == 2) {

            if (holder instanceof KursAndHemsitelikHolder) {
                KursAndHemsitelikHolder view = (KursAndHemsitelikHolder) holder;

                view.Baslik.setText(oturum.getBASLIK());


                // Only category 2 replaces both icons and the left background with these
                // drawables; category 3 keeps the layout's own.
                view.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_hemsire2));
                view.image2.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_oturum2));
                view.leftLin.setBackground(context.getResources().getDrawable(R.drawable.btn_hemsire_left));

                view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, list.get(position), position);
                        }
                    }
                });


                setAnimation(view.itemView, position);

            }


        } else if (oturum.getOTURUM_KATEGORI() == 3) {


            if (holder instanceof KursAndHemsitelikHolder) {
                KursAndHemsitelikHolder view = (KursAndHemsitelikHolder) holder;

                // Category 3 sets only the title, so the layout's default icons and background
                // stay.
                view.Baslik.setText(oturum.getBASLIK());

                view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, list.get(position), position);
                        }
                    }
                });


                setAnimation(view.itemView, position);

            }


        }


    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The first scroll-state change clears on_attach, and later animations get -1 instead of
        // the position.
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
     * Example: with lastPosition 4, binding 2 is skipped, while binding 7 animates and sets
     * lastPosition to 7.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }


}
