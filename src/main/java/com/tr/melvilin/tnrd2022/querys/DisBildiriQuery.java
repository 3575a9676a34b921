/*
 * Reads rows from the bildiriler table into DisBildiriModel lists. Both Select overloads end in
 * SelectRun, which opens the DbQuery, selects, maps each row with DbCursor.DisBildiriCursor, and
 * closes the cursor and the connection.
 */
package com.tr.melvilin.tnrd2022.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.tnrd2022.app.db.DbCursor;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.models.DisBildiriModel;

import java.util.ArrayList;

public class DisBildiriQuery {

	private DbQuery _DBQ;

	public DisBildiriQuery(Context context)
	{
		this._DBQ = new DbQuery(context);
	}

	public ArrayList<DisBildiriModel> Select(String Where,String[] WhereArg)
	{
		return SelectRun(Where,WhereArg,null,null,null,null);
	}

	public ArrayList<DisBildiriModel> Select(String Where,String[] WhereArg,String order,String[] columns,String groupBy,String having)
	{
		return SelectRun(Where,WhereArg,order,columns,groupBy,having);
	}

	private ArrayList<DisBildiriModel> SelectRun(String Where,String[] WhereArg,String order,String[] columns,String groupBy,String having)
	{
		ArrayList<DisBildiriModel> result = new ArrayList<>();
		this._DBQ.open();
		// This is the same table name BildiriQuery uses, but rows go through DisBildiriCursor, the
		// mapper AramaQuery.disAramaBildiri also uses.
		final String TABLE_NAME = "bildiriler";
		Cursor cursor = this._DBQ.Select(TABLE_NAME, order, Where, WhereArg, columns, groupBy, having);
		cursor.moveToFirst();
		while(!cursor.isAfterLast()){
			result.add(DbCursor.DisBildiriCursor(cursor));
			cursor.moveToNext();
		}
		cursor.close();
		this._DBQ.close();
		return result;
	}


}
