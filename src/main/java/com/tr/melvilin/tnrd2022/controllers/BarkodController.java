/*
 * Asks the user for a barcode number in a non-cancelable dialog, looks it up through a web service
 * and, on a match, lets the user link that person to this device. The constructor builds the
 * dialog and finds its views; index shows the dialog and wires the cancel, check and keyboard-send
 * actions. Both submit paths go through submitBtn. It stores the input length and parsed number in
 * fields and starts a background task. That task sets four flag fields, which its onPostExecute
 * reads to pick a message or the match view. On a match, the save button posts the person's id,
 * stores them in the local user row and closes the dialog.
 */
package com.tr.melvilin.tnrd2022.controllers;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022._AppSetup;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.classes.DataSend;
import com.tr.melvilin.tnrd2022.app.constants.Constant;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.app.services.JsonParsing;
import com.tr.melvilin.tnrd2022.models.BarkodModel;

import java.util.ArrayList;
import java.util.HashMap;

public class BarkodController {

    /**
     * Not assigned anywhere in the code shown.
     */
    private Intent _IN;
    private Bootstrap _BS;
    private Activity _ATV;
    private FrameLayout _LAYOUT;
    private JsonParsing jsonParsing;

    private Dialog barkodDialog;
    private TextView txtGirisMesaj,txtMesaj;
    private EditText eTBarkodNo;
    private Button btnIptal,btnKontrol,btnKaydet;
    private LinearLayout linKaydet;

    /**
     * Written on the UI thread in submitBtn before the task starts, and read by doInBackground.
     */
    private int BarkodUzunluk,BarkodNumarasi;
    private BarkodModel kisiBilgi;
    private ArrayList<BarkodModel> barkodListe;

    /**
     * Never reassigned in the code shown, so the editor listener always reports the action as
     * handled.
     */
    private boolean keyboardGizle = true;
    /**
     * Results passed from doInBackground to onPostExecute. Each run sets the ones onPostExecute
     * will read for the branch it reaches: editTextKontrol only with a connection, and the other
     * two only with non-empty input.
     */
    private boolean internetKontrol,
                        editTextKontrol,
                        barkodOnay,
                        servisHata;

    public BarkodController(Activity atv) {
        this._LAYOUT = atv.findViewById(R.id.contentID);
        this._ATV = atv;
        this._BS = new Bootstrap(atv);
        this.jsonParsing = new JsonParsing(atv);
        barkodDialog = new Dialog(atv);
        barkodDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        barkodDialog.setContentView(R.layout.dialog_barkod);
        barkodDialog.setCancelable(false);
        // All views are looked up once here, on the dialog rather than the activity, because they
        // live in the dialog's own layout.
        txtGirisMesaj = barkodDialog.findViewById(R.id.txtGirisMesaj);
        txtMesaj = barkodDialog.findViewById(R.id.txtMesaj);
        eTBarkodNo = barkodDialog.findViewById(R.id.editBarkod);
        btnIptal = barkodDialog.findViewById(R.id.btnIptal);
        btnKontrol = barkodDialog.findViewById(R.id.btnKontrol);
        btnKaydet = barkodDialog.findViewById(R.id.btnKaydet);
        linKaydet = barkodDialog.findViewById(R.id.linKaydet);
    }

