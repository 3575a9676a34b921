/*
 * Loads every row of the versiyonlar table as VersiyonModel objects. Select fixes the table name
 * and passes null for all other arguments to SelectRun, which opens the DbQuery, maps each row
 * through DbCursor.VersiyonCursor, and closes the cursor and then the DbQuery.
 */
package com.tr.melvilin.tnrd2022.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.tnrd2022.app.db.DbCursor;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.models.VersiyonModel;

import java.util.ArrayList;

public class VersiyonQuery {

    private Context CTX;
    private DbQuery DBQ;

    public VersiyonQuery(Context ctx) {
        this.CTX = ctx;
        this.DBQ = new DbQuery(ctx);
    }

    public ArrayList<VersiyonModel> Select() {
        return SelectRun("versiyonlar", null, null, null, null, null, null);
    }

    /**
     * The parameter order here differs from DbQuery.Select, so the call below reorders them:
     * orderBy moves to second place, and columns, groupBy and having move to the end.
     */
    private ArrayList<VersiyonModel> SelectRun(String tableName, String[] columns, String selection, String[] selectionArg, String groupBy, String having, String orderBy) {
        ArrayList<VersiyonModel> VersiyonList = new ArrayList<>();
        DBQ.open();

        Cursor cursor = DBQ.Select(tableName, orderBy, selection, selectionArg, columns, groupBy, having);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            VersiyonList.add(DbCursor.VersiyonCursor(cursor));
            cursor.moveToNext();
        }

        cursor.close();
        DBQ.close();

        return VersiyonList;
    }
}
