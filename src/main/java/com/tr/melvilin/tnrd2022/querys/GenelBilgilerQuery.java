/*
 * Reads rows from the genelBilgiler table into GenelBilgilerModel lists. The two Select overloads
 * differ only in whether an ordering is forwarded; SelectRun opens the DbQuery, maps each row with
 * DbCursor.GenelBilgilerCursor, and closes the cursor and the connection before returning.
 */
package com.tr.melvilin.tnrd2022.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.tnrd2022.app.db.DbCursor;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.models.GenelBilgilerModel;

import java.util.ArrayList;

public class GenelBilgilerQuery {
	private DbQuery _DBQ;

	public GenelBilgilerQuery(Context context) {
		this._DBQ = new DbQuery(context);
	}

	public ArrayList<GenelBilgilerModel> Select(String Where, String[] WhereArg) {
		return SelectRun(Where, WhereArg, null, null, null, null);
	}

	public ArrayList<GenelBilgilerModel> Select(String Where, String[] WhereArg, String orderBy) {
		return SelectRun(Where, WhereArg, orderBy, null, null, null);
	}

	private ArrayList<GenelBilgilerModel> SelectRun(String Where, String[] WhereArg, String orderBy, String[] columns,
			String groupBy, String having) {
		ArrayList<GenelBilgilerModel> result = new ArrayList<>();
		this._DBQ.open();
		String TABLE_NAME = "genelBilgiler";
		// The table name is passed with its mixed case as written.
		Cursor cursor = this._DBQ.Select(TABLE_NAME, orderBy, Where, WhereArg, columns, groupBy, having);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			result.add(DbCursor.GenelBilgilerCursor(cursor));
			cursor.moveToNext();
		}
		cursor.close();
		this._DBQ.close();
		return result;
	}
}
