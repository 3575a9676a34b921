/*
 * Turns the current row of an Android Cursor into a model object, with one static mapper per row
 * shape. Each mapper reads columns by index only, never by name. It therefore depends on the query
 * returning columns in the order of the matching CREATE statement in DbCrud, or of the select list
 * noted at the method. The mappers neither move nor close the cursor: the caller positions it on a
 * row, calls a mapper for each row while iterating, and closes it afterwards.
 */
package com.tr.melvilin.tnrd2022.app.db;

import android.database.Cursor;

import com.tr.melvilin.tnrd2022.models.AyarModel;
import com.tr.melvilin.tnrd2022.models.BaskanModel;
import com.tr.melvilin.tnrd2022.models.BildiriModel;
import com.tr.melvilin.tnrd2022.models.BildiriYazarModel;
import com.tr.melvilin.tnrd2022.models.DisBildiriModel;
import com.tr.melvilin.tnrd2022.models.DuyuruModel;
import com.tr.melvilin.tnrd2022.models.FavoriModel;
import com.tr.melvilin.tnrd2022.models.GenelBilgilerModel;
import com.tr.melvilin.tnrd2022.models.IcerikModel;
import com.tr.melvilin.tnrd2022.models.KisiModel;
import com.tr.melvilin.tnrd2022.models.KontrolModel;
import com.tr.melvilin.tnrd2022.models.LookupModel;
import com.tr.melvilin.tnrd2022.models.NotDefteriModel;
import com.tr.melvilin.tnrd2022.models.OturumModel;
import com.tr.melvilin.tnrd2022.models.SunumModel;
import com.tr.melvilin.tnrd2022.models.UserModel;
import com.tr.melvilin.tnrd2022.models.VersiyonModel;

/**
 * Bu sınıfta ilgili sınıflar için cursar veriler ilgili modellere set edilir
 */
public class DbCursor {

    /**
     * Expects all eight user columns in table order, with _id at index 0 read as a long and
     * healthcare at index 7; a narrower select list makes the later indexed reads fail.
     */
    public static UserModel UserCurser(Cursor cur) {

        UserModel model = new UserModel();

        model.setROW_ID(cur.getLong(0));
        model.setXID(cur.getString(1));
        model.setKISI_ID(cur.getInt(2));
        model.setNAME_SURNAME(cur.getString(3));
        model.setBARKOD(cur.getInt(4));
        model.setLANG(cur.getString(5));
        model.setFLAG(cur.getInt(6));
        model.setHEALTHCARE(cur.getInt(7));

        return model;
    }

    /**
     * Reads the four versiyonlar columns in table order: _id, tipi, zaman, flag.
     */
    public static VersiyonModel VersiyonCursor(Cursor cur) {

        VersiyonModel model = new VersiyonModel();

        model.setROW_ID(cur.getLong(0));
        model.setTIPI(cur.getString(1));
        model.setZAMAN(cur.getString(2));
        model.setFLAG(cur.getInt(3));

        return model;
    }

    /**
     * Three columns: _id, then ayar_key at 1 and ayar_deger at 2.
     */
    public static AyarModel AyarCursor(Cursor cur) {

        AyarModel model = new AyarModel();

        model.setROW_ID(cur.getLong(0));
        model.setAYAR_KEY(cur.getString(1));
        model.setAYAR_DEGER(cur.getString(2));

        return model;
    }

    /**
     * Index 0 is the autoincrement _id, and index 1 is the separate id column, so ROW_ID and ID
     * hold different values.
     */
    public static GenelBilgilerModel GenelBilgilerCursor(Cursor cur) {

        GenelBilgilerModel model = new GenelBilgilerModel();

        model.setROW_ID(cur.getLong(0));
        model.setID(cur.getInt(1));
        model.setLEVEL(cur.getInt(2));
        model.setTIP(cur.getString(3));
        model.setBASLIK(cur.getString(4));
        model.setICERIK(cur.getString(5));
        model.setGIZLE(cur.getInt(6));
        model.setPOZISYON(cur.getInt(7));
        model.setURL(cur.getString(8));

        return model;
    }

    public static LookupModel LookupCursor(Cursor cur) {

        LookupModel model = new LookupModel();

        model.setROW_ID(cur.getLong(0));
        model.setKEY(cur.getInt(1));
        model.setTANIM(cur.getString(2));
        model.setTIP(cur.getString(3));

        return model;
    }

    public static IcerikModel IcerikCursor(Cursor cur) {

        IcerikModel model = new IcerikModel();

        model.setROW_ID(cur.getLong(0));
        model.setID(cur.getInt(1));
        model.setTIP(cur.getString(2));
        model.setBASLIK(cur.getString(3));
        model.setICERIK(cur.getString(4));
        model.setIMAGE_URL(cur.getString(5));

        return model;
    }

