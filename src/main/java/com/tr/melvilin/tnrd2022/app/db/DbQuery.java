package com.tr.melvilin.tnrd2022.app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/**
 * Wraps DbCrud. Insert, Update, Delete and Count open and close the database themselves; Select,
 * MANUEL_QUERY and SqlAramaSelect do not, so the caller must call open() first and close()
 * afterwards.
 */
public class DbQuery {

    private SQLiteDatabase database;
    private DbCrud dbHelper;


    public DbQuery(Context context) {
        dbHelper = new DbCrud(context);
    }

    // Veri Tabanı İşlemleri

    public void open() throws SQLException {
        // getWritableDatabase creates the database or upgrades it on first use, so onCreate or
        // onUpgrade runs here.
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }



    /*
     * Select Count Fonksiyonu;
     * Sorgu: tablo adı ve isteğe bağlı WHERE ifadesi. Kayıt sayısı sıfırdan farklıysa true döner.
     * - İç Fonksiyonlar
     *      CountTing() : dış yada iç durumlardan çağırı yapılan ana numune fonksiyon.
     * - Dış Fonksiyonlar
     *      Count(Sorgu)
     *      Count(Sorgu, WhereArg)
     */
    public boolean Count(String Sorgu) {
        return CountTing(Sorgu, null);
    }

    public boolean Count(String Sorgu, String[] WhereArg) {
        return CountTing(Sorgu, WhereArg);
    }

    /**
     * Sorgu is placed straight after FROM, so it holds the table name and an optional WHERE
     * clause, for example "favoriler WHERE _id=?" with WhereArg {"5"}. It returns true only when
     * the count is not zero.
     */
    private boolean CountTing(String Sorgu, String[] WhereArg) {

        int sayi = 0;

        open();
            Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM " + Sorgu, WhereArg);
            cursor.moveToFirst();
        // The cursor is still read after the helper is closed, and is closed once read.
        close();

        // COUNT(*) always returns one row, so these checks guard only against an empty cursor.
        if (cursor.getCount() > 0) {
            if (cursor.getColumnCount() > 0) sayi = cursor.getInt(0);
        }
        cursor.close();
        return (sayi != 0);
    }



    /*
     * Select Fonksiyonu;
     * Veritabanının açık olması gerekir, database.query çağrısını yapar.
     */
    public Cursor Select(String TableName,String orderBy,String where,String[] whereArg,String[] columns,String groupBy,String having){
        // Argument order differs from SQLiteDatabase.query: orderBy comes second here and is
        // passed last to query.
        return database.query(TableName, columns , where, whereArg, groupBy,having,orderBy);
    }





    // ************************************************************************************************
    // ************************************************************************************************
    // ************************************************************************************************
    // Yaygın Kullanılan Fonksiyonların Tanımlanması ****************************************

    /*
     * Hızlı Insert Fonksiyonu;
     *       Insert(TableName, Values);
     */
    public DbQuery Insert(String TableName, ContentValues Values) {
        open();
            // The returned row id is ignored, and insert returns -1 on failure instead of
            // throwing, so a failed insert is never reported.
            database.insert(TableName, null, Values);   // Insert calismasi yapar
        close();
        return this;
    }

	 /*
     * Hızlı Update Fonksiyonu;
     *      Update(TableName, values, "_id=?", new String[] {String.valueOf(1)});
     */
    public DbQuery Update(String TableName, ContentValues values, String Where,String[] WhereArg) {
        open();
            database.update(TableName, values, Where, WhereArg);    // Update calismasi yapar
        close();
        return this;
    }

    public DbQuery Delete(String TableName){
        // Null where and args delete every row in the table.
        DeleteRun(TableName,null,null);
        return this;
    }

    public DbQuery Delete(String TableName,String Where,String[] WhereArg){
        DeleteRun(TableName,Where,WhereArg);
        return this;
    }

    private void DeleteRun(String TableName,String Where,String[] WhereArg){
        open();
            database.delete(TableName, Where, WhereArg);
        close();
    }




    public Cursor MANUEL_QUERY(String Sorgu,String[] SorguArg) {
        return database.rawQuery(Sorgu,SorguArg);
    }


    public Cursor SqlAramaSelect(String Sorgu) {
        return database.rawQuery(Sorgu,null);
    }


}
