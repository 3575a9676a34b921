/*
 * Sends a field map as a POST in the background and, when the server accepts it, stores a row in
 * the local kontrol table and closes the activity. The constructor takes the URL, the fields, the
 * success message and a two-element array holding a numeric id and a label. postDurum carries the
 * outcome from doInBackground to onPostExecute, and the wait dialog is shown before the background
 * step and dismissed after it.
 */
package com.tr.melvilin.tnrd2022.tasks;

import android.app.Activity;
import android.content.ContentValues;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.view.KeyEvent;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.classes.DataSend;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;

import java.util.Map;

public class PostTask extends AsyncTask<String, Integer, Boolean> {
    private Bootstrap _BS;
    private Activity _ACTIVITY;
    private DbQuery _DB_QUERY;

    private String _POST_URL;
    private Map<String, String> _SEND_DATA;
    private String _TOAST_MSG;
    private String _LABEL;
    private int _KONTROL_ID;
    /**
     * postDurum starts false, so any path that does not reach the insert reports failure.
     */
    private boolean postDurum = false;

    public PostTask(Activity activity, String postUrl, Map<String, String> sendData, String toastMsg, String[] kontrolData) {
        _ACTIVITY = activity;
        _BS = new Bootstrap(activity);
        _POST_URL = postUrl;
        _SEND_DATA = sendData;
        _TOAST_MSG = toastMsg;
        _DB_QUERY = new DbQuery(activity);
        // kontrolData needs at least two entries, and its first must be a decimal integer such as
        // "12"; otherwise the constructor throws.
        _KONTROL_ID = Integer.parseInt(kontrolData[0]);
        _LABEL = kontrolData[1];
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Resets the VM policy to one with no detections, as PdfTask does.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        _BS._LOADING().show();
        _BS._LOADING().setMessage(_ACTIVITY.getString(R.string.PLEASE_WAIT));
    }

    @Override
    protected Boolean doInBackground(String... strings) {

        final DataSend _POST = new DataSend();

        // The entry is saved and success reported only when the server accepted the POST; a
        // refused or failed POST ends in the connection error, as no connection does.
        if (_BS._CONNECTION() && _POST.POST(_POST_URL, _SEND_DATA)) {

            //SQLite Kaydet
            ContentValues portalKontrolData = new ContentValues();
            // The stored row pairs the id and the label taken from kontrolData.
            portalKontrolData.put("kontrol_id", _KONTROL_ID);
            portalKontrolData.put("label", _LABEL);
            _DB_QUERY.Insert("kontrol", portalKontrolData);


            postDurum = true;
        } else {
            _BS._ALERT(_ACTIVITY.getString(R.string.CONNECTING_ERROR), "danger");
        }
        return postDurum;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        _BS._LOADING().dismiss();
        // This reads the postDurum field rather than the result parameter; both hold the value
        // doInBackground returned.
        if (postDurum) {
            _BS._ALERT(_TOAST_MSG, "success");
            // The back key event goes to the activity's own key handling, and finish() then closes
            // the activity even if that handling did not.
            _ACTIVITY.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            _ACTIVITY.finish();
        } else {
            _BS._ALERT(_ACTIVITY.getString(R.string.CONNECTING_ERROR), "danger");
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }
}
