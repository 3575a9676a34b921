/*
 * Reads rows from the duyurular table into DuyuruModel lists. Both Select overloads pass null for
 * columns, grouping and having, and differ only in whether an ordering is forwarded; SelectRun
 * opens the DbQuery, maps each row with DbCursor.DuyuruCursor, and closes the cursor and the
 * connection.
 */
package com.tr.melvilin.tnrd2022.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.tnrd2022.app.db.DbCursor;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.models.DuyuruModel;

import java.util.ArrayList;

public class DuyuruQuery {
	private DbQuery _DBQ;

	public DuyuruQuery(Context context) {
		this._DBQ = new DbQuery(context);
	}

	public ArrayList<DuyuruModel> Select(String Where, String[] WhereArg) {
		return SelectRun(Where, WhereArg, null, null, null, null);
	}

	public ArrayList<DuyuruModel> Select(String Where, String[] WhereArg, String order) {
		return SelectRun(Where, WhereArg, order, null, null, null);
	}

	private ArrayList<DuyuruModel> SelectRun(String Where, String[] WhereArg, String orderBy, String[] columns,
			String groupBy, String having) {
		ArrayList<DuyuruModel> result = new ArrayList<>();
		this._DBQ.open();
		String TABLE_NAME = "duyurular";
		Cursor cursor = this._DBQ.Select(TABLE_NAME, orderBy, Where, WhereArg, columns, groupBy, having);
		// An empty result leaves isAfterLast true at once, so the list is returned empty.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			result.add(DbCursor.DuyuruCursor(cursor));
			cursor.moveToNext();
		}
		cursor.close();
		this._DBQ.close();
		return result;
	}
}
