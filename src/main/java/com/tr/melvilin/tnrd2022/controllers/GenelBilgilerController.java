/*
 * Lists GenelBilgilerModel rows of one level in a RecyclerView and routes a tap by the row's TIP.
 * "image" opens the image screen, "listview" opens another ActivityMain with the row's ID as
 * LEVEL, and "pdf" starts a PdfTask. index fetches its rows through the private query helper, and
 * both network branches check the connection first.
 */
package com.tr.melvilin.tnrd2022.controllers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.adapters.GenelBilgilerAdapter;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.models.GenelBilgilerModel;
import com.tr.melvilin.tnrd2022.querys.GenelBilgilerQuery;
import com.tr.melvilin.tnrd2022.tasks.PdfTask;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import java.util.ArrayList;
import java.util.UUID;

public class GenelBilgilerController {

    private FrameLayout _LAYOUT;
    private Activity _ATV;
    private Bootstrap _BS;
    private GenelBilgilerQuery _GQ;
    private Intent _IN;

    public GenelBilgilerController(Activity activity) {
        _LAYOUT = activity.findViewById(R.id.contentID);
        _ATV = activity;
        _BS = new Bootstrap(activity);
        _GQ = new GenelBilgilerQuery(activity);
    }

    public void index(int LEVEL){

        ArrayList<GenelBilgilerModel> dbListe = query(LEVEL);

        if (dbListe.isEmpty()){
            _ATV.getLayoutInflater().inflate(R.layout.page_not_null, _LAYOUT, true);
        }
        else {
            _ATV.getLayoutInflater().inflate(R.layout.page_recylerview, _LAYOUT, true);

            GenelBilgilerAdapter mAdapter = new GenelBilgilerAdapter(_ATV.getApplicationContext(), dbListe, 2);
            DividerItemDecoration itemDecor = new DividerItemDecoration(_ATV, DividerItemDecoration.VERTICAL);
            itemDecor.setDrawable(_ATV.getResources().getDrawable(R.drawable.line_divider_button));

            RecyclerView rv = _ATV.findViewById(R.id.recyclerView);
            rv.setLayoutManager(new LinearLayoutManager(_ATV));
            rv.setHasFixedSize(false);
            rv.setAdapter(mAdapter);
            rv.addItemDecoration(itemDecor);

            mAdapter.setOnItemClickListener(new GenelBilgilerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, GenelBilgilerModel obj, int position) {

                    // The tapped row is read from the same dbListe the adapter was given; a TIP
                    // that matches none of the three branches does nothing.
                    GenelBilgilerModel gb = dbListe.get(position);

                    if (gb.getTIP().equals("image")){
                        if (_BS._CONNECTION()){
                            _IN = new Intent(_ATV, ActivityMain.class);
                            _IN.putExtra("_P_MENU_ITEM",3);
                            _IN.putExtra("_P_PAGE_ID",116);
                            _IN.putExtra("_P_TITLE",dbListe.get(position).getBASLIK());
                            // For this model the image address comes from getURL.
                            _IN.putExtra("_ImageURL",dbListe.get(position).getURL());
                            _ATV.startActivity(_IN);
                        }
                        else _BS.ConnectionDialog();
                    }
                    else if (gb.getTIP().equals("listview")){
                        _IN = new Intent(_ATV, ActivityMain.class);
                        _IN.putExtra("_P_MENU_ITEM",3);
                        _IN.putExtra("_P_PAGE_ID",104);
                        _IN.putExtra("_P_TITLE",dbListe.get(position).getBASLIK());
                        // The row's ID is sent under the LEVEL key, the same kind of value that
                        // index takes and that query matches against the level column.
                        _IN.putExtra("LEVEL",dbListe.get(position).getID());
                        _ATV.startActivity(_IN);
                    }
                    else if (gb.getTIP().equals("pdf")){
                        if (_BS._CONNECTION()) {
                            // A random UUID gives each file a distinct name, so two taps on the
                            // same PDF produce two different names ending in .pdf.
                            String rndName = UUID.randomUUID().toString() + ".pdf";
                            PdfTask pdfTask = new PdfTask(_ATV);
                            // The URL and file name go to PdfTask as its two execute arguments;
                            // any further handling is left to that task.
                            pdfTask.execute(gb.getURL(), rndName);
                        }
                        else _BS.ConnectionDialog();
                    }

                }
            });
        }
    }
    private ArrayList<GenelBilgilerModel> query(int LEVEL){
        // Binds LEVEL as a string, so index(0) queries "level = ?" with {"0"}; "pozisyon" is
        // passed as Select's third argument.
        String Where = "level = ?";
        String[] args = new String[]{String.valueOf(LEVEL)};
        return _GQ.Select(Where,args,"pozisyon");
    }
}