    public void index(){
        _BS._FLOG("Barkod Girildi");

        barkodDialog.show();

        // The greeting joins the congress name, the main message and the warning, separated by a
        // blank line.
        String aMesaj = _ATV.getString(R.string.CONGRESS_NAME) + _ATV.getString(R.string.BARKOD_ANA_MESAJ) + "\n\n"+_ATV.getString(R.string.BARKOD_ANA_MESAJ_UYARI);
        txtGirisMesaj.setText(aMesaj);

        // With a connection, the empty-barcode prompt is shown in the danger style but without the
        // icon that TxtMesaj adds. Without a connection, the connection error is shown instead.
        if (_BS._CONNECTION()) {

            txtMesaj.setBackground(_ATV.getResources().getDrawable(R.drawable.alert_danger));
            txtMesaj.setTextColor(_ATV.getResources().getColor(R.color.color_danger_text));
            txtMesaj.setText(_ATV.getResources().getString(R.string.BARKOD_BOS));
        } else {
            TxtMesaj(R.string.CONNECTING_ERROR, R.drawable.alert_danger, R.color.color_danger_text,R.drawable.icon_wifi);
        }


        btnIptal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                barkodDialog.dismiss();
            }
        });

        // After a match, this button is relabelled, but it still calls submitBtn, so pressing it
        // checks the current input again.
        btnKontrol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBtn();
            }
        });

        eTBarkodNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action submits; other editor actions are ignored.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    submitBtn();
                }
                // Returning true tells the system the action was consumed.
                return keyboardGizle;
            }
        });
    }

    /**
     * TxtMesaj
     * @param _TXT sırasıyla metin, arka plan, renk ve ikon kaynakları
     */
    private void TxtMesaj(int... _TXT){
        // Expects exactly this order in the varargs: string, background drawable, color, then left
        // icon drawable. Every call passes four values, and the color at index 2 is used for both
        // the text and the icon tint.
        if (txtMesaj.getVisibility() != View.VISIBLE)
            txtMesaj.setVisibility(View.VISIBLE);

        txtMesaj.setText(_ATV.getResources().getString(_TXT[0]));
        txtMesaj.setBackground(_ATV.getResources().getDrawable(_TXT[1]));
        txtMesaj.setTextColor(_ATV.getResources().getColor(_TXT[2]));
        txtMesaj.setCompoundDrawablesWithIntrinsicBounds(_TXT[3],0,0,0);
        // Gap in pixels between the icon and the text.
        txtMesaj.setCompoundDrawablePadding(32);


        // Icon tinting needs API 23 (M) or later. On older versions the icon keeps its own colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            txtMesaj.setCompoundDrawableTintList(_ATV.getResources().getColorStateList(_TXT[2]));

    }

    /**
     * submitBtn
     */
    private void submitBtn(){
        _BS._FLOG("Barkod Gönder Buton Tıklandı");

        // Hides the save row from a previous match, so it is not left showing while the new input
        // is checked.
        if(linKaydet.getVisibility() == View.VISIBLE){
            linKaydet.setVisibility(View.GONE);
        }

        BarkodUzunluk = eTBarkodNo.getText().toString().length();

        // For empty input the number is not parsed and keeps its old value. The background task
        // skips the lookup in that case because it tests the length.
        if(BarkodUzunluk != 0){
            // Parsing keeps only the numeric value, so input "0042" becomes 42, and that number is
            // both sent for lookup and later stored locally.
            BarkodNumarasi = Integer.parseInt(eTBarkodNo.getText().toString());
        }

        BarkodJsonKontrol barkodJsonKontrol = new BarkodJsonKontrol(_ATV);
        // Each submit creates a new task, since an AsyncTask instance can be executed only once.
        barkodJsonKontrol.execute();

    }

    /**
     * JSON DATA
     */
    private class BarkodJsonKontrol  extends AsyncTask<String, Integer, Void> {
        private Context jsonContext;
        private ProgressDialog jsonDialog;


        BarkodJsonKontrol (Context _CTX){
            this.jsonContext = _CTX;
            // Uses the activity passed in as context, so the wait dialog appears over it.
            this.jsonDialog = new ProgressDialog(jsonContext);
        }

        @Override
        protected void onPreExecute() {
            // The wait dialog cannot be cancelled; it stays until onPostExecute dismisses it.
            jsonDialog.setCancelable(false);
            jsonDialog.setMessage(jsonContext.getResources().getString(R.string.PLEASE_WAIT));
            jsonDialog.show();
        }

        @Override
        protected Void doInBackground(String... strings) {
            internetKontrol = _BS._CONNECTION();

            if(internetKontrol){
                if(BarkodUzunluk != 0){
                    editTextKontrol = true;
                    barkodListe = jsonParsing.barkod(BarkodNumarasi);

                    // A null list is treated as a service failure, an empty list as an unknown
                    // barcode. Otherwise the first element is taken as the person, and any further
                    // elements are ignored.
                    if(barkodListe == null){
                        servisHata = true;
                    }else {
                        servisHata = false;

                        if (barkodListe.isEmpty()){
                            barkodOnay = false;
                            _BS._FLOG("BARKOD " + barkodOnay);
                        }else{
                            barkodOnay = true;
                            kisiBilgi = barkodListe.get(0);
                            _BS._FLOG("BARKOD " + kisiBilgi.getAD()+ " " + kisiBilgi.getSOYAD());

                        }

                    }
                }else{
                    editTextKontrol = false;
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void sonuc) {

            // Branches are checked in this order: no connection, then empty input, then service
            // failure, then match, and otherwise unknown barcode. Each branch sets its own
            // message.
            if(internetKontrol){
                if(editTextKontrol){
                    if(servisHata){

                        TxtMesaj(R.string.SERVIS_HATA, R.drawable.alert_danger, R.color.color_danger_text,R.drawable.icon_error);

                    }else if(barkodOnay){
                        txtMesaj.setVisibility(View.GONE);
                        // Closes the soft keyboard so the greeting and the save row are visible.
                        InputMethodManager imm =(InputMethodManager)_ATV.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(eTBarkodNo.getWindowToken(), 0);
                        // The greeting is HTML, so the name is shown large and red ahead of the
                        // congress message and the person-info text.
                        txtGirisMesaj.setText(Html.fromHtml("Sayın <strong><big><font color=\"#B20000\">" + kisiBilgi.getAD()+ " " + kisiBilgi.getSOYAD() + "</font></big></strong> "+_ATV.getResources().getString(R.string.CONGRESS_NAME)+_ATV.getResources().getString(R.string.BARKOD_ANA_MESAJ)+ "<br /><br />"+_ATV.getResources().getString(R.string.BARKOD_KISI_BILGI)));

                        linKaydet.setVisibility(View.VISIBLE);
                        btnKontrol.setText(_ATV.getString(R.string.BARKOD_BANA_AIT_DEGIL));

                        // A new listener is set on every match. It reads the person and number
                        // fields when clicked, so it uses the latest match.
                        btnKaydet.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                String _URL = Constant.URL_XID_POST;

                                HashMap<String, String> _DATA = new HashMap<>();

                                _DATA.put("_token", Constant._TOKEN);
                                // Form fields sent with the POST: the token, the project id, this
                                // device's xid, the matched person's id and the platform name.
                                _DATA.put("proje_id", String.valueOf(_AppSetup.PROJECT_ID));
                                _DATA.put("xid", Constant.USER_INFO.getXID());
                                _DATA.put("kisi_id", String.valueOf(kisiBilgi.getKISI_ID()));
                                _DATA.put("os", "android");

                                // The POST waits for the server, so it and the row update run
                                // off the UI thread behind the wait dialog.
                                _BS._LOADING().show();
                                _BS._LOADING().setMessage(_ATV.getString(R.string.PLEASE_WAIT));
                                new AsyncTask<Void, Void, Void>() {
                                    @Override
                                    protected Void doInBackground(Void... voids) {
                                        DataSend dp = new DataSend();
                                        boolean dpPost = dp.POST(_URL, _DATA);
                                        // The local row is updated only when the POST reports
                                        // success. Otherwise nothing is stored, but the dialog
                                        // still closes in onPostExecute.
                                        if (dpPost) {

                                            System.out.println("Bağlantı POST => true");

                                            DbQuery db = new DbQuery(_ATV.getApplicationContext());
                                            ContentValues values = new ContentValues();
                                            values.put("kisi_id", kisiBilgi.getKISI_ID());
                                            values.put("nameSurname", kisiBilgi.getAD()+ " " + kisiBilgi.getSOYAD());
                                            values.put("barkod", BarkodNumarasi);


                                            // Updates only the user row whose _id is 1, writing
                                            // the person id, the full name and the barcode number.
                                            db.Update("user", values, "_id = ?", new String[]{String.valueOf(1)});

                                            _BS._CTRL_APP().UserDetail(7);

                                        }
                                        return null;
                                    }

                                    @Override
                                    protected void onPostExecute(Void sonuc) {
                                        // Runs whether or not the POST succeeded, closing both the
                                        // wait dialog and the barcode dialog.
                                        _BS._LOADING().dismiss();
                                        barkodDialog.dismiss();
                                    }
                                }.execute();

                            }
                        });
                    }else {
                        TxtMesaj(R.string.BARKOD_HATA,R.drawable.alert_danger,R.color.color_danger_text,R.drawable.icon_error);
                    }
                }else{
                    TxtMesaj(R.string.BARKOD_BOS, R.drawable.alert_warning, R.color.color_warning_text, R.drawable.icon_warning);

                }
            }else {
                TxtMesaj(R.string.CONNECTING_ERROR, R.drawable.alert_danger, R.color.color_danger_text,R.drawable.icon_wifi);
            }


            // Runs after every branch, so the wait dialog is closed whatever message was shown.
            if (jsonDialog.isShowing())
                jsonDialog.dismiss();

        }
    }
}
