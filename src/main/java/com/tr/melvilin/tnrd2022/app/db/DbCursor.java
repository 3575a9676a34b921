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
     * Each method here reads columns by position, not by name, so the cursor must select columns
     * in the table's create order, with _id at 0. A query that selects a subset or reorders
     * columns gives wrong values or an index error.
     */
    public static UserModel UserCurser(Cursor cur) {

        // Column 4, barkod, is read with getInt, so a barcode longer than int range is cut down by
        // SQLite's integer conversion.
        UserModel setType = new UserModel();

        setType.setROW_ID(cur.getLong(0));
        setType.setXID(cur.getString(1));
        setType.setKISI_ID(cur.getInt(2));
        setType.setNAME_SURNAME(cur.getString(3));
        setType.setBARKOD(cur.getInt(4));
        setType.setLANG(cur.getString(5));
        setType.setFLAG(cur.getInt(6));
        setType.setHEALTHCARE(cur.getInt(7));

        return setType;
    }

    public static VersiyonModel VersiyonCursor(Cursor cur) {

        VersiyonModel setType = new VersiyonModel();

        setType.setROW_ID(cur.getLong(0));
        setType.setTIPI(cur.getString(1));
        setType.setZAMAN(cur.getString(2));
        setType.setFLAG(cur.getInt(3));

        return setType;
    }

    public static AyarModel AyarCursor(Cursor cur) {

        AyarModel setType = new AyarModel();

        setType.setROW_ID(cur.getLong(0));
        setType.setAYAR_KEY(cur.getString(1));
        setType.setAYAR_DEGER(cur.getString(2));

        return setType;
    }

    /**
     * Expects the nine genelBilgiler columns in create order: _id, id, level, tip, baslik, icerik,
     * gizle, pozisyon, url.
     */
    public static GenelBilgilerModel GenelBilgilerCursor(Cursor cur) {

        GenelBilgilerModel setType = new GenelBilgilerModel();

        setType.setROW_ID(cur.getLong(0));
        setType.setID(cur.getInt(1));
        setType.setLEVEL(cur.getInt(2));
        setType.setTIP(cur.getString(3));
        setType.setBASLIK(cur.getString(4));
        setType.setICERIK(cur.getString(5));
        setType.setGIZLE(cur.getInt(6));
        setType.setPOZISYON(cur.getInt(7));
        setType.setURL(cur.getString(8));

        return setType;
    }

    public static LookupModel LookupCursor(Cursor cur) {

        LookupModel setType = new LookupModel();

        setType.setROW_ID(cur.getLong(0));
        setType.setKEY(cur.getInt(1));
        setType.setTANIM(cur.getString(2));
        setType.setTIP(cur.getString(3));

        return setType;
    }

    public static IcerikModel IcerikCursor(Cursor cur) {

        IcerikModel setType = new IcerikModel();

        setType.setROW_ID(cur.getLong(0));
        setType.setID(cur.getInt(1));
        setType.setTIP(cur.getString(2));
        setType.setBASLIK(cur.getString(3));
        setType.setICERIK(cur.getString(4));
        setType.setIMAGE_URL(cur.getString(5));

        return setType;
    }

    /**
     * Expects the nine duyurular columns in create order; one_cikar at index 5 and flag at index 7
     * are integer flags.
     */
    public static DuyuruModel DuyuruCursor(Cursor cur) {

        DuyuruModel setType = new DuyuruModel();

        setType.setROW_ID(cur.getLong(0));
        setType.setID(cur.getInt(1));
        setType.setTIP(cur.getString(2));
        setType.setBASLIK(cur.getString(3));
        setType.setICERIK(cur.getString(4));
        setType.setONE_CIKAR(cur.getInt(5));
        setType.setIMAGE_URL(cur.getString(6));
        setType.setFLAG(cur.getInt(7));
        setType.setZAMAN(cur.getString(8));

        return setType;
    }

    public static BaskanModel BaskanCursor(Cursor cur) {

        BaskanModel setType = new BaskanModel();

        setType.setROW_ID(cur.getLong(0));
        setType.setOTURUM_ID(cur.getInt(1));
        setType.setKISI_ID(cur.getInt(2));
        setType.setBASKAN_TIPI(cur.getInt(3));
        setType.setPOZISYON(cur.getInt(4));

        return setType;
    }

    /**
     * Expects the ten sunum columns in create order; kisi_id comes before sunum_id, unlike in
     * baskan, where oturum_id comes first.
     */
    public static SunumModel SunumCursor(Cursor cur) {

        SunumModel setType = new SunumModel();

        setType.setROW_ID(cur.getLong(0));
        setType.setKISI_ID(cur.getInt(1));
        setType.setSUNUM_ID(cur.getInt(2));
        setType.setOTURUM_ID(cur.getInt(3));
        setType.setBASLANGIC(cur.getString(4));
        setType.setBITIS(cur.getString(5));
        setType.setSUNUM_TIPI(cur.getInt(6));
        setType.setPOZISYON(cur.getInt(7));
        setType.setBASLIK(cur.getString(8));
        setType.setACIKLAMA(cur.getString(9));

        return setType;
    }

    public static OturumModel OturumCursor(Cursor cur) {

        OturumModel setType = new OturumModel();

        setType.setROW_ID(cur.getLong(0));
        setType.setOTURUM_ID(cur.getInt(1));
        setType.setBASLIK(cur.getString(2));
        setType.setTARIH(cur.getString(3));
        setType.setBASLANGIC(cur.getString(4));
        setType.setBITIS(cur.getString(5));
        setType.setACIKLAMA(cur.getString(6));
        setType.setSPONSORLAR(cur.getString(7));
        setType.setOTURUM_KATEGORI(cur.getInt(8));
        setType.setOTURUM_TIPI(cur.getInt(9));
        setType.setOTURUM_TANIM(cur.getInt(10));
        setType.setSALON(cur.getInt(11));
        setType.setOTURUM_KODU(cur.getString(12));

        return setType;
    }

    /**
     * Needs a joined or extended query: the first 13 columns follow the oturum table, and two
     * extra integer columns at indexes 13 and 14 fill BASKAN and KONUSMACI. A plain select from
     * oturum has only 13 columns and fails at index 13.
     */
    public static OturumModel KisiOturumCursor(Cursor cur) {

        OturumModel setType = new OturumModel();

        setType.setROW_ID(cur.getLong(0));
        setType.setOTURUM_ID(cur.getInt(1));
        setType.setBASLIK(cur.getString(2));
        setType.setTARIH(cur.getString(3));
        setType.setBASLANGIC(cur.getString(4));
        setType.setBITIS(cur.getString(5));
        setType.setACIKLAMA(cur.getString(6));
        setType.setSPONSORLAR(cur.getString(7));
        setType.setOTURUM_KATEGORI(cur.getInt(8));
        setType.setOTURUM_TIPI(cur.getInt(9));
        setType.setOTURUM_TANIM(cur.getInt(10));
        setType.setSALON(cur.getInt(11));
        setType.setOTURUM_KODU(cur.getString(12));
        setType.setBASKAN(cur.getInt(13));
        setType.setKONUSMACI(cur.getInt(14));

        return setType;
    }

    public static KisiModel KisiCursor(Cursor cur) {

        KisiModel setType = new KisiModel();

        setType.setROW_ID(cur.getLong(0));
        setType.setKISI_ID(cur.getInt(1));
        setType.setUNVAN(cur.getString(2));
        setType.setAD(cur.getString(3));
        setType.setIKINCI_AD(cur.getString(4));
        setType.setSOYAD(cur.getString(5));
        setType.setKURUM_ADI(cur.getString(6));
        setType.setMILLIYET(cur.getString(7));
        setType.setOZGECMIS(cur.getString(8));

        return setType;
    }

    public static NotDefteriModel NotDefteriCursor(Cursor cur) {

        NotDefteriModel setType = new NotDefteriModel();

        setType.setROW_ID(cur.getLong(0));
        setType.setBASLIK(cur.getString(1));
        setType.setACIKLAMA(cur.getString(2));
        setType.setTARIH(cur.getString(3));

        return setType;
    }

    /**
     * favoriler has only the _id column, so the row is just an id.
     */
    public static FavoriModel FavoriCursor(Cursor cur) {

        FavoriModel setType = new FavoriModel();

        setType.setROW_ID(cur.getLong(0));

        return setType;
    }

    public static KontrolModel KontrolCursor(Cursor cur) {

        KontrolModel setType = new KontrolModel();

        setType.setROW_ID(cur.getLong(0));
        setType.setKONTROL_ID(cur.getInt(1));
        setType.setLABEL(cur.getString(2));

        return setType;
    }

    /**
     * Matches the frame bildiriler layout used when BILDIRI_SISTEMI is 0; index 1 is the bid
     * column stored as BILDIRI_SISTEM_ID.
     */
    public static BildiriModel BildiriCursor(Cursor cur) {

        BildiriModel setType = new BildiriModel();

        setType.setROW_ID(cur.getLong(0));
        setType.setBILDIRI_SISTEM_ID(cur.getInt(1));
        setType.setID(cur.getInt(2));
        setType.setPUBLICATION_NUMBER(cur.getString(3));
        setType.setACCEPT_TYPE(cur.getString(4));
        setType.setABSTRACT_CATEGORY(cur.getString(5));
        setType.setLANGUAGE(cur.getString(6));
        setType.setPRESENTATION_TYPE(cur.getString(7));
        setType.setPRESENTATION_HALL(cur.getString(8));
        setType.setPRESENTATION_START_DATE(cur.getString(9));
        setType.setPRESENTATION_START_HOUR(cur.getString(10));
        setType.setPRESENTATION_END_DATE(cur.getString(11));
        setType.setPRESENTATION_END_HOUR(cur.getString(12));
        setType.setTITLE(cur.getString(13));
        setType.setKEYWORDS(cur.getString(14));
        setType.setCONTENT(cur.getString(15));
        setType.setSYSTEM_TYPE(cur.getInt(16));

        return setType;
    }

    public static BildiriYazarModel BildiriYazarCursor(Cursor cur) {

        BildiriYazarModel setType = new BildiriYazarModel();

        setType.setROW_ID(cur.getLong(0));
        setType.setBILDIRI_ID(cur.getInt(1));
        setType.setAUTHOR_NAME(cur.getString(2));
        setType.setPRESENTER(cur.getInt(3));
        setType.setINSTUTITION_NAME(cur.getString(4));

        return setType;
    }

    /**
     * Made for a search query, not the table itself. It expects eight columns: _id, id,
     * publicationNumber, acceptType, abstractCategory, title, keywords and an author name at index
     * 7, so the query must join in the author table.
     */
    public static BildiriModel BildiriCursorArama(Cursor cur) {

        BildiriModel setType = new BildiriModel();

        setType.setROW_ID(cur.getLong(0));
        setType.setID(cur.getInt(1));
        setType.setPUBLICATION_NUMBER(cur.getString(2));
        setType.setACCEPT_TYPE(cur.getString(3));
        setType.setABSTRACT_CATEGORY(cur.getString(4));
        setType.setTITLE(cur.getString(5));
        setType.setKEYWORDS(cur.getString(6));
        setType.setAUTHOR_NAME(cur.getString(7));

        return setType;
    }

    /**
     * Matches the older bildiriler layout used when BILDIRI_SISTEMI is not 0; calling it against
     * the frame layout reads the wrong columns.
     */
    public static DisBildiriModel DisBildiriCursor(Cursor cur) {

        DisBildiriModel setType = new DisBildiriModel();

        setType.set_id(cur.getLong(0));
        setType.setProjeID(cur.getInt(1));
        setType.setPubNumber(cur.getString(2));
        setType.setSessionDate(cur.getString(3));
        setType.setSessionStart(cur.getString(4));
        setType.setSessionEnd(cur.getString(5));
        setType.setSessionHall(cur.getString(6));
        setType.setGroup(cur.getString(7));
        setType.setTitlelangA(cur.getString(8));
        setType.setKeywordsLangA(cur.getString(9));
        setType.setSummaryLangA(cur.getString(10));
        setType.setAuthors(cur.getString(11));
        setType.setInstitutions(cur.getString(12));
        setType.setPresenter(cur.getString(13));
        setType.setPresenterInstitute(cur.getString(14));
        setType.setKategori(cur.getInt(15));
        setType.setTipi(cur.getInt(16));


        return setType;
    }
}
