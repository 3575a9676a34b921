/*
 * Builds the record-browsing screens inside the activity's content frame: a category list, a type
 * list for one bid, a grouped record list, and a detail view of one row. Each public method
 * inflates a layout into the shared frame, reads rows through the query object, and fills a
 * RecyclerView or text views. List clicks start ActivityMain again with extras carrying the chosen
 * id and title, rather than changing the current screen in place. Only Index checks the
 * "bildiriler" setting; the other methods run whenever they are called.
 */
package com.tr.melvilin.tnrd2022.controllers;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022._AppSetup;
import com.tr.melvilin.tnrd2022.adapters.BildiriTitleAdapter;
import com.tr.melvilin.tnrd2022.adapters.GlobalButtonAdapter;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.models.BildiriModel;
import com.tr.melvilin.tnrd2022.models.BildiriYazarModel;
import com.tr.melvilin.tnrd2022.models.GlobalModel;
import com.tr.melvilin.tnrd2022.models.TitleBildiriModel;
import com.tr.melvilin.tnrd2022.querys.BildiriQuery;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import java.util.ArrayList;
import java.util.Arrays;

public class BildiriController {

    private Activity _ATV;
    private Bootstrap _BOOTSTRAP;
    private BildiriQuery bildiriQuery;
    /**
     * Frame that every screen inflates into; views are then looked up through the activity, so
     * they come from whatever was inflated here.
     */
    private FrameLayout _LAYOUT;

    /**
     * Must run after the activity's content view holds R.id.contentID, otherwise findViewById
     * gives null and every later inflate has no parent frame.
     */
    public BildiriController(Activity _atv) {
        _LAYOUT = _atv.findViewById(R.id.contentID);
        _ATV = _atv;
        _BOOTSTRAP = new Bootstrap(_atv);

        bildiriQuery = new BildiriQuery(_ATV);
    }

