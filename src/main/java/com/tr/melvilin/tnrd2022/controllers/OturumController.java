/*
 * Builds the scientific-programme pages of an activity by inflating layouts into the contentID
 * frame and filling them from session, chair and presentation queries. Index, HekimBilimsel and
 * KursHemsireBilimsel build lists, and tapping a row starts ActivityMain again with _P_MENU_ITEM
 * 5, a page id and the title, category, date or row id the next page needs. OturumDetayYeni shows
 * one session by row id and stores its heart icon in btnFavori. favoriIslem uses that field to
 * update the icon, so it only works after OturumDetayYeni has run.
 */
package com.tr.melvilin.tnrd2022.controllers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.adapters.OturumAdapter;
import com.tr.melvilin.tnrd2022.adapters.OturumBaskanAdapter;
import com.tr.melvilin.tnrd2022.adapters.OturumKursHemsireAdapter;
import com.tr.melvilin.tnrd2022.adapters.OturumListeAdapter;
import com.tr.melvilin.tnrd2022.adapters.OturumSunumAdapter;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.classes.GlideApp;
import com.tr.melvilin.tnrd2022.app.constants.Constant;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.models.BaskanModel;
import com.tr.melvilin.tnrd2022.models.OturumModel;
import com.tr.melvilin.tnrd2022.models.SunumModel;
import com.tr.melvilin.tnrd2022.models.TitleKursHemsireModel;
import com.tr.melvilin.tnrd2022.querys.BaskanQuery;
import com.tr.melvilin.tnrd2022.querys.OturumQuery;
import com.tr.melvilin.tnrd2022.querys.SunumQuery;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import java.util.ArrayList;

/**
 * Keeps one activity and the helpers built from it. Every public method inflates its page into
 * frameLayout and then looks up views by id on the activity, so each lookup must come after the
 * inflate that adds that view.
 */
public class OturumController {

    private Activity activity;
    private Bootstrap bootstrap;
    private OturumQuery oturumQuery;
    /**
     * The container with id contentID. Pages are inflated into it with attachToRoot true, so each
     * layout is added as a child of this frame.
     */
    private FrameLayout frameLayout;
    /**
     * Set only in OturumDetayYeni. The favoriIslem dialog buttons read it to swap the heart icon
     * after an insert or delete.
     */
    private ImageView btnFavori;
    private DbQuery dbQuery;

    /**
     * Shared by all click handlers. Each handler replaces it with a new Intent before starting the
     * activity, so no extras carry over from an earlier tap.
     */
    private Intent _IN;

    /**
     * The activity's current content must already contain contentID, because frameLayout is looked
     * up once here and reused by every page.
     */
    public OturumController(Activity _activity) {
        this.activity = _activity;

        this.bootstrap = new Bootstrap(this.activity);
        // The query helpers are built on the application context, not on the activity itself.
        this.oturumQuery = new OturumQuery(this.activity.getApplicationContext());
        this.frameLayout = this.activity.findViewById(R.id.contentID);
        this.dbQuery = new DbQuery(this.activity.getApplicationContext());
    }

