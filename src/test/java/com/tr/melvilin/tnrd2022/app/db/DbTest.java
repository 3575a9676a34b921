/*
 * Checks the SQLite schema that DbQuery creates under Robolectric and the query helpers built on
 * it. It covers the columns of the bildiriler tables for each value of _AppSetup.BILDIRI_SISTEMI,
 * DbQuery.Count with and without selection arguments, AppControllers.SettingValue,
 * UserQuery.Select and OturumQuery.kisiOturumListe. Rows go in through insert and columns reads a
 * table's header. BILDIRI_SISTEMI is a static field shared by every test, so reset sets it back to
 * 0 after each one.
 */
package com.tr.melvilin.tnrd2022.app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;

import com.tr.melvilin.tnrd2022._AppSetup;
import com.tr.melvilin.tnrd2022.controllers.AppControllers;
import com.tr.melvilin.tnrd2022.models.OturumModel;
import com.tr.melvilin.tnrd2022.querys.OturumQuery;
import com.tr.melvilin.tnrd2022.querys.UserQuery;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The schema, DbQuery and the queries the jobs rest on, on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
public class DbTest {

    private final DbQuery dbq = new DbQuery(RuntimeEnvironment.getApplication());

    @After
    public void reset() {
        // Without this, the value 1 set by externalSystemHasOneAbstractTable would carry into the
        // tests that run after it.
        _AppSetup.BILDIRI_SISTEMI = 0;
    }

    private List<String> columns(String table) {
        dbq.open();
        // LIMIT 0 returns no rows, but the cursor still carries the table's column names. The
        // table name is pasted into the SQL, so it must be a literal from the test.
        Cursor c = dbq.MANUEL_QUERY("SELECT * FROM " + table + " LIMIT 0", null);
        List<String> names = Arrays.asList(c.getColumnNames());
        c.close();
        dbq.close();
        return names;
    }

    private void insert(String table, Object... pairs) {
        ContentValues v = new ContentValues();
        // pairs alternates column name and value, so its length must be even or pairs[i + 1] runs
        // past the end. Every value is stored as its String.valueOf: barkod 1234 goes in as "1234"
        // and is read back as the int 1234 in settingsAndUserRow.
        for (int i = 0; i < pairs.length; i += 2) v.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        dbq.Insert(table, v);
    }

    @Test
    public void schemaFollowsAbstractSystem() {
        assertTrue(columns("bildiriler").contains("acceptType"));
        assertTrue(columns("bildiriler_frame_yazar").contains("authorName"));
        // With the default value 0, bildiriler has acceptType and a separate
        // bildiriler_frame_yazar table, but no groupa column.
        assertFalse(columns("bildiriler").contains("groupa"));
    }

    @Test
    public void externalSystemHasOneAbstractTable() {
        // This is set after dbq was constructed, so the assertions below show the schema follows
        // the value in force when the database is opened, not when DbQuery was built.
        _AppSetup.BILDIRI_SISTEMI = 1;
        assertTrue(columns("bildiriler").contains("groupa"));
        // Count takes a FROM clause with an optional WHERE and reports whether any row matches.
        // Here sqlite_master shows the author table was not created.
        assertFalse(dbq.Count("sqlite_master WHERE name = ?", new String[]{"bildiriler_frame_yazar"}));
    }

    @Test
    public void countWithWhereArgs() {
        // An empty table gives false, and the one-argument form takes no selection arguments.
        assertFalse(dbq.Count("favoriler"));
        insert("favoriler", "_id", 5);
        assertTrue(dbq.Count("favoriler WHERE _id = ?", new String[]{"5"}));
        assertFalse(dbq.Count("favoriler WHERE _id = ?", new String[]{"6"}));
    }

    @Test
    public void settingsAndUserRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        AppControllers app = new AppControllers(activity);
        // With no ayarlar row for the key, SettingValue returns "0". After the insert it returns
        // the stored ayar_deger.
        assertEquals("0", app.SettingValue("kisi_resim"));
        insert("ayarlar", "ayar_key", "kisi_resim", "ayar_deger", "1");
        assertEquals("1", app.SettingValue("kisi_resim"));

        UserQuery users = new UserQuery(activity);
        // Select gives null on an empty user table. With two rows it returns the first one
        // inserted, not the second row that has only xid set.
        assertNull(users.Select());
        insert("user", "xid", "cihaz-1", "lang", "tr", "barkod", 1234);
        insert("user", "xid", "ikinci");
        assertEquals("cihaz-1", users.Select().getXID());
        assertEquals(1234, users.Select().getBARKOD());
    }

    @Test
    public void personSessionsMarkedOnce() {
        // Three sessions are set up. Person 7 chairs session 1, presents twice in it and once in
        // session 2. Person 8 presents only in session 3.
        for (int id = 1; id <= 3; id++) insert("oturum", "oturum_id", id, "baslik", "Oturum " + id);
        insert("baskan", "oturum_id", 1, "kisi_id", 7);
        insert("sunum", "oturum_id", 1, "kisi_id", 7, "sunum_id", 10);
        insert("sunum", "oturum_id", 1, "kisi_id", 7, "sunum_id", 11);
        insert("sunum", "oturum_id", 2, "kisi_id", 7, "sunum_id", 12);
        insert("sunum", "oturum_id", 3, "kisi_id", 8, "sunum_id", 13);

        // kisiOturumListe(7) lists each of person 7's sessions once, here in the order 1, 2.
        // BASKAN and KONUSMACI hold 7 for each role the person has there and 0 otherwise. Session
        // 1 gives 7/7 despite two talks, session 2 gives 0/7, and session 3 is left out.
        ArrayList<OturumModel> list = new OturumQuery(RuntimeEnvironment.getApplication()).kisiOturumListe(7);
        assertEquals(2, list.size());
        assertEquals(1, list.get(0).getOTURUM_ID());
        assertEquals(7, list.get(0).getBASKAN());
        assertEquals(7, list.get(0).getKONUSMACI());
        assertEquals(2, list.get(1).getOTURUM_ID());
        assertEquals(0, list.get(1).getBASKAN());
        assertEquals(7, list.get(1).getKONUSMACI());
    }
}