    /**
     * When the "bildiriler" setting is "1", reads every record with "bid" passed to Select and
     * picks the screen from the row count; any other setting value shows the page_not_null layout
     * instead.
     */
    public void Index() {
        if (_BOOTSTRAP._CTRL_APP().SettingValue("bildiriler").equals("1")) {
            ArrayList<BildiriModel> bildiriList = bildiriQuery.Select(null, null, null, null, "bid", null);
            _BOOTSTRAP._FLOG("Bildiri Sistemi => Kategori Size ==> " + bildiriList.size());
            // Exactly one row skips the category list and jumps straight to bildirlerTip with that
            // row's system id. Zero rows, or two or more, show the category buttons.
            if (bildiriList.size() != 1) {
                _ATV.getLayoutInflater().inflate(R.layout.page_recylerview, _LAYOUT, true);
                ArrayList<GlobalModel> globalListe = new ArrayList<GlobalModel>();
                // Category names come from a comma-separated setting, not from the rows just read;
                // for example "A,B" gives two buttons.
                String[] kategoriler = _BOOTSTRAP._CTRL_APP().SettingValue("bildiri_kategori").split(",");
                // Button x pairs the x-th name with _AppSetup.ABSTRACT_ID[x], so the order of
                // names in the setting must match the order of that id array. With "A,B", A gets
                // ABSTRACT_ID[0] and B gets ABSTRACT_ID[1].
                for (int x = 0; x < kategoriler.length; x++) {
                    _BOOTSTRAP._FLOG("Bildiri Sistemi => ID ==> " + Arrays.toString(_AppSetup.ABSTRACT_ID));
                    _BOOTSTRAP._FLOG("Bildiri Sistemi => ID 2 ==> " + _AppSetup.ABSTRACT_ID[x]);
                    GlobalModel _M = new GlobalModel();
                    _M.setID(_AppSetup.ABSTRACT_ID[x]);
                    _M.setTITLE(kategoriler[x]);
                    globalListe.add(_M);
                }
                GlobalButtonAdapter mAdapterPages = new GlobalButtonAdapter(_ATV.getApplicationContext(), globalListe, 2);
                DividerItemDecoration mDividerPages = new DividerItemDecoration(_ATV, DividerItemDecoration.VERTICAL);
                mDividerPages.setDrawable(_ATV.getResources().getDrawable(R.drawable.line_divider_button));
                RecyclerView mRecyclerViewPages = _ATV.findViewById(R.id.recyclerView);
                mRecyclerViewPages.setLayoutManager(new LinearLayoutManager(_ATV));
                mRecyclerViewPages.setHasFixedSize(false);
                mRecyclerViewPages.setAdapter(mAdapterPages);
                mRecyclerViewPages.addItemDecoration(mDividerPages);
                // position indexes globalListe, the list the adapter was built from. The clicked
                // button's id goes out as _P_BID, and its title goes out as both _P_BILDIRI_TIP
                // and _P_TITLE, with _P_TIP set to 2.
                mAdapterPages.setOnItemClickListener(new GlobalButtonAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, GlobalModel obj, int position) {
                        Intent mIntent = new Intent(_ATV, ActivityMain.class);
                        mIntent.putExtra("_P_MENU_ITEM", 6);
                        mIntent.putExtra("_P_PAGE_ID", 107);
                        mIntent.putExtra("_P_TIP", 2);
                        mIntent.putExtra("_P_BID", globalListe.get(position).getID());
                        mIntent.putExtra("_P_BILDIRI_TIP", globalListe.get(position).getTITLE());
                        mIntent.putExtra("_P_TITLE", globalListe.get(position).getTITLE());
                        _ATV.startActivity(mIntent);
                    }
                });
            } else {
                bildirlerTip(bildiriList.get(0).getBILDIRI_SISTEM_ID());
            }


        } else {
            _ATV.getLayoutInflater().inflate(R.layout.page_not_null, _LAYOUT, true);
        }
    }

    /**
     * Lists the records of one bid, passing "acceptType" to Select, and makes one button per
     * returned row titled with its accept type. The buttons get no id; the click sends the bid
     * parameter itself, with _P_TIP 3.
     */
    public void bildirlerTip(final int bid) {
        _ATV.getLayoutInflater().inflate(R.layout.page_recylerview, _LAYOUT, true);
        _BOOTSTRAP._FLOG("Bildiri Sistemi => Tip Girildi");
        _BOOTSTRAP._FLOG("Bildiri Sistemi BID => " + bid);
        String rawQuery = "bid = ?";
        String[] rawQueryParam = {String.valueOf(bid)};
        ArrayList<BildiriModel> kategoriList = bildiriQuery.Select(rawQuery, rawQueryParam, null, null, "acceptType", null);
        _BOOTSTRAP._FLOG("Bildiri Sistemi  => Tip Size => " + kategoriList.size());
        // Logging only; each accept type is written out under the same "Tip Size" label.
        for (BildiriModel _M : kategoriList)
            _BOOTSTRAP._FLOG("Bildiri Sistemi  => Tip Size => " + _M.getACCEPT_TYPE());
        ArrayList<GlobalModel> globalListe = new ArrayList<GlobalModel>();
        for (BildiriModel _M : kategoriList) {
            GlobalModel _MG = new GlobalModel();
            _MG.setTITLE(_M.getACCEPT_TYPE());
            globalListe.add(_MG);
        }
        GlobalButtonAdapter mAdapterPages = new GlobalButtonAdapter(_ATV.getApplicationContext(), globalListe, 2);
        DividerItemDecoration mDividerPages = new DividerItemDecoration(_ATV, DividerItemDecoration.VERTICAL);
        mDividerPages.setDrawable(_ATV.getResources().getDrawable(R.drawable.line_divider_button));
        RecyclerView mRecyclerViewPages = _ATV.findViewById(R.id.recyclerView);
        mRecyclerViewPages.setLayoutManager(new LinearLayoutManager(_ATV.getApplicationContext()));
        mRecyclerViewPages.setHasFixedSize(false);
        mRecyclerViewPages.setAdapter(mAdapterPages);
        mRecyclerViewPages.addItemDecoration(mDividerPages);
        // bid is captured from the parameter, so every button sends the same _P_BID and differs
        // only in the type title.
        mAdapterPages.setOnItemClickListener((view, obj, position) -> {
            Intent mIntent = new Intent(_ATV, ActivityMain.class);
            mIntent.putExtra("_P_MENU_ITEM", 6);
            mIntent.putExtra("_P_PAGE_ID", 107);
            mIntent.putExtra("_P_TIP", 3);
            mIntent.putExtra("_P_BID", bid);
            mIntent.putExtra("_P_BILDIRI_TIP", globalListe.get(position).getTITLE());
            mIntent.putExtra("_P_TITLE", globalListe.get(position).getTITLE());
            _ATV.startActivity(mIntent);
        });

    }

    /**
     * Builds a two-level list. The first query selects rows matching bid and accept type, with
     * "abstractCategory" passed to Select. Then, for each of those rows, a second query narrows to
     * that row's category with "publicationNumber" passed to Select. Each result is wrapped as
     * TitleBildiriModel(category, rows). This costs one extra query per first-level row.
     */
    public void bildiriListe(String bildiriTip, int bid) {
        _BOOTSTRAP._FLOG("Bildiri Sistemi => Liste Girildi");
        _BOOTSTRAP._FLOG("Bildiri Sistemi => Liste " + bildiriTip);
        _BOOTSTRAP._FLOG("Bildiri Sistemi => Liste " + bid);
        String rawQuery = "bid = ? AND acceptType = ?";
        String[] rawQueryParam = {String.valueOf(bid), bildiriTip};
        ArrayList<BildiriModel> bildiriList = bildiriQuery.Select(rawQuery, rawQueryParam, null, null, "abstractCategory", null);
        _BOOTSTRAP._FLOG("Bildiri Sistemi => Liste Size " + bildiriList.size());
        _ATV.getLayoutInflater().inflate(R.layout.page_recylerview_bildiriler, _LAYOUT, true);
        DividerItemDecoration mDividerPages = new DividerItemDecoration(_ATV, DividerItemDecoration.VERTICAL);
        mDividerPages.setDrawable(_ATV.getResources().getDrawable(R.drawable.line_divider_button));
        RecyclerView mRecyclerViewPages = _ATV.findViewById(R.id.recyclerView);
        // Tells the RecyclerView that adapter changes do not alter its own size; the type and
        // category lists above pass false instead.
        mRecyclerViewPages.setHasFixedSize(true);
        mRecyclerViewPages.setLayoutManager(new LinearLayoutManager(_ATV.getApplicationContext()));
        ArrayList<TitleBildiriModel> titleBildiriModels = new ArrayList<>();
        for (BildiriModel _M : bildiriList) {
            rawQuery = "bid = ? AND acceptType = ? AND abstractCategory = ?";
            String[] rawQueryParam2 = {String.valueOf(bid), bildiriTip, _M.getABSTRACT_CATEGORY()};
            ArrayList<BildiriModel> _MB = bildiriQuery.Select(rawQuery, rawQueryParam2, "publicationNumber", null, null, null);
            titleBildiriModels.add(new TitleBildiriModel(_M.getABSTRACT_CATEGORY(), _MB));
        }

        // The accept type string goes to the adapter along with the grouped rows.
        BildiriTitleAdapter bildiriTitleAdapter = new BildiriTitleAdapter(_ATV, titleBildiriModels, bildiriTip);
        mRecyclerViewPages.setAdapter(bildiriTitleAdapter);

    }

    /**
     * Looks up one record by its database _id. If nothing matches, the detail layout is still
     * inflated but none of its fields are filled.
     */
    public void detay(long _P_ROW_ID) {
        _ATV.getLayoutInflater().inflate(R.layout.page_bildiri_detay, _LAYOUT, true);
        String rawQuery = "_id = ?";
        String[] rawQueryParam = {String.valueOf(_P_ROW_ID)};
        ArrayList<BildiriModel> liste = bildiriQuery.Select(rawQuery, rawQueryParam);
        if (!liste.isEmpty()) {
            BildiriModel _M = liste.get(0);
            _BOOTSTRAP._FLOG("Bildiri Sistemi => Detay " + _M.getTITLE());
            TextView _TXT_BASLIK = _ATV.findViewById(R.id.textBaslikID);
            _TXT_BASLIK.setText(_M.getTITLE());
            TextView _TXT_ACIKLAMA = _ATV.findViewById(R.id.textAciklamaID);
            // Content is stored as HTML and rendered through Html.fromHtml, so tags become styled
            // text instead of showing literally.
            _TXT_ACIKLAMA.setText(Html.fromHtml(_M.getCONTENT()));
            // Inter-word justification exists only from API 26; older devices keep the TextView's
            // default alignment.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                _TXT_ACIKLAMA.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }

            TextView _TXT_PUB_NUMBER = _ATV.findViewById(R.id.textPubNumberID);
            _TXT_PUB_NUMBER.setText(_M.getPUBLICATION_NUMBER());

            // Date row is made visible only when the start date is non-null, non-empty and not the
            // literal text "null"; otherwise it keeps the visibility set in the layout. The shown
            // text joins start and end, for example "10.05 - 11.05".
            if (_M.getPRESENTATION_START_DATE() != null && !_M.getPRESENTATION_START_DATE().equals("") && !_M.getPRESENTATION_START_DATE().equals("null")) {
                LinearLayout _LIN_LAYOUT = _ATV.findViewById(R.id.linTarihID);
                _LIN_LAYOUT.setVisibility(View.VISIBLE);
                String _STR_TARIH_SAAT = _M.getPRESENTATION_START_DATE() + " - " + _M.getPRESENTATION_END_DATE();
                TextView _TXT_TARIH = _ATV.findViewById(R.id.textTarihID);
                _TXT_TARIH.setText(_STR_TARIH_SAAT);
            }
            // Same three-way check as the date, applied to the start hour; the row shows "start -
            // end".
            if (_M.getPRESENTATION_START_HOUR() != null && !_M.getPRESENTATION_START_HOUR().equals("") && !_M.getPRESENTATION_START_HOUR().equals("null")) {
                LinearLayout _LIN_LAYOUT = _ATV.findViewById(R.id.linSaatID);
                _LIN_LAYOUT.setVisibility(View.VISIBLE);
                String _STR_TARIH_SAAT = _M.getPRESENTATION_START_HOUR() + " - " + _M.getPRESENTATION_END_HOUR();
                TextView _TXT_SAAT = _ATV.findViewById(R.id.textSaatID);
                _TXT_SAAT.setText(_STR_TARIH_SAAT);
            }
            // Hall row follows the same non-null, non-empty, not "null" rule.
            if (_M.getPRESENTATION_HALL() != null && !_M.getPRESENTATION_HALL().equals("") && !_M.getPRESENTATION_HALL().equals("null")) {
                LinearLayout _LIN_LAYOUT = _ATV.findViewById(R.id.linSalonID);
                _LIN_LAYOUT.setVisibility(View.VISIBLE);
                TextView _TXT_SALON = _ATV.findViewById(R.id.textSalonID);
                _TXT_SALON.setText(_M.getPRESENTATION_HALL());
            }

            // Authors are linked through the record's own ID field, not the _P_ROW_ID used to find
            // the record.
            String rawQueryY = "BildiriID = ?";
            String[] rawQueryParamY = {String.valueOf(_M.getID())};
            ArrayList<BildiriYazarModel> bildiriYazarModel = bildiriQuery.SelectYazar(rawQueryY, rawQueryParamY);
            StringBuilder stringYazarlar = new StringBuilder();
            StringBuilder stringYazarlarKurum = new StringBuilder();
            String _YAZAR = null;
            // Each author appends "name - " and "institution - ", so two authors A and B give "A -
            // B - ". The presenter is the last author with PRESENTER == 1. If no author has that
            // flag, or the list is empty, _YAZAR stays null.
            if (!bildiriYazarModel.isEmpty()) {
                for (BildiriYazarModel _MY : bildiriYazarModel) {
                    if (_MY.getPRESENTER() == 1) {
                        _YAZAR = _MY.getAUTHOR_NAME();
                    }
                    stringYazarlarKurum.append(_MY.getINSTUTITION_NAME() + " - ");
                    stringYazarlar.append(_MY.getAUTHOR_NAME() + " - ");
                }
            }

            TextView _TXT_YAZAR_SUNAN = _ATV.findViewById(R.id.textYazarlarSunanID);
            _TXT_YAZAR_SUNAN.setText(_YAZAR);

            TextView _TXT_YAZAR = _ATV.findViewById(R.id.textYazarlarID);
            _TXT_YAZAR.setText(stringYazarlar.toString());

            TextView _TXT_KURUM = _ATV.findViewById(R.id.textYazarlarKurumID);
            _TXT_KURUM.setText(stringYazarlarKurum.toString());


        }

    }

}
