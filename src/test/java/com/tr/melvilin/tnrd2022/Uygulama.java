package com.tr.melvilin.tnrd2022;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.tnrd2022.app.utils.Loading;
import com.tr.melvilin.tnrd2022.querys.OturumQuery;
import com.tr.melvilin.tnrd2022.views.ActivityFull;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.KongreSunucu;

/**
 * Drives the app as a user would, under Robolectric: starts activities from their intents, lets
 * the background tasks and the main looper run, and reads what is on screen.
 */
public final class Uygulama {

    private Uygulama() {
    }

    /** Runs the main looper (and the app's background threads) until the condition holds, 30 s at most. */
    public static void bekle(BooleanSupplier kosul) {
        // The deadline is checked before each idle, so a condition that never holds fails the test
        // after 30 s.
        long son = System.currentTimeMillis() + 30000;
        while (!kosul.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < son);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives the app's own threads time to post their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle runs whatever was posted once the condition held.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the stand-in and points the app's server addresses at it. */
    public static KongreSunucu sunucu() throws Exception {
        KongreSunucu sunucu = new KongreSunucu();
        sunucu.baslat();
        sunucu.adresleriYonlendir();
        return sunucu;
    }

    /** Opens an activity from an intent (as the system would) and lets its page build. */
    public static Activity ac(Intent intent) {
        Activity activity = (Activity) Robolectric.buildActivity(classOf(intent), intent).setup().get();
        // setup runs create, start and resume. The idle then runs what those steps posted.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The intent must name its component explicitly.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens ActivityMain's page with the given extras (name, value pairs). */
    public static ActivityMain sayfa(int pageId, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class).putExtra("_P_PAGE_ID", pageId);
        // Extras come as name, value pairs, so an odd count fails. Integer and Long keep their
        // type; anything else is cast to String.
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Integer) intent.putExtra((String) extras[i], (Integer) v);
            else if (v instanceof Long) intent.putExtra((String) extras[i], (Long) v);
            else intent.putExtra((String) extras[i], (String) v);
        }
        return (ActivityMain) ac(intent);
    }

    /** Opens the detail page (119) of the session with the given oturum_id. */
    public static ActivityMain oturum(int oturumId) {
        // The first session row with that oturum_id gives the ROW_ID. If there is no such row,
        // this throws.
        long satir = new OturumQuery(RuntimeEnvironment.getApplication()).Select(0, "oturum_id = ?", new String[]{String.valueOf(oturumId)}).get(0).getROW_ID();
        return sayfa(119, "_P_ROW_ID", satir);
    }

    /** The first start from the launcher, up to the healthcare question. */
    public static ActivityFull ilkAcilis() {
        ActivityFull activity = Robolectric.buildActivity(ActivityFull.class).setup().get();
        // Ends on the question or on an alert toast, whichever comes first.
        bekle(() -> soru() != null || sonToast() != null);
        return activity;
    }

    /** Waits for the activity to start the next one, and returns that intent. */
    public static Intent sonraki(Activity activity) {
        Intent[] sonraki = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // returned once.
        bekle(() -> (sonraki[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return sonraki[0];
    }

    public static Dialog sonDiyalog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The dialog that asks the user something (an AlertDialog that is not the loading one), or null. */
    public static AlertDialog soru() {
        Dialog d = sonDiyalog();
        // The loading window is an AlertDialog too, so it is excluded. A hidden dialog counts as
        // none.
        return d instanceof AlertDialog && !(d instanceof Loading) && d.isShowing() ? (AlertDialog) d : null;
    }

    /** The text of the app's last toast (ui_alert), or null. */
    public static String sonToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Trimmed, since the toast's texts are joined one per line.
        return toast == null ? null : metin(toast.getView()).trim();
    }

    /** The shown texts of a view tree, a line each. */
    public static String metin(View view) {
        List<String> satirlar = new ArrayList<>();
        topla(view, satirlar);
        return String.join("\n", satirlar);
    }

    /** What the activity shows: its toolbar title and its shown texts. */
    public static String ekran(Activity activity) {
        return metin(activity.getWindow().getDecorView());
    }

    private static void topla(View view, List<String> satirlar) {
        // Hidden views and everything under them are skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, so blank views add no lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            satirlar.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) topla(((ViewGroup) view).getChildAt(i), satirlar);
        }
    }

    /** The item view of row `sira` of the activity's RecyclerView `listeId` (shown after the looper idled). */
    public static View satir(Activity activity, int listeId, int sira) {
        // The row must be laid out, because off-screen rows have no holder.
        return ((RecyclerView) activity.findViewById(listeId)).findViewHolderForAdapterPosition(sira).itemView;
    }

    /**
     * Binds the first section row of the activity's list to section `sira` and back, as scrolling
     * rebinds a recycled holder, and returns how many dividers its nested list then has.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int yenidenBaglaninca(Activity activity, int sira) {
        RecyclerView liste = activity.findViewById(R.id.recyclerView);
        // Binding position 0 back is what scrolling back would do to the same recycled holder.
        RecyclerView.ViewHolder satir = liste.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) liste.getAdapter()).bindViewHolder(satir, sira);
        ((RecyclerView.Adapter) liste.getAdapter()).bindViewHolder(satir, 0);
        // Lets the work the binds posted run, up to one second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return ((RecyclerView) satir.itemView.findViewById(R.id.item_recycler_view)).getItemDecorationCount();
    }

    /** Taps what shows the text (the nearest view with a click listener up from it), as a user would. */
    public static void tikla(Activity activity, String yazi) {
        View v = bul(activity.getWindow().getDecorView(), yazi);
        assertTrue("not on screen: " + yazi, v != null);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The text must sit under a view with a click listener; the climb goes from the text up to
        // it.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View bul(View view, String yazi) {
        // Only visible views match, as a user can only tap what is shown. The first match in tree
        // order wins.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && yazi.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View bulunan = bul(((ViewGroup) view).getChildAt(i), yazi);
            if (bulunan != null) return bulunan;
        }
        return null;
    }

    /** Turns the network the activity's connection checks see on (wifi) or off. */
    public static void cevrimici(Activity activity, boolean acik) {
        // null means no active network, which makes Bootstrap._CONNECTION return false.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(acik
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Waits for the PDF the activity opens: a chooser around ACTION_VIEW of application/pdf for a file in
     * the app's folder on external storage. Returns the file's bytes.
     */
    public static byte[] acilanPdf(Activity activity) throws IOException {
        Intent secici = sonraki(activity);
        assertEquals(Intent.ACTION_CHOOSER, secici.getAction());
        Intent goster = secici.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, goster.getAction());
        assertEquals("application/pdf", goster.getType());
        File dosya = new File(goster.getData().getPath());
        // Expects the file directly inside the folder named after the package on external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "com.tr.melvilin.tnrd2022"), dosya.getParentFile());
        return Files.readAllBytes(dosya.toPath());
    }

    /** The first start answered "Hayır": the home page it ends on. */
    public static ActivityMain anasayfa() {
        ActivityFull full = ilkAcilis();
        // The negative button answers Hayır.
        soru().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        return (ActivityMain) ac(sonraki(full));
    }

    /** A later start from the launcher, with the data already stored: the intent it ends on. */
    public static Intent tekrarAcilis() {
        return sonraki(Robolectric.buildActivity(ActivityFull.class).setup().get());
    }

    /** Gives one setting (ayarlar) of the stand-in another value, for the next download. */
    public static void ayar(KongreSunucu sunucu, String anahtar, String deger) throws Exception {
        JSONArray ayarlar = sunucu.tablo("ayarlar", "tr");
        for (int i = 0; i < ayarlar.length(); i++) {
            // Every entry with that key changes. An unknown key changes nothing.
            if (ayarlar.getJSONObject(i).getString("ayar_key").equals(anahtar)) ayarlar.getJSONObject(i).put("ayar_deger", deger);
        }
        sunucu.tabloDegistir("ayarlar", ayarlar);
    }

    /** The address Glide was asked to load into the image view, or null when none was. */
    public static String resimAdresi(View resim) {
        Object istek = resim.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // Picks the model out of the request's text, e.g. "...[model=a.jpg, transcodeClass=..."
        // gives a.jpg. (?s) lets the match span lines. Text without that shape comes back whole.
        return istek == null ? null : String.valueOf(istek).replaceAll("(?s).*\\[model=(.*), transcodeClass=.*", "$1");
    }
}
