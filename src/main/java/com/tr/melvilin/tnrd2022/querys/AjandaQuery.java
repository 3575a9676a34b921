/*
 * Reads rows from the favoriler and not_defteri tables into FavoriModel and NotDefteriModel lists.
 * Each public method passes null for columns, groupBy and having to a private runner, which opens
 * the shared DbQuery, selects from one fixed table, maps every row through a DbCursor helper, then
 * closes the cursor and the connection before returning.
 */
package com.tr.melvilin.tnrd2022.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.tnrd2022.app.db.DbCursor;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.models.FavoriModel;
import com.tr.melvilin.tnrd2022.models.NotDefteriModel;

import java.util.ArrayList;

public class AjandaQuery {
	private DbQuery _DBQ;

	public AjandaQuery(Context context) {
		this._DBQ = new DbQuery(context);
	}

	public ArrayList<FavoriModel> FavoriSelect(String Where, String[] WhereArg, String orderBy) {
		return FavoriSelectRun(Where, WhereArg, orderBy, null, null, null);
	}

	public ArrayList<NotDefteriModel> NotDefteriSelect(String Where, String[] WhereArg, String orderBy) {
		return NotDefteriSelectRun(Where, WhereArg, orderBy, null, null, null);
	}

	/**
	 * DbQuery.Select takes orderBy before the where clause, the reverse of this method's own
	 * parameters, so keep that argument order when changing the call.
	 */
	private ArrayList<FavoriModel> FavoriSelectRun(String Where, String[] WhereArg, String orderBy, String[] columns,
			String groupBy, String having) {
		ArrayList<FavoriModel> result = new ArrayList<>();
		this._DBQ.open();
		String TABLE_NAME = "favoriler";
		Cursor cursor = this._DBQ.Select(TABLE_NAME, orderBy, Where, WhereArg, columns, groupBy, having);
		// With zero rows, isAfterLast is already true after moveToFirst, so the loop adds nothing
		// and an empty list is returned rather than null.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			result.add(DbCursor.FavoriCursor(cursor));
			cursor.moveToNext();
		}
		cursor.close();
		this._DBQ.close();
		return result;
	}

	private ArrayList<NotDefteriModel> NotDefteriSelectRun(String Where, String[] WhereArg, String orderBy,
			String[] columns, String groupBy, String having) {
		ArrayList<NotDefteriModel> result = new ArrayList<>();
		this._DBQ.open();
		String TABLE_NAME = "not_defteri";
		Cursor cursor = this._DBQ.Select(TABLE_NAME, orderBy, Where, WhereArg, columns, groupBy, having);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			result.add(DbCursor.NotDefteriCursor(cursor));
			cursor.moveToNext();
		}
		// The cursor is closed before the connection it reads from.
		cursor.close();
		this._DBQ.close();
		return result;
	}
}
