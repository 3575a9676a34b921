/*
 * Fetches the survey list in the background through JsonParsing.jsonAnket and shows it in the
 * given FrameLayout. onPreExecute shows a loading dialog; doInBackground stores the list in
 * anketListe and reports whether it is non-null; onPostExecute dismisses the dialog and inflates
 * either a RecyclerView page or an empty-result page. On a click, the local kontrol table is
 * checked, and either ActivityMain is opened with the survey's details or an "already voted" alert
 * is shown.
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
import com.tr.melvilin.tnrd2022.adapters.AnketAdapter;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.app.services.JsonParsing;
import com.tr.melvilin.tnrd2022.models.AnketModel;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import java.util.ArrayList;

public class AnketTask extends AsyncTask<Boolean, Void, Boolean> {
   // Anket Listesi Yükle
    private Bootstrap _BS;
    private JsonParsing jsonParsing;
    private Activity _ACTIVITY;

    private ArrayList<AnketModel> anketListe;
    private Intent _IN;

    private FrameLayout _LAYOUT;

    public AnketTask(Activity context, FrameLayout layout){
        this._ACTIVITY = context;
        this._BS = new Bootstrap(context);
        this.jsonParsing = new JsonParsing(context);
        this._LAYOUT = layout;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is shown first and its message is set afterwards on the same Bootstrap
        // loading instance.
        _BS._LOADING().show();
        _BS._LOADING().setMessage(_ACTIVITY.getString(R.string.PLEASE_WAIT));
    }

    @Override
    protected Boolean doInBackground(Boolean... booleans) {
        // Only a null list counts as failure. An empty list still returns true and produces an
        // empty RecyclerView rather than the empty-result page.
        anketListe = jsonParsing.jsonAnket();
        return anketListe != null;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        _BS._LOADING().dismiss();
        if (aBoolean){
            // attachToRoot is true, so the inflated RecyclerView is in the activity's hierarchy
            // and the findViewById below can find it.
            _ACTIVITY.getLayoutInflater().inflate(R.layout.page_recylerview, this._LAYOUT, true);

            // anket adapterrını set etme
            AnketAdapter anketAdapter = new AnketAdapter(_ACTIVITY.getApplicationContext(), anketListe, 2);
            final DividerItemDecoration decoration = new DividerItemDecoration(_ACTIVITY, DividerItemDecoration.VERTICAL);
            // The divider drawable replaces the default one before the decoration is added to the
            // RecyclerView.
            decoration.setDrawable(_ACTIVITY.getResources().getDrawable(R.drawable.line_divider_button));

            // recyclerview ile adaptörü bağlama
            RecyclerView anketRecylerView = _ACTIVITY.findViewById(R.id.recyclerView);
            anketRecylerView.setLayoutManager(new LinearLayoutManager(_ACTIVITY));
            anketRecylerView.setHasFixedSize(false);

            // ataptörü atama
            anketRecylerView.setAdapter(anketAdapter);
            anketRecylerView.addItemDecoration(decoration);

            // adaptordeki tıklama olayı
            anketAdapter.setOnItemClickListener(new AnketAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, AnketModel obj, int position) {
                    // tıklanan indeksteki anket nesnesini alma
                    AnketModel model = anketListe.get(position);

                    // anket daha once oy kullanıldı mı kontrol etme
                    DbQuery DBQ = new DbQuery(_ACTIVITY);
                    // The table name and the condition travel in one string, with two placeholders
                    // bound to the survey id and the label "anket".
                    String where = "kontrol WHERE kontrol_id = ? AND label = ?";
                    boolean anketCount = DBQ.Count(where, new String[]{String.valueOf(model.getANKET_ID()), "anket"});

                    // A false Count result means this survey has no kontrol record yet, so the
                    // survey page opens. Otherwise the user is told they have already voted.
                    if (!anketCount){
                        // anket sayfasını açma
                        _IN = new Intent(_ACTIVITY, ActivityMain.class);
                        _IN.putExtra("_P_MENU_ITEM", 8);
                        _IN.putExtra("_P_PAGE_ID", 109);
                        _IN.putExtra("_P_TIP", 1);
                        _IN.putExtra("_P_TITLE", _ACTIVITY.getString(R.string.SURVEY));
                        _IN.putExtra("_P_ANKET_TITLE", model.getBASLIK());
                        _IN.putExtra("_P_ANKET_ID", model.getANKET_ID());
                        // The question list travels with the intent, so the opened page does not
                        // need to fetch it again.
                        _IN.putExtra("_P_SORULAR", model.getSoruListe());
                        _ACTIVITY.startActivity(_IN);
                    }
                    else{
                        _BS._ALERT(_ACTIVITY.getString(R.string.DAHA_ONCE_OY_KULLANILMIS), "danger");
                    }
                }
            });
        }else{
            // Reached when jsonAnket returned null.
            _ACTIVITY.getLayoutInflater().inflate(R.layout.page_not_null, this._LAYOUT, true);
        }

    }
}
