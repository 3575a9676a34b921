/*
 * Shows the person list and a single person's detail page. index loads every person through
 * KisiQuery and sorts them by first name using locale-aware collation. It also builds a
 * fast-scroll alphabet from first letters and opens ActivityMain with a person's row id on tap.
 * detay loads one person by row id and fills in the name, plus title, institution and photo when
 * the matching app setting is "1". It then builds the tab pager. The loaded person and their
 * session list are stored in static fields, so each detay call replaces them for every reader.
 */
package com.tr.melvilin.tnrd2022.controllers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.adapters.KisiAdapter;
import com.tr.melvilin.tnrd2022.adapters.TabPagerAdapter;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.classes.GlideApp;
import com.tr.melvilin.tnrd2022.app.constants.Constant;
import com.tr.melvilin.tnrd2022.models.KisiModel;
import com.tr.melvilin.tnrd2022.models.OturumModel;
import com.tr.melvilin.tnrd2022.querys.KisiQuery;
import com.tr.melvilin.tnrd2022.querys.OturumQuery;
import com.tr.melvilin.tnrd2022.views.ActivityMain;
import com.viethoa.RecyclerViewFastScroller;
import com.viethoa.models.AlphabetItem;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class KisiController {

    private Activity _ATV;
    private Bootstrap _BS;
    private Intent _IN;
    private KisiQuery _KQ;
    private OturumQuery _OQ;
    private KisiAdapter adapter;
    private FrameLayout _LAYOUT;
    /**
     * Connection state captured once, at construction. detay uses this snapshot rather than
     * checking again.
     */
    boolean _INTERNET;

    /**
     * Set by detay, which overwrites it on every call.
     */
    public static KisiModel kisi;
    /**
     * Assigned last in detay, after the pager and tabs are set up.
     */
    public static ArrayList<OturumModel> oturumListe;

    public KisiController(Activity _activity)
    {
        this._ATV = _activity;
        this._BS = new Bootstrap(_activity);
        this._KQ = new KisiQuery(_ATV);
        this._LAYOUT = this._ATV.findViewById(R.id.contentID);
        this._INTERNET = this._BS._CONNECTION();
        this._OQ = new OturumQuery(_ATV);
    }

    public void index()
    {
        // The database order by ad, ikinciad, soyad is replaced by the collator sort below.
        ArrayList<KisiModel> dbListe = this._KQ.Select(null,null,"ad,ikinciad,soyad");

        this._BS._FLOG("Kisi Size => " + dbListe.size());

        // The Collator follows the default locale, so under a Turkish locale a name starting with
        // Ç sorts between C and D. A plain code-point comparison would put it after Z.
        Collections.sort(dbListe,new Comparator<KisiModel>(){
            public int compare(KisiModel kisi1, KisiModel kisi2) {
                // A null first name sorts as the text "null", which is how the loader stores one.
                String ad1 = String.valueOf(kisi1.getAD());
                String ad2 = String.valueOf(kisi2.getAD());
                Collator collator = Collator.getInstance(Locale.getDefault());
                return collator.compare(ad1, ad2);
            }
        });

        // An empty table shows the page_not_null placeholder and skips all list setup.
        if (dbListe.isEmpty())
        {
            this._ATV.getLayoutInflater().inflate(R.layout.page_not_null,this._LAYOUT,true);
        }
        else
        {
            this._ATV.getLayoutInflater().inflate(R.layout.page_kisi_liste,this._LAYOUT,true);
            adapter = new KisiAdapter(_ATV, dbListe, 2);

            // Each distinct first letter is recorded with the index of its first row. Because the
            // list is sorted, the letters come out grouped. For example, the sorted names Ali,
            // Ayşe, Burak give (0,"A") and (2,"B").
            List<AlphabetItem> mAlphabetItems = new ArrayList<>();
            List<String> strAlphabets = new ArrayList<>();
            for (int i = 0; i < dbListe.size(); i++) {
                String name = dbListe.get(i).getAD();
                // Blank or null names add no letter, but i still advances, so the stored indexes
                // keep matching adapter rows.
                if (name == null || name.trim().isEmpty())
                    continue;

                // Case is kept, so "a" and "A" become two separate alphabet entries.
                String word = name.substring(0, 1);

                if (!strAlphabets.contains(word)) {
                    strAlphabets.add(word);
                    mAlphabetItems.add(new AlphabetItem(i, word, false));
                }
            }

            RecyclerView mRecyclerView = this._ATV.findViewById(R.id.recyclerView);
            RecyclerViewFastScroller fastScroller = this._ATV.findViewById(R.id.fast_scroller);

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(_ATV,DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(this._ATV.getResources().getDrawable(R.drawable.line_divider_button));
            mRecyclerView.addItemDecoration(dividerItemDecoration);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this._ATV.getApplicationContext()));
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setAdapter(adapter);

            // Setup fast scroller after the RecyclerView is initialized
            fastScroller.setRecyclerView(mRecyclerView);
            fastScroller.setUpAlphabet(mAlphabetItems);

            adapter.setOnItemClickListener(new KisiAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, KisiModel obj, int position)
                {
                    _IN = new Intent(KisiController.this._ATV, ActivityMain.class);
                    _IN.putExtra("_P_MENU_ITEM",4);
                    _IN.putExtra("_P_PAGE_ID",105);
                    _IN.putExtra("_P_TITLE",_ATV.getString(R.string.SPEAKERS));
                    // The position is looked up in dbListe, the list handed to the adapter, so it
                    // picks the row that was tapped.
                    _IN.putExtra("_P_ROW_ID", dbListe.get(position).getROW_ID());


                    KisiController.this._ATV.startActivity(_IN);
                }
            });

        }
    }

    /**
     * Expects a person row with this _id. The result is used directly, without a null check.
     */
    public void detay(long ROW_ID)
    {
        String[] WHERE = new String[]{String.valueOf(ROW_ID)};
        kisi = this._KQ.kisiFirst("_id = ?",WHERE);
        this._ATV.getLayoutInflater().inflate(R.layout.page_kisi_detay,this._LAYOUT,true);

        TextView textAdSoyad = this._ATV.findViewById(R.id.textAdSoyadID);
        TextView textUnvan = this._ATV.findViewById(R.id.textUnvanID);
        RoundedImageView img = this._ATV.findViewById(R.id.imageID);

        // The title shows only when it is present and the kisi_unvan setting is "1". Otherwise the
        // view keeps its layout visibility.
        if (kisi.getUNVAN() != null && !kisi.getUNVAN().equals("null"))
        {
            if (!kisi.getUNVAN().equals("null"))
            {
                if (this._BS._CTRL_APP().SettingValue("kisi_unvan").equals("1")) {
                    textUnvan.setVisibility(View.VISIBLE);
                    textUnvan.setText(kisi.getUNVAN());
                }
            }
        }

        // The middle name is included only when present. For example, parts A, B and C give "A B
        // C", while a missing middle name gives "A C".
        if (kisi.getIKINCI_AD() != null && !kisi.getIKINCI_AD().equals("null") && !kisi.getIKINCI_AD().equals("null"))
            textAdSoyad.setText(kisi.getAD() + " " + kisi.getIKINCI_AD() + " " + kisi.getSOYAD());
        else
            textAdSoyad.setText(kisi.getAD() + " " + kisi.getSOYAD());

        if (this._BS._CTRL_APP().SettingValue("kisi_kurum").equals("1"))
        {
            if (kisi.getKURUM_ADI() != null && !kisi.getKURUM_ADI().equals("null") && !kisi.getKURUM_ADI().equals("null"))
            {
                TextView textKurum = this._ATV.findViewById(R.id.textKurumID);
                textKurum.setVisibility(View.VISIBLE);
                textKurum.setText(kisi.getKURUM_ADI());
            }
        }

        // The photo is fetched only when kisi_resim is "1" and the connection snapshot was up. The
        // URL is the base address plus the person id, results are cached on disk, and icon_kisi is
        // shown if loading fails.
        if (this._BS._CTRL_APP().SettingValue("kisi_resim").equals("1"))
        {
            if (this._INTERNET)
            {
                String url = Constant.KISI_RESIM_URL + kisi.getKISI_ID();
                this._BS._FLOG("Kisi URL => " + url);
                img.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                GlideApp.with(this._ATV.getApplicationContext())
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.icon_kisi)
                        .into(img);
            }
        }

        TabLayout tabLayout = this._ATV.findViewById(R.id.tabs);
        ViewPager viewPager = this._ATV.findViewById(R.id.viewpager);

        // The cast requires the activity to be a FragmentActivity. Any other Activity throws
        // ClassCastException here.
        FragmentManager manager = ((FragmentActivity) this._ATV).getSupportFragmentManager();
        TabPagerAdapter adapter = new TabPagerAdapter(manager);
        // The sessions tab is always added first. The biography tab is added only when
        // kisi_ozgecmis is "1".
        adapter.addFragment(new TabKonusmaciOturum(), "Oturumları");

        if (this._BS._CTRL_APP().SettingValue("kisi_ozgecmis").equals("1"))
            adapter.addFragment(new TabKonusmaciOzgecmis(), "Özgeçmişi");

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        oturumListe = this._OQ.kisiOturumListe(kisi.getKISI_ID());
    }
}