    /**
     * one_cikar is at index 5 and zaman at index 8, with imageUrl and flag between them, as in the
     * duyurular table.
     */
    public static DuyuruModel DuyuruCursor(Cursor cur) {

        DuyuruModel model = new DuyuruModel();

        model.setROW_ID(cur.getLong(0));
        model.setID(cur.getInt(1));
        model.setTIP(cur.getString(2));
        model.setBASLIK(cur.getString(3));
        model.setICERIK(cur.getString(4));
        model.setONE_CIKAR(cur.getInt(5));
        model.setIMAGE_URL(cur.getString(6));
        model.setFLAG(cur.getInt(7));
        model.setZAMAN(cur.getString(8));

        return model;
    }

    public static BaskanModel BaskanCursor(Cursor cur) {

        BaskanModel model = new BaskanModel();

        model.setROW_ID(cur.getLong(0));
        model.setOTURUM_ID(cur.getInt(1));
        model.setKISI_ID(cur.getInt(2));
        model.setBASKAN_TIPI(cur.getInt(3));
        model.setPOZISYON(cur.getInt(4));

        return model;
    }

    /**
     * kisi_id, sunum_id and oturum_id sit at indexes 1, 2 and 3, so a query that selects them in
     * another order would silently swap the ids, for example storing a person id as SUNUM_ID.
     */
    public static SunumModel SunumCursor(Cursor cur) {

        SunumModel model = new SunumModel();

        model.setROW_ID(cur.getLong(0));
        model.setKISI_ID(cur.getInt(1));
        model.setSUNUM_ID(cur.getInt(2));
        model.setOTURUM_ID(cur.getInt(3));
        model.setBASLANGIC(cur.getString(4));
        model.setBITIS(cur.getString(5));
        model.setSUNUM_TIPI(cur.getInt(6));
        model.setPOZISYON(cur.getInt(7));
        model.setBASLIK(cur.getString(8));
        model.setACIKLAMA(cur.getString(9));

        return model;
    }

    /**
     * Thirteen oturum columns at indexes 0 to 12, ending with oturumKodu.
     */
    public static OturumModel OturumCursor(Cursor cur) {

        OturumModel model = new OturumModel();

        model.setROW_ID(cur.getLong(0));
        model.setOTURUM_ID(cur.getInt(1));
        model.setBASLIK(cur.getString(2));
        model.setTARIH(cur.getString(3));
        model.setBASLANGIC(cur.getString(4));
        model.setBITIS(cur.getString(5));
        model.setACIKLAMA(cur.getString(6));
        model.setSPONSORLAR(cur.getString(7));
        model.setOTURUM_KATEGORI(cur.getInt(8));
        model.setOTURUM_TIPI(cur.getInt(9));
        model.setOTURUM_TANIM(cur.getInt(10));
        model.setSALON(cur.getInt(11));
        model.setOTURUM_KODU(cur.getString(12));

        return model;
    }

    /**
     * Reads the same first 13 columns as OturumCursor plus two integers at 13 and 14, stored as
     * BASKAN and KONUSMACI. The oturum table has no such columns, so the query feeding this mapper
     * must append them after the oturum columns; a plain oturum select does not supply them.
     */
    public static OturumModel KisiOturumCursor(Cursor cur) {

        OturumModel model = new OturumModel();

        model.setROW_ID(cur.getLong(0));
        model.setOTURUM_ID(cur.getInt(1));
        model.setBASLIK(cur.getString(2));
        model.setTARIH(cur.getString(3));
        model.setBASLANGIC(cur.getString(4));
        model.setBITIS(cur.getString(5));
        model.setACIKLAMA(cur.getString(6));
        model.setSPONSORLAR(cur.getString(7));
        model.setOTURUM_KATEGORI(cur.getInt(8));
        model.setOTURUM_TIPI(cur.getInt(9));
        model.setOTURUM_TANIM(cur.getInt(10));
        model.setSALON(cur.getInt(11));
        model.setOTURUM_KODU(cur.getString(12));
        model.setBASKAN(cur.getInt(13));
        model.setKONUSMACI(cur.getInt(14));

        return model;
    }

    /**
     * Nine kisi columns in table order, from _id at 0 to ozgecmis at 8.
     */
    public static KisiModel KisiCursor(Cursor cur) {

        KisiModel model = new KisiModel();

        model.setROW_ID(cur.getLong(0));
        model.setKISI_ID(cur.getInt(1));
        model.setUNVAN(cur.getString(2));
        model.setAD(cur.getString(3));
        model.setIKINCI_AD(cur.getString(4));
        model.setSOYAD(cur.getString(5));
        model.setKURUM_ADI(cur.getString(6));
        model.setMILLIYET(cur.getString(7));
        model.setOZGECMIS(cur.getString(8));

        return model;
    }

