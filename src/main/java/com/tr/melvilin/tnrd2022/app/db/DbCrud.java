/*
 * Defines the SQLite schema for the app database and builds or rebuilds it through the
 * SQLiteOpenHelper callbacks. Each table's CREATE statement is a constant. onCreate runs them in
 * sequence on a fresh database, and onUpgrade drops every table and calls onCreate again, so an
 * upgrade wipes stored rows instead of migrating them. _AppSetup.BILDIRI_SISTEMI chooses which of
 * two bildiriler layouts is built.
 */
package com.tr.melvilin.tnrd2022.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.tr.melvilin.tnrd2022._AppSetup;

/**
 * Bu sınıf veritabanında gerekli tabloların oluşturulması işlemini regle
 */
public class DbCrud extends SQLiteOpenHelper {

    /**
     * The helper opens the database file by this name, so changing it makes the app create a new,
     * empty database rather than rename the existing one.
     */
    private static final String DB_ADI = _AppSetup.DATABASE_NAME;
    /**
     * When this is higher than the version stored in an existing database file, SQLiteOpenHelper
     * calls onUpgrade on the next open, and that call discards all data.
     */
    private static final int DB_VERSIYON = _AppSetup.DATABASE_VERSION;

    /**
     * DbCursor mappers read these columns by position, so adding or reordering a column means
     * updating the matching mapper too; for user, _id is index 0 and healthcare is index 7.
     */
    private static final String USER ="create table user(_id integer primary key autoincrement, xid text, " +
            "kisi_id int, nameSurname text, barkod int, lang text, flag int, healthcare int );";

    private static final String VERSIYONLAR ="create table versiyonlar(_id integer primary key autoincrement, tipi text, zaman text, " +
            "flag int );";

    private static final String AYARLAR="create table ayarlar(_id integer primary key autoincrement, ayar_key text, " +
            "ayar_deger text );";

    private static final String GENEL_BILGILER ="create table genelBilgiler(_id integer primary key autoincrement, id int, level int, " +
            "tip text, baslik text , icerik text, gizle int, pozisyon int, url text );";

    private static final String LOOKUP ="create table lookup(_id integer primary key autoincrement, key int, " +
            "tanim text, tip text );";

    private static final String ICERIK ="create table icerikler(_id integer primary key autoincrement, id int, " +
            "tip text, baslik text, icerik text, imageUrl text );";

    private static final String DUYURU ="create table duyurular(_id integer primary key autoincrement, id int, " +
            "tip text, baslik text, icerik text, one_cikar int, imageUrl text, flag int, zaman text );";

    private static final String BASKAN="create table baskan(_id integer primary key autoincrement, oturum_id int, " +
            "kisi_id int, baskanTipi int, pozisyon int );";

    private static final String SUNUM="create table sunum(_id integer primary key autoincrement, kisi_id int, " +
            "sunum_id int, oturum_id int, baslangic text, bitis text, sunumTipi int, pozisyon int, baslik text, aciklama text );";

    private static final String OTURUM="create table oturum(_id integer primary key autoincrement, oturum_id int, " +
            "baslik text, tarih text, baslangic text, bitis text, aciklama text, sponsorlar text, oturum_kategorisi int, " +
            "oturum_tipi int, oturum_tanim int, salon int, oturumKodu text );";

    private static final String KISI="create table kisi(_id integer primary key autoincrement, kisi_id int, " +
            "unvan text, ad text, ikinciad text, soyad text, kurumAdi text, milliyet text, ozgecmis text );";

    /**
     * Only an _id column, with no primary key or uniqueness constraint, so the schema does not
     * stop the same id from being stored twice.
     */
    private static final String FAVORILER = "create table favoriler(_id integer );";

    private static final String NOT_DEFTERI = "create table not_defteri(_id integer primary key autoincrement, " +
            "baslik text, aciklama text, tarih text );";

    private static final String KONTROL="create table kontrol(_id integer primary key autoincrement, kontrol_id int, " +
            "label text );";

