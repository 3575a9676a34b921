/*
 * Drives JsonParsing against the KongreSunucu server. It checks the download path that writes each
 * versioned type into its own table and the live lists read straight from the server. setUp starts
 * the server, calls adresleriYonlendir, and sets the shared Constant.USER_INFO to language tr and
 * xid cihaz-1 before JsonParsing is built on a Robolectric activity. DBinsert is called with 1 on
 * an empty table and with 2 to reload one that already has rows. Stored rows are checked through
 * say. tearDown stops the server and sets BILDIRI_SISTEMI back to 0.
 */
package com.tr.melvilin.tnrd2022.app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.database.Cursor;

import com.tr.melvilin.tnrd2022._AppSetup;
import com.tr.melvilin.tnrd2022.app.constants.Constant;
import com.tr.melvilin.tnrd2022.app.db.DbQuery;
import com.tr.melvilin.tnrd2022.models.AnketModel;
import com.tr.melvilin.tnrd2022.models.KeypadModel;
import com.tr.melvilin.tnrd2022.models.UserModel;
import com.tr.melvilin.tnrd2022.models.VersiyonModel;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.KongreSunucu;

/** The data download and the live lists, through JsonParsing against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class JsonParsingTest {

    private final KongreSunucu sunucu = new KongreSunucu();
    private final DbQuery dbq = new DbQuery(RuntimeEnvironment.getApplication());
    private String base;
    private JsonParsing jp;

    @Before
    public void setUp() throws Exception {
        // baslat returns the server's base address. liveListsComeFromTheServer compares it with
        // the media URLs that jsonMedyaListe builds.
        base = sunucu.baslat();
        sunucu.adresleriYonlendir();
        Constant.USER_INFO = new UserModel();
        Constant.USER_INFO.setLANG("tr");
        Constant.USER_INFO.setXID("cihaz-1");
        jp = new JsonParsing(Robolectric.buildActivity(Activity.class).create().get());
    }

    @After
    public void tearDown() {
        sunucu.durdur();
        _AppSetup.BILDIRI_SISTEMI = 0;
    }

    /**
     * from is pasted after FROM, so it may carry its own WHERE with ? placeholders filled from
     * args. COUNT(*) always yields exactly one row, so moveToFirst then getInt(0) is enough.
     */
    private int say(String from, String... args) {
        dbq.open();
        Cursor c = dbq.MANUEL_QUERY("SELECT COUNT(*) FROM " + from, args);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        dbq.close();
        return n;
    }

    @Test
    public void everyVersionedTypeFillsItsTable() throws Exception {
        List<String> tipler = new ArrayList<>();
        // The assertion below pins both the set of types jSonVersions returns and their order, and
        // the loop fills the tables in that same order.
        for (VersiyonModel v : jp.jSonVersions()) tipler.add(v.getTIPI());
        assertEquals(Arrays.asList("ayarlar", "lookup", "icerikler", "duyurular", "genelBilgiler", "kisi",
                "oturum", "baskan", "sunum", "bildiriler"), tipler);

        for (String tip : tipler) {
            // Each type must load. The type name is the assertion message, so a failure names the
            // type that broke.
            assertTrue(tip, jp.DBinsert(1, tip, _AppSetup.ABSTRACT_ID[0]));
            // Each server row becomes one local row. The one exception is bildiriler, whose count
            // is compared with the server's bildiriFrame table.
            assertEquals(tip, sunucu.tablo(tip.equals("bildiriler") ? "bildiriFrame" : tip, "tr").length(), say(tip));
        }
        // Three abstract rows share bid 281. Their authors go into bildiriler_frame_yazar, six in
        // all, with Turkish letters kept intact.
        assertEquals(3, say("bildiriler WHERE bid = 281"));
        assertEquals(1, say("bildiriler_frame_yazar WHERE BildiriID = 5001 AND presenter = 1 AND authorName = ?", "Ömer Çelik"));
        assertEquals(6, say("bildiriler_frame_yazar"));
        // The stored tarih must equal LocalDate.now(), so the session dates the server returns
        // depend on the day the test runs.
        assertEquals(1, say("oturum WHERE tarih = ? AND baslik = ?", LocalDate.now().toString(), "Açılış Konferansı"));
        // A JSON null in ikinciad is stored as the four-letter text 'null', not as SQL NULL.
        assertEquals(1, say("kisi WHERE ikinciad = 'null' AND ad = ?", "Çağlar"));

        // the language goes with the request
        Constant.USER_INFO.setLANG("en");
        // USER_INFO changes after JsonParsing was built, and the English tanim still arrives. So
        // the language is read from USER_INFO at each call.
        assertTrue(jp.DBinsert(2, "lookup"));
        assertEquals(1, say("lookup WHERE key = 1 AND tanim = ?", "Hall A"));
    }

    @Test
    public void externalAbstractSystemFillsItsTable() {
        _AppSetup.BILDIRI_SISTEMI = 1;
        // In the external system, bildiriler gets all three server rows. Two of them are in group
        // Kardiyoloji, with kategori and tipi stored as 0.
        assertTrue(jp.DBinsert(1, "bildiriler"));
        assertEquals(2, say("bildiriler WHERE groupa = ? AND kategori = 0 AND tipi = 0", "Kardiyoloji"));
        assertEquals(3, say("bildiriler"));
    }

    @Test
    public void updateModeReplacesRowsOnce() throws Exception {
        assertTrue(jp.DBinsert(1, "bildiriler", 281));
        // Reloading bid 281 with 2 leaves three abstracts and six authors, not six and twelve. So
        // mode 2 replaces rows instead of appending them.
        assertTrue(jp.DBinsert(2, "bildiriler", 281));
        assertEquals(3, say("bildiriler"));
        assertEquals(6, say("bildiriler_frame_yazar"));

        assertTrue(jp.DBinsert(1, "duyurular"));
        // tabloDegistir swaps the server's duyurular for a single row. After mode 2 only that row
        // (id 9) is left, so rows the server no longer sends are dropped locally.
        sunucu.tabloDegistir("duyurular", new JSONArray("[{\"id\": 9, \"tip\": \"text\", \"baslik\": \"Yeni\", \"icerik\": \"\","
                + " \"one_cikar\": 0, \"imageUrl\": null, \"zaman\": \"{gun0} 12:00:00\"}]"));
        assertTrue(jp.DBinsert(2, "duyurular"));
        assertEquals(1, say("duyurular"));
        assertEquals(1, say("duyurular WHERE id = 9"));
    }

    @Test
    public void liveListsComeFromTheServer() {
        ArrayList<AnketModel> anketler = jp.jsonAnket();
        assertEquals(2, anketler.size());
        assertEquals(2, anketler.get(0).getSoruListe().size());
        assertEquals(3, anketler.get(0).getSoruListe().get(0).getCevapListe().size());
        assertEquals(112, anketler.get(0).getSoruListe().get(0).getCevapListe().get(1).getCEVAP_ID());

        ArrayList<KeypadModel> keypad = jp.jsonKeypad();
        assertEquals(2, keypad.size());
        assertEquals(104, keypad.get(0).getOTURUM_ID());
        assertEquals("İlaç Tedavisi", keypad.get(0).getSoruListe().get(0).getSUNUM_BASLIK());
        assertEquals(5, keypad.get(0).getSoruListe().get(1).getCevapListe().get(1).getCEVAP_ID());

        assertEquals(3, jp.jsonSunumOyla().get(1).getCevapListe().size());
        // Media items of types 1 and 2 come back with base prefixed to their paths. Type 3 keeps
        // the server's value as it is.
        assertEquals(base + "/storage/gazete/2.pdf", jp.jsonMedyaListe(1).get(1).getURL());
        assertEquals(base + "/storage/galeri/1k.png", jp.jsonMedyaListe(2).get(0).getTHUMBNAIL());
        assertEquals("kNg7Acilis1", jp.jsonMedyaListe(3).get(0).getURL());

        assertEquals("İnce", jp.barkod(100001).get(0).getSOYAD());
        // An unknown barcode gives an empty list, not null. null is kept for a failed request, as
        // the last test shows.
        assertTrue(jp.barkod(100009).isEmpty());
    }

    @Test
    public void unreachableServerGivesNullOrFalseAndKeepsRows() {
        assertTrue(jp.DBinsert(1, "kisi"));
        sunucu.durdur();
        // With the server stopped, mode 2 returns false and the nine kisi rows loaded before stay
        // in place.
        assertFalse(jp.DBinsert(2, "kisi"));
        assertEquals(9, say("kisi"));
        // Each live list returns null on a failed request. jSonVersions alone reports the failure
        // by throwing IOException.
        assertNull(jp.jsonAnket());
        assertNull(jp.jsonKeypad());
        assertNull(jp.jsonSunumOyla());
        assertNull(jp.jsonMedyaListe(3));
        assertNull(jp.barkod(100001));
        try {
            jp.jSonVersions();
            fail();
        } catch (IOException expected) {
        }
    }
}