    /**
     * Builds the day menu: the fixed course and nursing entries come first, then one entry for
     * each date that has category 1 sessions. A tap is routed by the category of the tapped entry.
     */
    public void Index() {
        String _P_ORDER_BY;
        final String _P_GROUP_BY;

        // Only date and category are fetched, grouped by date, so one row comes back per distinct
        // date. There is no WHERE clause, so these dates span every category.
        String[] _PP_SELECT = {"tarih", "oturum_kategorisi"};
        // The cast makes the values sort as integers: 9 comes before 10, whereas text order would
        // put "10" first.
        _P_ORDER_BY = "CAST(tarih AS INTEGER)";
        _P_GROUP_BY = "tarih";
        ArrayList<OturumModel> oturumArrayList;


        oturumArrayList = oturumQuery.Select(1, null,
                null, _P_ORDER_BY,
                _PP_SELECT, _P_GROUP_BY, null);

        // If there are no dates at all, the page_not_null layout is shown instead of a list.
        if(oturumArrayList.isEmpty()) {
            this.activity.getLayoutInflater().inflate(R.layout.page_not_null, this.frameLayout, true);
        } else {
            this.activity.getLayoutInflater().inflate(R.layout.page_recylerview, this.frameLayout, true);

            final ArrayList<OturumModel> newOturumListe;

            newOturumListe = new ArrayList<>();

            boolean countKurs;
            boolean countHemsirelik;
            // Count takes a table name followed by its WHERE clause, and its boolean result
            // decides whether each fixed entry is added. Categories 3 and 2 are checked over the
            // whole table, not per date.
            countKurs = bootstrap._DBQ().Count("oturum WHERE oturum_kategorisi = 3");
            countHemsirelik = bootstrap._DBQ().Count("oturum WHERE oturum_kategorisi = 2");



            // The course entry is added only when category 3 rows exist and the kurs_program
            // setting equals "1". equals is called on the returned setting, so that value must not
            // be null.
            if(countKurs && bootstrap._CTRL_APP().SettingValue("kurs_program").equals("1")) {
                bootstrap._FLOG("Kurs VAR");

                String _WHERE;

                _WHERE = "oturum where oturum_kategorisi = 3 AND tarih = " +
                        oturumArrayList.get(0).getTARIH();

                bootstrap._DBQ().Count(_WHERE);

                OturumModel kursProgrami;

                // A synthetic entry with an empty date. The click handler uses only its title and
                // its category 3.
                kursProgrami = new OturumModel();
                kursProgrami.setBASLIK(activity.getApplicationContext().getString(R.string.KURS_PROGRAMI));
                kursProgrami.setTARIH("");
                kursProgrami.setOTURUM_KATEGORI(3);

                newOturumListe.add(kursProgrami);
            }

            // Same rule as the course entry, but for category 2 and the hemsirelik_program
            // setting. It is added after the course entry, so when both are enabled they sit at
            // positions 0 and 1.
            if(countHemsirelik && bootstrap._CTRL_APP().SettingValue("hemsirelik_program").equals("1")) {
                bootstrap._FLOG("Hemşirelik VAR");


                OturumModel hemsirelikProgrami;

                hemsirelikProgrami = new OturumModel();
                hemsirelikProgrami.setBASLIK(activity.getApplicationContext().getString(R.string.HEMSIRELIK_PROGRAMI));
                hemsirelikProgrami.setTARIH("");
                hemsirelikProgrami.setOTURUM_KATEGORI(2);

                newOturumListe.add(hemsirelikProgrami);
            }

            // Date entries are appended after any fixed entries. Their list positions therefore
            // shift by the number of fixed entries added above.
            for (int i = 0; i < oturumArrayList.size(); i++) {
                OturumModel newOturumOBJ = new OturumModel();
                String TARIH_LOOKUP;
                String _WHERE;
                String[] _PP_WHERE;
                _PP_WHERE = null;
                // TarihIslem with mode 3 turns the raw date into the visible title of the entry.
                TARIH_LOOKUP = bootstrap.TarihIslem(oturumArrayList.get(i).getTARIH(), 3);

                _WHERE = "oturum_kategorisi =  ? AND tarih = ?";
                _PP_WHERE = new String[]{
                        String.valueOf(1),
                        oturumArrayList.get(i).getTARIH()};

                // The date list spans all categories, so this per-date check drops dates that have
                // no category 1 session. Example: with dates A, B and C, where B holds only course
                // sessions, entries are made for A and C.
                if(bootstrap._DBQ().Count("oturum WHERE " + _WHERE, _PP_WHERE)) {
                    newOturumOBJ.setBASLIK(TARIH_LOOKUP);
                    newOturumOBJ.setOTURUM_KATEGORI(1);
                    newOturumOBJ.setTARIH(oturumArrayList.get(i).getTARIH());
                    // Stores the 1-based position among all fetched dates, not among the kept
                    // entries. In the example above, A gets "1" and C gets "3".
                    newOturumOBJ.setACIKLAMA(String.valueOf(i + 1));
                    newOturumListe.add(newOturumOBJ);
                }

            }

            // The adapter receives newOturumListe itself, so adapter positions and the index used
            // in the click handler point to the same entries.
            final OturumAdapter oturumAdapter = new OturumAdapter(this.activity.getApplicationContext(), newOturumListe, 2);


            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.activity, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(this.activity.getResources().getDrawable(R.drawable.line_divider_button));

            RecyclerView recyclerView = this.activity.findViewById(R.id.recyclerView);
            // These settings apply to the recyclerView inside the page_recylerview layout that was
            // just inflated, which is why they come after the inflate.
            recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
            recyclerView.setHasFixedSize(false);
            recyclerView.setAdapter(oturumAdapter);
            recyclerView.addItemDecoration(dividerItemDecoration);

            //set click listener
            oturumAdapter.setOnItemClickListener(new OturumAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, OturumModel obj, int position) {
                    OturumModel oturumOBJ;
                    // The entry is looked up in newOturumListe by position; the object passed to
                    // the callback is not used.
                    oturumOBJ = newOturumListe.get(position);

                    // A date entry sends its date so the next page can filter by it. Course and
                    // nursing entries send only their category, with a different page id. Any
                    // other category does nothing.
                    if (oturumOBJ.getOTURUM_KATEGORI() == 1) {
                        _IN = new Intent(activity, ActivityMain.class);
                        _IN.putExtra("_P_MENU_ITEM", 5);
                        _IN.putExtra("_P_PAGE_ID", 117);
                        _IN.putExtra("_P_TITLE", oturumOBJ.getBASLIK());
                        _IN.putExtra("_P_OTURUM_KATEGORI", oturumOBJ.getOTURUM_KATEGORI());
                        _IN.putExtra("_P_TARIH", oturumOBJ.getTARIH());
                        activity.startActivity(_IN);
                    } else if (oturumOBJ.getOTURUM_KATEGORI() == 2 || oturumOBJ.getOTURUM_KATEGORI() == 3) {
                        _IN = new Intent(activity, ActivityMain.class);
                        _IN.putExtra("_P_MENU_ITEM", 5);
                        _IN.putExtra("_P_PAGE_ID", 118);
                        _IN.putExtra("_P_TITLE", oturumOBJ.getBASLIK());
                        _IN.putExtra("_P_OTURUM_KATEGORI", oturumOBJ.getOTURUM_KATEGORI());
                        activity.startActivity(_IN);
                    }
                }
            });
        }
    }

    /**
     * Loads every session of one category on one date, ordered by start and then end time, and
     * passes the list to HekimBilimselView.
     */
    public void HekimBilimsel(int _P_OTURUM_KATEGORI, String _P_TARIH) {
        String _WHERE;
        String[] _PP_WHERE;
        String _P_ORDER_BY;
        ArrayList<OturumModel> oturumList;

        _WHERE = "oturum_kategorisi = ? AND tarih = ?";
        _PP_WHERE = new String[]{
                String.valueOf(_P_OTURUM_KATEGORI),
                _P_TARIH};
        // Start and end are cast to integers so they sort numerically. The end time only orders
        // sessions that share a start value.
        _P_ORDER_BY = "CAST(baslangic AS INTEGER), CAST(bitis AS INTEGER)";

        // Full rows are requested: there is no column list, no grouping and the last argument is
        // null.
        oturumList = oturumQuery.Select(0, _WHERE, _PP_WHERE, _P_ORDER_BY, null, null, null);
        HekimBilimselView(oturumList);
    }

    /**
     * Shows the given sessions, or the empty page when there are none. The list must not be null,
     * because isEmpty is called on it directly.
     */
    public void HekimBilimselView(final ArrayList<OturumModel> oturumListe) {

        if(oturumListe.isEmpty()) {
            this.activity.getLayoutInflater().inflate(R.layout.page_not_null, this.frameLayout, true);
        } else {
            this.activity.getLayoutInflater().inflate(R.layout.page_recylerview, this.frameLayout, true);

            final OturumListeAdapter oturumListeAdapter = new OturumListeAdapter(this.activity, oturumListe, 2);


            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.activity, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(this.activity.getResources().getDrawable(R.drawable.line_divider_button));

            RecyclerView recyclerView = this.activity.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
            recyclerView.setHasFixedSize(false);
            recyclerView.setAdapter(oturumListeAdapter);


            //set click listener
            oturumListeAdapter.setOnItemClickListener(new OturumListeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, OturumModel oturumOBJ, int position) {

                    // Each tap opens the detail page with the row id of the tapped session, taken
                    // from the same list the adapter shows. The title is always the fixed
                    // SCIENTIFIC_PROGRAM string.
                    _IN = new Intent(activity, ActivityMain.class);
                    _IN.putExtra("_P_MENU_ITEM", 5);
                    _IN.putExtra("_P_PAGE_ID", 119);
                    _IN.putExtra("_P_TITLE", activity.getString(R.string.SCIENTIFIC_PROGRAM));
                    _IN.putExtra("_P_ROW_ID", oturumListe.get(position).getROW_ID());
                    activity.startActivity(_IN);

                }
            });

        }

    }

    /**
     * Shows all sessions of one category. When they span several dates it builds one section per
     * date; when there is exactly one date it shows a flat, tappable list.
     */
    public void KursHemsireBilimsel(final int _P_OTURUM_KATEGORI, final String mainTitle) {
        String _WHERE;
        String[] _PP_WHERE;
        String _P_ORDER_BY;
        final String _P_GROUP_BY;
        String [] _PP_SELECT;

        _WHERE = "oturum_kategorisi = ?";
        _PP_WHERE = new String[]{
                String.valueOf(_P_OTURUM_KATEGORI)};


        _PP_SELECT = new String[]{"tarih", "oturum_kategorisi"};
        _P_ORDER_BY = "CAST(tarih AS INTEGER)";
        _P_GROUP_BY = "tarih";

        ArrayList<OturumModel> oturumList;

        // Returns one row per distinct date within the category, ordered numerically.
        oturumList = oturumQuery.Select(1, _WHERE, _PP_WHERE, _P_ORDER_BY, _PP_SELECT, _P_GROUP_BY, null);

        if(oturumList.isEmpty()) {
            this.activity.getLayoutInflater().inflate(R.layout.page_not_null, this.frameLayout, true);
        } else {
            this.activity.getLayoutInflater().inflate(R.layout.page_recylerview, this.frameLayout, true);

            // Kurs günü sayı 1 den büyükse Başlık kullanılacak
            // değilse kurs günü direk aksiyon olacak
            if(oturumList.size() > 1) {

                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.activity, DividerItemDecoration.VERTICAL);
                dividerItemDecoration.setDrawable(this.activity.getResources().getDrawable(R.drawable.line_divider_button));

                RecyclerView recyclerView = this.activity.findViewById(R.id.recyclerView);
                // Unlike the other lists, this one is marked fixed size. RecyclerView uses that
                // flag to skip re-measuring itself when the adapter contents change.
                recyclerView.setHasFixedSize(true);

                recyclerView.setLayoutManager(new LinearLayoutManager(this.activity.getApplicationContext()));
                final ArrayList<TitleKursHemsireModel> titleKursHemsireArrayList = new ArrayList<>();

                // Runs one extra query per date, so the number of database queries grows with the
                // number of dates in the category.
                for (OturumModel oturumOBJ: oturumList) {
                    String _WHERE1;
                    String[] _PP_WHERE1;
                    _WHERE1 = "oturum_kategorisi = ? AND tarih = ?";
                    _PP_WHERE1 = new String[]{
                            String.valueOf(_P_OTURUM_KATEGORI), oturumOBJ.getTARIH()};
                    _P_ORDER_BY = "CAST(baslangic AS INTEGER), CAST(bitis AS INTEGER)";
                    ArrayList<OturumModel> gunOturumListe;

                    gunOturumListe = oturumQuery.Select(0, _WHERE1, _PP_WHERE1, _P_ORDER_BY, null, null, null);

                    // Each section pairs the date, formatted by TarihIslem mode 3, with that day's
                    // sessions ordered by start and end.
                    titleKursHemsireArrayList.add(new TitleKursHemsireModel(bootstrap.TarihIslem(oturumOBJ.getTARIH(), 3), gunOturumListe));
                }


                // No click listener is attached in this branch. mainTitle and the category are
                // handed to OturumKursHemsireAdapter instead.
                recyclerView.setAdapter(new OturumKursHemsireAdapter(this.activity, titleKursHemsireArrayList, mainTitle, _P_OTURUM_KATEGORI));

            } else {

                String [] _PP_COLUMNS;
                String [] _PP_WHERE1;
                _PP_WHERE1 = new String[]{
                        String.valueOf(_P_OTURUM_KATEGORI)};

                _P_ORDER_BY = "CAST(baslangic AS INTEGER), CAST(bitis AS INTEGER)";
                _PP_COLUMNS = null;


                final ArrayList<OturumModel> oturumListe;

                // Reuses the category-only _WHERE with a new argument array, so there is no date
                // filter. Because this branch runs only when a single date exists, the result
                // equals that day's sessions.
                oturumListe =oturumQuery.Select(0, _WHERE, _PP_WHERE1, _P_ORDER_BY, _PP_COLUMNS, null, null);

                final OturumListeAdapter oturumListeAdapter = new OturumListeAdapter(this.activity, oturumListe, 2);


                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.activity, DividerItemDecoration.VERTICAL);
                dividerItemDecoration.setDrawable(this.activity.getResources().getDrawable(R.drawable.line_divider_button));

                RecyclerView recyclerView = this.activity.findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
                recyclerView.setHasFixedSize(false);
                recyclerView.setAdapter(oturumListeAdapter);


                //set click listener
                oturumListeAdapter.setOnItemClickListener(new OturumListeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, OturumModel obj, int position) {

                        _IN = new Intent(activity, ActivityMain.class);
                        _IN.putExtra("_P_MENU_ITEM", 5);
                        _IN.putExtra("_P_PAGE_ID", 119);
                        // Sends the caller's mainTitle as the detail page title, whereas
                        // HekimBilimselView always sends a fixed string.
                        _IN.putExtra("_P_TITLE", mainTitle);
                        _IN.putExtra("_P_ROW_ID", oturumListe.get(position).getROW_ID());
                        activity.startActivity(_IN);

                    }
                });
            }
        }
    }

    /**
     * Returns whether a favoriler row with this _id exists. The favourites table is keyed on the
     * session's row id.
     */
    private boolean favoriKontrol(long _P_ROW_ID) {
        String _WHERE;
        String[] _PP_WHERE;

        _WHERE = "_id = ?";
        _PP_WHERE = new String[]{String.valueOf(_P_ROW_ID)};

        return dbQuery.Count("favoriler WHERE " + _WHERE, _PP_WHERE);
    }

    /**
     * Toggles the favourite state through a dialog: a current favourite gets a delete
     * confirmation, any other session gets an add prompt. The database and the icon change only
     * when the user confirms. btnFavori must already be set by OturumDetayYeni.
     */
    private void favoriIslem(final long _P_ROW_ID) {
        final Context ctx;
        final AlertDialog.Builder builderAdd, builderDel;


        ctx = activity.getApplicationContext();

        // Both builders are created up front, but only the one that matches the current state is
        // configured and shown.
        builderAdd = new AlertDialog.Builder(activity);
        builderDel = new AlertDialog.Builder(activity);

        // The state is read once, when the dialog opens, and the chosen button acts on that
        // reading.
        if(favoriKontrol(_P_ROW_ID)) {
            builderDel.setTitle(ctx.getString(R.string.ONAY));
            builderDel.setMessage(ctx.getString(R.string.OTURUM_SIL_ONAY));

            builderDel.setPositiveButton(ctx.getString(R.string.YES), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    String _WHERE;
                    String _P_TABLE = "favoriler";
                    String[] _PP_WHERE;

                    _WHERE = "_id = ? ";
                    _PP_WHERE = new String[]{ String.valueOf(_P_ROW_ID)};
                    // Deletes the row by its id and then switches the icon to the outline heart.
                    dbQuery.Delete(_P_TABLE, _WHERE, _PP_WHERE);
                    btnFavori.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                }
            });

            // The neutral No button closes the dialog and changes nothing.
            builderDel.setNeutralButton(ctx.getString(R.string.NO), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            builderDel.show();

        } else {

            builderAdd.setTitle(ctx.getString(R.string.FAVORI_EKLE_MESAJ));
            builderAdd.setPositiveButton(ctx.getString(R.string.FAVORILERE_EKLE), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ContentValues contentValues;
                    String _P_TABLE = "favoriler";
                    contentValues = new ContentValues();

                    // The favourite row stores only the session's row id, under the _id column.
                    contentValues.put("_id", _P_ROW_ID);

                    dbQuery.Insert(_P_TABLE, contentValues);
                    // Switches to the filled heart once the insert has been issued.
                    btnFavori.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                }
            });

            builderAdd.setNeutralButton(ctx.getString(R.string.CANCEL), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builderAdd.show();

        }
    }

    /**
     * Renders the detail page for the session with the given row id. If no row matches, nothing is
     * inflated and the frame is left unchanged.
     */
    public void OturumDetayYeni(final long _P_ROW_ID) {
        String _WHERE;
        final String [] _PP_WHERE;

        final OturumModel oturum;

        _WHERE = "_id = ?";
        _PP_WHERE = new String[]{
                String.valueOf(_P_ROW_ID)};

        final ArrayList<OturumModel> oturumlar;

        // The short Select form with a leading 0 fetches the full row matched by _id.
        oturumlar = oturumQuery.Select(0, _WHERE, _PP_WHERE);

        if(!oturumlar.isEmpty()) {
            // Only the first result is used, since _id is expected to match a single row.
            oturum = oturumlar.get(0);

            bootstrap._FLOG("Bilimsel Yeni => " + oturum.getBASLIK());

            this.activity.getLayoutInflater().inflate(R.layout.page_oturum_detay_new, this.frameLayout, true);

            final LinearLayout linearLayoutAciklama = this.activity.findViewById(R.id.linAciklamaID);
            final TextView tanim = this.activity.findViewById(R.id.textTanimID);

            ((TextView) this.activity.findViewById(R.id.textBaslikID)).setText(oturum.getBASLIK());
            // The definition and the hall are stored as numeric lookup keys and are turned into
            // text through LookupValue.
            tanim.setText(bootstrap._CTRL_APP().LookupValue(oturum.getOTURUM_TANIM()));
            ((TextView) this.activity.findViewById(R.id.textTarihID)).setText(bootstrap.TarihIslem(oturum.getTARIH(), 3));

            String saatText;

            // The time line is filled only when a start time is present. Null, empty and the
            // literal text "null" all count as absent. The end time is appended after a dash
            // without a check of its own.
            if( oturum.getBASLANGIC() == null || (oturum.getBASLANGIC().equals("")) || (oturum.getBASLANGIC().equals("null"))) {

            } else {
                saatText = oturum.getBASLANGIC() + " - " + oturum.getBITIS();
                ((TextView) this.activity.findViewById(R.id.textSaatID)).setText(saatText);
            }

            // A hall value of 0 leaves the hall text as it is in the layout.
            if(oturum.getSALON() != 0) {
                ((TextView) this.activity.findViewById(R.id.textSalonID)).setText(bootstrap._CTRL_APP().LookupValue(oturum.getSALON()));

            }

            // Applies the same null, empty and "null" test to the description. The description
            // block is made visible only inside the else branch.
            if( oturum.getACIKLAMA() == null || (oturum.getACIKLAMA().equals("")) || (oturum.getACIKLAMA().equals("null"))) {

            } else {
                final Button btnAciklamaDetay, btnAciklamaDetayGizle;

                btnAciklamaDetay = this.activity.findViewById(R.id.btnDevamID);
                btnAciklamaDetayGizle = this.activity.findViewById(R.id.btnGizleID);


                linearLayoutAciklama.setVisibility(View.VISIBLE);

                final TextView aciklama;
                aciklama = this.activity.findViewById(R.id.textAciklamaID);
                aciklama.setVisibility(View.VISIBLE);

                // A description longer than 200 characters starts collapsed to its first 110
                // characters plus "...". For example, a 250-character text shows 110 characters
                // and the expand button. A shorter text is shown in full, and both buttons are
                // hidden.
                if(oturum.getACIKLAMA().length() > 200) {
                    aciklama.setText(Html.fromHtml(oturum.getACIKLAMA().substring(0, 110) + "..."));
                } else {
                    btnAciklamaDetay.setVisibility(View.GONE);
                    btnAciklamaDetayGizle.setVisibility(View.GONE);
                    aciklama.setText(Html.fromHtml(oturum.getACIKLAMA()));
                }


                // Expand swaps which button is visible and shows the full HTML text; collapse
                // brings back the 110-character preview. These buttons are hidden for short texts,
                // so the substring call only runs on long ones.
                btnAciklamaDetay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        btnAciklamaDetay.setVisibility(View.GONE);
                        btnAciklamaDetayGizle.setVisibility(View.VISIBLE);
                        aciklama.setText(Html.fromHtml(oturum.getACIKLAMA()));
                    }
                });

                btnAciklamaDetayGizle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        btnAciklamaDetay.setVisibility(View.VISIBLE);
                        btnAciklamaDetayGizle.setVisibility(View.GONE);
                        aciklama.setText(Html.fromHtml(oturum.getACIKLAMA().substring(0, 110) + "..."));
                    }
                });
            }

            // Only sessions of type 3 show the sponsor strip.
            if(oturum.getOTURUM_TIPI() == 3) {
                LinearLayout linearLayout = this.activity.findViewById(R.id.linUyduID);
                linearLayout.setVisibility(View.VISIBLE);
                ImageView sponsorImage;
                // Sponsor ids are separated by commas. One, two or three ids fill that many logo
                // slots in order; any other count leaves every slot untouched.
                final String[] sponsorlar = oturum.getSPONSORLAR().split(",");
                String _RESOURCE_URL;

                if(sponsorlar.length == 1) {
                    sponsorImage = this.activity.findViewById(R.id.sponsorLogo1);
                    sponsorImage.setVisibility(View.VISIBLE);
                    // The logo URL is the base URL, then the id, then ".png". For example, "12,40"
                    // loads base URL + 12.png into slot 1 and base URL + 40.png into slot 2.
                    _RESOURCE_URL = Constant._FIRMA_LOGO_URL + sponsorlar[0] + ".png";
                    bootstrap._FLOG("URL Firma => " + _RESOURCE_URL);
                    // Glide loads the image asynchronously, caches it with its automatic disk
                    // strategy and shows icon_error if loading fails.
                    GlideApp.with(this.activity.getApplicationContext())
                            .load(_RESOURCE_URL)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.drawable.icon_error)
                            .into(sponsorImage);
                } else if(sponsorlar.length == 2) {
                    sponsorImage = this.activity.findViewById(R.id.sponsorLogo1);
                    sponsorImage.setVisibility(View.VISIBLE);
                    _RESOURCE_URL = Constant._FIRMA_LOGO_URL + sponsorlar[0] + ".png";
                    bootstrap._FLOG("URL Firma => " + _RESOURCE_URL);
                    GlideApp.with(this.activity.getApplicationContext())
                            .load(_RESOURCE_URL)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.drawable.icon_error)
                            .into(sponsorImage);
                    sponsorImage = this.activity.findViewById(R.id.sponsorLogo2);
                    sponsorImage.setVisibility(View.VISIBLE);
                    _RESOURCE_URL = Constant._FIRMA_LOGO_URL + sponsorlar[1] + ".png";
                    bootstrap._FLOG("URL Firma => " + _RESOURCE_URL);
                    GlideApp.with(this.activity.getApplicationContext())
                            .load(_RESOURCE_URL)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.drawable.icon_error)
                            .into(sponsorImage);
                } else if(sponsorlar.length == 3) {
                    sponsorImage = this.activity.findViewById(R.id.sponsorLogo1);
                    sponsorImage.setVisibility(View.VISIBLE);
                    _RESOURCE_URL = Constant._FIRMA_LOGO_URL + sponsorlar[0] + ".png";
                    bootstrap._FLOG("URL Firma => " + _RESOURCE_URL);
                    GlideApp.with(this.activity.getApplicationContext())
                            .load(_RESOURCE_URL)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.drawable.icon_error)
                            .into(sponsorImage);
                    sponsorImage = this.activity.findViewById(R.id.sponsorLogo2);
                    sponsorImage.setVisibility(View.VISIBLE);
                    _RESOURCE_URL = Constant._FIRMA_LOGO_URL + sponsorlar[1] + ".png";
                    bootstrap._FLOG("URL Firma => " + _RESOURCE_URL);
                    GlideApp.with(this.activity.getApplicationContext())
                            .load(_RESOURCE_URL)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.drawable.icon_error)
                            .into(sponsorImage);

                    sponsorImage = this.activity.findViewById(R.id.sponsorLogo3);
                    sponsorImage.setVisibility(View.VISIBLE);
                    _RESOURCE_URL = Constant._FIRMA_LOGO_URL + sponsorlar[2] + ".png";
                    bootstrap._FLOG("URL Firma => " + _RESOURCE_URL);
                    GlideApp.with(this.activity.getApplicationContext())
                            .load(_RESOURCE_URL)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.drawable.icon_error)
                            .into(sponsorImage);
                }
            }

            // Kept in the field so the favoriIslem dialog callbacks can change the icon later.
            btnFavori = this.activity.findViewById(R.id.favoriImgID);

            // The initial icon shows whether the row id is already in favoriler: filled if it is,
            // outline if not.
            if(favoriKontrol(oturum.getROW_ID())) {
                btnFavori.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
            } else {
                btnFavori.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
            }

            btnFavori.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    favoriIslem(oturum.getROW_ID());
                }
            });

            // Logs the sizes of the two lookup lists. These calls do not change the page.
            bootstrap._FLOG("Başkan Tipi Size => " + bootstrap._CTRL_APP().LookupArray("baskanTipi").size());
            bootstrap._FLOG("Sunum Tipi Size => " + bootstrap._CTRL_APP().LookupArray("sunumTipi").size());


            BaskanQuery baskanQuery = new BaskanQuery(this.activity.getApplicationContext());
            ArrayList<BaskanModel> baskanListe;
            String WHERE;
            String[] PP_WHERE;

            // Chairs and presentations are matched on the session's oturum_id value, while
            // favourites and navigation use the row id. The two identifiers are different fields.
            WHERE = "oturum_id = ?";
            PP_WHERE = new String[]{ String.valueOf(oturum.getOTURUM_ID()) };

            baskanListe = baskanQuery.Select(WHERE, PP_WHERE);

            LinearLayout anaListeLinearLayout;

            anaListeLinearLayout = this.activity.findViewById(R.id.linListeID);


            // The shared container linListeID is made visible by whichever of the chair or
            // presentation sections has rows. It keeps its layout state only when both are empty.
            if(!baskanListe.isEmpty()) {
                anaListeLinearLayout.setVisibility(View.VISIBLE);

                baskanQuery.Select("oturum_id = ?", PP_WHERE, null, null, "baskanTipi", null);
                this.activity.findViewById(R.id.linBaskanlarTitleID).setVisibility(View.VISIBLE);


                RecyclerView rViewBaskanlar = this.activity.findViewById(R.id.rViewBaskanlarID);
                rViewBaskanlar.setVisibility(View.VISIBLE);
                final OturumBaskanAdapter oturumBaskanAdapter = new OturumBaskanAdapter(this.activity, baskanListe, 2);

                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.activity, DividerItemDecoration.VERTICAL);
                dividerItemDecoration.setDrawable(this.activity.getResources().getDrawable(R.drawable.line_divider_button));
                rViewBaskanlar.setLayoutManager(new LinearLayoutManager(this.activity));
                rViewBaskanlar.setHasFixedSize(false);
                rViewBaskanlar.setAdapter(oturumBaskanAdapter);
                rViewBaskanlar.addItemDecoration(dividerItemDecoration);

                //set click listener
                oturumBaskanAdapter.setOnItemClickListener(new OturumBaskanAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, BaskanModel obj, int position) {
                    }
                });

            }


            SunumQuery sunumQuery;
            ArrayList<SunumModel> sunumListe;

            sunumQuery = new SunumQuery(this.activity.getApplicationContext());

            WHERE = "oturum_id = ?";
            PP_WHERE = new String[]{ String.valueOf(oturum.getOTURUM_ID()) };

            sunumListe = sunumQuery.Select(WHERE, PP_WHERE);

            // The presentations section follows the same pattern as the chairs section, with its
            // own title and list.
            if(!sunumListe.isEmpty()) {

                anaListeLinearLayout.setVisibility(View.VISIBLE);
                sunumQuery.Select("oturum_id = ?", PP_WHERE, null, null, "sunumTipi", null);
                this.activity.findViewById(R.id.linKonusmaciTitleID).setVisibility(View.VISIBLE);


                RecyclerView rViewKonusmaci = this.activity.findViewById(R.id.rViewKonusmaciID);
                rViewKonusmaci.setVisibility(View.VISIBLE);
                final OturumSunumAdapter oturumSunumAdapter = new OturumSunumAdapter(this.activity, sunumListe, 2);

                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.activity, DividerItemDecoration.VERTICAL);
                dividerItemDecoration.setDrawable(this.activity.getResources().getDrawable(R.drawable.line_divider_button));
                rViewKonusmaci.setLayoutManager(new LinearLayoutManager(this.activity));
                rViewKonusmaci.setAdapter(oturumSunumAdapter);
                rViewKonusmaci.addItemDecoration(dividerItemDecoration);
                // Nested scrolling is turned off, so this list does not take part in nested
                // scrolling with its parent.
                rViewKonusmaci.setNestedScrollingEnabled(false);

                //set click listener
                oturumSunumAdapter.setOnItemClickListener(new OturumSunumAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, SunumModel obj, int position) {
                    }
                });

            }
        }

    }
}