    public static NotDefteriModel NotDefteriCursor(Cursor cur) {

        NotDefteriModel model = new NotDefteriModel();

        model.setROW_ID(cur.getLong(0));
        model.setBASLIK(cur.getString(1));
        model.setACIKLAMA(cur.getString(2));
        model.setTARIH(cur.getString(3));

        return model;
    }

    /**
     * favoriler has only the _id column, so only index 0 is read.
     */
    public static FavoriModel FavoriCursor(Cursor cur) {

        FavoriModel model = new FavoriModel();

        model.setROW_ID(cur.getLong(0));

        return model;
    }

    public static KontrolModel KontrolCursor(Cursor cur) {

        KontrolModel model = new KontrolModel();

        model.setROW_ID(cur.getLong(0));
        model.setKONTROL_ID(cur.getInt(1));
        model.setLABEL(cur.getString(2));

        return model;
    }

    /**
     * Matches the BILDIRILER_FRAME layout: index 1 is the bid column and index 2 the id column. A
     * cursor over the other bildiriler layout has different columns at the same indexes, so this
     * mapper fits only when BILDIRI_SISTEMI was 0 at creation.
     */
    public static BildiriModel BildiriCursor(Cursor cur) {

        BildiriModel model = new BildiriModel();

        model.setROW_ID(cur.getLong(0));
        model.setBILDIRI_SISTEM_ID(cur.getInt(1));
        model.setID(cur.getInt(2));
        model.setPUBLICATION_NUMBER(cur.getString(3));
        model.setACCEPT_TYPE(cur.getString(4));
        model.setABSTRACT_CATEGORY(cur.getString(5));
        model.setLANGUAGE(cur.getString(6));
        model.setPRESENTATION_TYPE(cur.getString(7));
        model.setPRESENTATION_HALL(cur.getString(8));
        model.setPRESENTATION_START_DATE(cur.getString(9));
        model.setPRESENTATION_START_HOUR(cur.getString(10));
        model.setPRESENTATION_END_DATE(cur.getString(11));
        model.setPRESENTATION_END_HOUR(cur.getString(12));
        model.setTITLE(cur.getString(13));
        model.setKEYWORDS(cur.getString(14));
        model.setCONTENT(cur.getString(15));
        model.setSYSTEM_TYPE(cur.getInt(16));

        return model;
    }

    /**
     * Five bildiriler_frame_yazar columns, with BildiriID at index 1 and presenter read as an
     * integer at index 3.
     */
    public static BildiriYazarModel BildiriYazarCursor(Cursor cur) {

        BildiriYazarModel model = new BildiriYazarModel();

        model.setROW_ID(cur.getLong(0));
        model.setBILDIRI_ID(cur.getInt(1));
        model.setAUTHOR_NAME(cur.getString(2));
        model.setPRESENTER(cur.getInt(3));
        model.setINSTUTITION_NAME(cur.getString(4));

        return model;
    }

    /**
     * Expects an eight-column search result, not a full bildiriler row: _id, id,
     * publicationNumber, acceptType, abstractCategory, title, keywords, and then an author name at
     * index 7. The bildiriler table has no author column, so the query must bring it in. Fields
     * such as content and the presentation dates are not set here.
     */
    public static BildiriModel BildiriCursorArama(Cursor cur) {

        BildiriModel model = new BildiriModel();

        model.setROW_ID(cur.getLong(0));
        model.setID(cur.getInt(1));
        model.setPUBLICATION_NUMBER(cur.getString(2));
        model.setACCEPT_TYPE(cur.getString(3));
        model.setABSTRACT_CATEGORY(cur.getString(4));
        model.setTITLE(cur.getString(5));
        model.setKEYWORDS(cur.getString(6));
        model.setAUTHOR_NAME(cur.getString(7));

        return model;
    }

    /**
     * Matches the ESKI_BILDIRILER layout: index 7 is the groupa column, stored through setGroup,
     * and kategori and tipi are read as integers at 15 and 16.
     */
    public static DisBildiriModel DisBildiriCursor(Cursor cur) {

        DisBildiriModel model = new DisBildiriModel();

        model.set_id(cur.getLong(0));
        model.setProjeID(cur.getInt(1));
        model.setPubNumber(cur.getString(2));
        model.setSessionDate(cur.getString(3));
        model.setSessionStart(cur.getString(4));
        model.setSessionEnd(cur.getString(5));
        model.setSessionHall(cur.getString(6));
        model.setGroup(cur.getString(7));
        model.setTitlelangA(cur.getString(8));
        model.setKeywordsLangA(cur.getString(9));
        model.setSummaryLangA(cur.getString(10));
        model.setAuthors(cur.getString(11));
        model.setInstitutions(cur.getString(12));
        model.setPresenter(cur.getString(13));
        model.setPresenterInstitute(cur.getString(14));
        model.setKategori(cur.getInt(15));
        model.setTipi(cur.getInt(16));


        return model;
    }
}
