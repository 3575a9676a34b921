/*
 * Builds the list and detail screens for DuyuruModel rows read through DuyuruQuery, drawing into
 * the activity's contentID frame. index loads the rows and shows either an empty-state page or a
 * RecyclerView. A tap then starts an ActivityMain screen, an image screen or an external view
 * intent, depending on the row's TIP. detay looks up one row by _id and fills a text page with its
 * image, title and HTML body. Both methods inflate into the frame before calling findViewById,
 * because the views they look up exist only after that inflate.
 */
package com.tr.melvilin.tnrd2022.controllers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.text.LineBreaker;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.adapters.DuyuruAdapter;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.classes.GlideApp;
import com.tr.melvilin.tnrd2022.models.DuyuruModel;
import com.tr.melvilin.tnrd2022.querys.DuyuruQuery;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import java.util.ArrayList;

public class DuyurularController {

    private Activity _ATV;
    private FrameLayout _LAYOUT;
    private Bootstrap _BS;
    private DuyuruQuery _DQ;
    /**
     * Reused by every launch from the click listener; each tap overwrites it with a fresh intent
     * before starting it.
     */
    private Intent _IN;

    public DuyurularController(Activity activity) {
        // The activity's content view must already be set, or contentID is not found and _LAYOUT
        // is null.
        _LAYOUT = activity.findViewById(R.id.contentID);
        _ATV = activity;
        _BS = new Bootstrap(activity);
        _DQ = new DuyuruQuery(activity);
    }

    public void index(){
        ArrayList<DuyuruModel> dbListe = _DQ.Select(null,null);

        _BS._FLOG("Duyurular Size => "+ dbListe.size());

        if (dbListe.isEmpty()){
            // Inflating with attachToRoot true adds a page to the frame without clearing it, so
            // calling index twice stacks both pages.
            _ATV.getLayoutInflater().inflate(R.layout.page_not_null, _LAYOUT, true);
        }
        else {
            _ATV.getLayoutInflater().inflate(R.layout.page_recylerview, _LAYOUT, true);

            // The adapter and the click listener share dbListe, so a click position indexes the
            // same list the row was drawn from.
            DuyuruAdapter mAdapter = new DuyuruAdapter(_ATV.getApplicationContext(), dbListe, 2);
            DividerItemDecoration itemDecor = new DividerItemDecoration(_ATV, DividerItemDecoration.VERTICAL);
            itemDecor.setDrawable(_ATV.getResources().getDrawable(R.drawable.line_divider_button));

            RecyclerView rv = _ATV.findViewById(R.id.recyclerView);
            rv.setLayoutManager(new LinearLayoutManager(_ATV));
            rv.setHasFixedSize(false);
            rv.setAdapter(mAdapter);
            rv.addItemDecoration(itemDecor);

            mAdapter.setOnItemClickListener(new DuyuruAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, DuyuruModel obj, int position) {
                    // Branch on TIP: "text" opens the detail screen by ROW_ID, "image" opens the
                    // image screen only when connected, and "url" hands ICERIK to the system; any
                    // other TIP ignores the tap.
                    if (dbListe.get(position).getTIP().equals("text")){
                        _IN = new Intent(_ATV, ActivityMain.class);
                        _IN.putExtra("_P_MENU_ITEM",10);
                        _IN.putExtra("_P_PAGE_ID",111);
                        _IN.putExtra("_P_TITLE",_ATV.getString(R.string.ANNOUNCEMENT));
                        _IN.putExtra("_P_ROW_ID",dbListe.get(position).getROW_ID());
                        _ATV.startActivity(_IN);
                    }
                    else if (dbListe.get(position).getTIP().equals("image")){
                        // Without a connection no screen starts, and ConnectionDialog is called
                        // instead.
                        if (_BS._CONNECTION()){
                            _IN = new Intent(_ATV, ActivityMain.class);
                            _IN.putExtra("_P_MENU_ITEM",10);
                            _IN.putExtra("_P_PAGE_ID",116);
                            _IN.putExtra("_P_TITLE",dbListe.get(position).getBASLIK());
                            _IN.putExtra("_ImageURL",dbListe.get(position).getIMAGE_URL());
                            _ATV.startActivity(_IN);
                        }
                        else _BS.ConnectionDialog();
                    }
                    else if (dbListe.get(position).getTIP().equals("url")){
                        // Example: a row with TIP "url" whose ICERIK holds a web address starts
                        // ACTION_VIEW on it, so the system picks the app that shows it.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(dbListe.get(position).getICERIK()));
                        _ATV.startActivity(i);
                    }
                }
            });
        }
    }

    public void detay(long ROW_ID){

        // The id is bound as an argument, so detay(42) queries "_id = ?" with args {"42"}.
        String[] args = {String.valueOf(ROW_ID)};
        ArrayList<DuyuruModel> dbListe = _DQ.Select("_id = ?", args);

        if (dbListe.isEmpty()){
            _ATV.getLayoutInflater().inflate(R.layout.page_not_null, _LAYOUT, true);
        }
        else {

            _ATV.getLayoutInflater().inflate(R.layout.page_duyuru_text, _LAYOUT, true);
            // Only the first match is shown.
            DuyuruModel dm = dbListe.get(0);
            TextView textView = _ATV.findViewById(R.id.textID);
            TextView textBaslik = _ATV.findViewById(R.id.textBaslikID);
            TextView textZaman = _ATV.findViewById(R.id.textZamanID);
            RoundedImageView roundImage = _ATV.findViewById(R.id.imageID);

            _BS._FLOG("İmage Url => "+dm.getIMAGE_URL());

            // A null, empty or literal "null" URL leaves the image as the layout declares; only a
            // real value makes it visible and starts the load.
            if (dm.getIMAGE_URL() == null || dm.getIMAGE_URL().equals("null") || dm.getIMAGE_URL().equals("")){ }
            else {
                roundImage.setVisibility(View.VISIBLE);
                // ALL keeps both the fetched data and the decoded image in the disk cache; a
                // failed load shows icon_error instead.
                GlideApp.with(_ATV)
                        .load(dm.getIMAGE_URL())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.icon_error)
                        .into(roundImage);
            }

            if (dm.getBASLIK() != null) {
                textBaslik.setVisibility(View.VISIBLE);
                textBaslik.setText(dm.getBASLIK());
            }

            if (dm.getICERIK() != null){
                textView.setText(Html.fromHtml(dm.getICERIK()));
                // Inter-word justification exists from API 26 on; older devices keep the default
                // alignment.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    textView.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
                }
            }
        }

    }


}
