/*
 * Fetches a media list of the kind given by tip and shows it in the page layout as tappable rows.
 * The fetch runs in the background behind a loading dialog, and on the main thread each MedyaModel
 * is copied into a GlobalModel. Tip then picks the adapter, layout manager and tap action: 1
 * downloads the item with PdfTask, 2 opens the gallery page of ActivityMain from a three-column
 * grid, 3 opens YoutubeMain with the item's URL. Every tap first checks the connection and shows
 * the connection dialog when offline; a null list shows page_not_null.
 */
package com.tr.melvilin.tnrd2022.tasks;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.adapters.GaleriAdapter;
import com.tr.melvilin.tnrd2022.adapters.GlobalButtonAdapter;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.services.JsonParsing;
import com.tr.melvilin.tnrd2022.models.GlobalModel;
import com.tr.melvilin.tnrd2022.models.MedyaModel;
import com.tr.melvilin.tnrd2022.views.ActivityMain;
import com.tr.melvilin.tnrd2022.views.YoutubeMain;

import java.util.ArrayList;
import java.util.UUID;

public class MedyaTask extends AsyncTask<Boolean, Void, Boolean> {

    private Activity _ACTIVITY;
    private Bootstrap _BS;
    private JsonParsing jsonParsing;

    private ArrayList<MedyaModel> medyaListe;

    private FrameLayout _LAYOUT;

    /**
     * Serves as both the argument for jsonMedyaListe and the selector of how rows look and act;
     * values other than 1, 2 or 3 still fetch and inflate the page but attach no adapter.
     */
    private int _TIP;

    public MedyaTask(Activity activity, FrameLayout pageLayout, int tip) {
        _ACTIVITY = activity;
        _BS = new Bootstrap(_ACTIVITY);
        jsonParsing = new JsonParsing(_ACTIVITY);
        _TIP = tip;
        _LAYOUT = pageLayout;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        _BS._LOADING().show();
        _BS._LOADING().setMessage(_ACTIVITY.getString(R.string.PLEASE_WAIT));
    }

    @Override
    protected Boolean doInBackground(Boolean... booleans) {

        medyaListe = jsonParsing.jsonMedyaListe(_TIP);

        // Only null counts as failure; an empty list inflates the page with no rows.
        return medyaListe != null;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);

        _BS._LOADING().dismiss();

        if (aBoolean) {

            _ACTIVITY.getLayoutInflater().inflate(R.layout.page_recylerview, _LAYOUT, true);

            ArrayList<GlobalModel> globalList = new ArrayList<>();


            // The copy keeps the title, URL in KEY1 and thumbnail in KEY2; every click handler
            // below reads KEY1 from globalList at the tapped position.
            for (MedyaModel medya : medyaListe) {
                GlobalModel model = new GlobalModel();
                model.setTITLE(medya.getBASLIK());

                model.setKEY1(medya.getURL());
                model.setKEY2(medya.getTHUMBNAIL());

                globalList.add(model);
            }


            if (_TIP == 1) {

                // The adapter gets the application context, while the divider and layout manager
                // use the activity.
                GlobalButtonAdapter adapter = new GlobalButtonAdapter(_ACTIVITY.getApplicationContext(), globalList, 2);

                DividerItemDecoration itemDecoration = new DividerItemDecoration(_ACTIVITY, DividerItemDecoration.VERTICAL);
                itemDecoration.setDrawable(_ACTIVITY.getResources().getDrawable(R.drawable.line_divider_button));


                RecyclerView recyclerView = _ACTIVITY.findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(_ACTIVITY));
                recyclerView.setHasFixedSize(false);
                recyclerView.setAdapter(adapter);

                recyclerView.addItemDecoration(itemDecoration);


                // on pdf list clicked
                adapter.setOnItemClickListener(new GlobalButtonAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, GlobalModel obj, int pos) {

                        if (!_BS._CONNECTION()) {
                            _BS.ConnectionDialog();
                        } else {

                            // A fresh random name on each tap means tapping the same item twice
                            // gives two different file names.
                            String genKey = UUID.randomUUID().toString() + ".pdf";

                            PdfTask task = new PdfTask(_ACTIVITY);
                            // PdfTask receives the URL first and the file name second.
                            task.execute(globalList.get(pos).getKEY1(), genKey);
                        }
                    }

                });

            } else if (_TIP == 2) {


                GaleriAdapter adapter = new GaleriAdapter(_ACTIVITY.getApplicationContext(), globalList, 2);

                DividerItemDecoration itemDecoration = new DividerItemDecoration(_ACTIVITY, DividerItemDecoration.VERTICAL);
                itemDecoration.setDrawable(_ACTIVITY.getResources().getDrawable(R.drawable.line_divider_button));

                RecyclerView recyclerView = _ACTIVITY.findViewById(R.id.recyclerView);
                // Three items per row; the vertical divider still draws between the rows.
                recyclerView.setLayoutManager(new GridLayoutManager(_ACTIVITY, 3));
                recyclerView.setHasFixedSize(false);
                recyclerView.setAdapter(adapter);

                recyclerView.addItemDecoration(itemDecoration);

                // on item list clicked
                adapter.setOnItemClickListener(new GaleriAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, GlobalModel obj, int pos) {

                        if (!_BS._CONNECTION()) {
                            _BS.ConnectionDialog();
                        } else {

                            Intent intent = new Intent(_ACTIVITY, ActivityMain.class);
                            intent.putExtra("_P_MENU_ITEM", 9);
                            intent.putExtra("_P_PAGE_ID", 120); // galeri
                            intent.putExtra("_P_TITLE", _ACTIVITY.getString(R.string.FOTO_GALERI));
                            // Only the tapped position is passed, not the list or the URL.
                            intent.putExtra("_P_POZISYON", pos);
                            _ACTIVITY.startActivity(intent);
                        }
                    }

                });

            } else if (_TIP == 3) {

                GlobalButtonAdapter adapter = new GlobalButtonAdapter(_ACTIVITY.getApplicationContext(), globalList, 2);

                DividerItemDecoration itemDecoration = new DividerItemDecoration(_ACTIVITY, DividerItemDecoration.VERTICAL);
                itemDecoration.setDrawable(_ACTIVITY.getResources().getDrawable(R.drawable.line_divider_button));


                RecyclerView recyclerView = _ACTIVITY.findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(_ACTIVITY));
                recyclerView.setHasFixedSize(false);
                recyclerView.setAdapter(adapter);

                recyclerView.addItemDecoration(itemDecoration);

                // on video list clicked
                adapter.setOnItemClickListener(new GlobalButtonAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, GlobalModel obj, int pos) {

                        if (!_BS._CONNECTION()) {
                            _BS.ConnectionDialog();
                        } else {

                            Intent intent = new Intent(_ACTIVITY, YoutubeMain.class);
                            intent.putExtra("_P_TITLE", _ACTIVITY.getString(R.string.VIDEO_GALERI));
                            // KEY1 holds the medya URL copied from the fetched list.
                            intent.putExtra("_P_KEY", globalList.get(pos).getKEY1());
                            _ACTIVITY.startActivity(intent);

                        }

                    }

                });
            }
        } else {
            // Shown when jsonMedyaListe returned null, in place of the list layout.
            _ACTIVITY.getLayoutInflater().inflate(R.layout.page_not_null, _LAYOUT, true);
        }

    }
}
