/*
 * Loads rows of the sunum table as SunumModel objects. Both Select overloads pass their filter,
 * ordering, column, grouping and having arguments to SelectRun, which opens the DbQuery, maps each
 * cursor row through DbCursor.SunumCursor, and closes the cursor before closing the DbQuery.
 */
package com.tr.melvilin.tnrd2022.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.tnrd2022.app.db.DbCursor;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.models.SunumModel;

import java.util.ArrayList;

public class SunumQuery {

    private DbQuery _DBQ;

    public SunumQuery(Context context) {
        _DBQ = new DbQuery(context);
    }

    /**
     * Passes null for orderBy, columns, groupBy and having.
     */
    public ArrayList<SunumModel> Select(String Where, String[] WhereArg) {
        return SelectRun(Where, WhereArg,null, null, null, null);
    }

    public ArrayList<SunumModel> Select(String Where, String[] WhereArg, String orderBy, String[] columns, String groupBy, String having) {
        return SelectRun(Where, WhereArg, orderBy, columns, groupBy, having);
    }

    private ArrayList<SunumModel> SelectRun(String Where, String[] WhereArg, String orderBy, String[] columns, String groupBy, String having) {
        ArrayList<SunumModel> sunumlar = new ArrayList<>();
        _DBQ.open();

        Cursor cursor = _DBQ.Select("sunum", orderBy, Where, WhereArg, columns, groupBy, having);
        // With no matching rows, isAfterLast is already true after moveToFirst, so an empty list
        // is returned.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            sunumlar.add(DbCursor.SunumCursor(cursor));
            cursor.moveToNext();
        }

        cursor.close();
        _DBQ.close();

        return sunumlar;
    }
}
