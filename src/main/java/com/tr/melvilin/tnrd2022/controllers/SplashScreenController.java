/*
 * Shows the splash screen and starts the app's language step: the constructor inflates
 * page_splash_screen into the activity's MainDiv layout, and Index, called afterwards, writes a
 * start-up log line through Bootstrap and runs LanguageTask.
 */
package com.tr.melvilin.tnrd2022.controllers;

import android.app.Activity;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.tasks.LanguageTask;

public class SplashScreenController {
    private Activity _ATV;
    private Bootstrap _BS;

    public SplashScreenController(Activity activity) {
        _ATV = activity;
        _BS = new Bootstrap(_ATV);

        CoordinatorLayout mainDiv = _ATV.findViewById(R.id.MainDiv);
        _ATV.getLayoutInflater().inflate(R.layout.page_splash_screen, mainDiv, true);
    }

    public void Index() {
        _BS._FLOG("!!! Uygulama Başlatıldı !!!");

        /**
         * Dil Seçimi
         */
        new LanguageTask(_ATV).execute();
    }
}
