/*
 * Keeps process-wide static settings: server endpoint and token strings, ordered arrays of field
 * names, and the signed-in user. Nearly every field is non-final, so any class can reassign it at
 * runtime and every reader sees the change. The field-name arrays are written as string literals
 * rather than built from Keys, so renaming a key means editing both places.
 */
package com.tr.melvilin.tnrd2022.app.constants;

import com.tr.melvilin.tnrd2022.models.UserModel;

public class Constant {
    /**
     * Has no initializer, so it reads null until some code assigns it. Anything that builds a
     * value from it must run after that assignment.
     */
    public static String POST_XID;

    /**
     * This is a mutable static, so every later read gets whatever value was last written here.
     */
    public static String _TOKEN = "YOUR_API_TOKEN";

    public static final String FRAME_CACHE = "frameCache";

    public static String URL_POST = "http://mobile-api.example/public/api/mobile/dataPost";

    public static String URL_XID_POST = "http://mobile-api.example/public/api/mobile/xid";

    public static String URL_SERVIS = "http://mobile-api.example/public/api/mobile/v2";

    public static String URL_BARKOD = "http://mobile-api.example/public/api/mobile/barkod";

    /**
     * Ends with a slash, so appending an identifier such as 42 gives .../kisiResim/42 with no
     * extra separator.
     */
    public static String KISI_RESIM_URL = "http://mobile-api.example/public/api/mobile/kisiResim/";

    /**
     * Also ends with a slash, so a file name can be joined straight on.
     */
    public static String _FIRMA_LOGO_URL = "http://mobile-api.example/storage/upload/firma/firmalogo/";

    public static String SUNUM_PDF_URL = "http://icon.example/storage/upload/mobile/";

    /**
     * Each array lists field names in a fixed order that matches Keys values; these two equal
     * Keys.AYAR_KEY and Keys.AYAR_DEGER. The array is non-final, so the whole array can be
     * replaced as well as its elements.
     */
    public static String[] AYARLAR =  { "ayar_key",
            "ayar_deger",};
    public static String[] LOOKUP =  { "key",
            "tanim",
            "tip",};
    public static String[] GENEL_BILGILER =  {"id",
            "level",
            "tip",
            "baslik",
            "icerik",
            "gizle",
            "pozisyon",
            "url",
    };
    public static String[] ICERIK =  {"id",
            "tip",
            "baslik",
            "icerik",
            "imageUrl",};
    public static String[] DUYURULAR =  {"id",
            "tip",
            "baslik",
            "icerik",
            "one_cikar",
            "imageUrl",
            "zaman",};
    public static String[] BASKAN =  {"oturum_id",
            "kisi_id",
            "baskanTipi",
            "pozisyon"
   };
    public static String[] OTURUM =  {"oturum_id",
            "baslik",
            "tarih",
            "baslangic",
            "bitis",
            "aciklama",
            "sponsorlar",
            "oturum_kategorisi",
            "oturum_tipi",
            "oturum_tanim",
            "salon",
            "oturumKodu"

    };
    public static String[] KISI =  {"kisi_id",
            "unvan",
            "ad",
            "ikinciad",
            "soyad",
            "kurumAdi",
            "milliyet",
            "ozgecmis",

    };
    public static String[] SUNUM =  {"kisi_id",
            "sunum_id",
            "oturum_id",
            "baslangic",
            "bitis",
            "sunumTipi",
            "pozisyon",
            "baslik",
            "aciklama"

    };
    /**
     * final fixes only the array reference. Its elements can still be overwritten, and any such
     * write is visible to every user of the array.
     */
    public static final String[] BILDIRILER_FRAME =  {"id",
            "systemType",
            "publicationNumber",
            "acceptType",
            "abstractCategory",
            "language",
            "presentationType",
            "presentationHall",
            "presentation_start_date",
            "presentation_start_hour",
            "presentation_end_date",
            "presentation_end_hour",
            "title",
            "keywords",
            "content",
    };
    /**
     * Shares names such as pubNumber, authors and institutions with Keys. The trailing comma after
     * the last literal is allowed in Java array initializers and adds no element.
     */
    public static final String[] BILDIRILER_DIS_FIRMA =  { "proje_id",
            "pubNumber",
            "sessionDate",
            "sessionStart",
            "sessionEnd",
            "sessionHall",
            "group",
            "titlelangA",
            "keywordsLangA",
            "summaryLangA",
            "authors",
            "institutions",
            "presenter",
            "presenterInstitute",
            "kategori",
            "tipi",};

    public static String BILDIRI_FRAME_URL = "http://abstracts.example/8ugck/test/testa";
    public static String _BILDIRI_FRAME_TOKEN = "YOUR_FRAME_TOKEN";

    /**
     * Starts null and stays set for the life of the process once assigned. Dereferencing it before
     * assignment throws a NullPointerException.
     */
    public static UserModel USER_INFO;
}
