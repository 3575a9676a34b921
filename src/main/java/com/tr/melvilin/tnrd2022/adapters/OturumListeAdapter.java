/*
 * Lists sessions in three row styles chosen from each OturumModel's OTURUM_TIPI. getItemViewType
 * maps the type to a view-type constant, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder fills the holder from the same model. Lookup codes become text
 * through Bootstrap. The session category picks the course or nursing backgrounds. Rows of the
 * first and third styles report taps to the listener set with setOnItemClickListener, which
 * OturumKursHemsireAdapter uses to open a session page. A scroll listener and lastPosition make
 * rows animate once, in order.
 */
package com.tr.melvilin.tnrd2022.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.utils.ItemAnimation;
import com.tr.melvilin.tnrd2022.models.OturumModel;

import java.util.List;

public class OturumListeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OturumModel> list ;
    private Activity activity;
    private Bootstrap bootstrap;

    private Context context;

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int bilimsel = 0;
    private static final int ara = 1;
    private static final int uydu_sempozyum = 2;

    private int animation_type = 0;

    public OturumListeAdapter(Activity _activity, List<OturumModel> items, int animation_type) {
        this.list = items;
        this.activity = _activity;
        // The application context is used only to load the background drawables.
        this.context = _activity.getApplicationContext();
        this.animation_type = animation_type;
        this.bootstrap = new Bootstrap(_activity);
    }

    /**
     * lastPosition is the highest animated position, starting at -1. on_attach is cleared by the
     * first scroll state change.
     */
    private int lastPosition = -1;
    private boolean on_attach = true;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only these three codes, so the default branch is reached only if
        // that mapping changes.
        RecyclerView.ViewHolder vh = null;

        switch (viewType){
            case bilimsel:{
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buton_oturum_liste, parent, false);
                vh = new BilimselHolder(v);
                break;
            }
            case ara:{
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buton_oturum_ara, parent, false);
                vh = new AraHolder(v);
                break;
            }
            case uydu_sempozyum:{
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buton_oturum_uydu, parent, false);
                vh = new UyduHolder(v);
                break;
            }
            default:{
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buton_oturum_liste, parent, false);
                vh = new BilimselHolder(v);
                break;
            }
        }


        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // OTURUM_TIPI 1 gives bilimsel, 2 gives ara and 3 gives uydu_sempozyum. Any other value,
        // for example 0 or 4, also gives bilimsel.
        int oturumType = list.get(position).getOTURUM_TIPI();
        if (oturumType == 1) {
            return bilimsel;
        } else if (oturumType == 2) {
            return ara;
        } else if (oturumType == 3) {
            return uydu_sempozyum;
        } else {
            return bilimsel;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        Log.e("onBindViewHolder", "onBindViewHolder : "+position);

        // Holders are never reused, so the visibility and background changes below apply only to
        // the holder being bound and need no resetting.
        holder.setIsRecyclable(false);

        final OturumModel oturum = list.get(position);

        // The branch is picked by getItemViewType, so a type outside 1 to 3 is bound as a
        // scientific row too.
        if(getItemViewType(position) == bilimsel){

            // The instanceof check keeps a mismatched holder from being cast; such a holder is
            // simply left unbound.
            if (holder instanceof BilimselHolder) {
                final BilimselHolder view = (BilimselHolder) holder;

                view.baslik.setText(oturum.getBASLIK());
                view.baslangicSaat.setText(oturum.getBASLANGIC());
                view.bitisSaat.setText(oturum.getBITIS());
                // A zero code leaves the view as inflated; a nonzero code is shown through
                // LookupValue. The salon check below works the same way.
                if(oturum.getOTURUM_TANIM()!= 0) {
                    view.oturumTanim.setVisibility(View.VISIBLE);
                    view.oturumTanim.setText(bootstrap._CTRL_APP().LookupValue(oturum.getOTURUM_TANIM()));
                }
                if (oturum.getSALON()!= 0) {
                    view.salon.setVisibility(View.VISIBLE);
                    view.salon.setText(bootstrap._CTRL_APP().LookupValue(oturum.getSALON()));
                }

                view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            // The listener gets the tapped view, the model at the bound position,
                            // and that position. The position is captured when the row is bound.
                            mOnItemClickListener.onItemClick(v, list.get(position), position);
                        }
                    }
                });

                // Category 3 gets the course drawables and category 2 the nursing drawables; any
                // other category keeps the layout's own backgrounds.
                if(oturum.getOTURUM_KATEGORI() == 3) {
                    view.linAraRenk.setBackground(context.getResources().getDrawable(R.drawable.item_kurs_oval));
                    view.viewTime.setBackground(context.getResources().getDrawable(R.drawable.item_kurs_left));
                }else if(oturum.getOTURUM_KATEGORI() == 2) {
                    view.linAraRenk.setBackground(context.getResources().getDrawable(R.drawable.item_hemsire_oval));
                    view.viewTime.setBackground(context.getResources().getDrawable(R.drawable.item_hemsire_left));
                }

                setAnimation(view.itemView, position);
            }

        }else if(oturum.getOTURUM_TIPI() == 2){

            // This branch tests OTURUM_TIPI directly, which matches getItemViewType's mapping of 2
            // to ara. These rows get no click listener, so taps on them do nothing.
            if (holder instanceof AraHolder) {
                final AraHolder view = (AraHolder) holder;

                view.baslik.setText(oturum.getBASLIK());
                view.baslangicSaat.setText(oturum.getBASLANGIC());
                view.bitisSaat.setText(oturum.getBITIS());

                // The same category rule as above, but across three views, including the second
                // colored strip.
                if(oturum.getOTURUM_KATEGORI() == 3) {
                    view.linAraRenk.setBackground(context.getResources().getDrawable(R.drawable.item_ara_kurs));
                    view.linAraRenk2.setBackground(context.getResources().getDrawable(R.drawable.item_kurs_oval));
                    view.viewTime.setBackground(context.getResources().getDrawable(R.drawable.item_kurs_left));
                }else if(oturum.getOTURUM_KATEGORI() == 2) {
                    view.linAraRenk.setBackground(context.getResources().getDrawable(R.drawable.item_ara_hemsire));
                    view.linAraRenk2.setBackground(context.getResources().getDrawable(R.drawable.item_hemsire_oval));
                    view.viewTime.setBackground(context.getResources().getDrawable(R.drawable.item_hemsire_left));
                }

                setAnimation(view.itemView, position);
            }

        }else if(oturum.getOTURUM_TIPI() == 3){
            // Rows of this style get no category background, but they show the definition and
            // salon the same way as the first style and are clickable.
            if (holder instanceof UyduHolder) {
                final UyduHolder view = (UyduHolder) holder;

                view.baslik.setText(oturum.getBASLIK());
                view.baslangicSaat.setText(oturum.getBASLANGIC());
                view.bitisSaat.setText(oturum.getBITIS());
                // The salon check that follows starts a separate if, so each of the two texts is
                // shown on its own.
                if (oturum.getOTURUM_TANIM()!= 0) {
                    view.oturumTanim.setVisibility(View.VISIBLE);
                    view.oturumTanim.setText(bootstrap._CTRL_APP().LookupValue(oturum.getOTURUM_TANIM()));
                }if (oturum.getSALON() != 0) {
                    view.salon.setVisibility(View.VISIBLE);
                    view.salon.setText(bootstrap._CTRL_APP().LookupValue(oturum.getSALON()));
                }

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
        // Once the list has scrolled, setAnimation passes -1 instead of the row position.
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
     * Views of the item_buton_oturum_liste row, including the two views recolored by category.
     */
    private class BilimselHolder extends RecyclerView.ViewHolder {

        TextView baslik;
        TextView baslangicSaat;
        TextView bitisSaat;
        TextView oturumTanim;
        TextView salon;
        // layout
        public View lyt_parent;
        LinearLayout linAraRenk;
        View viewTime;

        BilimselHolder(View v) {
            super(v);

            baslangicSaat = v.findViewById(R.id.textBaslangicID);
            bitisSaat = v.findViewById(R.id.textBitisID);
            baslik = v.findViewById(R.id.textBaslikID);
            oturumTanim = v.findViewById(R.id.textTanimID);
            salon = v.findViewById(R.id.textSalonID);

            lyt_parent = v.findViewById(R.id.lyt_parent);

            linAraRenk = v.findViewById(R.id.LinAraRenkID);
            viewTime = v.findViewById(R.id.viewTimeID);
        }

    }

    /**
     * Views of the item_buton_oturum_ara row; it has two colored strips and no definition or salon
     * text.
     */
    private class AraHolder extends RecyclerView.ViewHolder {

        TextView baslik;
        TextView baslangicSaat;
        TextView bitisSaat;

        // layout
        public View lyt_parent;
        LinearLayout linAraRenk;
        LinearLayout linAraRenk2;
        View viewTime;

        AraHolder(View v) {
            super(v);

            baslik = v.findViewById(R.id.textBaslikID);
            baslangicSaat = v.findViewById(R.id.textBaslangicID);
            bitisSaat = v.findViewById(R.id.textBitisID);

            lyt_parent = v.findViewById(R.id.lyt_parent);

            linAraRenk = v.findViewById(R.id.LinAraRenkID);
            linAraRenk2 = v.findViewById(R.id.LinAraRenk2ID);
            viewTime = v.findViewById(R.id.viewTimeID);
        }

    }

    /**
     * Views of the item_buton_oturum_uydu row; it has the definition and salon text but no
     * recolored views.
     */
    private class UyduHolder extends RecyclerView.ViewHolder {

        TextView baslik;
        TextView baslangicSaat;
        TextView bitisSaat;
        TextView oturumTanim;
        TextView salon;
        // layout
        public View lyt_parent;

        UyduHolder(View v) {
            super(v);

            baslik = v.findViewById(R.id.textBaslikID);
            baslangicSaat = v.findViewById(R.id.textBaslangicID);
            bitisSaat = v.findViewById(R.id.textBitisID);
            oturumTanim = v.findViewById(R.id.textTanimID);
            salon = v.findViewById(R.id.textSalonID);

            lyt_parent = v.findViewById(R.id.lyt_parent);


        }

    }

    /**
     * Animates only positions above lastPosition, then raises lastPosition. For example, rows 0 to
     * 3 bound on attach animate with their positions. Rebinding row 2 does nothing, and row 4
     * after a scroll animates with -1.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }

    /**
     * Implemented in OturumKursHemsireAdapter to open the tapped session.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, OturumModel obj, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

}
