/*
 * Serves the app's HTTP calls in tests from the tables in stubs/server/kongre.json. baslat loads
 * every array in that file and stamps each version type with the current time. tabloDegistir swaps
 * a table and moves its time forward at least one second, so a later start sees the change. Each
 * request goes through istek, which first checks the errors set by hataVer. It then routes by path
 * to JSON lists, barcodes, recorded posts, abstracts, or generated PNG and PDF files.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tr.melvilin.tnrd2022.app.constants.Constant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Kongre sunucusunun yerine geçen küçük HTTP sunucusu (yalnız testler için; gerçek sunucuya
 * erişilemez). Uygulamanın Constant'taki adreslerine gelen istekleri (URL_SERVIS, URL_BARKOD,
 * URL_XID_POST, URL_POST, BILDIRI_FRAME_URL, KISI_RESIM_URL, _FIRMA_LOGO_URL ve sunum PDF'leri)
 * 127.0.0.1 üzerinde, stubs/server/kongre.json içindeki tek bir örnek kongreden yanıtlar; resimleri
 * (düz PNG) ve PDF'leri kendisi üretir. Cihaz bağlarını ve gönderilen cevapları testler için
 * saklar.
 */
public class KongreSunucu {

    /** DatabaseTask'ın indirdiği tipler, versiyon listesindeki sırayla (ayarlar bildirilerden önce). */
    private static final String[] VERSIYON_TIPLERI = {"ayarlar", "lookup", "icerikler", "duyurular",
            "genelBilgiler", "kisi", "oturum", "baskan", "sunum", "bildiriler"};
    /** Veritabanına inmeyen, her açılışta istenen listeler (keypad ayrıca toplanır). */
    private static final List<String> CANLI_TIPLER = Arrays.asList("gazete", "galeri", "video", "anket", "sunumOyla");
    private static final DateTimeFormatter ZAMAN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private HttpServer sunucu;
    private String base;
    private int projeId;
    private final Map<String, JSONArray> tablolar = new HashMap<>();
    private final Map<String, String> zamanlar = new HashMap<>();
    private final List<Map<String, String>> cihazBaglari = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, String>> cevaplar = Collections.synchronizedList(new ArrayList<>());
    private final Set<String> hatalar = new HashSet<>();

    /** Sunucuyu boş bir portta başlatır, veriyi yükler ve adresini ("http://127.0.0.1:port") döner. */
    public String baslat() throws IOException, JSONException {
        sunucu = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + sunucu.getAddress().getPort();
        JSONObject veri = new JSONObject(yerlestir(new String(Files.readAllBytes(Paths.get("stubs/server/kongre.json")), StandardCharsets.UTF_8)));
        projeId = veri.getInt("proje_id");
        for (String ad : veri.keySet()) {
            if (veri.opt(ad) instanceof JSONArray) tablolar.put(ad, veri.getJSONArray(ad));
        }
        String simdi = LocalDateTime.now().format(ZAMAN);
        for (String tip : VERSIYON_TIPLERI) zamanlar.put(tip, simdi);
        sunucu.createContext("/", this::istek);
        sunucu.start();
        return base;
    }

    /** Sunucuyu kapatır; sonraki istekler bağlanamaz. */
    public void durdur() {
        if (sunucu != null) sunucu.stop(0);
        sunucu = null;
    }

