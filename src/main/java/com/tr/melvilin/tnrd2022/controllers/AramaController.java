/*
 * Builds the search page inside the activity's content frame and runs a local search as the user
 * types. The constructor caches the activity, its content frame, a Bootstrap helper and an
 * AramaQuery. Index must run first: it inflates the page, wires the category toggle and
 * checkboxes, then calls aramaFunction, which finds the search box and attaches the text watcher.
 * On each change of three or more characters, the watcher queries every ticked category and stores
 * the lists in the result fields. It then rebuilds the RecyclerView adapter with one section per
 * non-empty category. aramaFocus uses the search box found by aramaFunction, so it only works
 * after Index.
 */
package com.tr.melvilin.tnrd2022.controllers;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.adapters.AramaSonucAdapter;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.models.AramaSonucModel;
import com.tr.melvilin.tnrd2022.models.BildiriModel;
import com.tr.melvilin.tnrd2022.models.DisBildiriModel;
import com.tr.melvilin.tnrd2022.models.KisiModel;
import com.tr.melvilin.tnrd2022.models.OturumModel;
import com.tr.melvilin.tnrd2022.querys.AramaQuery;

import java.util.ArrayList;

public class AramaController {

    /* GEREKLI DEGISKENLER */
    private Intent in;
    private Bootstrap _BS;
    private Activity _ATV;
    private FrameLayout _LAYOUT;

    private AramaQuery aramaQuery;
    /**
     * Latest results per category. Each is overwritten only by a search whose checkbox is ticked,
     * and otherwise keeps older results; the local flags in the watcher keep those older results
     * from being shown.
     */
    private ArrayList<OturumModel> programListe;
    private ArrayList<BildiriModel> bildiriListe;
    private ArrayList<DisBildiriModel> disBildiriListe;
    private ArrayList<KisiModel> konusmaciListe;

    /* ARAMA SEÇENEK DEĞIŞKENLERI */
    private CheckBox cbKonusmacilar,cbBilimsel,cbBildiriler;
    private EditText editArama;

    /* AramaController */
    public AramaController(Activity atv) {
        this._LAYOUT = atv.findViewById(R.id.contentID);
        this._ATV = atv;
        this._BS = new Bootstrap(atv);

        aramaQuery = new AramaQuery(atv.getApplicationContext());
    }

