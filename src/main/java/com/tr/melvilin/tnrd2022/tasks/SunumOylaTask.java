/*
 * Loads a presentation's voting questions through jsonParsing on a background thread. It hands
 * them, with the session and presentation ids given to the constructor, to
 * SunumOylaController.SoruCevap. sunumSoruListe holds the list between doInBackground and
 * onPostExecute, and the wait dialog covers both steps.
 */
package com.tr.melvilin.tnrd2022.tasks;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.FrameLayout;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.services.JsonParsing;
import com.tr.melvilin.tnrd2022.controllers.SunumOylaController;
import com.tr.melvilin.tnrd2022.models.SunumOylaModel;

import java.util.ArrayList;

public class SunumOylaTask extends AsyncTask<Boolean, Void, Boolean> {
    private Bootstrap _BS;
    private Activity _ACTIVITY;
    private FrameLayout _LAYOUT;
    private JsonParsing jsonParsing;

    private Intent _IN;

    private ArrayList<SunumOylaModel> sunumSoruListe;
    private int OTURUM_ID;
    private int SUNUM_ID;

    public SunumOylaTask(Activity _ACTIVITY, FrameLayout _LAYOUT, int OTURUM_ID, int SUNUM_ID) {
        this._ACTIVITY = _ACTIVITY;
        this._BS = new Bootstrap(_ACTIVITY);
        this.jsonParsing = new JsonParsing(_ACTIVITY);

        this._LAYOUT = _LAYOUT;
        this.OTURUM_ID = OTURUM_ID;
        this.SUNUM_ID = SUNUM_ID;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();


        _BS._LOADING().show();
        _BS._LOADING().setMessage(_ACTIVITY.getString(R.string.PLEASE_WAIT));
    }


    @Override
    protected Boolean doInBackground(Boolean... booleans) {

        // A null result (a failed request or reply) returns false before the list is logged.
        this.sunumSoruListe = jsonParsing.jsonSunumOyla();
        if (this.sunumSoruListe == null) return false;

        // Logs the count and then the list's toString for inspection.
        _BS._FLOG("Sunum Size => " + this.sunumSoruListe.size());
        _BS._FLOG("Sunum Size => " + this.sunumSoruListe.toString());

        // At this point the list is known to be non-null, so the result is true.
        return this.sunumSoruListe != null;
    }

    @Override
    protected void onPostExecute(Boolean statu) {
        super.onPostExecute(statu);

        _BS._LOADING().dismiss();
        // The ids are only logged here and are passed unchanged to the controller below.
        _BS._FLOG("TEST OTURUM ID => " + OTURUM_ID);
        _BS._FLOG("TEST SUNUM_ID => " + SUNUM_ID);
        // The controller is called only when loading succeeded, so it never gets a null list; it
        // must still cope with an empty one.
        if (statu) new SunumOylaController(this._ACTIVITY).SoruCevap(this.OTURUM_ID, this.SUNUM_ID, this.sunumSoruListe);

    }


}
