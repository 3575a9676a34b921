/*
 * Reads the single row of the user table whose _id is 1 and maps it through DbCursor.UserCurser,
 * opening and closing the DbQuery around the read.
 */
package com.tr.melvilin.tnrd2022.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.tnrd2022.app.db.DbCursor;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.models.UserModel;

import java.util.ArrayList;

public class UserQuery {

    private DbQuery DBQ;

    public UserQuery(Context context) {
        this.DBQ = new DbQuery(context);
    }

    public UserModel Select() {
        // Only row _id 1 is ever looked up.
        final String Where = "_id = ?";
        final String[] WhereArg = new String[]{String.valueOf(1)};

        ArrayList<UserModel> user = new ArrayList<>();
        DBQ.open();

        Cursor cursor = DBQ.Select("user", null, Where, WhereArg, null, null, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            user.add(DbCursor.UserCurser(cursor));
            cursor.moveToNext();
        }

        cursor.close();
        DBQ.close();

        // Returns null when that row is absent, otherwise the first mapped row.
        return !user.isEmpty() ? user.get(0) : null;
    }
}
