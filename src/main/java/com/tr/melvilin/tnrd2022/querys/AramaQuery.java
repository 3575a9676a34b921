/*
 * Runs text searches over the oturum, kisi and bildiriler tables. Each method escapes the search
 * text, pastes it into a LIKE '%text%' pattern so any value containing it matches, and builds a
 * raw SQL string for DbQuery.SqlAramaSelect. Each method opens the DbQuery, reads every row
 * through the matching DbCursor mapper into a list, then closes the cursor and the connection.
 * None of them uses bound arguments, so sqlEscape is what keeps quotes in the text inside the
 * literal.
 */
package com.tr.melvilin.tnrd2022.querys;

import android.content.Context;
import android.database.Cursor;

import com.tr.melvilin.tnrd2022.app.db.DbCursor;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.models.BildiriModel;
import com.tr.melvilin.tnrd2022.models.DisBildiriModel;
import com.tr.melvilin.tnrd2022.models.KisiModel;
import com.tr.melvilin.tnrd2022.models.OturumModel;

import java.util.ArrayList;

public class AramaQuery {
    private Context _context;
    private DbQuery dbQuery;

    public AramaQuery(Context context)
    {
        this._context = context;
        this.dbQuery = new DbQuery(context);
    }

    // Doubles single quotes so the search text stays inside the SQL string literal
    private static String sqlEscape(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }

    public ArrayList<OturumModel> aramaProgram(String MTN_ARAMA)
    {
        ArrayList<OturumModel> result = new ArrayList<OturumModel>();

        this.dbQuery.open();

        // Escaping must happen before concatenation; a search like O'Neil becomes O''Neil, which
        // the SQL literal reads back as one quote.
        MTN_ARAMA = sqlEscape(MTN_ARAMA);

        // There is no empty check here: an empty search gives '%%', which matches every row whose
        // baslik is not null, ordered by baslangic.
        String sql = "SELECT * FROM oturum WHERE baslik like '%"+MTN_ARAMA+"%' ORDER BY baslangic ASC";

        Cursor cursor = this.dbQuery.SqlAramaSelect(sql);

        cursor.moveToFirst();

        while(!cursor.isAfterLast()){
            result.add(DbCursor.OturumCursor(cursor));
            cursor.moveToNext();
        }

        cursor.close();

        this.dbQuery.close();

        return result;
    }

    public ArrayList<KisiModel> aramaKonusmaci(String MTN_ARAMA)
    {
        ArrayList<KisiModel> result = new ArrayList<KisiModel>();

        this.dbQuery.open();

        MTN_ARAMA = sqlEscape(MTN_ARAMA);

        // A row matches if either ad or soyad contains the text, so a search for "an" finds both a
        // first name and a surname that contain it.
        String sql = "SELECT * FROM kisi WHERE ad like '%"+MTN_ARAMA+"%' OR soyad like '%"+MTN_ARAMA+"%' ORDER BY ad ASC";

        // The test runs on the escaped text, which is empty only when the input was empty; in that
        // case no query runs and an empty list comes back, though the connection is still opened
        // and closed.
        if(!MTN_ARAMA.equals("")) {
            Cursor cursor = this.dbQuery.SqlAramaSelect(sql);

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                result.add(DbCursor.KisiCursor(cursor));
                cursor.moveToNext();
            }

            cursor.close();
        }else{
            result = new ArrayList<KisiModel>();
        }

        this.dbQuery.close();

        return result;
    }

    public ArrayList<BildiriModel> aramaBildiri(String MTN_ARAMA)
    {
        ArrayList<BildiriModel> result = new ArrayList<BildiriModel>();
        String sql;

        // The dotted capital İ is replaced with a plain i before escaping, so the pattern holds
        // that lowercase letter in its place.
        MTN_ARAMA = sqlEscape(MTN_ARAMA.replace("İ", "i"));

        this.dbQuery.open();

        // The join yields one row per author of a paper; GROUP BY publicationNumber folds them, so
        // a paper with three authors that matches by title appears once, not three times.
        sql = "SELECT bildiriler._id, bildiriler.id, bildiriler.publicationNumber, bildiriler.acceptType, bildiriler.abstractCategory, bildiriler.title, bildiriler.keywords, bildiriler_frame_yazar.authorName FROM bildiriler INNER JOIN bildiriler_frame_yazar ON bildiriler.id = bildiriler_frame_yazar.BildiriID WHERE publicationNumber like '%" + MTN_ARAMA + "%' OR abstractCategory like '%" + MTN_ARAMA + "%' OR title like '%" + MTN_ARAMA + "%' OR keywords like '%" + MTN_ARAMA + "%' OR authorName like '%" + MTN_ARAMA + "%' GROUP BY publicationNumber ORDER BY abstractCategory ASC";



        System.out.println("SQL => "+sql);

        Cursor cursor = this.dbQuery.SqlAramaSelect(sql);

        cursor.moveToFirst();

        while(!cursor.isAfterLast()){
            result.add(DbCursor.BildiriCursorArama(cursor));
            cursor.moveToNext();
        }

        cursor.close();

        this.dbQuery.close();

        return result;
    }



    public ArrayList<DisBildiriModel> disAramaBildiri(String MTN_ARAMA)
    {
        ArrayList<DisBildiriModel> result = new ArrayList<DisBildiriModel>();
        String sql;

        MTN_ARAMA = sqlEscape(MTN_ARAMA.replace("İ", "i"));

        this.dbQuery.open();

         // Unlike aramaBildiri, this reads author text from the bildiriler table's own authors
         // column, with no join, and maps rows with DisBildiriCursor.
         sql = "SELECT * FROM bildiriler WHERE pubNumber like '%"+MTN_ARAMA+"%' OR titlelangA like '%"+MTN_ARAMA+"%' OR pubNumber like '%"+MTN_ARAMA+"%' OR authors like '%"+MTN_ARAMA+"%'  ORDER BY pubNumber ASC";









        System.out.println("SQL => "+sql);

        Cursor cursor = this.dbQuery.SqlAramaSelect(sql);

        cursor.moveToFirst();

        while(!cursor.isAfterLast()){
            result.add(DbCursor.DisBildiriCursor(cursor));
            cursor.moveToNext();
        }

        cursor.close();

        this.dbQuery.close();

        return result;
    }
}
