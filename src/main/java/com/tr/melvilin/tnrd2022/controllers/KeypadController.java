/*
 * Builds the keypad voting screens inside the activity's content frame. Index only starts a
 * KeypadTask with the activity and that frame. KeypadListe and SorularCevaplar draw the lists they
 * are given, each by inflating a layout into the frame and wiring a RecyclerView with a divider.
 * Tapping a question looks in the local kontrol table for an earlier vote, then either opens
 * ActivityMain with the question's data or shows an alert. Tapping an answer sends it to the
 * server through PostTask.
 */
package com.tr.melvilin.tnrd2022.controllers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022._AppSetup;
import com.tr.melvilin.tnrd2022.adapters.KeypadCevapAdapter;
import com.tr.melvilin.tnrd2022.adapters.KeypadListeAdapter;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.constants.Constant;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.models.KeypadCevapModel;
import com.tr.melvilin.tnrd2022.models.KeypadSoruModel;
import com.tr.melvilin.tnrd2022.models.PostModel;
import com.tr.melvilin.tnrd2022.tasks.KeypadTask;
import com.tr.melvilin.tnrd2022.tasks.PostTask;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class KeypadController {

    private Activity _ACTIVITY;
    private Bootstrap _BOOTSTRAP;
    /**
     * The content frame is looked up once, in the constructor. Every render inflates into it with
     * attachToRoot true, so the new views are appended to what the frame already holds.
     */
    private FrameLayout _LAYOUT;
    private ArrayList<PostModel> anketPostListe;
    private int sorularSize;

    /**
     * The activity's content view must already contain contentID when the controller is built,
     * because the frame is only looked up here.
     */
    public KeypadController(Activity _activity)
    {
        this._ACTIVITY = _activity;
        this._BOOTSTRAP = new Bootstrap(_ACTIVITY);
        this._LAYOUT = _ACTIVITY.findViewById(R.id.contentID);
    }
    public void Index()
    {
        new KeypadTask(_ACTIVITY,_LAYOUT).execute();
    }

    /**
     * The session id is only logged. An empty list shows the page_not_null placeholder instead of
     * a list.
     */
    public void KeypadListe(final int _P_OTURUM_ID,final ArrayList<KeypadSoruModel> _P_KEYPAD_LISTE)
    {

        System.out.println("KEYPAD OTURUM ID 1 " + _P_OTURUM_ID);
        System.out.println("KEYPAD 1 " + _P_KEYPAD_LISTE.size());
        if (!_P_KEYPAD_LISTE.isEmpty())
        {
            this._ACTIVITY.getLayoutInflater().inflate(R.layout.page_recylerview,this._LAYOUT,true);
            final KeypadListeAdapter keypadAdapter = new KeypadListeAdapter(_ACTIVITY, _P_KEYPAD_LISTE, 2);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(_ACTIVITY, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(this._ACTIVITY.getResources().getDrawable(R.drawable.line_divider_button));
            // Activity-wide lookup: this returns the first recyclerView in the activity's
            // hierarchy, which is the one just inflated if the frame held none before.
            RecyclerView recyclerView = this._ACTIVITY.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(_ACTIVITY));
            recyclerView.setHasFixedSize(false);
            recyclerView.setAdapter(keypadAdapter);
            recyclerView.addItemDecoration(dividerItemDecoration);
            keypadAdapter.setOnItemClickListener(new KeypadListeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, KeypadSoruModel obj, int position) {
                    // The position indexes the caller's list, which is the same list handed to the
                    // adapter above. The obj argument is not used.
                    KeypadSoruModel keypad = _P_KEYPAD_LISTE.get(position);
                    DbQuery query = new DbQuery(KeypadController.this._ACTIVITY);
                    // The where text is appended after the table name, and the two arguments fill
                    // the keypad id and the label "keypad". A true result leads to the
                    // already-voted alert; false opens the answer page.
                    boolean check = query.Count("kontrol WHERE kontrol_id = ? AND label = ?", new String[]{String.valueOf(keypad.getKEYPAD_ID()), "keypad"});
                    if (!check) {
                        // These extras carry the question's id, title and answer list to a new
                        // ActivityMain, along with the fixed menu, page and type values it is
                        // opened with.
                        Intent intent = new Intent(KeypadController.this._ACTIVITY, ActivityMain.class);
                        intent.putExtra("_P_MENU_ITEM", 7);
                        intent.putExtra("_P_PAGE_ID", 108);
                        intent.putExtra("_P_TIP", 2);
                        intent.putExtra("_P_TITLE", KeypadController.this._ACTIVITY.getString(R.string.KEYPAD));
                        intent.putExtra("_P_KEYPAD_ID", keypad.getKEYPAD_ID());
                        intent.putExtra("_P_KEYPAD_BASLIK", keypad.getBASLIK());
                        intent.putExtra("_P_KEYPAD_CEVAP_LISTE", keypad.getCevapListe());
                        KeypadController.this._ACTIVITY.startActivity(intent);
                    } else {
                        KeypadController.this._BOOTSTRAP._ALERT(KeypadController.this._ACTIVITY.getString(R.string.DAHA_ONCE_OY_KULLANILMIS), "danger");
                    }
                }
            });
        }
        else
        {
            this._ACTIVITY.getLayoutInflater().inflate(R.layout.page_not_null,this._LAYOUT,true);
        }

    }

    /**
     * The question title is shown in textBaslikID, which is made visible because the layout may
     * start with it hidden. The answers are listed below it.
     */
    public void SorularCevaplar(final int _P_KEYPAD_ID, String _P_KEYPAD_BASLIK,final ArrayList<KeypadCevapModel> CEVAPLAR)
    {
        this._ACTIVITY.getLayoutInflater().inflate(R.layout.page_keypad_cevap_recylerview,this._LAYOUT,true);
        TextView textView = this._ACTIVITY.findViewById(R.id.textBaslikID);
        textView.setVisibility(View.VISIBLE);
        textView.setText(_P_KEYPAD_BASLIK);
        KeypadCevapAdapter keypadCevapAdapter = new KeypadCevapAdapter(_ACTIVITY, CEVAPLAR, 2);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(_ACTIVITY, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(this._ACTIVITY.getResources().getDrawable(R.drawable.line_divider_button));
        RecyclerView recyclerView = this._ACTIVITY.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(_ACTIVITY));
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(keypadCevapAdapter);
        recyclerView.addItemDecoration(dividerItemDecoration);
        keypadCevapAdapter.setOnItemClickListener(new KeypadCevapAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, KeypadCevapModel obj, int position)
            {
                KeypadCevapModel cevapModel = CEVAPLAR.get(position);
                // The form sent to Constant.URL_POST holds the session token, project id, the
                // user's xid, the chosen answer id, the keypad id and the type "keypad".
                Map<String, String> keypadCevap = new HashMap<>();
                keypadCevap.put("_token", Constant._TOKEN);
                keypadCevap.put("proje_id", String.valueOf(_AppSetup.PROJECT_ID));
                keypadCevap.put("xid", Constant.USER_INFO.getXID());
                keypadCevap.put("cevap_id", String.valueOf(cevapModel.getCEVAP_ID()));
                keypadCevap.put("keypad_id", String.valueOf(_P_KEYPAD_ID));
                keypadCevap.put("tip", "keypad");

                // This id/label pair matches the pair KeypadListe checks in the kontrol table, and
                // PostTask receives it along with the form.
                String[] WHERE_KEYPAD = new String[]{String.valueOf(_P_KEYPAD_ID),"keypad"};
                KeypadController.this._BOOTSTRAP._FLOG("KEYPAD_POST => " + keypadCevap);
                PostTask keypadPost = new PostTask(KeypadController.this._ACTIVITY, Constant.URL_POST, keypadCevap, KeypadController.this._ACTIVITY.getString(R.string.SUCCESS_SEND),WHERE_KEYPAD);
                keypadPost.execute();
            }
        });

    }
}
