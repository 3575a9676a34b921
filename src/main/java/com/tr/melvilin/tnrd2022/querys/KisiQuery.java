/*
 * Reads rows from the kisi table into KisiModel objects. The list methods and the single-row
 * helpers kisiFirst and KisiBilgi all go through SelectRun, which opens the DbQuery, maps each row
 * with DbCursor.KisiCursor, and closes the cursor and the connection. manuelQuery does the same
 * for a raw statement.
 */
package com.tr.melvilin.tnrd2022.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.tnrd2022.app.db.DbCursor;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.models.KisiModel;

import java.util.ArrayList;

public class KisiQuery {
	private DbQuery _DBQ;

	public KisiQuery(Context context) {
		this._DBQ = new DbQuery(context);
	}

	/**
	 * Returns the first matching row, or null when none match; the order is whatever the cursor
	 * returns, since no orderBy is passed.
	 */
	public KisiModel kisiFirst(String Where, String[] WhereArg) {
		ArrayList<KisiModel> result = SelectRun(Where, WhereArg, null, null, null, null);
		if (!result.isEmpty()) {
			return result.get(0);
		}
		return null;
	}

	public ArrayList<KisiModel> Select(String Where, String[] WhereArg) {
		return SelectRun(Where, WhereArg, null, null, null, null);
	}

	public ArrayList<KisiModel> Select(String Where, String[] WhereArg, String orderBy) {
		return SelectRun(Where, WhereArg, orderBy, null, null, null);
	}

	private ArrayList<KisiModel> SelectRun(String Where, String[] WhereArg, String orderBy, String[] columns,
			String groupBy, String having) {
		ArrayList<KisiModel> result = new ArrayList<>();
		this._DBQ.open();
		String TABLE_NAME = "kisi";
		Cursor cursor = this._DBQ.Select(TABLE_NAME, orderBy, Where, WhereArg, columns, groupBy, having);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			result.add(DbCursor.KisiCursor(cursor));
			cursor.moveToNext();
		}
		cursor.close();
		this._DBQ.close();
		return result;
	}

	/**
	 * Runs caller-supplied SQL with bound arguments, but each row still goes through
	 * DbCursor.KisiCursor, so the statement has to return the columns that mapper reads from kisi
	 * rows.
	 */
	public ArrayList<KisiModel> manuelQuery(String Sorgu, String[] SorguArg) {
		ArrayList<KisiModel> result = new ArrayList<>();
		this._DBQ.open();
		Cursor cursor = this._DBQ.MANUEL_QUERY(Sorgu, SorguArg);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			result.add(DbCursor.KisiCursor(cursor));
			cursor.moveToNext();
		}
		cursor.close();
		this._DBQ.close();
		return result;
	}

	public KisiModel KisiBilgi(int kisiID) {
		// The int id is turned into a string to bind it, so KisiBilgi(42) selects with kisi_id = ?
		// and argument "42"; with no match the result is null.
		ArrayList<KisiModel> result = Select("kisi_id = ?", new String[]{String.valueOf(kisiID)});
		if (!result.isEmpty()) {
			return result.get(0);
		}
		return null;
	}
}
