/*
 * Fetches data sets from a remote HTTP service, parses the JSON replies with org.json, and either
 * returns them as lists of model objects or stores their elements as database rows. Each public
 * method builds a form body from the token, the project id, a tip value and often the user's
 * language. It sends that body through servicesPost, or through servicesGet for one source of
 * bildiriler, and walks the array found under a fixed key of the reply. The list methods return a
 * filled or empty list on success and null when the reply is missing or does not parse, while
 * DBinsert reports the outcome as a boolean. The fields SERVICE_URL, formBody and JSON_ARRAY are
 * shared by the calls on one instance and are overwritten as requests are built and replies
 * parsed.
 */
package com.tr.melvilin.tnrd2022.app.services;

import android.app.Activity;
import android.content.ContentValues;

import com.tr.melvilin.tnrd2022._AppSetup;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.constants.Constant;
import com.tr.melvilin.tnrd2022.models.AnketCevapModel;
import com.tr.melvilin.tnrd2022.models.AnketModel;
import com.tr.melvilin.tnrd2022.models.AnketSoruModel;
import com.tr.melvilin.tnrd2022.models.BarkodModel;
import com.tr.melvilin.tnrd2022.models.KeypadCevapModel;
import com.tr.melvilin.tnrd2022.models.KeypadModel;
import com.tr.melvilin.tnrd2022.models.KeypadSoruModel;
import com.tr.melvilin.tnrd2022.models.MedyaModel;
import com.tr.melvilin.tnrd2022.models.SunumOylaCevapModel;
import com.tr.melvilin.tnrd2022.models.SunumOylaModel;
import com.tr.melvilin.tnrd2022.models.VersiyonModel;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParsing {

    private Activity _ATV;
    private Bootstrap _BS;
    /**
     * Array of the most recently parsed reply. Every parsing method assigns it before its loop, so
     * a value left over from an earlier call is never read.
     */
    private JSONArray JSON_ARRAY;
    /**
     * SERVICE_URL is assigned only by jSonVersions, barkod and DBinsertSet, while the other
     * fetchers use a local URL instead. ICON_TOKEN is sent as _token in every form body.
     */
    private String ICON_TOKEN,SERVICE_URL;
    private int PROJECT_ID;
    /**
     * Rebuilt before each POST. The GET path for frame bildiriler leaves the previous body in
     * place but never sends it.
     */
    private RequestBody formBody;

    /**
     * PROJECT_ID and ICON_TOKEN are copied once here. A later change to _AppSetup.PROJECT_ID, or a
     * reassignment of Constant._TOKEN, is therefore not seen by this instance. The language and
     * xid, by contrast, are read from Constant.USER_INFO on every call.
     */
    public JsonParsing(Activity _ATV){
        this._ATV = _ATV;
        _BS = new Bootstrap(_ATV);
        PROJECT_ID = _AppSetup.PROJECT_ID;
        ICON_TOKEN = Constant._TOKEN;
    }

    /**
     * Returns one VersiyonModel per element of the "return" array. For example, a reply
     * {"return":[{"tipi":"a","zaman":"b"}]} gives a one-item list with TIPI "a" and ZAMAN "b".
     * Unlike the other fetchers, an IOException from the request is not caught here and reaches
     * the caller.
     */
    public ArrayList<VersiyonModel> jSonVersions() throws IOException {
        ArrayList<VersiyonModel> _MD = new ArrayList<>();
        SERVICE_URL = Constant.URL_SERVIS;
        formBody = new FormBody.Builder().
                add("_token",     ICON_TOKEN).
                add("proje_id",   String.valueOf(PROJECT_ID)).
                add("tip",        "versiyon").
                add("dil",        Constant.USER_INFO.getLANG()).
                build();
        String __JSON_STR = servicesPost(SERVICE_URL, formBody);
        if (__JSON_STR != null) {
            try {
                JSONObject rootJSONObj = new JSONObject(__JSON_STR);
                // getJSONArray throws JSONException when "return" is missing or is not an array.
                // An error object from the server therefore ends in the catch below, and the
                // method returns null.
                JSON_ARRAY = rootJSONObj.getJSONArray("return");
                for (int i = 0; i < JSON_ARRAY.length(); i++) {
                    JSONObject ITEM_OBJ = JSON_ARRAY.getJSONObject(i);
                    VersiyonModel _MDS = new VersiyonModel();
                    _MDS.setTIPI(ITEM_OBJ.getString("tipi"));
                    _MDS.setZAMAN(ITEM_OBJ.getString("zaman"));
                    _MD.add(_MDS);
                }
                // An empty array yields an empty list rather than null, so a caller can tell an
                // empty result apart from a failed request or parse.
                return _MD;
            } catch (JSONException ex) {
                ex.printStackTrace();
                _BS._FLOG("e", "Json Pars Hata => " + ex.toString());
            }
        } else {
            _BS._FLOG("e", "SERVICES_POST NULL");
        }
        // Reached after a parse error or a null reply. The list built so far is dropped, so a
        // half-filled list is never returned.
        return null;
    }

    /**
     * Sends the barcode number as its decimal string and returns one BarkodModel per element of
     * "return", or null on failure.
     */
    public ArrayList<BarkodModel> barkod(int _USER_BARKOD){
        ArrayList<BarkodModel> _MD = new ArrayList<>();
        SERVICE_URL = Constant.URL_BARKOD;
        formBody = new FormBody.Builder().
                add("_token",     ICON_TOKEN).
                add("proje_id",   String.valueOf(PROJECT_ID)).
                add("barkod",     String.valueOf(_USER_BARKOD)).
                build();
        String __JSON_STR = null;
        try {
            // An IOException is only printed. __JSON_STR then stays null, so the else branch below
            // logs and the method returns null, the same as for a parse error.
            __JSON_STR = servicesPost(SERVICE_URL, formBody);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (__JSON_STR != null) {
            try {
                JSONObject rootJSONObj = new JSONObject(__JSON_STR);
                JSON_ARRAY = rootJSONObj.getJSONArray("return");
                for (int i = 0; i < JSON_ARRAY.length(); i++) {
                    JSONObject ITEM_OBJ = JSON_ARRAY.getJSONObject(i);
                    BarkodModel _MDS = new BarkodModel();
                    // kisi_id goes through getInt, so a value that is neither a number nor a
                    // numeric string throws. A missing ad, soyad or ikinciad key likewise discards
                    // the whole list, not just that element.
                    _MDS.setKISI_ID(ITEM_OBJ.getInt("kisi_id"));
                    _MDS.setAD(ITEM_OBJ.getString("ad"));
                    _MDS.setSOYAD(ITEM_OBJ.getString("soyad"));
                    _MDS.setIKINCI_AD(ITEM_OBJ.getString("ikinciad"));
                    _MD.add(_MDS);
                }
                return _MD;
            } catch (JSONException ex) {
                ex.printStackTrace();
                _BS._FLOG("e", "Json Pars Hata => " + ex.toString());
            }
        } else {
            _BS._FLOG("e", "SERVICES_POST NULL");
        }
        return null;
    }

    /**
     * Passes 0 as BILDIRI_ID. The id only matters for tipi "bildiriler" while BILDIRI_SISTEMI is
     * 0, where it goes into the URL and the bid column. Network failure is turned into false here,
     * so callers see the same result for network and data errors.
     */
    public boolean DBinsert(int _DB_SILME_DURUMU, String tipi){
        try {
            return DBinsertSet(_DB_SILME_DURUMU,tipi,0);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same as the two-argument form but with an explicit BILDIRI_ID, which the frame source of
     * bildiriler needs to build its URL.
     */
    public boolean DBinsert(int _DB_SILME_DURUMU, String tipi, int BILDIRI_ID){
        try {
            return DBinsertSet(_DB_SILME_DURUMU,tipi, BILDIRI_ID);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Fetches one data set named by tipi and stores each element of the reply as one row in the
     * table of the same name. Returns true only when every element was inserted. _DB_SILME_DURUMU
     * set to 2 clears that table once the reply has parsed, before the inserts. Any other value
     * appends to what is already stored.
     */
    private boolean DBinsertSet(int _DB_SILME_DURUMU, String tipi, int BILDIRI_ID) throws IOException {
        _BS._FLOG("Tipi : " + tipi);
        String dizi_key = "";
        String __JSON_STR = null;
        String[] _GELEN_VERI = new String[0];
        // Each case picks the URL, the list of field names to copy (_GELEN_VERI) and the key of
        // the reply's array. A tipi with no case leaves the string null and the key empty, so the
        // method logs and returns false without sending any request.
        switch (tipi) {
            case "icerikler":
                SERVICE_URL = Constant.URL_SERVIS;
                // The names in _GELEN_VERI serve both as JSON keys read from each element and as
                // column names written to the table named by tipi, with the one exception handled
                // in the insert loop.
                _GELEN_VERI = Constant.ICERIK;
                formBody = new FormBody.Builder()
                        .add("_token", ICON_TOKEN)
                        .add("proje_id", String.valueOf(PROJECT_ID))
                        .add("dil", Constant.USER_INFO.getLANG())
                        .add("tip", tipi)
                        .build();
                __JSON_STR = servicesPost(SERVICE_URL, formBody);
                dizi_key = "return";
                break;
            case "kisi":
                SERVICE_URL = Constant.URL_SERVIS;
                _GELEN_VERI = Constant.KISI;
                formBody = new FormBody.Builder()
                        .add("_token", ICON_TOKEN)
                        .add("proje_id", String.valueOf(PROJECT_ID))
                        .add("dil", Constant.USER_INFO.getLANG())
                        .add("tip", tipi)
                        .build();
                __JSON_STR = servicesPost(SERVICE_URL, formBody);
                dizi_key = "return";
                break;

            // "ayarlar", "baskan" and the non-frame "bildiriler" requests are built without the
            // dil field, so their request body does not vary with the user's language.
            case "ayarlar":
                SERVICE_URL = Constant.URL_SERVIS;
                _GELEN_VERI = Constant.AYARLAR;
                formBody = new FormBody.Builder()
                        .add("_token", ICON_TOKEN)
                        .add("proje_id", String.valueOf(PROJECT_ID))
                        .add("tip", tipi)
                        .build();
                __JSON_STR = servicesPost(SERVICE_URL, formBody);
                dizi_key = "return";
                break;
            case "lookup":
                SERVICE_URL = Constant.URL_SERVIS;
                _GELEN_VERI = Constant.LOOKUP;
                formBody = new FormBody.Builder()
                        .add("_token", ICON_TOKEN)
                        .add("proje_id", String.valueOf(PROJECT_ID))
                        .add("dil", Constant.USER_INFO.getLANG())
                        .add("tip", tipi)
                        .build();
                __JSON_STR = servicesPost(SERVICE_URL, formBody);
                dizi_key = "return";
                break;
            case "baskan":
                SERVICE_URL = Constant.URL_SERVIS;
                _GELEN_VERI = Constant.BASKAN;
                formBody = new FormBody.Builder()
                        .add("_token", ICON_TOKEN)
                        .add("proje_id", String.valueOf(PROJECT_ID))
                        .add("tip", tipi)
                        .build();
                __JSON_STR = servicesPost(SERVICE_URL, formBody);
                dizi_key = "return";
                break;

            case "sunum":
                _BS._FLOG("Sunum Girildi");
                SERVICE_URL = Constant.URL_SERVIS;
                _GELEN_VERI = Constant.SUNUM;
                formBody = new FormBody.Builder()
                        .add("_token", ICON_TOKEN)
                        .add("proje_id", String.valueOf(PROJECT_ID))
                        .add("dil", Constant.USER_INFO.getLANG())
                        .add("tip", tipi)
                        .build();
                __JSON_STR = servicesPost(SERVICE_URL, formBody);
                dizi_key = "return";
                break;
            case "oturum":
                SERVICE_URL = Constant.URL_SERVIS;
                _GELEN_VERI = Constant.OTURUM;
                formBody = new FormBody.Builder()
                        .add("_token", ICON_TOKEN)
                        .add("proje_id", String.valueOf(PROJECT_ID))
                        .add("dil", Constant.USER_INFO.getLANG())
                        .add("tip", tipi)
                        .build();
                __JSON_STR = servicesPost(SERVICE_URL, formBody);
                dizi_key = "return";
                break;
            case "bildiriler":
                // BILDIRI_SISTEMI selects the source. A value of 0 reads by GET from the frame URL
                // under the key "records"; any other value uses the common POST service under
                // "return".
                if (_AppSetup.BILDIRI_SISTEMI == 0){
                    // The path joins the id, the frame token and the language. With BILDIRI_ID 5
                    // and language "en" it becomes BILDIRI_FRAME_URL + "/5/" + token + "/en". When
                    // called through the two-argument DBinsert, the id in the path is 0.
                    SERVICE_URL = Constant.BILDIRI_FRAME_URL +"/"+BILDIRI_ID+"/"+Constant._BILDIRI_FRAME_TOKEN+"/"+Constant.USER_INFO.getLANG();
                    _GELEN_VERI = Constant.BILDIRILER_FRAME;
                    __JSON_STR = servicesGet(SERVICE_URL);
                    dizi_key = "records";
                }
                else {
                    SERVICE_URL = Constant.URL_SERVIS;
                    _GELEN_VERI = Constant.BILDIRILER_DIS_FIRMA;
                    formBody = new FormBody.Builder()
                            .add("_token", ICON_TOKEN)
                            .add("proje_id", String.valueOf(PROJECT_ID))
                            .add("tip", tipi)
                            .build();
                    __JSON_STR = servicesPost(SERVICE_URL, formBody);
                    dizi_key = "return";
                }
                break;

            case "duyurular":
                SERVICE_URL = Constant.URL_SERVIS;
                _GELEN_VERI = Constant.DUYURULAR;
                formBody = new FormBody.Builder()
                        .add("_token", ICON_TOKEN)
                        .add("proje_id", String.valueOf(PROJECT_ID))
                        .add("dil", Constant.USER_INFO.getLANG())
                        .add("tip", tipi)
                        .build();
                __JSON_STR = servicesPost(SERVICE_URL, formBody);
                dizi_key = "return";
                break;

            case "genelBilgiler":
                SERVICE_URL = Constant.URL_SERVIS;
                _GELEN_VERI = Constant.GENEL_BILGILER;
                formBody = new FormBody.Builder()
                        .add("_token", ICON_TOKEN)
                        .add("proje_id", String.valueOf(PROJECT_ID))
                        .add("dil", Constant.USER_INFO.getLANG())
                        .add("tip", tipi)
                        .build();
                __JSON_STR = servicesPost(SERVICE_URL, formBody);
                dizi_key = "return";
                break;
        }

        if (__JSON_STR != null) {
            try {
                JSONObject rootJSONObj = new JSONObject(__JSON_STR);
                JSON_ARRAY = rootJSONObj.getJSONArray(dizi_key);

                // The delete runs only once the reply has parsed and holds its array, so a failed
                // request or an error page leaves stored rows alone. If an element then fails to
                // parse, the table is left with only the rows inserted before the failure.
                if (_DB_SILME_DURUMU == 2) {
                    _BS._FLOG(tipi + " => Veritabanı silindi");
                    _BS._DBQ().Delete(tipi);
                    // Frame notices take their author rows with them, or each refresh adds them again.
                    if (tipi.equals("bildiriler") && _AppSetup.BILDIRI_SISTEMI == 0) _BS._DBQ().Delete("bildiriler_frame_yazar");
                }

                int EKLENEN = 0;
                for (int i = 0; i < JSON_ARRAY.length(); i++) {
                    JSONObject ITEM_OBJ = JSON_ARRAY.getJSONObject(i);
                    ContentValues _CV = new ContentValues();
                    // Every name in the field list must be present in every element, because
                    // getString throws on a missing key and the catch then ends the load with
                    // false. Keys in the reply that are not in the list are ignored.
                    for(String ALAN : _GELEN_VERI){
                        if (ALAN.equals("group"))
                        {
                            // The JSON key "group" is written to the column "groupa", so the table
                            // schema and the field list differ at this one name.
                            _CV.put("groupa", ITEM_OBJ.getString(ALAN));
                        }
                        else {
                            _CV.put(ALAN, ITEM_OBJ.getString(ALAN));
                        }

                    }
                    if (tipi.equals("bildiriler") && _AppSetup.BILDIRI_SISTEMI == 0){
                        // Each frame row also gets bid, the id the request was made for, so every
                        // stored row records which id it was fetched under.
                        _CV.put("bid", BILDIRI_ID);
                    }

                    // Rows go into the table named by tipi itself, so each case label must match a
                    // table name.
                    _BS._DBQ().Insert(tipi, _CV);

                    if (tipi.equals("bildiriler") && _AppSetup.BILDIRI_SISTEMI == 0){
                        /**YAZAR KISMI FRAME**/
                        JSONArray AUTHORS_ARR = ITEM_OBJ.getJSONArray("authors");
                        if (AUTHORS_ARR != null)
                        {
                            for(int j = 0; j < AUTHORS_ARR.length();j++)
                            {
                                JSONObject YAZAR_OBJ = AUTHORS_ARR.getJSONObject(j);
                                ContentValues _YCV = new ContentValues();
                                // Author rows point back to their element through the element's
                                // "id", which is read once per author. An empty authors array
                                // never reads it.
                                _YCV.put("BildiriID", ITEM_OBJ.getInt("id"));
                                _YCV.put("authorName", YAZAR_OBJ.getString("authorName"));
                                _YCV.put("presenter", YAZAR_OBJ.getInt("presenter"));
                                _YCV.put("instutitionName", YAZAR_OBJ.getString("instutitionName"));
                                _BS._DBQ().Insert("bildiriler_frame_yazar", _YCV);
                            }
                        }
                    }
                    // EKLENEN counts only elements that reached this point. Any throw leaves the loop
                    // through the catch, so the comparison below sees every element counted.
                    EKLENEN++;
                }

                // For example, three elements give EKLENEN 3 and a result of true. An empty array
                // gives 0 == 0 and also true, and with _DB_SILME_DURUMU 2 it leaves the table
                // empty.
                if (JSON_ARRAY.length() == EKLENEN) {
                    _BS._FLOG("Veri yükleme durumu => " + tipi + " => " + EKLENEN + " " + JSON_ARRAY.length());
                    return true;
                } else {
                    return false;
                }

            } catch (JSONException ex) {
                // Any missing key or wrongly typed value in any element, including its authors,
                // lands here, and the load reports false.
                ex.printStackTrace();
                _BS._FLOG("e", "Json Pars Hata => " + tipi + " => " + ex.toString());
                return false;
            }
        } else {
            // Reached when tipi matched no case. Request errors leave this method as IOException
            // instead, and the DBinsert wrappers turn them into false.
            _BS._FLOG("e", "SERVICES_POST NULL " + tipi);
            return false;
        }
    }

    /**
     * POSTs the form body to url and returns the whole reply body as text. The HTTP status is not
     * checked, so an error page is returned like any other reply and fails later in the JSON
     * parser.
     */
    private String servicesPost(String url,RequestBody formBody) throws IOException {
        OkHttpClient _OHC = new OkHttpClient();
        Request _REQ = new Request.Builder().url(url).post(formBody).build();
        // execute() blocks the calling thread until the reply arrives. The public methods that
        // reach this call must therefore run off Android's main thread, where network access
        // throws NetworkOnMainThreadException.
        Response response = _OHC.newCall(_REQ).execute();
        return response.body().string();
    }

    /**
     * GET counterpart of servicesPost, used only for the frame source of bildiriler, where the URL
     * itself carries the token and language.
     */
    private String servicesGet(String url) throws IOException {
        OkHttpClient _OHC = new OkHttpClient();
        Request _REQ = new Request.Builder().url(url).build();
        Response response = _OHC.newCall(_REQ).execute();
        return response.body().string();
    }

    /**
     * MEDYA_TIPI chooses the request: 1 sends tip "gazete" and 3 sends "video", both with the
     * user's language, while 2 sends "galeri" without it. Any other value sends no request, leaves
     * the string null and returns null.
     */
    public ArrayList<MedyaModel> jsonMedyaListe(int MEDYA_TIPI) {
        ArrayList<MedyaModel> _MD = new ArrayList<>();

        String _SERVIS_URL = Constant.URL_SERVIS;
        String _GELEN_JSON_STR = null;
        if (MEDYA_TIPI == 1){
            formBody = new FormBody.Builder().add("_token",     ICON_TOKEN).
                    add("proje_id",   String.valueOf(PROJECT_ID)).
                    add("tip",        "gazete").
                    add("dil",        Constant.USER_INFO.getLANG()).
                    build();
            try {
                _GELEN_JSON_STR = servicesPost(_SERVIS_URL, formBody);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else if (MEDYA_TIPI == 2){
            formBody = new FormBody.Builder().add("_token",     ICON_TOKEN).
                    add("proje_id",   String.valueOf(PROJECT_ID)).
                    add("tip",        "galeri").
                    build();
            try {
                _GELEN_JSON_STR = servicesPost(_SERVIS_URL, formBody);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else if (MEDYA_TIPI == 3){
            formBody = new FormBody.Builder().add("_token",     ICON_TOKEN).
                    add("proje_id",   String.valueOf(PROJECT_ID)).
                    add("tip",        "video").
                    add("dil",        Constant.USER_INFO.getLANG()).
                    build();
            try {
                _GELEN_JSON_STR = servicesPost(_SERVIS_URL, formBody);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (_GELEN_JSON_STR != null) {
            try {
                JSONObject rootJSONObj = new JSONObject(_GELEN_JSON_STR);
                // The array key depends on the kind: "return" for 1 and 2, "result" for 3.
                if (MEDYA_TIPI == 1){
                    JSON_ARRAY = rootJSONObj.getJSONArray("return");
                }
                else if (MEDYA_TIPI == 2){
                    JSON_ARRAY = rootJSONObj.getJSONArray("return");
                }
                else if(MEDYA_TIPI == 3)
                {
                    JSON_ARRAY = rootJSONObj.getJSONArray("result");
                }
                for (int i = 0; i < JSON_ARRAY.length(); i++) {

                    JSONObject ITEM_OBJ = JSON_ARRAY.getJSONObject(i);
                    MedyaModel _MDS = new MedyaModel();
                    if (MEDYA_TIPI == 1){
                        _MDS.setBASLIK(ITEM_OBJ.getString("baslik"));
                        _MDS.setURL(ITEM_OBJ.getString("url"));
                    }
                    else if (MEDYA_TIPI == 2){
                        _MDS.setBASLIK(ITEM_OBJ.getString("baslik"));
                        // "galeri" items also need "thumbnailUrl"; a missing one discards the
                        // whole list.
                        _MDS.setTHUMBNAIL(ITEM_OBJ.getString("thumbnailUrl"));
                        _MDS.setURL(ITEM_OBJ.getString("url"));
                    }
                    else if (MEDYA_TIPI == 3){
                        _MDS.setBASLIK(ITEM_OBJ.getString("baslik"));
                        // For "video" the URL field is filled from the element's "key" value
                        // rather than from a "url" key.
                        _MDS.setURL(ITEM_OBJ.getString("key"));
                    }
                    _MD.add(_MDS);
                }
                return _MD;

            } catch (JSONException ex) {
                ex.printStackTrace();
                _BS._FLOG("e", "Json Pars Hata => " + ex.toString());
            }
        } else {
            _BS._FLOG("e", "SERVICES_POST NULL");
        }
        return null;
    }

    /**
     * Sends xid and language from Constant.USER_INFO and builds a three-level tree. Each
     * AnketModel holds its AnketSoruModel entries from "sorular", and each of those holds its
     * AnketCevapModel entries from "cevaplar".
     */
    public ArrayList<AnketModel> jsonAnket() {
        ArrayList<AnketModel> _MD = new ArrayList<>();
        String _SERVIS_URL = Constant.URL_SERVIS;
        formBody = new FormBody.Builder()
                .add("_token",     ICON_TOKEN)
                .add("proje_id",   String.valueOf(PROJECT_ID))
                .add("tip",        "anket")
                .add("xid",        Constant.USER_INFO.getXID())
                .add("dil",        Constant.USER_INFO.getLANG())
                .build();

        String __JSON_STR = null;
        try {
            __JSON_STR = servicesPost(_SERVIS_URL, formBody);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (__JSON_STR != null) {

            try {

                JSONObject rootJSONObj = new JSONObject(__JSON_STR);
                JSON_ARRAY = rootJSONObj.getJSONArray("return");
                for (int i = 0; i < JSON_ARRAY.length(); i++) {

                    JSONObject ITEM_OBJ = JSON_ARRAY.getJSONObject(i);
                    AnketModel _MDS = new AnketModel();
                    // anket_id, barkod and tip are read with getInt. If any of them is missing or
                    // not numeric, the whole call returns null.
                    _MDS.setANKET_ID(ITEM_OBJ.getInt("anket_id"));
                    _MDS.setBASLIK(ITEM_OBJ.getString("baslik"));
                    _MDS.setAPI_KEY(ITEM_OBJ.getString("apiKey"));
                    _MDS.setBARKOD(ITEM_OBJ.getInt("barkod"));
                    _MDS.setTIP(ITEM_OBJ.getInt("tip"));

                    JSONArray SORULAR_ARR = ITEM_OBJ.getJSONArray("sorular");

                    for (int j = 0; j < SORULAR_ARR.length(); j++) {
                        JSONObject SORULAR_OBJ = SORULAR_ARR.getJSONObject(j);
                        AnketSoruModel _MDSL = new AnketSoruModel();
                        _MDSL.setSORU_ID(SORULAR_OBJ.getInt("id"));
                        _MDSL.setBASLIK(SORULAR_OBJ.getString("baslik"));

                        JSONArray CEVAP_ARR = SORULAR_OBJ.getJSONArray("cevaplar");
                        for (int k = 0; k < CEVAP_ARR.length(); k++) {
                            JSONObject CEVAP_OBJ = CEVAP_ARR.getJSONObject(k);
                            AnketCevapModel _MDSC = new AnketCevapModel();
                            _MDSC.setCEVAP_ID(CEVAP_OBJ.getInt("id"));
                            _MDSC.setBASLIK(CEVAP_OBJ.getString("baslik"));
                            // Answers are added straight into the list returned by getCevapListe,
                            // and questions into the one from getSoruListe. Those getters must
                            // therefore hand back a list that accepts additions.
                            _MDSL.getCevapListe().add(_MDSC);
                        }


                        _MDS.getSoruListe().add(_MDSL);
                    }

                    _MD.add(_MDS);
                }
                // A reply is returned only when every level parses. One bad object at any depth
                // makes the method return null instead of a partial tree.
                return _MD;

            } catch (JSONException ex) {
                ex.printStackTrace();
                _BS._FLOG("e", "Json Pars Hata => " + ex.toString());
            }
        } else {
            _BS._FLOG("e", "SERVICES_POST NULL");
        }
        return null;
    }

    /**
     * Sends xid and language. Unlike jsonAnket and jsonKeypad, the reply array is under "result",
     * and each SunumOylaModel carries its answers directly, with no middle level.
     */
    public ArrayList<SunumOylaModel> jsonSunumOyla()
    {
        ArrayList<SunumOylaModel> _MD = new ArrayList<>();
        String _SERVIS_URL = Constant.URL_SERVIS;
        formBody = new FormBody.Builder().
                add("_token",     ICON_TOKEN).
                add("proje_id",   String.valueOf(PROJECT_ID)).
                add("tip",        "sunumOyla").
                add("xid",        Constant.USER_INFO.getXID()).
                add("dil",        Constant.USER_INFO.getLANG()).
                build();

        String __JSON_STR = null;
        try {
            __JSON_STR = servicesPost(_SERVIS_URL, formBody);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (__JSON_STR != null) {
            try {
                JSONObject rootJSONObj = new JSONObject(__JSON_STR);
                JSON_ARRAY = rootJSONObj.getJSONArray("result");
                for (int i = 0; i < JSON_ARRAY.length(); i++) {

                    JSONObject ITEM_OBJ = JSON_ARRAY.getJSONObject(i);
                    SunumOylaModel _MDS = new SunumOylaModel();
                    _MDS.setBASLIK(ITEM_OBJ.getString("baslik"));
                    _MDS.setSORU_ID(ITEM_OBJ.getInt("soru_id"));

                    JSONArray CEVAP_ARR = ITEM_OBJ.getJSONArray("cevaplar");
                    for(int j = 0; j < CEVAP_ARR.length(); j++)
                    {
                        JSONObject CEVAP_OBJ = CEVAP_ARR.getJSONObject(j);
                        SunumOylaCevapModel _SOCM = new SunumOylaCevapModel();
                        _SOCM.setCEVAP_ID(CEVAP_OBJ.getInt("id"));
                        _SOCM.setBASLIK(CEVAP_OBJ.getString("baslik"));

                        _MDS.getCevapListe().add(_SOCM);
                    }
                    _MD.add(_MDS);
                }
                return _MD;

            } catch (JSONException ex) {
                ex.printStackTrace();
                _BS._FLOG("e", "Json Pars Hata => " + ex.toString());
            }
        } else {
            _BS._FLOG("e", "SERVICES_POST NULL");
        }
        return null;
    }

    /**
     * Builds one KeypadModel per element, keyed by oturum_id. Each holds KeypadSoruModel entries
     * from "sorular" with their answers from "cevaplar", in the same three-level shape as
     * jsonAnket.
     */
    public ArrayList<KeypadModel> jsonKeypad()
    {
        ArrayList<KeypadModel> _MD = new ArrayList<>();
        String _SERVIS_URL = Constant.URL_SERVIS;
        formBody = new FormBody.Builder().
                add("_token",     ICON_TOKEN).
                add("proje_id",   String.valueOf(PROJECT_ID)).
                add("tip",        "keypad").
                add("xid",        Constant.USER_INFO.getXID()).
                add("dil",        Constant.USER_INFO.getLANG()).
                build();

        String __JSON_STR = null;
        try {
            __JSON_STR = servicesPost(_SERVIS_URL, formBody);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (__JSON_STR != null) {
            try {
                JSONObject rootJSONObj = new JSONObject(__JSON_STR);
                JSON_ARRAY = rootJSONObj.getJSONArray("return");

                for (int i = 0; i < JSON_ARRAY.length(); i++) {
                    JSONObject ITEM_OBJ = JSON_ARRAY.getJSONObject(i);
                    KeypadModel _MDS = new KeypadModel();
                    _MDS.setOTURUM_ID(ITEM_OBJ.getInt("oturum_id"));


                    JSONArray SORULAR_ARR = ITEM_OBJ.getJSONArray("sorular");

                    for(int j = 0; j < SORULAR_ARR.length(); j++){
                        JSONObject SORULAR_OBJ = SORULAR_ARR.getJSONObject(j);
                        KeypadSoruModel _MDSS = new KeypadSoruModel();
                        _MDSS.setKEYPAD_ID(SORULAR_OBJ.getInt("keypad_id"));
                        _MDSS.setBASLIK(SORULAR_OBJ.getString("baslik"));
                        _MDSS.setSUNUM_BASLIK(SORULAR_OBJ.getString("sunum_baslik"));
                        // sunum_baslik and sunum_kisi are required in every element of "sorular".
                        // A missing one discards the whole result, which then comes back as null.
                        _MDSS.setSUNUM_KISI(SORULAR_OBJ.getString("sunum_kisi"));

                        JSONArray CEVAP_ARR = SORULAR_OBJ.getJSONArray("cevaplar");
                        for (int k=0;k < CEVAP_ARR.length(); k++)
                        {
                            JSONObject CEVAP_OBJ = CEVAP_ARR.getJSONObject(k);
                            KeypadCevapModel _MDSC = new KeypadCevapModel();
                            // Answer ids here are read from "cevap_id", while jsonAnket and
                            // jsonSunumOyla read their answer ids from "id".
                            _MDSC.setCEVAP_ID(CEVAP_OBJ.getInt("cevap_id"));
                            _MDSC.setBASLIK(CEVAP_OBJ.getString("baslik"));
                            _MDSS.getCevapListe().add(_MDSC);
                        }
                        _MDS.getSoruListe().add(_MDSS);
                    }
                    _MD.add(_MDS);
                }
                return _MD;
            } catch (JSONException ex) {
                ex.printStackTrace();
                _BS._FLOG("e", "Json Pars Hata => " + ex.toString());
            }
        } else {
            _BS._FLOG("e", "SERVICES_POST NULL");
        }
        return null;
    }
}
