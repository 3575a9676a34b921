/*
 * Fetches the keypad session list in the background behind a loading dialog, then shows it inside
 * the given page layout. A non-null list is bound to a KeypadOturumAdapter in a vertical
 * RecyclerView. A tap on a row opens ActivityMain on the keypad page with that session's id and
 * question list. A null list shows the page_not_null layout instead.
 */
package com.tr.melvilin.tnrd2022.tasks;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.adapters.KeypadOturumAdapter;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.services.JsonParsing;
import com.tr.melvilin.tnrd2022.models.KeypadModel;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import java.util.ArrayList;

public class KeypadTask extends AsyncTask<Boolean, Void, Boolean> {

    private Activity _ACTIVITY;
    private Bootstrap _BS;
    private JsonParsing jsonParsing;


    private FrameLayout _LAYOUT;

    /**
     * Written in doInBackground and read on the main thread by onPostExecute and the click
     * listener; null marks a failed fetch.
     */
    private ArrayList<KeypadModel> oturumListe;

    private Intent _IN;

    public KeypadTask(Activity activity, FrameLayout pageLayout) {
        _ACTIVITY = activity;
        _BS = new Bootstrap(_ACTIVITY);
        jsonParsing = new JsonParsing(_ACTIVITY);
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

        oturumListe = jsonParsing.jsonKeypad();

        // Only null counts as failure; an empty list still builds an empty RecyclerView.
        return oturumListe != null;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);

        _BS._LOADING().dismiss();

        if (aBoolean) {

            // Attaches the list layout to _LAYOUT first, so the findViewById below can find
            // R.id.recyclerView in the activity.
            _ACTIVITY.getLayoutInflater().inflate(R.layout.page_recylerview, _LAYOUT, true);

            KeypadOturumAdapter adapter = new KeypadOturumAdapter(_ACTIVITY, oturumListe, 2);

            DividerItemDecoration itemDecoration = new DividerItemDecoration(_ACTIVITY, DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(_ACTIVITY.getResources().getDrawable(R.drawable.line_divider_button));

            RecyclerView recyclerView = _ACTIVITY.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(_ACTIVITY));
            recyclerView.setHasFixedSize(false);
            recyclerView.setAdapter(adapter);

            recyclerView.addItemDecoration(itemDecoration);

            // on item list clicked
            adapter.setOnItemClickListener(new KeypadOturumAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, KeypadModel obj, int pos) {

                    // The row is read from oturumListe by position rather than from obj.
                    KeypadModel model = oturumListe.get(pos);

                    _IN = new Intent(_ACTIVITY, ActivityMain.class);
                    // These extras open the keypad page as a fresh ActivityMain carrying the
                    // chosen session.
                    _IN.putExtra("_P_MENU_ITEM", 7);
                    _IN.putExtra("_P_PAGE_ID", 108); // Keypad
                    _IN.putExtra("_P_TIP", 1);
                    _IN.putExtra("_P_TITLE", _ACTIVITY.getString(R.string.KEYPAD));
                    _IN.putExtra("_P_OTURUM_ID", model.getOTURUM_ID());
                    _IN.putExtra("_P_KEYPAD_LISTE", model.getSoruListe());
                    _ACTIVITY.startActivity(_IN);

                }

            });

        } else {
            _ACTIVITY.getLayoutInflater().inflate(R.layout.page_not_null, _LAYOUT, true);
        }


    }
}
