/*
 * Loads the local database from the server's version list behind a loading dialog, then calls
 * ReklamController.PersonTypeControl. The version list is fetched in the background. With start
 * mode 2, UpdateCheck first cuts it down to the types whose stored time differs. Each remaining
 * type is loaded through JsonParsing, and its versiyonlar row is then inserted (mode 1) or updated
 * (mode 2) with the result. LoadingMessage posts each step's dialog text through the handler made
 * in the constructor, and onPostExecute closes the dialog and calls AppForward.
 */
package com.tr.melvilin.tnrd2022.tasks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.os.AsyncTask;
import android.os.Handler;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022._AppSetup;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.services.JsonParsing;
import com.tr.melvilin.tnrd2022.controllers.ReklamController;
import com.tr.melvilin.tnrd2022.models.VersiyonModel;
import com.tr.melvilin.tnrd2022.querys.VersiyonQuery;

import java.io.IOException;
import java.util.ArrayList;

class DatabaseTask extends AsyncTask<Void, Void, Void> {

    private Activity _ATV;
    private Bootstrap _BS;
    private JsonParsing JP;
    /**
     * Start mode from the caller: 1 inserts version rows, 2 checks for changes first and updates
     * rows; versiyonInsertUpdate writes nothing for any other value.
     */
    private int dbStart;
    /**
     * Stays 0 unless DbProcess throws an IOException, which sets it to 1 for AppForward.
     */
    private int error;

    /**
     * Created with the task, so it posts to the looper of the constructing thread; LoadingMessage
     * uses it to change the dialog while doInBackground, which must not touch views, is running.
     */
    private Handler mHandler = new Handler();

    DatabaseTask(Activity activity, int _dbStart) {
        _ATV = activity;
        _BS = new Bootstrap(_ATV);
        JP = new JsonParsing(_ATV);

        dbStart = _dbStart;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The message is shown only until doInBackground posts the dbCheck step, which replaces it
        // with CHECK_UPDATE.
        _BS._LOADING().show();
        _BS._LOADING().setMessage(_ATV.getString(R.string.CHECK_CONNECTING));
    }


