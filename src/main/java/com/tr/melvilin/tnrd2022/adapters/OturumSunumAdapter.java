/*
 * Shows a list of presentation records as expandable rows in a RecyclerView, filling each row from
 * a SunumModel and, for the record's person, from a KisiModel looked up through KisiQuery. Which
 * optional parts appear depends on the record's own fields and on app setting values
 * ("kisi_unvan", "sunum_pdf", "sunum_oyla", "kisi_resim") read through Bootstrap. The buttons
 * either start a PdfTask download or open ActivityMain with extras that name the target page.
 * Tapping a row shows or hides its detail section, but only once an item click listener has been
 * set. A scroll listener added on attach clears the on_attach flag that setAnimation reads.
 */
package com.tr.melvilin.tnrd2022.adapters;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022._AppSetup;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.classes.GlideApp;
import com.tr.melvilin.tnrd2022.app.constants.Constant;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.app.utils.ItemAnimation;
import com.tr.melvilin.tnrd2022.controllers.AppControllers;
import com.tr.melvilin.tnrd2022.models.KisiModel;
import com.tr.melvilin.tnrd2022.models.SunumModel;
import com.tr.melvilin.tnrd2022.querys.KisiQuery;
import com.tr.melvilin.tnrd2022.tasks.PdfTask;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import java.util.List;
import java.util.UUID;

