/*
 * Lists the sessions of one person, given as kisiID, in item_kisi_oturum rows. Each bind sets the
 * title and times. It shows a chair badge whose text comes from a BaskanQuery lookup for this
 * session and person, mapped through AppControllers.LookupValue. It also shows a speaker badge,
 * splits the formatted date into date and day-name views and looks up the hall name. Taps on a row
 * go to the registered listener with the tapped session.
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
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.app.utils.ItemAnimation;
import com.tr.melvilin.tnrd2022.controllers.AppControllers;
import com.tr.melvilin.tnrd2022.models.BaskanModel;
import com.tr.melvilin.tnrd2022.models.OturumModel;
import com.tr.melvilin.tnrd2022.querys.BaskanQuery;

import java.util.ArrayList;
import java.util.List;

public class KisiProgramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int animation_type = 0;
    /**
     * Replaced by the caller's list in the constructor, so the initial empty list is never bound.
     */
    private List<OturumModel> list = new ArrayList<>();

    private int lastPosition = -1;
    private boolean on_attach = true;

    private Activity _ATV;
    private Context _CTX;
    private Bootstrap _BS;
    private AppControllers appControllers;

    /**
     * The person whose chair role is looked up for every session row.
     */
    private int kisiID;


    /**
     * The items list is kept by reference, not copied.
     */
    public KisiProgramAdapter(Activity activity, List<OturumModel> items, int animation_type, int kisi_ID) {
        list = items;
        this._ATV = activity;
        this._CTX = activity.getApplicationContext();
        this._BS = new Bootstrap(activity);
        this.animation_type = animation_type;
        appControllers = new AppControllers(activity);
        this.kisiID = kisi_ID;
    }


    private KisiProgramAdapter.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, OturumModel obj, int position);
    }

    public void setOnItemClickListener(final KisiProgramAdapter.OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }


    private class OriginalViewHolder extends RecyclerView.ViewHolder {

        TextView Baslik;
        TextView konusmaci;
        TextView baskan;
        TextView tarih;
        TextView salon;
        TextView baslangicSaat;
        TextView bitisSaat;
        TextView gun;

        View lyt_parent;


        OriginalViewHolder(View v) {
            super(v);

            Baslik = v.findViewById(R.id.textBaslikID);
            konusmaci = v.findViewById(R.id.textKonusmaciID);
            baskan = v.findViewById(R.id.textBaskanID);
            tarih = v.findViewById(R.id.textTarihID);
            salon = v.findViewById(R.id.textSalonID);
            baslangicSaat = v.findViewById(R.id.textBaslangicID);
            bitisSaat = v.findViewById(R.id.textBitisID);
            gun = v.findViewById(R.id.textGunID);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_kisi_oturum, parent, false);
        return new OriginalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("onBindViewHolder", "onBindViewHolder : " + position);
        // Holders are never reused, so badge and hall views made visible for one session cannot
        // appear on another session's row.
        holder.setIsRecyclable(false);

        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder view = (OriginalViewHolder) holder;
            final OturumModel oturumModel = list.get(position);
            view.Baslik.setText(oturumModel.getBASLIK());


            // A nonzero BASKAN marks a chaired session, and the badge text is the lookup value of
            // the role type that baskan() returns, which is 0 when no matching row exists.
            if (oturumModel.getBASKAN() != 0) {
                view.baskan.setVisibility(View.VISIBLE);
                // Runs a BaskanQuery on every bind, so each visible row costs one database query.
                view.baskan.setText(appControllers.LookupValue(baskan(oturumModel.getOTURUM_ID(), kisiID)));
            }

            // Only the visibility changes here; the badge keeps the text from its layout.
            if (oturumModel.getKONUSMACI() != 0) {
                view.konusmaci.setVisibility(View.VISIBLE);
            }

            // Format 4 from TarihIslem must contain a space, because reading tarihArray[1] throws
            // ArrayIndexOutOfBoundsException when the string does not split into at least two
            // parts.
            String tarihString = _BS.TarihIslem(oturumModel.getTARIH(), 4);
            String[] tarihArray = tarihString.split(" ");

            // The second part, the day name, goes into the day view and the first, the date, into
            // the date view.
            String gun = tarihArray[1];
            view.gun.setText(gun);

            String tarih = tarihArray[0];
            view.tarih.setText(tarih);

            // A SALON of 0 means no hall, and the view keeps its layout visibility.
            if (oturumModel.getSALON() != 0) {
                view.salon.setVisibility(View.VISIBLE);
                view.salon.setText(_BS._CTRL_APP().LookupValue(oturumModel.getSALON()));
            }

            // Start and end times are shown exactly as stored, with no formatting.
            view.baslangicSaat.setText(oturumModel.getBASLANGIC());
            view.bitisSaat.setText(oturumModel.getBITIS());

            if (oturumModel.getSALON() != 0) {
                view.salon.setVisibility(View.VISIBLE);
                view.salon.setText(_BS._CTRL_APP().LookupValue(oturumModel.getSALON()));
            }


            // The bind-time position is captured, and the session is read from the list again when
            // tapped.
            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, list.get(position), position);
                    }
                }
            });
        }
    }

    /**
     * Selects the chair rows that match both the session and the person, and returns the
     * BASKAN_TIPI of the first row, or 0 when there is none.
     */
    private int baskan(int oturumID, int kisiID) {

        String selection = "oturum_id = ? AND kisi_id = ?";
        String[] selectionArgs = new String[2];
        selectionArgs[0] = String.valueOf(oturumID);
        selectionArgs[1] = String.valueOf(kisiID);

        BaskanQuery query = new BaskanQuery(_ATV);

        ArrayList<BaskanModel> baskanModelArrayList = query.Select(selection, selectionArgs);

        if (!baskanModelArrayList.isEmpty()) {
            return baskanModelArrayList.get(0).getBASKAN_TIPI();
        }

        return 0;
    }

    private boolean Count(String table, int kisiID) {

        // The table name is concatenated into the selection, so it must be a fixed name; the
        // person id is passed as an argument.
        String selection = table + " WHERE kisi_id = ?";
        String[] selectionArgs = new String[]{String.valueOf(kisiID)};

        DbQuery dbQuery = new DbQuery(_ATV);
        return dbQuery.Count(selection, selectionArgs);
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The first scroll-state change sets on_attach to false permanently.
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
     * Animates a row only when its position exceeds lastPosition, then raises lastPosition to that
     * position; with on_attach true the position is passed to ItemAnimation.animate, otherwise -1.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }


}
