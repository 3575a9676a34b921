/*
 * Reads rows from the lookup table into LookupModel lists and resolves a numeric key to its text.
 * LookupValue builds a where clause on key and calls Select, which hands it to SelectRun.
 * SelectRun opens the DbQuery, maps each row with DbCursor.LookupCursor, and closes the cursor and
 * the connection.
 */
package com.tr.melvilin.tnrd2022.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.tnrd2022.app.db.DbCursor;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.models.LookupModel;

import java.util.ArrayList;

public class LookupQuery {
	private DbQuery _DBQ;

	public LookupQuery(Context context) {
		this._DBQ = new DbQuery(context);
	}

	public ArrayList<LookupModel> Select(String Where, String[] WhereArg) {
		return SelectRun(Where, WhereArg, null, null, null, null);
	}

	private ArrayList<LookupModel> SelectRun(String Where, String[] WhereArg, String orderBy, String[] columns,
			String groupBy, String having) {
		ArrayList<LookupModel> result = new ArrayList<>();
		this._DBQ.open();
		String TABLE_NAME = "lookup";
		Cursor cursor = this._DBQ.Select(TABLE_NAME, orderBy, Where, WhereArg, columns, groupBy, having);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			result.add(DbCursor.LookupCursor(cursor));
			cursor.moveToNext();
		}
		cursor.close();
		this._DBQ.close();
		return result;
	}

	public String LookupValue(int KEY) {
		String response = null;
		// The int key is bound as a string, so LookupValue(3) runs with argument "3".
		ArrayList<LookupModel> Lookup = Select("key = ? ", new String[]{String.valueOf(KEY)});
		// With no match, null is returned; with several, only the first row's getTANIM value is
		// used.
		if (!Lookup.isEmpty()) {
			response = Lookup.get(0).getTANIM();
		}
		return response;
	}
}