public class OturumSunumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<SunumModel> list;

    private OnItemClickListener mOnItemClickListener;
    private AppControllers appControllers;


    /**
     * Animation state: lastPosition starts at -1 so position 0 counts as new, and on_attach stays
     * true until the first scroll state change.
     */
    private int animation_type = 0;
    private int lastPosition = -1;
    private boolean on_attach = true;
    private KisiQuery kisiQuery;
    private Bootstrap _BS;

    public interface OnItemClickListener {
        void onItemClick(View view, SunumModel obj, int position);
    }

    public OturumSunumAdapter(Activity _activity, List<SunumModel> items, int animation_type) {
        this.activity = _activity;
        this.list = items;
        this.animation_type = animation_type;
        this.kisiQuery = new KisiQuery(activity);
        this._BS = new Bootstrap(activity);
        this.appControllers = new AppControllers(activity);

    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oturum_sunum, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Log.e("onBindViewHolder", "onBindViewHolder : "+position);
        // With recycling off, no holder is reused, so the views made VISIBLE for one record are
        // not carried over to another position. Binding only ever sets these views to VISIBLE and
        // never back.
        holder.setIsRecyclable(false);
        if (holder instanceof OriginalViewHolder) {
            final OriginalViewHolder view = (OriginalViewHolder) holder;
            final SunumModel sunum = list.get(position);

            view.Baslik.setText(sunum.getBASLIK());

            // The time range shows only when the start is neither empty nor the literal text
            // "null". The end time is copied without its own check.
            if (!sunum.getBASLANGIC().equals("") && !sunum.getBASLANGIC().equals("null")){
                view.linSaat.setVisibility(View.VISIBLE);
                view.txtBaslangic.setText(sunum.getBASLANGIC());
                view.txtBitis.setText(sunum.getBITIS());
            }

            // The person block is bound only when the record's person id differs from
            // _AppSetup.GIZLI_KISI_ID.
            if(_AppSetup.GIZLI_KISI_ID != sunum.getKISI_ID()) {
                view.linKisiBilgi.setVisibility(View.VISIBLE);
                // When no person is found, the block is still made visible, but the name, title,
                // buttons and detail link are left unset. The photo below still loads.
                final KisiModel kisi = kisiQuery.KisiBilgi(sunum.getKISI_ID());
                if (kisi != null) {
                    String _adsoyad ="";

                    // The middle name is included unless it is the literal "null". For example, AD
                    // "X", IKINCI_AD "Y" and SOYAD "Z" give "X Y Z", and with "null" as the middle
                    // name they give "X Z".
                    if (!kisi.getIKINCI_AD().equals("null")){
                        _adsoyad = kisi.getAD()+" "+kisi.getIKINCI_AD()+" "+kisi.getSOYAD();
                    }else{
                        _adsoyad = kisi.getAD()+" "+kisi.getSOYAD();
                    }
                    view.textAdSoyad.setText(_adsoyad);

                    // The title shows only when it is non-empty, is not "null", and the kisi_unvan
                    // setting equals "1".
                    if (!kisi.getUNVAN().equals("") && !kisi.getUNVAN().equals("null") && _BS._CTRL_APP().SettingValue("kisi_unvan").equals("1")) {
                        view.unvan.setVisibility(View.VISIBLE);
                        view.unvan.setText(kisi.getUNVAN());
                    }
                    // This sets the plain-text description (an empty or "null" one is skipped).
                    // The block at the end of binding overwrites it with HTML-parsed text.
                    if (!sunum.getACIKLAMA().equals("") && !sunum.getACIKLAMA().equals("null")){
                        view.linSunumAciklama.setVisibility(View.VISIBLE);
                        view.sunumAciklama.setText(sunum.getACIKLAMA());
                    }
                    // The PDF button appears only when the sunum_pdf setting equals "1". Its click
                    // needs a connection, or it opens the connection dialog instead.
                    if (_BS._CTRL_APP().SettingValue("sunum_pdf").equals("1")){
                        view.btnSunumPdf.setVisibility(View.VISIBLE);
                        view.btnSunumPdf.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (_BS._CONNECTION()) {
                                    System.out.println("SUNUM ID" + sunum.getSUNUM_ID());
                                    // A fresh random id goes to PdfTask with each request.
                                    // final_url, which has this id appended, is used only in the
                                    // log line.
                                    String process_id = UUID.randomUUID().toString();
                                    // For presentation id 7, the address ends in
                                    // "/pdf/sunumlar/7.pdf" after SUNUM_PDF_URL and the project
                                    // id.
                                    String final_url_pdf = Constant.SUNUM_PDF_URL + _AppSetup.PROJECT_ID + "/pdf/sunumlar/" + sunum.getSUNUM_ID() + ".pdf";
                                    String final_url = final_url_pdf + "/" + process_id;
                                    System.out.println("SUNUM PDF "+final_url);
                                    new PdfTask(activity).execute(final_url_pdf, process_id);

                                } else {
                                    _BS.ConnectionDialog();
                                }

                            }
                        });
                    }
                    if (_BS._CTRL_APP().SettingValue("sunum_oyla").equals("1")){
                        view.btnSunumOyla.setVisibility(View.VISIBLE);
                        view.btnSunumOyla.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DbQuery dbQ = new DbQuery(activity);
                                // The local "kontrol" table is checked for this presentation id
                                // with the label "sunumOyla". The vote page opens only when Count
                                // returns false. Otherwise the DAHA_ONCE_OY_KULLANILMIS alert is
                                // shown with the "danger" style.
                                if (!dbQ.Count("kontrol WHERE kontrol_id = ? AND label = ?", new String[]{String.valueOf(sunum.getSUNUM_ID()), "sunumOyla"})) {
                                    if (_BS._CONNECTION()) {
                                        // ActivityMain receives menu item 5 and page id 124,
                                        // together with the session id and presentation id of this
                                        // record.
                                        Intent intent = new Intent(activity, ActivityMain.class);
                                        intent.putExtra("_P_MENU_ITEM",5);
                                        intent.putExtra("_P_PAGE_ID",124);
                                        intent.putExtra("_P_OTURUM_ID",sunum.getOTURUM_ID());
                                        intent.putExtra("_P_SUNUM_ID",sunum.getSUNUM_ID());
                                        intent.putExtra("_P_TITLE",activity.getString(R.string.SUNUM_OYLA));
                                        activity.startActivity(intent);
                                    }else {
                                        _BS.ConnectionDialog();
                                    }
                                }else {
                                    _BS._ALERT(activity.getString(R.string.DAHA_ONCE_OY_KULLANILMIS),"danger");
                                }
                            }
                        });
                    }

                    // The detail button is shown for every person that is found. It opens
                    // ActivityMain with menu item 4, page id 105 and the person's row id.
                    view.btnKisiDetay.setVisibility(View.VISIBLE);
                    view.btnKisiDetay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, ActivityMain.class);
                            intent.putExtra("_P_MENU_ITEM",4);
                            intent.putExtra("_P_PAGE_ID",105);
                            intent.putExtra("_P_TITLE",activity.getString(R.string.SPEAKERS));
                            intent.putExtra("_P_ROW_ID",kisi.getROW_ID());
                            activity.startActivity(intent);
                        }
                    });

                }

                // When kisi_resim is "1", the photo is fetched from KISI_RESIM_URL followed by the
                // person id. It is cached on disk, and icon_kisi is shown if the load fails.
                if (_BS._CTRL_APP().SettingValue("kisi_resim").equals("1")) {
                    String url =  Constant.KISI_RESIM_URL + sunum.getKISI_ID();
                    GlideApp.with(activity.getApplicationContext())
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.icon_kisi)
                            .into(view.image);
                }
            }


            // This runs for every record, so the description also appears when the person block is
            // skipped.
            if (!sunum.getACIKLAMA().equals("null") && !sunum.getACIKLAMA().equals("")){
                view.linSunumAciklama.setVisibility(View.VISIBLE);
                view.sunumAciklama.setText(Html.fromHtml(sunum.getACIKLAMA()));
            }


            // A click flips the arrow's activated state and toggles linDetay between VISIBLE and
            // GONE. It does nothing while no listener is set, and the listener's onItemClick is
            // not called here.
            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        view.downUpImage.setActivated(!view.downUpImage.isActivated());
                        if (view.linDetay.getVisibility() == View.GONE){
                            view.linDetay.setVisibility(View.VISIBLE);
                        }else {
                            view.linDetay.setVisibility(View.GONE);
                        }
                    }
                }
            });

        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Any scroll state change sets on_attach to false for good. After that, setAnimation
        // passes -1 instead of the position.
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
        // One row per list entry. The adapter keeps the caller's list reference, so changes to
        // that list show up on the next layout.
        return list.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding can use the cached fields.
     */
    private class OriginalViewHolder extends RecyclerView.ViewHolder {
        TextView Baslik, txtBaslangic, txtBitis, textAdSoyad, sunumAciklama, konusmaciTipi;
        RoundedImageView image;
        LinearLayout linSaat,linKisiBilgi,linDetay,linSunumAciklama;
        AppCompatImageView downUpImage;
        View lyt_parent;
        TextView unvan;
        Button btnKisiDetay,btnSunumPdf,btnSunumOyla;

        OriginalViewHolder(View v) {
            super(v);
            Baslik = v.findViewById(R.id.textBaslikID);
            linSaat = v.findViewById(R.id.LinSaatID);
            txtBaslangic = v.findViewById(R.id.textBaslangicID);
            txtBitis = v.findViewById(R.id.textBitisID);
            textAdSoyad = v.findViewById(R.id.textAdSoyadID);
            linKisiBilgi = v.findViewById(R.id.linKisiBilgiID);
            downUpImage = v.findViewById(R.id.downUpImageID);
            linDetay = v.findViewById(R.id.linDetayID);
            sunumAciklama = v.findViewById(R.id.sunumAciklamaID);
            linSunumAciklama = v.findViewById(R.id.linSunumAciklamaID);
            btnKisiDetay = v.findViewById(R.id.btnKisiDetayID);
            btnSunumOyla = v.findViewById(R.id.btnSunumOylaID);
            btnSunumPdf = v.findViewById(R.id.btnSunumPDF);
            konusmaciTipi = v.findViewById(R.id.textKonusmaciID);
            image = v.findViewById(R.id.imageID);
            unvan = v.findViewById(R.id.textUnvanID);

            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    /**
     * Only positions past the highest one animated so far are animated, so scrolling back does not
     * replay them. For example, rows 0, 1 and 2 bound before any scroll get their own positions,
     * and row 3 bound after a scroll gets -1.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }
}
