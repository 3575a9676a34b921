/*
 * Reads rows from the baskan table into BaskanModel lists. Both Select overloads lead to
 * SelectRun, which opens the DbQuery, runs one select, maps each row with DbCursor.BaskanCursor,
 * and closes the cursor and the connection before returning.
 */
package com.tr.melvilin.tnrd2022.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.tnrd2022.app.db.DbCursor;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.models.BaskanModel;

import java.util.ArrayList;

public class BaskanQuery {
	private DbQuery _DBQ;

	public BaskanQuery(Context context) {
		this._DBQ = new DbQuery(context);
	}

	public ArrayList<BaskanModel> Select(String Where, String[] WhereArg) {
		return SelectRun(Where, WhereArg, null, null, null, null);
	}

	/**
	 * The long overload forwards ordering, a column list, grouping and having unchanged; the short
	 * one passes null for all four.
	 */
	public ArrayList<BaskanModel> Select(String Where, String[] WhereArg, String order, String[] columns,
			String groupBy, String having) {
		return SelectRun(Where, WhereArg, order, columns, groupBy, having);
	}

	private ArrayList<BaskanModel> SelectRun(String Where, String[] WhereArg, String orderBy, String[] columns,
			String groupBy, String having) {
		ArrayList<BaskanModel> result = new ArrayList<>();
		this._DBQ.open();
		String TABLE_NAME = "baskan";
		Cursor cursor = this._DBQ.Select(TABLE_NAME, orderBy, Where, WhereArg, columns, groupBy, having);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			result.add(DbCursor.BaskanCursor(cursor));
			cursor.moveToNext();
		}
		cursor.close();
		this._DBQ.close();
		return result;
	}
}