    /** Constant'taki her sunucu adresinin (http ile başlayan değişken alanlar) makinesini bu sunucu yapar. */
    public void adresleriYonlendir() throws IllegalAccessException {
        for (Field f : Constant.class.getFields()) {
            if (f.getType() == String.class && Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())
                    && f.get(null) != null && ((String) f.get(null)).startsWith("http")) {
                f.set(null, ((String) f.get(null)).replaceFirst("^https?://[^/]+", base));
            }
        }
    }

    /** Bir tablonun satırlarını değiştirir ve versiyon zamanını ileri alır. */
    public synchronized void tabloDegistir(String tablo, JSONArray satirlar) throws JSONException {
        tablolar.put(tablo, new JSONArray(yerlestir(satirlar.toString())));
        String tip = tablo.equals("bildiriFrame") ? "bildiriler" : tablo;
        LocalDateTime eski = LocalDateTime.parse(zamanlar.get(tip), ZAMAN).plusSeconds(1);
        LocalDateTime simdi = LocalDateTime.now().withNano(0);
        zamanlar.put(tip, (simdi.isAfter(eski) ? simdi : eski).format(ZAMAN));
    }

    /** Bir tablonun, verilen dilde uygulamaya gidecek satırları (eksik sütunlar null). */
    public synchronized JSONArray tablo(String ad, String dil) throws JSONException {
        JSONArray satirlar = tablolar.getOrDefault(ad, new JSONArray());
        List<String> sutunlar = new ArrayList<>();
        for (int i = 0; i < satirlar.length(); i++) {
            for (String s : satirlar.getJSONObject(i).keySet()) if (!sutunlar.contains(s)) sutunlar.add(s);
        }
        JSONArray sonuc = new JSONArray();
        for (int i = 0; i < satirlar.length(); i++) {
            JSONObject satir = (JSONObject) cevir(satirlar.getJSONObject(i), dil);
            for (String s : sutunlar) if (!satir.has(s)) satir.put(s, JSONObject.NULL);
            sonuc.put(satir);
        }
        return sonuc;
    }

    /** Bu tipteki (form alanı "tip") ya da bu yolla başlayan isteklere bundan sonra 500 ve bir HTML hata sayfası döner. */
    public synchronized void hataVer(String tipYaDaYol) {
        hatalar.add(tipYaDaYol);
    }

    public List<Map<String, String>> cihazBaglari() {
        return cihazBaglari;
    }

    public List<Map<String, String>> cevaplar() {
        return cevaplar;
    }

    private String yerlestir(String metin) {
        for (int g = 0; g < 3; g++) metin = metin.replace("{gun" + g + "}", LocalDate.now().plusDays(g).toString());
        return metin.replace("{base}", base);
    }

    /** {"tr": .., "en": ..} nesnelerini istenen dildeki metne çevirir (dil yoksa Türkçe). */
    private static Object cevir(Object deger, String dil) throws JSONException {
        if (deger instanceof JSONObject) {
            JSONObject o = (JSONObject) deger;
            if (o.has("tr")) return o.optString(dil, o.optString("tr"));
            JSONObject sonuc = new JSONObject();
            for (String k : o.keySet()) sonuc.put(k, cevir(o.get(k), dil));
            return sonuc;
        }
        if (deger instanceof JSONArray) {
            JSONArray sonuc = new JSONArray();
            for (int i = 0; i < ((JSONArray) deger).length(); i++) sonuc.put(cevir(((JSONArray) deger).get(i), dil));
            return sonuc;
        }
        return deger;
    }

    private synchronized void istek(HttpExchange ex) throws IOException {
        try {
            String yol = ex.getRequestURI().getPath();
            Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            boolean proje = String.valueOf(projeId).equals(form.get("proje_id"));
            if (hatalar.contains(String.valueOf(form.get("tip"))) || hatalar.stream().anyMatch(yol::startsWith)) {
                yanit(ex, 500, "text/html", "<html><body><h1>500 Internal Server Error</h1></body></html>".getBytes(StandardCharsets.UTF_8));
            } else if (yol.equals(yol(Constant.URL_SERVIS))) {
                String tip = String.valueOf(form.get("tip"));
                JSONArray liste = !proje ? new JSONArray() : servis(tip, form.getOrDefault("dil", "tr"));
                json(ex, new JSONObject().put(tip.equals("video") || tip.equals("sunumOyla") ? "result" : "return", liste));
            } else if (yol.equals(yol(Constant.URL_BARKOD))) {
                json(ex, new JSONObject().put("return", proje ? barkod(form.get("barkod")) : new JSONArray()));
            } else if (yol.equals(yol(Constant.URL_XID_POST))) {
                cihazBaglari.add(form);
                json(ex, new JSONObject().put("return", true));
            } else if (yol.equals(yol(Constant.URL_POST))) {
                cevaplar.add(form);
                json(ex, new JSONObject().put("return", true));
            } else if (yol.startsWith(yol(Constant.BILDIRI_FRAME_URL) + "/")) {
                // <yol>/<bildiri sistemi>/<token>/<dil>
                String[] p = yol.substring(yol(Constant.BILDIRI_FRAME_URL).length() + 1).split("/");
                JSONArray tum = tablo("bildiriFrame", p.length > 2 ? p[2] : "tr"), kayitlar = new JSONArray();
                for (int i = 0; i < tum.length(); i++) {
                    if (p[0].equals(tum.getJSONObject(i).optString("sistem"))) kayitlar.put(tum.get(i));
                }
                json(ex, new JSONObject().put("records", kayitlar));
            } else {
                byte[] dosya = dosya(yol);
                yanit(ex, dosya == null ? 404 : 200, yol.endsWith(".pdf") ? "application/pdf" : "image/png", dosya == null ? new byte[0] : dosya);
            }
        } catch (JSONException | RuntimeException e) {
            yanit(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONArray servis(String tip, String dil) throws JSONException {
        if (tip.equals("versiyon")) {
            JSONArray liste = new JSONArray();
            for (String t : VERSIYON_TIPLERI) liste.put(new JSONObject().put("tipi", t).put("zaman", zamanlar.get(t)));
            return liste;
        }
        if (!tip.equals("keypad")) {
            return Arrays.asList(VERSIYON_TIPLERI).contains(tip) || CANLI_TIPLER.contains(tip) ? tablo(tip, dil) : new JSONArray();
        }
        // Keypad soruları oturumlarına toplanır; sunum başlığı ve konuşmacı sunum tablosundan gelir.
        Map<Integer, JSONObject> oturumlar = new LinkedHashMap<>();
        JSONArray sorular = tablo("keypad", dil);
        for (int i = 0; i < sorular.length(); i++) {
            JSONObject soru = sorular.getJSONObject(i);
            JSONObject sunum = bul(tablo("sunum", dil), "sunum_id", soru.optInt("sunum_id"));
            JSONObject kisi = bul(tablo("kisi", dil), "kisi_id", sunum == null ? 0 : sunum.optInt("kisi_id"));
            soru.put("sunum_baslik", sunum == null ? "" : sunum.optString("baslik"));
            soru.put("sunum_kisi", kisi == null ? "" : kisi.optString("unvan") + " " + kisi.optString("ad") + " " + kisi.optString("soyad"));
            if (!oturumlar.containsKey(soru.getInt("oturum_id"))) {
                oturumlar.put(soru.getInt("oturum_id"), new JSONObject().put("oturum_id", soru.getInt("oturum_id")).put("sorular", new JSONArray()));
            }
            oturumlar.get(soru.getInt("oturum_id")).getJSONArray("sorular").put(soru);
        }
        return new JSONArray(oturumlar.values());
    }

    /** O barkodu taşıyan kişiler; kimse taşımıyorsa boş liste. */
    private JSONArray barkod(String barkod) throws JSONException {
        JSONArray sonuc = new JSONArray(), barkodlar = tablo("barkodlar", "tr");
        for (int i = 0; i < barkodlar.length(); i++) {
            JSONObject b = barkodlar.getJSONObject(i);
            JSONObject kisi = bul(tablo("kisi", "tr"), "kisi_id", b.getInt("kisi_id"));
            if (b.optString("barkod").equals(barkod) && kisi != null) {
                sonuc.put(new JSONObject().put("kisi_id", kisi.get("kisi_id")).put("ad", kisi.get("ad"))
                        .put("soyad", kisi.get("soyad")).put("ikinciad", kisi.get("ikinciad")));
            }
        }
        return sonuc;
    }

    /**
     * Verinin adını verdiği resim ve PDF'ler, kişi fotoğrafları, sponsor logoları ve sunum PDF'leri;
     * bilinmeyen yol için null.
     */
    private byte[] dosya(String yol) throws JSONException {
        boolean var = adiGeciyor(new JSONArray(tablolar.values()), base + yol);
        Matcher m;
        if (yol.startsWith(yol(Constant.KISI_RESIM_URL))) {
            var = bul(tablo("kisi", "tr"), "kisi_id", sayi(yol.substring(yol(Constant.KISI_RESIM_URL).length()))) != null;
        } else if ((m = Pattern.compile(Pattern.quote(yol(Constant._FIRMA_LOGO_URL)) + "(\\d+)\\.png").matcher(yol)).matches()) {
            JSONArray oturumlar = tablo("oturum", "tr");
            for (int i = 0; i < oturumlar.length(); i++) {
                var |= ("," + oturumlar.getJSONObject(i).optString("sponsorlar") + ",").contains("," + m.group(1) + ",");
            }
        } else if ((m = Pattern.compile(".*/(\\d+)/pdf/sunumlar/(\\d+)\\.pdf").matcher(yol)).matches()) {
            var = sayi(m.group(1)) == projeId && bul(tablo("sunum", "tr"), "sunum_id", sayi(m.group(2))) != null;
        }
        if (!var) return null;
        return yol.endsWith(".pdf") ? pdf(yol) : png(yol.hashCode());
    }

    private static boolean adiGeciyor(Object deger, String url) {
        if (deger instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) deger).length(); i++) if (adiGeciyor(((JSONArray) deger).opt(i), url)) return true;
        } else if (deger instanceof JSONObject) {
            for (String k : ((JSONObject) deger).keySet()) if (adiGeciyor(((JSONObject) deger).opt(k), url)) return true;
        }
        return url.equals(deger);
    }

    /** 64x64 tek renkli PNG; rengi yoldan gelir, böylece resimler birbirinden ayrılır. */
    private static byte[] png(int renk) {
        BufferedImage resim = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) resim.setRGB(x, y, renk & 0x7f7f7f);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(resim, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Tek sayfalık, üzerinde dosyanın yolu yazan geçerli bir PDF. */
    private static byte[] pdf(String yazi) {
        String akis = "BT /F1 18 Tf 72 770 Td (" + yazi.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] nesneler = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + akis.length() + ">>stream\n" + akis + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < nesneler.length; i++) {
            xref.append(String.format("%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(nesneler[i]).append("\nendobj\n");
        }
        int baslangic = b.length();
        b.append(xref).append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(baslangic).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static JSONObject bul(JSONArray satirlar, String alan, int deger) {
        for (int i = 0; i < satirlar.length(); i++) if (satirlar.optJSONObject(i).optInt(alan, -1) == deger) return satirlar.optJSONObject(i);
        return null;
    }

    private static int sayi(String metin) {
        return metin.matches("\\d+") ? Integer.parseInt(metin) : -1;
    }

    private static String yol(String url) {
        return URI.create(url).getPath();
    }

    private static Map<String, String> form(String govde) {
        Map<String, String> form = new HashMap<>();
        for (String cift : govde.split("&")) {
            String[] kv = cift.split("=", 2);
            if (kv.length == 2) form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void json(HttpExchange ex, JSONObject nesne) throws IOException {
        yanit(ex, 200, "application/json; charset=utf-8", nesne.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void yanit(HttpExchange ex, int kod, String tur, byte[] govde) throws IOException {
        ex.getResponseHeaders().set("Content-Type", tur);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(kod, head || govde.length == 0 ? -1 : govde.length);
        if (!head) ex.getResponseBody().write(govde);
        ex.close();
    }
}
