/*
 * Builds the same kinds of screens for rows read through DisBildiriQuery, using the same layouts
 * and view ids as the detail page. Unlike the other controller, the category and type lists come
 * from comma-separated settings rather than the database, and a type is identified by its index in
 * the "bildiri_tipi" setting. The list screen queries by those integers, and the detail screen
 * reads presenter, authors and institutions straight from fields on the row.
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
import com.tr.melvilin.tnrd2022.adapters.BildiriDisTitleAdapter;
import com.tr.melvilin.tnrd2022.adapters.GlobalButtonAdapter;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.models.DisBildiriModel;
import com.tr.melvilin.tnrd2022.models.GlobalModel;
import com.tr.melvilin.tnrd2022.models.TitleDisBildiriModel;
import com.tr.melvilin.tnrd2022.querys.DisBildiriQuery;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import java.util.ArrayList;

public class DisBildiriController {

    /**
     * All four fields are set once in the constructor and shared by every screen method.
     */
    private Activity _ATV;
    private Bootstrap _BOOTSTRAP;
    private DisBildiriQuery bildiriQuery;
    private FrameLayout _LAYOUT;

    public DisBildiriController(Activity _atv) {
        _LAYOUT = _atv.findViewById(R.id.contentID);
        _ATV = _atv;
        _BOOTSTRAP = new Bootstrap(_atv);

        bildiriQuery = new DisBildiriQuery(_ATV);
    }

    /**
     * Proceeds only when "bildiriler" is "1". The category setting is split on commas, and with
     * exactly one name it calls bildirlerTip(0), so category 0 is the value the later queries use.
     * A setting with no comma, including an empty one, still splits into a single element.
     */
    public void Index() {
        if (_BOOTSTRAP._CTRL_APP().SettingValue("bildiriler").equals("1")) {
            String kategori = _BOOTSTRAP._CTRL_APP().SettingValue("bildiri_kategori");
            _BOOTSTRAP._FLOG("Bildiri Sistemi => Kategori Size ==> " + kategori);
            String[] kategoriler = kategori.split(",");
            if (kategoriler.length == 1) {
                _BOOTSTRAP._FLOG("Bildiri Sistemi => Kategori Size ==> " + kategoriler.length);
                bildirlerTip(0);
            } else {
                _ATV.getLayoutInflater().inflate(R.layout.page_recylerview, _LAYOUT, true);
                _BOOTSTRAP._FLOG("Bildiri Sistemi => Kategori Size ==> " + kategoriler.length);
            }
        } else {
            _ATV.getLayoutInflater().inflate(R.layout.page_not_null, _LAYOUT, true);
        }
    }

    /**
     * Type buttons are built from the "bildiri_tipi" setting, with each button's id set to its
     * position. For example, "X,Y" gives X with id 0 and Y with id 1. The click sends that index
     * as the int extra _P_BILDIRI_TIP; the other controller sends a title string under the same
     * key.
     */
    public void bildirlerTip(final int kategori) {
        _ATV.getLayoutInflater().inflate(R.layout.page_recylerview, _LAYOUT, true);
        String tipAyari = _BOOTSTRAP._CTRL_APP().SettingValue("bildiri_tipi");
        String[] tipler = tipAyari.split(",");
        _BOOTSTRAP._FLOG("Bildiri Sistemi  => Tip Size => " + tipAyari);
        ArrayList<GlobalModel> globalListe = new ArrayList<GlobalModel>();
        for (int x = 0; x < tipler.length; x++) {
            GlobalModel _M = new GlobalModel();
            _M.setTITLE(tipler[x]);
            _M.setID(x);
            globalListe.add(_M);
        }
        _BOOTSTRAP._FLOG("Bildiri Sistemi  => Tip Size 2 => " + globalListe.get(0).getTITLE());
        GlobalButtonAdapter mAdapterPages = new GlobalButtonAdapter(_ATV.getApplicationContext(), globalListe, 2);
        DividerItemDecoration mDividerPages = new DividerItemDecoration(_ATV, DividerItemDecoration.VERTICAL);
        mDividerPages.setDrawable(_ATV.getResources().getDrawable(R.drawable.line_divider_button));
        RecyclerView mRecyclerViewPages = _ATV.findViewById(R.id.recyclerView);
        mRecyclerViewPages.setLayoutManager(new LinearLayoutManager(_ATV));
        mRecyclerViewPages.setHasFixedSize(false);
        mRecyclerViewPages.setAdapter(mAdapterPages);
        mRecyclerViewPages.addItemDecoration(mDividerPages);
        mAdapterPages.setOnItemClickListener(new GlobalButtonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, GlobalModel obj, int position) {
                Intent mIntent = new Intent(_ATV, ActivityMain.class);
                mIntent.putExtra("_P_MENU_ITEM", 6);
                mIntent.putExtra("_P_PAGE_ID", 107);
                mIntent.putExtra("_P_TIP", 3);
                // kategori is captured from the parameter, so all buttons on this screen carry the
                // same category.
                mIntent.putExtra("_P_KATEGORI", kategori);
                mIntent.putExtra("_P_BILDIRI_TIP", globalListe.get(position).getID());
                mIntent.putExtra("_P_TITLE", globalListe.get(position).getTITLE());
                _ATV.startActivity(mIntent);

            }
        });

    }

    /**
     * bildiriTip and kategori are compared as their decimal strings against the tipi and kategori
     * columns. The first query, with "groupa" passed to Select, yields the groups. Each group then
     * gets its own query, wrapped as TitleDisBildiriModel(group, rows). titleA is only logged and
     * handed to the adapter.
     */
    public void bildiriListe(int bildiriTip, int kategori, String titleA) {
        _BOOTSTRAP._FLOG("Bildiri Sistemi => Liste Girildi");
        _BOOTSTRAP._FLOG("Bildiri Sistemi => Liste Tip" + bildiriTip);
        _BOOTSTRAP._FLOG("Bildiri Sistemi => Liste Kategori" + titleA);
        String rawQuery = "kategori = ? AND tipi = ?";
        String[] rawQueryParam = {String.valueOf(kategori), String.valueOf(bildiriTip)};
        ArrayList<DisBildiriModel> disbildiriList = bildiriQuery.Select(rawQuery, rawQueryParam, null, null, "groupa", null);
        _BOOTSTRAP._FLOG("Bildiri Sistemi => Liste Size " + disbildiriList.size());
        _ATV.getLayoutInflater().inflate(R.layout.page_recylerview_bildiriler, _LAYOUT, true);
        DividerItemDecoration mDividerPages = new DividerItemDecoration(_ATV, DividerItemDecoration.VERTICAL);
        mDividerPages.setDrawable(_ATV.getResources().getDrawable(R.drawable.line_divider_button));
        RecyclerView mRecyclerViewPages = _ATV.findViewById(R.id.recyclerView);
        mRecyclerViewPages.setHasFixedSize(true);
        mRecyclerViewPages.setLayoutManager(new LinearLayoutManager(_ATV.getApplicationContext()));
        ArrayList<TitleDisBildiriModel> titleBildiriModels = new ArrayList<>();
        for (DisBildiriModel _M : disbildiriList) {
            rawQuery = "kategori = ? AND tipi = ? AND groupa = ?";
            String[] rawQueryParam2 = {String.valueOf(kategori), String.valueOf(bildiriTip), _M.getGroup()};
            // The CAST turns pubNumber into an integer, so "2" and "10" compare as the numbers 2
            // and 10 rather than as text, where "10" would sort before "2".
            ArrayList<DisBildiriModel> _MB = bildiriQuery.Select(rawQuery, rawQueryParam2, "groupa, CAST(pubNumber AS INTEGER)", null, null, null);
            titleBildiriModels.add(new TitleDisBildiriModel(_M.getGroup(), _MB));
        }

        BildiriDisTitleAdapter bildiriTitleAdapter = new BildiriDisTitleAdapter(_ATV, titleBildiriModels, titleA);
        mRecyclerViewPages.setAdapter(bildiriTitleAdapter);

    }

    /**
     * Fills the same detail layout by _id. An empty result leaves the inflated layout unfilled.
     */
    public void detay(long _P_ROW_ID) {
        _ATV.getLayoutInflater().inflate(R.layout.page_bildiri_detay, _LAYOUT, true);
        String rawQuery = "_id = ?";
        String[] rawQueryParam = {String.valueOf(_P_ROW_ID)};
        ArrayList<DisBildiriModel> liste = bildiriQuery.Select(rawQuery, rawQueryParam);
        if (!liste.isEmpty()) {
            DisBildiriModel _M = liste.get(0);
            _BOOTSTRAP._FLOG("Bildiri Sistemi => Detay " + _M.getTitlelangA());
            TextView _TXT_BASLIK = _ATV.findViewById(R.id.textBaslikID);
            _TXT_BASLIK.setText(_M.getTitlelangA());
            TextView _TXT_ACIKLAMA = _ATV.findViewById(R.id.textAciklamaID);
            _TXT_ACIKLAMA.setText(Html.fromHtml(_M.getSummaryLangA()));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                _TXT_ACIKLAMA.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }

            TextView _TXT_PUB_NUMBER = _ATV.findViewById(R.id.textPubNumberID);
            _TXT_PUB_NUMBER.setText(_M.getPubNumber());

            // Session date is shown on its own, with no end part. It needs to be non-null,
            // non-empty and not the text "null", the same rule applied to the hour and hall below.
            if (_M.getSessionDate() != null && !_M.getSessionDate().equals("") && !_M.getSessionDate().equals("null")) {
                LinearLayout _LIN_LAYOUT = _ATV.findViewById(R.id.linTarihID);
                _LIN_LAYOUT.setVisibility(View.VISIBLE);
                String _STR_TARIH_SAAT = _M.getSessionDate();
                TextView _TXT_TARIH = _ATV.findViewById(R.id.textTarihID);
                _TXT_TARIH.setText(_STR_TARIH_SAAT);
            }
            // Hour row joins start and end as "start - end", shown only when the start passes the
            // three-way check.
            if (_M.getSessionStart() != null && !_M.getSessionStart().equals("") && !_M.getSessionStart().equals("null")) {
                LinearLayout _LIN_LAYOUT = _ATV.findViewById(R.id.linSaatID);
                _LIN_LAYOUT.setVisibility(View.VISIBLE);
                String _STR_TARIH_SAAT = _M.getSessionStart() + " - " + _M.getSessionEnd();
                TextView _TXT_SAAT = _ATV.findViewById(R.id.textSaatID);
                _TXT_SAAT.setText(_STR_TARIH_SAAT);
            }
            if (_M.getSessionHall() != null && !_M.getSessionHall().equals("") && !_M.getSessionHall().equals("null")) {
                LinearLayout _LIN_LAYOUT = _ATV.findViewById(R.id.linSalonID);
                _LIN_LAYOUT.setVisibility(View.VISIBLE);
                TextView _TXT_SALON = _ATV.findViewById(R.id.textSalonID);
                _TXT_SALON.setText(_M.getSessionHall());
            }
            // Presenter, authors and institutions are single stored strings here, shown as read,
            // with no per-author query or joining.
            TextView _TXT_YAZAR_SUNAN = _ATV.findViewById(R.id.textYazarlarSunanID);
            _TXT_YAZAR_SUNAN.setText(_M.getPresenter());

            TextView _TXT_YAZAR = _ATV.findViewById(R.id.textYazarlarID);
            _TXT_YAZAR.setText(_M.getAuthors());

            TextView _TXT_KURUM = _ATV.findViewById(R.id.textYazarlarKurumID);
            _TXT_KURUM.setText(_M.getInstitutions());


        }

    }

}
