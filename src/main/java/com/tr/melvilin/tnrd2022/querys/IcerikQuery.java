/*
 * Reads rows from the icerikler table into IcerikModel lists. Select passes only a where clause
 * and its arguments; SelectRun opens the DbQuery, maps each row with DbCursor.IcerikCursor, and
 * closes the cursor and the connection before returning.
 */
package com.tr.melvilin.tnrd2022.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.tnrd2022.app.db.DbCursor;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.models.IcerikModel;

import java.util.ArrayList;

public class IcerikQuery {
	private DbQuery _DBQ;

	public IcerikQuery(Context context) {
		this._DBQ = new DbQuery(context);
	}

	public ArrayList<IcerikModel> Select(String Where, String[] WhereArg) {
		return SelectRun(Where, WhereArg, null, null, null, null);
	}

	private ArrayList<IcerikModel> SelectRun(String Where, String[] WhereArg, String orderBy, String[] columns,
			String groupBy, String having) {
		ArrayList<IcerikModel> result = new ArrayList<>();
		this._DBQ.open();
		String TABLE_NAME = "icerikler";
		Cursor cursor = this._DBQ.Select(TABLE_NAME, orderBy, Where, WhereArg, columns, groupBy, having);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			result.add(DbCursor.IcerikCursor(cursor));
			cursor.moveToNext();
		}
		cursor.close();
		this._DBQ.close();
		return result;
	}
}
