/*
 * Decides the app language at start-up and then starts ConnectionTask. In the background,
 * UserDetail(1) loads the stored user; if one exists, its language is applied. Otherwise a single
 * starting language is stored directly, or the user picks one in a dialog. Each path ends in
 * ConnectionForward, in the dialog case only after a button is pressed.
 */
package com.tr.melvilin.tnrd2022.tasks;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022._AppSetup;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.constants.Constant;

import java.util.Locale;
import java.util.Objects;

public class LanguageTask extends AsyncTask<Boolean, Void, Boolean> {

    private Activity _ATV;

    private Bootstrap _BS;

    public LanguageTask(Activity activity) {

        _ATV = activity;
        _BS = new Bootstrap(_ATV);

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        _BS._FLOG("Dil kontrolüne girildi.");
    }

    @Override
    protected Boolean doInBackground(Boolean... booleans) {

        _BS._CTRL_APP().UserDetail(1);

        // A non-null USER_INFO after UserDetail(1) is taken to mean a language was already saved.
        return Constant.USER_INFO != null;

    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);

        if (aBoolean) {

            // * Dil Degistir >>DB daki Dil Aktarildi
            _BS._FLOG("Dil Mevcut => İnternet Kontrolüne Aktarıldı." + Constant.USER_INFO.getLANG());

            setLangRecreate(Constant.USER_INFO.getLANG());

            ConnectionForward();
        } else if (_AppSetup.START_LANG.length == 1) {

            _BS._FLOG("Dil Yok => Lang Size : 1 => Dil Atandı");

            LangInsert(_AppSetup.START_LANG[0]);

            // * Internet Kontrolle Yonlendir
            ConnectionForward();

        } else {

            _BS._FLOG("Dil Yok => Lang Size : 2 => Dil dialog yönlendirildi. FALSE ");

            LangSelectDialog();

            _BS._FLOG("Dailog Aç");
        }
    }

    private void setLangRecreate(String lang) {

        Configuration config = _ATV.getResources().getConfiguration();
        Locale locale = new Locale(lang);
        // Sets both the process default locale and the activity's resources configuration, so
        // strings fetched afterwards use the new language.
        Locale.setDefault(locale);
        config.locale = locale;
        _ATV.getResources().updateConfiguration(config, _ATV.getResources().getDisplayMetrics());
    }

    private void LangInsert(String lang) {

        ContentValues values = new ContentValues();

        values.put("lang", lang);
        values.put("healthcare", -1);
        _BS._DBQ().Insert("user", values);
        // UserDetail(2) must fill USER_INFO after the insert, since the next line reads its
        // language.
        _BS._CTRL_APP().UserDetail(2);
        setLangRecreate(Constant.USER_INFO.getLANG());

        _BS._FLOG("Dil Atandı " + Constant.USER_INFO.getLANG());

    }

    private void LangSelectDialog() {

        final Dialog myDialog = new Dialog(_ATV);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the only way on is one of the two buttons; they offer tr and en
        // whatever START_LANG holds.
        myDialog.setCancelable(false);
        myDialog.setContentView(R.layout.ui_language);
        Objects.requireNonNull(myDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        myDialog.show();

        Button languageTr = myDialog.findViewById(R.id.btnTR);
        Button languageEn = myDialog.findViewById(R.id.btnEN);

        languageTr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LangInsert("tr");

                myDialog.dismiss();

                ConnectionForward();
            }
        });


        languageEn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LangInsert("en");

                myDialog.dismiss();

                ConnectionForward();

            }
        });
    }

    private void ConnectionForward() {

        new ConnectionTask(_ATV).execute();
    }
}
