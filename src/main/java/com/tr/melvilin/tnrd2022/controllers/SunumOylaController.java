/*
 * Builds a rating form for one presentation and posts the answers. Index starts SunumOylaTask with
 * the content frame and the session and presentation ids. SoruCevap inflates
 * page_soru_cevap_create and adds a title and a radio group for each question. Each answer click
 * stores the choice in anketPostListe, keeping one entry per question. The send button checks the
 * connection, then gonder compares the answer count with sorularSize and posts the joined answer
 * ids through PostTask.
 */
package com.tr.melvilin.tnrd2022.controllers;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022._AppSetup;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.constants.Constant;
import com.tr.melvilin.tnrd2022.models.PostModel;
import com.tr.melvilin.tnrd2022.models.SunumOylaCevapModel;
import com.tr.melvilin.tnrd2022.models.SunumOylaModel;
import com.tr.melvilin.tnrd2022.tasks.PostTask;
import com.tr.melvilin.tnrd2022.tasks.SunumOylaTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SunumOylaController {
    private Activity _ACTIVITY;
    private Bootstrap _BOOTSTRAP;
    private FrameLayout _LAYOUT;

    /**
     * Holds the chosen answer for each question as PostModel entries; the click listeners read
     * this field when they run, so they use whichever list it holds at that moment.
     */
    private ArrayList<PostModel> anketPostListe = new ArrayList<>();
    private String cevapID = "";
    /**
     * Number of questions in the last built form, set in SoruCevap and read by gonder to tell
     * whether every question has an answer.
     */
    private int sorularSize;


    public SunumOylaController(Activity activity) {
        _ACTIVITY = activity;
        _BOOTSTRAP = new Bootstrap(_ACTIVITY);

        _LAYOUT = _ACTIVITY.findViewById(R.id.contentID);
    }


    public void Index(int oturumID, int sunumID) {
        /**
         * Oylama Sorularının GET edilmesi
         */
        new SunumOylaTask(_ACTIVITY, _LAYOUT, oturumID, sunumID).execute();
    }


    public void SoruCevap(final int OTURUM_ID, final int SUNUM_ID, final ArrayList<SunumOylaModel> SORU_LISTE) {
        _ACTIVITY.getLayoutInflater().inflate(R.layout.page_soru_cevap_create, _LAYOUT, true);

        Button btnGonder = _ACTIVITY.findViewById(R.id.btnGonderID); // Gönder Butonu

        LinearLayout linLayout = _ACTIVITY.findViewById(R.id.linCreate);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        /**
         * Soruları döndür
         */
        for (final SunumOylaModel soru : SORU_LISTE) {
            // Set on each pass to the same list size; with an empty list the loop never runs and
            // the field keeps its previous value.
            sorularSize = SORU_LISTE.size(); // Kaç Soru Olduğunu Belirlenmesi
            String soruBaslik = soru.getBASLIK(); //Soru Başlığı
            final ArrayList<SunumOylaCevapModel> cevapListe = soru.getCevapListe(); // Cevaplar

            /**
             * Soruların başlığını koy
             */
            TextView tvQuestion = new TextView(_ACTIVITY);
            tvQuestion.setGravity(Gravity.LEFT);
            tvQuestion.setText(soruBaslik);
            tvQuestion.setTextAppearance(_ACTIVITY, R.style.anketBaslik);
            tvQuestion.setBackgroundColor(_ACTIVITY.getResources().getColor(R.color.cEEE));
            tvQuestion.setPadding(32, 16, 32, 16);
            linLayout.addView(tvQuestion);


            /**
             * Cevapları yazdır
             */

            RadioGroup radioGroup = new RadioGroup(_ACTIVITY); // Gruplamak için
            RadioGroup.LayoutParams radioGroupParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            radioGroupParams.setMargins(16, 16, 16, 16);

            // Each question gets its own RadioGroup, so choices exclude each other only within one
            // question.
            linLayout.addView(radioGroup);

            for (final SunumOylaCevapModel cevapModel : cevapListe) {
                RadioButton radioButton = new RadioButton(_ACTIVITY);
                radioButton.setText(cevapModel.getBASLIK());
                radioButton.setPadding(16, 32, 32, 32);
                radioButton.setCompoundDrawablePadding(30);
                radioButton.setLayoutParams(radioGroupParams);
                radioButton.setTextColor(_ACTIVITY.getResources().getColor(R.color.c333));

                // Replaced with an empty list for every answer button built, so any selections
                // held before the form was built are dropped.
                anketPostListe = new ArrayList<>();

                /** Anket Cevaplarini Arraye Atma */
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PostModel model = new PostModel();
                        model.setSORU_ID(soru.getSORU_ID());
                        model.setCEVAPLAR(String.valueOf(cevapModel.getCEVAP_ID()));

                        // Seçilene göre soru id eşleşmesi olduğunda bulunan index listeden silinir ve yeniden eklenir
                        // amaç anketPostListe arrayinde karmaşayı engellmek
                        for (int i = 0; i < anketPostListe.size(); i++) {
                            if (soru.getSORU_ID() == anketPostListe.get(i).getSORU_ID()) {
                                anketPostListe.remove(i);
                            }
                        }

                        anketPostListe.add(model);
                    }
                });

                radioGroup.addView(radioButton);
            }
        }

        btnGonder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a connection, only the connection dialog is shown and nothing is sent.
                if (_BOOTSTRAP._CONNECTION()) {
                    gonder(OTURUM_ID, SUNUM_ID);
                } else {
                    _BOOTSTRAP.ConnectionDialog();
                }
            }
        });
    }

    /**
     * GONDER FONKSİYONU
     */

    private void gonder(int oturum_id, int sunum_id) {
        int anketCevaplarSize = anketPostListe.size();
        // cevap şıklarının sorularla ilişki kurularak değerlendirilmesi
        if (sorularSize != anketCevaplarSize) {
            _BOOTSTRAP._ALERT(_ACTIVITY.getResources().getString(R.string.ERROR_ZERO), "danger");
        } else {

            // Reset before joining so a repeated press does not append to the previous ids;
            // answers 5 and 9 give "5,9," with a trailing comma.
            cevapID = "";
            for (PostModel model : anketPostListe) {
                cevapID += model.getCEVAPLAR() + ",";
            }

            Map<String, String> postData = new HashMap<>();
            postData.put("_token", Constant._TOKEN);
            postData.put("proje_id", String.valueOf(_AppSetup.PROJECT_ID));
            postData.put("xid", Constant.USER_INFO.getXID());
            postData.put("cevap_id", cevapID);
            postData.put("oturum_id", String.valueOf(oturum_id));
            postData.put("sunum_id", String.valueOf(sunum_id));
            postData.put("tip", "sunum_oyla");

            // The presentation id and the sunumOyla key are passed to PostTask along with the
            // SUCCESS_SEND text.
            String[] kontrolData = new String[2];

            kontrolData[0] = String.valueOf(sunum_id);
            kontrolData[1] = "sunumOyla";

            new PostTask(_ACTIVITY, Constant.URL_POST, postData, _ACTIVITY.getString(R.string.SUCCESS_SEND), kontrolData).execute();
        }

    }
}
