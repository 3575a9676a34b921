/*
 * Builds the agenda screens inside the activity's content frame: a two-entry menu, the favourite
 * sessions list, the notebook list, a note add/edit form and a delete confirmation. Each public
 * method inflates its layout into the same frame and wires click handlers. Navigation never swaps
 * views in place; it starts ActivityMain again with a _P_MENU_ITEM of 11, a _P_PAGE_ID and a
 * title, so the next screen is chosen from those extras. Notes live in the not_defteri table, read
 * through AjandaQuery and written through DbQuery. After a note is saved or deleted, pageBack
 * reopens the notebook list.
 */
package com.tr.melvilin.tnrd2022.controllers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.format.Time;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.adapters.GlobalButtonAdapter;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.models.FavoriModel;
import com.tr.melvilin.tnrd2022.models.GlobalModel;
import com.tr.melvilin.tnrd2022.models.NotDefteriModel;
import com.tr.melvilin.tnrd2022.models.OturumModel;
import com.tr.melvilin.tnrd2022.querys.AjandaQuery;
import com.tr.melvilin.tnrd2022.querys.OturumQuery;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import java.util.ArrayList;

/**
 * Holds the activity, its Bootstrap helper and the content frame that every page builder below
 * shares.
 */
public class AjandaController {
    private Bootstrap _BOOTSTRAP;
    private Activity _ACTIVITY;
    private FrameLayout _LAYOUT;

    public AjandaController(Activity _activity) {
        this._ACTIVITY = _activity;
        this._BOOTSTRAP = new Bootstrap(_activity);

        // The frame is looked up once here, so the activity's content view must already contain
        // contentID when the controller is created.
        _LAYOUT = this._ACTIVITY.findViewById(R.id.contentID);
    }

    /**
     * Shows the agenda menu as a button list; a click checks connectivity before navigating.
     */
    public void Index() {
        _ACTIVITY.getLayoutInflater().inflate(R.layout.page_recylerview, _LAYOUT, true);

        final ArrayList<GlobalModel> btnListe = new ArrayList<>();

        //Page ids: 121 favourites, 122 notebook
        GlobalModel model = new GlobalModel();
        model.setID(121);
        model.setTITLE(_ACTIVITY.getString(R.string.FAVORI_OTURUMLARINIZ));
        btnListe.add(model);

        GlobalModel model2 = new GlobalModel();
        model2.setID(122);
        model2.setTITLE(_ACTIVITY.getString(R.string.NOT_DEFTERI));
        btnListe.add(model2);

        //Create adapter
        GlobalButtonAdapter adapter = new GlobalButtonAdapter(_ACTIVITY.getApplicationContext(), btnListe, 2);

        //Create line divider
        DividerItemDecoration lineDivider = new DividerItemDecoration(_ACTIVITY, DividerItemDecoration.VERTICAL);
        lineDivider.setDrawable(_ACTIVITY.getResources().getDrawable(R.drawable.line_divider_button));

        //RecylerView
        RecyclerView recyclerView = _ACTIVITY.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(_ACTIVITY));
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(lineDivider);

