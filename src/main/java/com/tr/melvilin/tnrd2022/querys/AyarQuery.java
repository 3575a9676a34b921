/*
 * Reads one row from the ayarlar table and exposes its value by key. SettingValue builds a where
 * clause on ayar_key, Select passes it on with null ordering and grouping, and SelectRun collects
 * the matching rows but returns only the first.
 */
package com.tr.melvilin.tnrd2022.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.tnrd2022.app.db.DbCursor;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.models.AyarModel;

import java.util.ArrayList;

public class AyarQuery {
	private DbQuery DBQ;

	public AyarQuery(Context context) {
		this.DBQ = new DbQuery(context);
	}

	public AyarModel Select(String Where, String[] WhereArg) {
		return SelectRun(Where, WhereArg, null, null, null, null);
	}

	private AyarModel SelectRun(String Where, String[] WhereArg, String orderBy, String[] columns, String groupBy,
			String having) {
		ArrayList<AyarModel> result = new ArrayList<>();
		this.DBQ.open();
		String TABLE_NAME = "ayarlar";
		Cursor cursor = this.DBQ.Select(TABLE_NAME, orderBy, Where, WhereArg, columns, groupBy, having);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			result.add(DbCursor.AyarCursor(cursor));
			cursor.moveToNext();
		}
		cursor.close();
		this.DBQ.close();
		// With no matching row the result is null, not an empty model, so callers must check for
		// it.
		AyarModel response = null;
		if (!result.isEmpty()) {
			response = result.get(0);
		}
		return response;
	}

	public String SettingValue(String KEY) {
		String response = null;
		// The key is sent as a bound argument rather than pasted into the clause; if several rows
		// share a key, only the first one the cursor returns is used.
		AyarModel Ayar = Select("ayar_key = ? ", new String[]{KEY});
		if (Ayar != null) {
			response = Ayar.getAYAR_DEGER();
		}
		return response;
	}
}
