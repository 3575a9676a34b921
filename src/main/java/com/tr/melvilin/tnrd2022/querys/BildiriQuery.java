/*
 * Reads from two tables: bildiriler rows into BildiriModel lists and bildiriler_frame_yazar rows
 * into BildiriYazarModel lists. Select and SelectYazar each come in a short form, which sends null
 * for ordering, columns, grouping and having, and a long form that forwards them. Both runners
 * open the same DbQuery, read every row through their own DbCursor mapper, and close the cursor
 * and the connection before returning, so each call stands alone.
 */
package com.tr.melvilin.tnrd2022.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.tnrd2022.app.db.DbCursor;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.models.BildiriModel;
import com.tr.melvilin.tnrd2022.models.BildiriYazarModel;

import java.util.ArrayList;

public class BildiriQuery {
	private DbQuery _DBQ;

	public BildiriQuery(Context context) {
		this._DBQ = new DbQuery(context);
	}

	public ArrayList<BildiriModel> Select(String Where, String[] WhereArg) {
		return SelectRun(Where, WhereArg, null, null, null, null);
	}

	public ArrayList<BildiriModel> Select(String Where, String[] WhereArg, String order, String[] columns,
			String groupBy, String having) {
		return SelectRun(Where, WhereArg, order, columns, groupBy, having);
	}

	private ArrayList<BildiriModel> SelectRun(String Where, String[] WhereArg, String orderBy, String[] columns,
			String groupBy, String having) {
		ArrayList<BildiriModel> result = new ArrayList<>();
		this._DBQ.open();
		// This runner reads the same bildiriler table that AramaQuery.aramaBildiri joins with the
		// author table.
		String TABLE_NAME = "bildiriler";
		Cursor cursor = this._DBQ.Select(TABLE_NAME, orderBy, Where, WhereArg, columns, groupBy, having);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			result.add(DbCursor.BildiriCursor(cursor));
			cursor.moveToNext();
		}
		cursor.close();
		this._DBQ.close();
		return result;
	}

	public ArrayList<BildiriYazarModel> SelectYazar(String Where, String[] WhereArg) {
		return SelectRunYazar(Where, WhereArg, null, null, null, null);
	}

	public ArrayList<BildiriYazarModel> SelectYazar(String Where, String[] WhereArg, String order, String[] columns,
			String groupBy, String having) {
		return SelectRunYazar(Where, WhereArg, order, columns, groupBy, having);
	}

	private ArrayList<BildiriYazarModel> SelectRunYazar(String Where, String[] WhereArg, String orderBy,
			String[] columns, String groupBy, String having) {
		ArrayList<BildiriYazarModel> result = new ArrayList<>();
		this._DBQ.open();
		// Rows here are linked to bildiriler through the BildiriID column, as AramaQuery's join
		// shows; a where clause on BildiriID gives the authors of one paper.
		String TABLE_NAME = "bildiriler_frame_yazar";
		Cursor cursor = this._DBQ.Select(TABLE_NAME, orderBy, Where, WhereArg, columns, groupBy, having);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			result.add(DbCursor.BildiriYazarCursor(cursor));
			cursor.moveToNext();
		}
		cursor.close();
		this._DBQ.close();
		return result;
	}
}