    /**
     * Index
     */
    public void Index(){
        // Inflates with attach set to true, so the page joins the content frame and the
        // findViewById calls below, made on the activity, can find its views.
        _ATV.getLayoutInflater().inflate(R.layout.page_arama, _LAYOUT, true);

        final LinearLayout linCheck = _ATV.findViewById(R.id.linCheckRowID);
        TextView txtAramaKategori = _ATV.findViewById(R.id.txtAramaKategori);

        txtAramaKategori.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the checkbox row between shown and gone. Any state other than
                // GONE, including INVISIBLE, leads to GONE.
                if (linCheck.getVisibility() == View.GONE)
                    linCheck.setVisibility(View.VISIBLE);
                else
                    linCheck.setVisibility(View.GONE);
            }
        });

        cbKonusmacilar = _ATV.findViewById(R.id.checkKonusmacilar);
        cbBilimsel = _ATV.findViewById(R.id.checkBilimsel);
        cbBildiriler = _ATV.findViewById(R.id.checkBildiriler);

        if (!cbKonusmacilar.isChecked())
            cbKonusmacilar.setChecked(false);
        else
            cbKonusmacilar.setChecked(true);

        if (!cbBilimsel.isChecked())
            cbBilimsel.setChecked(false);
        else
            cbBilimsel.setChecked(true);

        if (!cbBildiriler.isChecked())
            cbBildiriler.setChecked(false);
        else
            cbBildiriler.setChecked(true);

        // Must follow the checkbox lookups above, since the watcher reads the three checkbox
        // fields on every change.
        aramaFunction();
    }

    /**
     * Arama
     */
    private void aramaFunction(){
        editArama = _ATV.findViewById(R.id.editArama);
        final RecyclerView recyclerView = _ATV.findViewById(R.id.recyclerView);

        editArama.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("ARAMA TEST 1 => "+s.toString());
                // Searches start at three characters: typing "ab" hides the results list and "abc"
                // runs the queries. Deleting back below three hides the list again.
                if (s.toString().length() >= 3){
                    String _Q = s.toString();

                    // These flags are local and start false on every change. A result field left
                    // from an earlier search is only shown if its checkbox is ticked now and its
                    // new list is non-empty.
                    boolean _BILIMSEL = false;
                    boolean _BILDIRI = false;
                    boolean _KONUSMACI = false;

                    // The checkboxes are read on each text change, so ticking or unticking one
                    // takes effect at the next change, not at once.
                    if (cbBilimsel.isChecked()){
                        programListe = aramaQuery.aramaProgram(_Q);
                        if (!programListe.isEmpty())
                            _BILIMSEL = true;
                        System.out.println("Arama Size Program => "+programListe.size());
                    }
                    if (cbBildiriler.isChecked()){
                        // The setting picks the source: the value "0" selects the bildiri query
                        // and any other value the dis query. The list not chosen keeps whatever it
                        // held before.
                        if (_BS._CTRL_APP().SettingValue("bildiri_sistem_tipi").equals("0")){
                            bildiriListe = aramaQuery.aramaBildiri(_Q);
                            if (!bildiriListe.isEmpty())
                                _BILDIRI = true;
                            System.out.println("Arama Size Bildiri => "+bildiriListe.size());
                        } else {
                            disBildiriListe = aramaQuery.disAramaBildiri(_Q);
                            if (!disBildiriListe.isEmpty())
                                _BILDIRI = true;
                            System.out.println("Arama Size Bildiri => "+disBildiriListe.size());
                        }
                    }

                    if (cbKonusmacilar.isChecked()){
                        konusmaciListe = aramaQuery.aramaKonusmaci(_Q);
                        if (!konusmaciListe.isEmpty())
                            _KONUSMACI = true;
                        System.out.println("Arama Size Konuşmacı => "+konusmaciListe.size());
                    }

                    DividerItemDecoration verticalDecoration = new DividerItemDecoration(_ATV, DividerItemDecoration.VERTICAL);
                    verticalDecoration.setDrawable(_ATV.getResources().getDrawable(R.drawable.line_divider_button));
                    // Shown again here because input shorter than three characters sets the list
                    // to GONE.
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setHasFixedSize(true);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_ATV.getApplicationContext());
                    recyclerView.setLayoutManager(linearLayoutManager);

                    // Sections are added in this fixed order and only when their flag is set. For
                    // example, speaker and session matches with no bildiri match give two entries,
                    // KONUŞMACILAR then OTURUMLAR. With no matches at all, the adapter gets an
                    // empty list.
                    String[] ARAMA_LISTE = {"KONUŞMACILAR","BİLDİRİLER","OTURUMLAR"};
                    ArrayList<AramaSonucModel> aramaList = new ArrayList<>();
                    System.out.println("Arama boyut "+ARAMA_LISTE.length);


                    for (int i = 0; i < ARAMA_LISTE.length; i++){
                        String sectionLabel = ARAMA_LISTE[i];
                        if (_KONUSMACI && sectionLabel.equals("KONUŞMACILAR")){
                            aramaList.add(new AramaSonucModel(sectionLabel, null, null, konusmaciListe, null,  null));
                        } else if (_BILIMSEL && sectionLabel.equals("OTURUMLAR")){
                            aramaList.add(new AramaSonucModel(sectionLabel, null, programListe, null, null,  null));
                        } else if (_BILDIRI && sectionLabel.equals("BİLDİRİLER")){
                            // The setting is read again rather than remembered from the query
                            // step. The last argument, "0" or "1", records which of the two
                            // bildiri lists the model carries.
                            if (_BS._CTRL_APP().SettingValue("bildiri_sistem_tipi").equals("0"))
                                aramaList.add(new AramaSonucModel(sectionLabel, bildiriListe, null,  null, null,  "0"));
                            else
                                aramaList.add(new AramaSonucModel(sectionLabel, null, null,  null, disBildiriListe,  "1"));
                        }


                    }

                    // A new adapter replaces the previous one on each change of three or more
                    // characters.
                    AramaSonucAdapter adapter = new AramaSonucAdapter(_ATV, aramaList);
                    recyclerView.setAdapter(adapter);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Arama alanına odaklanınca verilen metni yazar
     * @param s aranacak metin
     */
    public void aramaFocus(final CharSequence s){
        // Each call replaces any earlier focus listener with one that writes this call's text. It
        // fires on any focus change, gain or loss.
        editArama.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Posting delays setText until the current focus event has finished.
                editArama.post(new Runnable() {
                    @Override
                    public void run() {
                        editArama.setText(s);

                    }
                });

            }
        });
        // Requesting focus fires the listener when the box did not already have focus. The written
        // text then passes through the text watcher, so three or more characters start a search.
        editArama.requestFocus();

    }
}