    @Override
    protected Void doInBackground(Void... params) {

        _BS._FLOG("Veritabanı işlemlerine girildi...");

        LoadingMessage("dbCheck", mHandler, _BS._LOADING());

        // Only IOException is caught; nothing written before the failure is undone here, and other
        // exceptions are not caught.
        try {
            DbProcess(dbStart);
        } catch (IOException e) {
            e.printStackTrace();
            _BS._FLOG("e", "Veritabanı işlem hatası... (DATABASETASK)");
            error = 1;

        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // Runs on the main thread after doInBackground returns, whether or not DbProcess failed.
        _BS._LOADING().dismiss();
        AppForward();

    }


    private void AppForward() {

        // ReklamController runs when the versiyonlar count check passes or no IOException was
        // caught; the alert shows only when Count returns false and error is 1.
        if (_BS._DBQ().Count("versiyonlar") || error != 1) {
            _BS._FLOG("Reklam Kontrol Yönlendir... (DATABASETASK)");
            ReklamController controller = new ReklamController(_ATV);
            controller.PersonTypeControl();
        } else {
            _BS._ALERT("Bir hata oluştu lütfen daha sonra tekrar deneyiniz.", "danger");
        }
    }

    /**
     * DB_START is passed through to versiyonInsertUpdate and to every DBinsert call but those for
     * the frame notices' later ids, which add to the first id's rows; so one value controls the
     * whole run.
     */
    private void DbProcess(int DB_START) throws IOException {

        ArrayList<VersiyonModel> VersiyonListe;

        // With mode 1, every type in this server list is loaded.
        VersiyonListe = JP.jSonVersions();

        if (DB_START == 2) {
            LoadingMessage("dbCheck", mHandler, _BS._LOADING());
            // From here on, the loop and versiyonInsertUpdate see only changed types; when no
            // listed type has a stored row or none changed, the list is empty and nothing is
            // loaded.
            VersiyonListe = UpdateCheck(VersiyonListe);
        }

        // state is declared outside the loop; every type sets it before its version row is
        // written.
        boolean state = false;

        // VERSIYON LISTESI
        for (VersiyonModel ListeModel : VersiyonListe) {

            String Tipi = ListeModel.getTIPI();

            // Posted before the load starts, so the dialog names the type being worked on.
            LoadingMessage(ListeModel.getTIPI(), mHandler, _BS._LOADING());

            if (ListeModel.getTIPI().equals("bildiriler")) {

                // A non-numeric "bildiri_sistem_tipi" setting keeps the value BILDIRI_SISTEMI
                // already holds, as a missing one reads as "0".
                try {
                    _AppSetup.BILDIRI_SISTEMI = Integer.parseInt(_BS._CTRL_APP().SettingValue("bildiri_sistem_tipi"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                if (_AppSetup.BILDIRI_SISTEMI == 0) {
                    _BS._FLOG("Yeni Bildiri Sistemi(Frame)");

                    int size = _AppSetup.ABSTRACT_ID.length;

                    // One insert runs per ABSTRACT_ID. The version row is current only when every
                    // id loaded; an empty array loads nothing and counts as failed. Only the first
                    // id's load clears the table, so the rows of the ids before the last are kept.
                    state = size > 0;
                    for (int j = 0; j < size; ++j) {
                        _BS._FLOG("Bildiri DB => " + _AppSetup.ABSTRACT_ID[j]);
                        // DBinsert is left of &&, so it still runs after an earlier id failed; for
                        // example, three ids with DB_START 2 pass 2, 1, 1, and a single false
                        // among them leaves state false.
                        state = JP.DBinsert(j == 0 ? DB_START : 1, ListeModel.getTIPI(), _AppSetup.ABSTRACT_ID[j]) && state;
                    }
                } else {
                    _BS._FLOG("Eski Bildiri Sistemi");
                    state = JP.DBinsert(DB_START, ListeModel.getTIPI());

                }

            } else {

                // Old-system notices and every other type load with one call each.
                state = JP.DBinsert(DB_START, Tipi);
            }

            // Written right after each type's load, so a failed type marks only its own row and
            // the loop goes on with the next type.
            versiyonInsertUpdate(state, ListeModel.getTIPI(), DB_START, VersiyonListe);

        }

        // Runs once after all listed types are processed and is not reached if DbProcess throws.
        _BS._CTRL_APP().UserDetail(5);

    }

    /**
     * Writes one versiyonlar row for each entry in VersiyonListe whose type matches: on success
     * the server time and flag 1, on failure a placeholder time and flag 0. Mode 1 inserts; mode 2
     * updates the rows whose tipi matches; a type listed twice is written twice.
     */
    private void versiyonInsertUpdate(boolean state, String VersiyonTipi, int DB_START, ArrayList<VersiyonModel> VersiyonListe) {
        // VERSIYON GUNCELLEME

        if (VersiyonListe != null) {

            for (VersiyonModel ListeModel : VersiyonListe) {

                if (ListeModel.getTIPI().equals(VersiyonTipi)) {

                    ContentValues values = new ContentValues();
                    values.put("tipi", VersiyonTipi);

                    if (state) {
                        values.put("zaman", ListeModel.getZAMAN());
                        values.put("flag", 1);
                    } else {
                        // In mode 2, this stored time differs from the server time unless the
                        // server sends the same text, so the next UpdateCheck lists the type again
                        // and it is reloaded.
                        values.put("zaman", "0000-00-00 00:00:00");
                        values.put("flag", 0);
                    }

                    if (DB_START == 1) {

                        _BS._DBQ().Insert("versiyonlar", values);

                    } else if (DB_START == 2) {

                        String selection = "tipi = ?";
                        String[] args = {VersiyonTipi};

                        _BS._DBQ().Update("versiyonlar", values, selection, args);

                    }

                }

            }

        }

    }

    // Version Kontrol
    private ArrayList<VersiyonModel> UpdateCheck(ArrayList<VersiyonModel> JsonVersionList) {

        VersiyonQuery VQ = new VersiyonQuery(_ATV.getApplicationContext());

        // A server type is kept only when a stored row has the same type and a different time
        // string. For example, server {icerikler:A, lookup:B, sunum:C} against stored
        // {icerikler:X, lookup:B} gives [icerikler]; sunum is dropped because it has no stored
        // row.
        ArrayList<VersiyonModel> DbVersionList = VQ.Select();

        ArrayList<VersiyonModel> UpdateList = new ArrayList<>();

        // A null or empty server list gives an empty result, so DbProcess loads nothing.
        if (JsonVersionList != null && !JsonVersionList.isEmpty()) {

            for (VersiyonModel JsonModel : JsonVersionList) {

                for (VersiyonModel DbModel : DbVersionList) {

                    if (JsonModel.getTIPI().equals(DbModel.getTIPI())) {

                        if (!JsonModel.getZAMAN().equals(DbModel.getZAMAN())) {

                            UpdateList.add(JsonModel);
                        }

                    }

                }

            }
        }

        return UpdateList;

    }

    /**
     * Maps a step id to a string resource and sets it as the dialog message; an id with no case
     * shows PLEASE_WAIT. Each case starts a thread whose only job is to post the setMessage call
     * to handler, so the dialog is changed on the handler's thread and not on the background
     * thread that calls this method.
     */
    private void LoadingMessage(String id, final Handler handler, final AlertDialog _LOADING) {

        switch (id) {
            case "icerikler":

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                _LOADING.setMessage(_ATV.getString(R.string.LOAD_CONTENT));
                            }
                        });
                    }
                }).start();
                break;
            case "lookup":

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                _LOADING.setMessage(_ATV.getString(R.string.LOAD_LOOKUP));
                            }
                        });
                    }
                }).start();
                break;
            case "oturum":

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                _LOADING.setMessage(_ATV.getString(R.string.LOAD_SESSIONS));
                            }
                        });
                    }
                }).start();
                break;
            case "bildiriler":
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                _LOADING.setMessage(_ATV.getString(R.string.LOAD_ABSTRACT));
                            }
                        });
                    }
                }).start();
                break;
            case "sunum":

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                _LOADING.setMessage(_ATV.getString(R.string.LOAD_PRESENTATIONS));
                            }
                        });
                    }
                }).start();
                break;
            case "baskan":

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                _LOADING.setMessage(_ATV.getString(R.string.LOAD_PRESIDENTS));
                            }
                        });
                    }
                }).start();
                break;
            case "kisi":
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                _LOADING.setMessage(_ATV.getString(R.string.LOAD_PERSONS));
                            }
                        });
                    }
                }).start();
                break;
            case "ayarlar":

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                _LOADING.setMessage(_ATV.getString(R.string.LOAD_SETTINGS));
                            }
                        });
                    }
                }).start();
                break;
            case "duyurular":

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                _LOADING.setMessage(_ATV.getString(R.string.LOAD_ANNOUNCEMENTS));
                            }
                        });
                    }
                }).start();
                break;

            case "genelBilgiler":
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                _LOADING.setMessage(_ATV.getString(R.string.LOAD_GENERAL_INFO));
                            }
                        });
                    }
                }).start();

                break;
            // dbCheck is not a version type; doInBackground and DbProcess use it for the update
            // check step.
            case "dbCheck":

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                _LOADING.setMessage(_ATV.getString(R.string.CHECK_UPDATE));
                            }
                        });
                    }
                }).start();

                break;
            default:

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                _LOADING.setMessage(_ATV.getString(R.string.PLEASE_WAIT));
                            }
                        });
                    }
                }).start();

                break;
        }
    }

}