        adapter.setOnItemClickListener(new GlobalButtonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, GlobalModel obj, int position) {
                // When there is no connection the user gets the connection dialog and no
                // navigation happens.
                if (_BOOTSTRAP._CONNECTION() == false) {
                    _BOOTSTRAP.ConnectionDialog();
                } else {
                    Intent intent = new Intent(_ACTIVITY, ActivityMain.class);
                    intent.putExtra("_P_MENU_ITEM", 11);
                    // The position indexes btnListe, the same list the adapter was built from, so
                    // the order of the adds above decides which id and title each row opens.
                    intent.putExtra("_P_PAGE_ID", btnListe.get(position).getID());
                    intent.putExtra("_P_TITLE", btnListe.get(position).getTITLE());
                    _ACTIVITY.startActivity(intent);
                }
            }
        });
    }

    /**
     * For each stored favourite, looks up the session whose _id equals the favourite's ROW_ID and
     * hands the combined list to OturumController for display.
     */
    public void Favoriler() {
        OturumQuery oturumQuery = new OturumQuery(_ACTIVITY.getApplicationContext());
        AjandaQuery ajandaQuery = new AjandaQuery(_ACTIVITY.getApplicationContext());

        ArrayList<FavoriModel> favoriList = ajandaQuery.FavoriSelect(null, null, null);
        ArrayList<OturumModel> oturumListe = new ArrayList<>();

        for (FavoriModel model : favoriList) {
            // Each query matches a single id, so the baslangic ordering only applies within that
            // one result. The final list follows the order of favoriList, and a favourite with no
            // matching session adds nothing.
            ArrayList<OturumModel> list = oturumQuery.Select(0,
                    "_id = ?",
                    new String[] {String.valueOf(model.getROW_ID())},
                    "baslangic",
                    null,
                    null,
                    null);

            oturumListe.addAll(list);
        }

        OturumController oturumController = new OturumController(_ACTIVITY);
        oturumController.HekimBilimselView(oturumListe);
    }

    /**
     * With no notes this shows a placeholder text page; otherwise it shows one button per note,
     * titled by the note's baslik.
     */
    public void NotDefteri() {
        AjandaQuery ajandaQuery = new AjandaQuery(_ACTIVITY.getApplicationContext());
        ArrayList<NotDefteriModel> list = ajandaQuery.NotDefteriSelect(null, null, null);

        if (list.isEmpty()) {
            _ACTIVITY.getLayoutInflater().inflate(R.layout.page_not_null, _LAYOUT, true);

            TextView textID = _ACTIVITY.findViewById(R.id.textID);
            textID.setText(_ACTIVITY.getString(R.string.COMING_SOON_NOT_DEFTERI));
        } else {
            final ArrayList<GlobalModel> liste = new ArrayList<>();

            for (NotDefteriModel model : list) {
                // Only ROW_ID and TITLE are set; the click handler reads ROW_ID, not ID, to pick
                // the note.
                GlobalModel _model = new GlobalModel();
                _model.setROW_ID(model.getROW_ID());
                _model.setTITLE(model.getBASLIK());

                liste.add(_model);
            }

            //Create adapter
            _ACTIVITY.getLayoutInflater().inflate(R.layout.page_recylerview, _LAYOUT, true);
            GlobalButtonAdapter adapter = new GlobalButtonAdapter(_ACTIVITY.getApplicationContext(), liste, 2);

            //Create line divider
            DividerItemDecoration lineDivider = new DividerItemDecoration(_ACTIVITY, DividerItemDecoration.VERTICAL);
            lineDivider.setDrawable(_ACTIVITY.getResources().getDrawable(R.drawable.line_divider_button));

            //RecylerView
            RecyclerView recyclerView = _ACTIVITY.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(_ACTIVITY));
            recyclerView.setHasFixedSize(false);
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(lineDivider);

            adapter.setOnItemClickListener(new GlobalButtonAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, GlobalModel obj, int position) {
                    Intent intent = new Intent(_ACTIVITY, ActivityMain.class);
                    intent.putExtra("_P_MENU_ITEM", 11);
                    // Opens page 123 for the chosen row. The title passed is the notebook string,
                    // not the note's own title.
                    intent.putExtra("_P_PAGE_ID", 123);
                    intent.putExtra("_P_ROW_ID", liste.get(position).getROW_ID());
                    intent.putExtra("_P_TITLE", _ACTIVITY.getString(R.string.NOT_DEFTERI));
                    _ACTIVITY.startActivity(intent);
                }
            });
        }
    }

    /**
     * _P_ROW_ID of -1 means a new note; any other value loads that note into the form and makes
     * the save an update.
     */
    public void NotEkleDuzenle(final long _P_ROW_ID) {
        _BOOTSTRAP._FLOG("ROW ID => " + _P_ROW_ID);

        _ACTIVITY.getLayoutInflater().inflate(R.layout.page_not_ekle, _LAYOUT, true);

        final DbQuery dbQuery = new DbQuery(_ACTIVITY);
        final EditText textBaslik = _ACTIVITY.findViewById(R.id.editBaslikID);
        final EditText textAciklama = _ACTIVITY.findViewById(R.id.editAciklamaID);
        final Button button = _ACTIVITY.findViewById(R.id.btnKaydetID);

        Time time = new Time(Time.getCurrentTimezone());
        time.setToNow();
        // Time.month counts from 0, hence the +1. Day and month are not zero-padded, so day 5 in
        // month index 2 becomes "5-3-" followed by the year. The value is fixed when the form
        // opens, not when Save is pressed.
        final String Tarih = time.monthDay + "-" + (time.month+1) + "-" + time.year;

        if (_P_ROW_ID != -1) {
            AjandaQuery ajandaQuery = new AjandaQuery(_ACTIVITY.getApplicationContext());
            ArrayList<NotDefteriModel> list = ajandaQuery.NotDefteriSelect("_id = ?", new String[]{String.valueOf(_P_ROW_ID)}, null);

            // If no row matches the id, the form stays empty, but the save path still takes the
            // update branch because the check below only looks at -1.
            if (list.isEmpty() == false) {
                textBaslik.setText(list.get(0).getBASLIK());
                textAciklama.setText(list.get(0).getACIKLAMA());
            }
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields must contain at least one character. The text is not trimmed, so a
                // field with only spaces passes.
                if (textBaslik.getText().toString().length() < 1 || textAciklama.getText().toString().length() < 1) {
                    _BOOTSTRAP._ALERT(_ACTIVITY.getString(R.string.FIELD_ERROR), "danger");
                } else {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("baslik", textBaslik.getText().toString());
                    contentValues.put("aciklama", textAciklama.getText().toString());
                    contentValues.put("tarih", Tarih);

                    // The same -1 check chooses between Update on the given _id and Insert of a
                    // new row, each with its own alert style.
                    if (_P_ROW_ID != -1) {
                        dbQuery.Update("not_defteri", contentValues, "_id = ?", new String[]{String.valueOf(_P_ROW_ID)});

                        _BOOTSTRAP._ALERT(_ACTIVITY.getString(R.string.NOTUNUZ_GUNCELLENDI), "success");
                    } else {
                        dbQuery.Insert("not_defteri", contentValues);

                        _BOOTSTRAP._ALERT(_ACTIVITY.getString(R.string.NOTUNUZ_EKLENDI), "primary");
                    }

                    // Returns to the notebook list only after a successful validation; on a field
                    // error the form stays open.
                    pageBack();
                }
            }
        });
    }

    /**
     * Asks for confirmation first; the row is deleted only from the positive button's handler.
     */
    public void notSil(final long _P_ROW_ID) {
        final DbQuery dbQuery = new DbQuery(_ACTIVITY);
        android.app.AlertDialog.Builder builder = new AlertDialog.Builder(_ACTIVITY);
        builder.setMessage(_ACTIVITY.getString(R.string.SIL_ONAY));
        builder.setPositiveButton(_ACTIVITY.getString(R.string.YES), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dbQuery.Delete("not_defteri", "_id = ?", new String[]{String.valueOf(_P_ROW_ID)});

                _BOOTSTRAP._ALERT("Notunuz silindi.", "danger");

                pageBack();
            }
        });

        // Cancel just closes the dialog, since AlertDialog buttons dismiss it by default, and the
        // note is kept.
        builder.setNegativeButton(_ACTIVITY.getString(R.string.CANCEL), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        builder.show();
    }

    /**
     * Starts a new ActivityMain on the notebook page, page 122, so the list is rebuilt from the
     * table and reflects the save or delete that just ran.
     */
    private void pageBack() {
        Intent intent = new Intent(_ACTIVITY, ActivityMain.class);
        intent.putExtra("_P_MENU_ITEM", 11);
        intent.putExtra("_P_PAGE_ID", 122);
        intent.putExtra("_P_TITLE", _ACTIVITY.getString(R.string.NOT_DEFTERI));
        _ACTIVITY.startActivity(intent);
    }
}
