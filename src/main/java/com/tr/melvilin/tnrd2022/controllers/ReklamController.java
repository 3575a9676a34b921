/*
 * Decides which screen follows launch. PersonTypeControl asks whether the user is a healthcare
 * worker when that is still unknown (-1), stores the answer, then runs AdControl. Healthcare users
 * with splashReklam set to "1" reach ActivityFull after 2 seconds. Everyone else goes through
 * AppRun to ActivityMain after 2.5 seconds. Both waits run on a background thread and finish the
 * current activity at the end. AdSplash inflates the ad splash layout and then follows the AppRun
 * path.
 */
package com.tr.melvilin.tnrd2022.controllers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.constants.Constant;
import com.tr.melvilin.tnrd2022.views.ActivityFull;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

public class ReklamController {

    private Intent _IN;
    private Activity _ATV;
    private Bootstrap BS;

    public ReklamController(Activity _activity)
    {
        this._ATV = _activity;
        this.BS = new Bootstrap(_activity);

    }


    public void PersonTypeControl(){

        // -1 means no choice yet. The dialog writes 1 for yes and 0 for no.
        if(Constant.USER_INFO.getHEALTHCARE() == -1)
        {
            HealthcareDialog();
        }
        else
        {
            AdControl();
        }
    }

    private void AdControl()
    {
        this.BS._FLOG("Sağlık çalışanı seçili " + Constant.USER_INFO.getHEALTHCARE());
        this.BS._CTRL_APP().UserDetail(6);
        if(Constant.USER_INFO.getHEALTHCARE() == 1 && this.BS._CTRL_APP().SettingValue("splashReklam").equals("1"))
        {
            this._IN = new Intent(_ATV, ActivityFull.class);
            this._IN.putExtra("P_PAGE_ID",101);

            // The wait runs on a new thread so the caller returns immediately. The finally block
            // finishes the activity even when the sleep is interrupted, and in that case the next
            // screen is never started.
            Thread uygulamayiCalistir = new Thread()
            {
                public void run()
                {
                    try
                    {
                        sleep(2000);

                        _ATV.startActivity(ReklamController.this._IN);

                    }catch(InterruptedException e){

                        e.printStackTrace();

                    }finally{
                        _ATV.finish();

                    }

                }
            };
            uygulamayiCalistir.start();
        }
        else
        {
            AppRun();
        }
    }



    /**
     * The dialog cannot be cancelled, so the user must answer. Either answer updates the user row
     * with _id 1 and then runs AdControl.
     */
    private void HealthcareDialog() {

        AlertDialog.Builder dialog;
        dialog = new AlertDialog.Builder(_ATV);
        dialog.setPositiveButton(R.string.YES, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                ContentValues values = new ContentValues();
                values.put("healthcare", 1);
                String[] where = new String[]{String.valueOf(1)};
                BS._DBQ().Update("user", values, "_id = ?", where);

                AdControl();

            }
        });
        dialog.setNegativeButton(R.string.NO, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                ContentValues values = new ContentValues();
                values.put("healthcare", 0);
                String[] where = new String[]{String.valueOf(1)};
                BS._DBQ().Update("user", values, "_id = ?", where);

                AdControl();
            }
        });
        dialog.setMessage(R.string.HEALTCARE_MSG);
        dialog.setCancelable(false);
        dialog.create().show();
    }

    /**
     * Requires a MainDiv CoordinatorLayout in the current layout. The ad stays on screen during
     * AppRun's 2.5-second wait.
     */
    public void AdSplash()
    {

        this.BS._FLOG("Splash Reklam Göster");
        CoordinatorLayout layout = _ATV.findViewById(R.id.MainDiv);
        _ATV.getLayoutInflater().inflate(R.layout.page_ad_splash,layout,true);
        AppRun();
    }

    /**
     * Starts ActivityMain after 2.5 seconds on a background thread, then finishes the current
     * activity. The same finally rule as in AdControl applies.
     */
    private void AppRun()
    {
        this.BS._FLOG("Anasayfaya yönlendir.");
        this._IN = new Intent(_ATV, ActivityMain.class);


        Thread uygulamayiCalistir = new Thread()
        {
            public void run()
            {
                try
                {
                    sleep(2500);

                    _ATV.startActivity(ReklamController.this._IN);

                }catch(InterruptedException e){

                    e.printStackTrace();

                }finally{
                    _ATV.finish();

                }

            }
        };
        uygulamayiCalistir.start();
    }
}
