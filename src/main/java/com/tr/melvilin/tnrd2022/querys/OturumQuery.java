/*
 * Reads rows of the oturum table into OturumModel lists. Both Select overloads funnel into
 * SelectRun, which either maps the first two columns of each row or hands the whole row to
 * DbCursor.OturumCursor, depending on tip. kisiOturumListe runs a hand-written join to find the
 * sessions a given person chairs or presents in. Every method opens the shared DbQuery, walks the
 * cursor, closes the cursor and then closes the DbQuery, so each call stands on its own.
 */
package com.tr.melvilin.tnrd2022.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.tnrd2022.app.db.DbCursor;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.models.OturumModel;

import java.util.ArrayList;

public class OturumQuery {

    private DbQuery _DBQ;

    public OturumQuery(Context context) {
        this._DBQ = new DbQuery(context);
    }

    /**
     * Passes null for orderBy, columns, groupBy and having.
     */
    public ArrayList<OturumModel> Select(int tip, String Where, String[] WhereArg) {
        return SelectRun(tip, Where, WhereArg, null, null, null, null);
    }

    public ArrayList<OturumModel> Select(int tip, String Where, String[] WhereArg, String orderBy, String[] columns, String groupBy, String having) {
        return SelectRun(tip, Where, WhereArg, orderBy, columns, groupBy, having);
    }

    private ArrayList<OturumModel> SelectRun(int tip, String Where, String[] WhereArg, String orderBy, String[] columns, String groupBy, String having) {
        ArrayList<OturumModel> oturumlar = new ArrayList<>();
        _DBQ.open();

        Cursor cursor = _DBQ.Select("oturum", orderBy, Where, WhereArg, columns, groupBy, having);
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            // For tip 1 the columns argument must put the date at index 0 and the category at
            // index 1, because only those positions are read. Any other tip maps the full row
            // through OturumCursor.
            if (tip == 1){

                OturumModel oturum = new OturumModel();

                oturum.setTARIH(cursor.getString(0));
                oturum.setOTURUM_KATEGORI(cursor.getInt(1));

                oturumlar.add(oturum);
            }
            else{

                oturumlar.add(DbCursor.OturumCursor(cursor));
            }
            cursor.moveToNext();
        }

        cursor.close();
        _DBQ.close();

        return oturumlar;
    }

    // Kişinin oturumları list
    public ArrayList<OturumModel> kisiOturumListe(int kisiID){

        ArrayList<OturumModel> oturumList = new ArrayList<>();
        System.out.println("Kisi ID Query => "+kisiID);

        // There are four copies because the SQL has four placeholders, bound in order: the two
        // join conditions, then the two WHERE conditions.
        String[] whereARG = {String.valueOf(kisiID), String.valueOf(kisiID), String.valueOf(kisiID), String.valueOf(kisiID)};

        _DBQ.open();

        // Each LEFT JOIN only matches rows for this person, so baskan and konusmaci hold the id or
        // NULL, and WHERE keeps sessions where either matched. Example: person 7 chairs session 3
        // and presents twice in it, so the join yields two rows and GROUP BY returns one.
        Cursor cursor = _DBQ.MANUEL_QUERY("SELECT oturum.*, baskan.kisi_id AS baskan, sunum.kisi_id AS konusmaci FROM oturum "+
                "LEFT JOIN baskan ON oturum.oturum_id = baskan.oturum_id AND baskan.kisi_id = ? "+
                "LEFT JOIN sunum ON oturum.oturum_id = sunum.oturum_id AND sunum.kisi_id = ? "+
                "WHERE sunum.kisi_id  = ? OR baskan.kisi_id = ? "+
                "GROUP BY oturum.oturum_id", whereARG);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()){

            oturumList.add(DbCursor.KisiOturumCursor(cursor));
            cursor.moveToNext();
        }

        cursor.close();
        _DBQ.close();

        System.out.print("Oturum Sayısı => "+oturumList.size());
        return oturumList;
    }

}