    /**
     * Uses the same table name, bildiriler, as ESKI_BILDIRILER but a different set of 17 columns;
     * onCreate runs exactly one of the two, and DbCursor.BildiriCursor reads this one.
     */
    private static final String BILDIRILER_FRAME ="create table bildiriler(_id integer primary key autoincrement, bid int, " +
            "id int, publicationNumber text, acceptType text, abstractCategory text, language text, presentationType text, " +
            "presentationHall text, presentation_start_date text, presentation_start_hour text, presentation_end_date text, " +
            "presentation_end_hour text, title text, keywords text, content text, systemType int );";

    private static final String BILDIRILER_FRAME_YAZAR="create table bildiriler_frame_yazar(_id integer primary key autoincrement, " +
            "BildiriID int, authorName text, presenter int, instutitionName text );";

    /**
     * Created when _AppSetup.BILDIRI_SISTEMI is not 0; DbCursor.DisBildiriCursor reads its 17
     * columns by position.
     */
    private static final String ESKI_BILDIRILER = "create table bildiriler(_id integer primary key autoincrement, proje_id integer, " +
                                                                        "pubNumber text, sessionDate text, sessionStart text, " +
                                                                        "sessionEnd text, sessionHall text, groupa text, " +
                                                                        "titlelangA text, keywordsLangA text, summaryLangA text, " +
                                                                        "authors text, institutions text, presenter text, " +
                                                                        "presenterInstitute text, kategori int, tipi int );";


    /**
     * Opens nothing itself; the database is opened, and created or upgraded if needed, on the
     * first getWritableDatabase call, as DbQuery.open makes.
     */
    DbCrud(Context context) {
        super(context, DB_ADI, null, DB_VERSIYON);
    }

    /**
     * SQLiteOpenHelper calls this only when the database file does not exist yet.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(USER);
        db.execSQL(VERSIYONLAR);
        db.execSQL(AYARLAR);
        db.execSQL(GENEL_BILGILER);
        db.execSQL(LOOKUP);
        db.execSQL(ICERIK);
        db.execSQL(DUYURU);
        db.execSQL(BASKAN);
        db.execSQL(SUNUM);
        db.execSQL(OTURUM);
        db.execSQL(KISI);
        db.execSQL(FAVORILER);
        db.execSQL(NOT_DEFTERI);
        db.execSQL(KONTROL);

        // Both branches create a table named bildiriler, so only one may run; the layout depends
        // on the flag's value when the database is created.
        if (_AppSetup.BILDIRI_SISTEMI == 0) {
            db.execSQL(BILDIRILER_FRAME);
            db.execSQL(BILDIRILER_FRAME_YAZAR);
        }else {
            db.execSQL(ESKI_BILDIRILER);
        }

    }

    /**
     * oldVersion and newVersion are used only in the log, so any step up, such as 1 to 4 or 3 to
     * 4, drops everything alike.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(DbCrud.class.getName(), "Upgrading database from version " + oldVersion + " to "
                + newVersion + ", which will destroy all old data");
        // IF EXISTS lets each drop succeed even for a table that was never created, such as
        // bildiriler_frame_yazar under the other layout; user-entered rows in not_defteri and
        // favoriler are lost as well.
        db.execSQL("DROP TABLE IF EXISTS user");
        db.execSQL("DROP TABLE IF EXISTS versiyonlar");
        db.execSQL("DROP TABLE IF EXISTS ayarlar");
        db.execSQL("DROP TABLE IF EXISTS genelBilgiler");
        db.execSQL("DROP TABLE IF EXISTS lookup");
        db.execSQL("DROP TABLE IF EXISTS icerikler");
        db.execSQL("DROP TABLE IF EXISTS duyurular");
        db.execSQL("DROP TABLE IF EXISTS baskan");
        db.execSQL("DROP TABLE IF EXISTS sunum");
        db.execSQL("DROP TABLE IF EXISTS oturum");
        db.execSQL("DROP TABLE IF EXISTS kisi");
        db.execSQL("DROP TABLE IF EXISTS favoriler");
        db.execSQL("DROP TABLE IF EXISTS not_defteri");
        db.execSQL("DROP TABLE IF EXISTS kontrol");
        db.execSQL("DROP TABLE IF EXISTS bildiriler");
        if (_AppSetup.BILDIRI_SISTEMI == 0) db.execSQL("DROP TABLE IF EXISTS bildiriler_frame_yazar");
        // The drops must come first because none of the CREATE statements uses IF NOT EXISTS.
        onCreate(db);
    }
}
