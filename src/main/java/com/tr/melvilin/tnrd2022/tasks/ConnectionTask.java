/*
 * Decides at startup whether the app goes through database setup, starts offline, or stops with a
 * connection error. doInBackground checks whether the versiyonlar count is present and whether
 * there is a connection. When online, it may register a Firebase token and store
 * Constant.POST_XID, calls UserDetail, and records DB_START. onPostExecute reads the flags set
 * there and takes exactly one route: the error dialog, ReklamController.PersonTypeControl, or
 * DatabaseTask. The dialog's Wi-Fi button enables Wi-Fi, waits six seconds, opens ActivityFull and
 * finishes the current activity.
 */
package com.tr.melvilin.tnrd2022.tasks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import com.google.firebase.iid.FirebaseInstanceId;
import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022._AppSetup;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.constants.Constant;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.app.firebase.MyFirebaseMessagingService;
import com.tr.melvilin.tnrd2022.controllers.ReklamController;
import com.tr.melvilin.tnrd2022.views.ActivityFull;

class ConnectionTask extends AsyncTask<Void, Void, Void>{

    private Activity _ATV;

    /**
     * Written in doInBackground and read in onPostExecute. Online sets only DBIslem; offline sets
     * UygulamaBaslat when db is true and internetError otherwise.
     */
    private boolean DBIslem = false, UygulamaBaslat, internetError;
    private Bootstrap _BS;
    /**
     * 1 when the versiyonlar check returns false (first setup), 2 when it returns true. It is
     * passed to DatabaseTask.
     */
    private int DB_START;


    ConnectionTask(Activity activity){
        this._ATV = activity;
        this._BS = new Bootstrap(activity);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        _BS._LOADING().show();
        _BS._LOADING().setMessage(_ATV.getString(R.string.CHECK_CONNECTING));
    }

    @Override
    protected Void doInBackground(Void... voids) {

        _BS._FLOG("İnternet Bağlantısı Kontrol Ediliyor...");

        // Checked before connectivity because both the online and the offline branches depend on
        // it.
        boolean db = _BS._DBQ().Count("versiyonlar");

        // İnternet Kontrol
        if (_BS._CONNECTION()){
            _BS._FLOG("İnternet Bağlantısı Var...");

            if (_AppSetup.XID_VISIBLE == 1){

                // The token step runs only when no XID is stored. onNewToken is called before
                // Constant.POST_XID is read, and that value is then written into user row 1.
                if (Constant.USER_INFO.getXID() == null){

                    _BS._FLOG("XID => Yok");
                    MyFirebaseMessagingService messagingService = new MyFirebaseMessagingService();
                    messagingService.onNewToken(FirebaseInstanceId.getInstance().getToken());

                    DbQuery DBQ = new DbQuery(_ATV.getApplicationContext());
                    ContentValues CV = new ContentValues();
                    CV.put("xid", Constant.POST_XID);
                    String where = "_id = ?";
                    String[] where_arg = {String.valueOf(1)};
                    DBQ.Update("user", CV, where, where_arg);
                }
                else{
                    _BS._FLOG("XID => Var => "+Constant.USER_INFO.getXID());
                }
            }
            else{
                _BS._FLOG("e", "XID KAYIT İŞLEMİ KAPALI");
            }

            // Called on every online start, whether or not the XID step ran.
            _BS._CTRL_APP().UserDetail(3);

            // Veritabanı Güncelleme Kontrolü
            if (db){
                _BS._FLOG("Veritabanı Var => Güncelleme Kontrol Et");

                DBIslem = true;
                DB_START =  2;
            }
            else{
                _BS._FLOG("Veritabanı Yok => İlk Kurulum");

                DBIslem = true;
                DB_START = 1;
            }
        }
        else{
            _BS._FLOG("e", "İnternet Bağlantısı Yok...");

            if (db){
                UygulamaBaslat =  true;
            }
            else{
                internetError = true;
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        _BS._LOADING().dismiss();

        // Hata Olayı
        if (internetError){
            _BS._FLOG("Veritabanı Yok...");

            // Veritabanı Yok => Hata Uyarı Diyolog
            DBZeroDialog();
        }
        else if (UygulamaBaslat){
            _BS._FLOG("Uygulama Offline Başlat...");
            _BS._FLOG("Reklam Kontrol Yönlendir... (CONNECTIONTASK)");

            new ReklamController(_ATV).PersonTypeControl();
        }
        else if (DBIslem){
            _BS._FLOG("Uygulama Veritabanı Yönlendir...");
            // DB_START tells DatabaseTask whether to do a first setup (1) or an update check (2).
            new DatabaseTask(_ATV, DB_START).execute();
        }
    }


    private void DBZeroDialog(){

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(_ATV);

        alertDialogBuilder.setPositiveButton(R.string.WIFI_OPEN, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                WifiManager wifi = (WifiManager) _ATV.getSystemService(Context.WIFI_SERVICE);
                // Wi-Fi is enabled before WifiRestart starts its six-second wait for the
                // connection.
                wifi.setWifiEnabled(true);
                WifiRestart();
            }
        });

        alertDialogBuilder.setNegativeButton(R.string.CLOSE, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ends the whole process, not just the activity.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });

        alertDialogBuilder.setMessage(R.string.SPLASH_INTERNET_MSG).setTitle(R.string.CONNECTING_ERROR);
        // The dialog cannot be cancelled, so the user must pick one of the two buttons.
        alertDialogBuilder.setCancelable(false);

        AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
    }

    private void WifiRestart() {
        _BS._LOADING().show();
        _BS._LOADING().setMessage(_ATV.getString(R.string.OPEN_WIFI_MSG));
        final Intent in = new Intent(_ATV, ActivityFull.class);
        // Sleeps 6000 ms, then dismisses the loading dialog and starts ActivityFull. The finally
        // block finishes the current activity even if the sleep is interrupted.
        Thread timerThread = new Thread(){
            @Override
            public void run() {
                try{
                    sleep(6000);
                    _BS._LOADING().dismiss();
                    _ATV.startActivity(in);
                } catch(InterruptedException e){
                    e.printStackTrace();
                } finally{
                    _ATV.finish();
                }
            }
        };

        timerThread.start();
    }
}
