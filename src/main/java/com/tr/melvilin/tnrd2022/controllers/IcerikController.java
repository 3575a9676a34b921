/*
 * Renders IcerikQuery rows into the activity's contentID frame. davet shows a single row as a text
 * page with an optional image. When several rows match, it shows a button list instead, and a tap
 * opens ActivityMain with the chosen row's ROW_ID. hakkimizda shows the first "hakkimizda" row on
 * its own page. Both go through the private query helper, which builds the where clause from a row
 * id and a tip string, and both store the row they show in the shared icerikModel field.
 */
package com.tr.melvilin.tnrd2022.controllers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.text.LineBreaker;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.adapters.GlobalButtonAdapter;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.classes.GlideApp;
import com.tr.melvilin.tnrd2022.models.GlobalModel;
import com.tr.melvilin.tnrd2022.models.IcerikModel;
import com.tr.melvilin.tnrd2022.querys.IcerikQuery;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import java.util.ArrayList;

public class IcerikController {

    private FrameLayout _LAYOUT;
    private Activity _ATV;
    private Bootstrap _BS;
    private IcerikQuery _IQ;
    private Intent _IN;
    /**
     * Holds the row last rendered by davet or hakkimizda; each render overwrites it, and nothing
     * else in this class reads it.
     */
    private IcerikModel icerikModel;


    public IcerikController(Activity activity) {
        _LAYOUT = activity.findViewById(R.id.contentID);
        _ATV = activity;
        _BS = new Bootstrap(activity);
        _IQ = new IcerikQuery(activity);
    }

    public void davet(long P_ROW_ID){

        _BS._FLOG("ROW_ID => "+String.valueOf(P_ROW_ID));

        // A P_ROW_ID of -1 fetches every "davet" row; any other value looks up that _id.
        ArrayList<IcerikModel> dbListe = query(P_ROW_ID,"davet");

        if (dbListe.isEmpty()){
            _ATV.getLayoutInflater().inflate(R.layout.page_not_null, _LAYOUT, true);
        }
        else {
            // A single row shows its content directly; two or more rows become a list of titles.
            if (dbListe.size() == 1) {
                _ATV.getLayoutInflater().inflate(R.layout.page_text, _LAYOUT, true);

                icerikModel = dbListe.get(0);
                TextView textView = _ATV.findViewById(R.id.textID);
                RoundedImageView roundImage = _ATV.findViewById(R.id.imageID);

                _BS._FLOG("İmage Url => "+icerikModel.getIMAGE_URL());

                // Same image rule as DuyurularController.detay: a null, empty or "null" URL skips
                // the image.
                if (icerikModel.getIMAGE_URL() == null || icerikModel.getIMAGE_URL().equals("null") || icerikModel.getIMAGE_URL().equals("")){ }
                else {
                    roundImage.setVisibility(View.VISIBLE);
                    GlideApp.with(_ATV)
                            .load(icerikModel.getIMAGE_URL())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .error(R.drawable.icon_error)
                            .into(roundImage);
                }

                if (icerikModel.getICERIK() != null){
                    textView.setText(Html.fromHtml(icerikModel.getICERIK()));
                    // Justification needs API 26 or later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        textView.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
                    }
                }

            }
            else {
                _ATV.getLayoutInflater().inflate(R.layout.page_recylerview, _LAYOUT, true);

                // Each row is copied into a GlobalModel that carries only ROW_ID and BASLIK as its
                // title, the shape GlobalButtonAdapter is given.
                ArrayList<GlobalModel> globalList = new ArrayList<GlobalModel>();

                for (IcerikModel item: dbListe) {
                    GlobalModel globalModel = new GlobalModel();
                    globalModel.setROW_ID(item.getROW_ID());
                    globalModel.setTITLE(item.getBASLIK());
                    globalList.add(globalModel);
                }

                GlobalButtonAdapter mAdapter = new GlobalButtonAdapter(_ATV.getApplicationContext(), globalList, 2);
                DividerItemDecoration itemDecor = new DividerItemDecoration(_ATV, DividerItemDecoration.VERTICAL);
                itemDecor.setDrawable(_ATV.getResources().getDrawable(R.drawable.line_divider_button));

                RecyclerView rv = _ATV.findViewById(R.id.recyclerView);
                rv.setLayoutManager(new LinearLayoutManager(_ATV));
                rv.setHasFixedSize(false);
                rv.setAdapter(mAdapter);
                rv.addItemDecoration(itemDecor);

                mAdapter.setOnItemClickListener(new GlobalButtonAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, GlobalModel obj, int position) {
                        // Example: davet(-1) finds three rows and lists three buttons; tapping the
                        // second sends that row's ROW_ID as _P_ROW_ID, and a davet call with that
                        // id selects by _id instead of by tip.
                        _IN = new Intent(_ATV, ActivityMain.class);
                        _IN.putExtra("_P_MENU_ITEM",2);
                        _IN.putExtra("_P_PAGE_ID",103);
                        _IN.putExtra("_P_TITLE",_ATV.getString(R.string.INVITATION));
                        _IN.putExtra("_P_ROW_ID",globalList.get(position).getROW_ID());
                        _ATV.startActivity(_IN);
                    }
                });

            }
        }

    }
    public void hakkimizda(){

        // The -1 has no effect here; query ignores ROW_ID for "hakkimizda" and filters by tip
        // only.
        ArrayList<IcerikModel> dbListe = query(-1,"hakkimizda");

        if (dbListe.isEmpty()){
            _ATV.getLayoutInflater().inflate(R.layout.page_not_null, _LAYOUT, true);
        }
        else {
            _ATV.getLayoutInflater().inflate(R.layout.page_hakkimizda, _LAYOUT, true);

            // Only the first matching row is shown.
            icerikModel = dbListe.get(0);
            TextView textView = _ATV.findViewById(R.id.textID);
            ImageView imageView = _ATV.findViewById(R.id.imageID);

            _BS._FLOG("İmage Url => "+icerikModel.getIMAGE_URL());

            // A null URL or the string "null" hides the image here; an empty one is passed to the
            // loader.
            if (icerikModel.getIMAGE_URL() == null || icerikModel.getIMAGE_URL().equals("null")){ }
            else {
                imageView.setVisibility(View.VISIBLE);
                // AUTOMATIC lets Glide choose what to keep in the disk cache based on the image's
                // source, unlike the ALL used on the other pages.
                GlideApp.with(_ATV)
                        .load(icerikModel.getIMAGE_URL())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.icon_error)
                        .into(imageView);
            }

            if (icerikModel.getICERIK() != null){
                textView.setText(Html.fromHtml(icerikModel.getICERIK()));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    textView.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
                }
            }
        }


    }

    private ArrayList<IcerikModel> query(long ROW_ID, String tip){

        // Both stay null for a tip other than "davet" or "hakkimizda", so Select then gets no
        // where clause and no arguments.
        String Where = null;
        String[] args = null;

        if (tip.equals("davet")){
            // -1 means no specific row: the query matches on tip instead, so every "davet" row
            // comes back.
            if (ROW_ID == -1){
                Where = "tip = ?";
                args = new String[]{tip};
            }
            else {
                Where = "_id = ?";
                args = new String[]{String.valueOf(ROW_ID)};
            }
        }
        else if (tip.equals("hakkimizda")){
            Where = "tip = ?";
            args = new String[]{tip};
        }

        return _IQ.Select(Where,args);
    }


}
