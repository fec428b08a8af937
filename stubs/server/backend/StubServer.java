/*
 * Stand-in of the app's backend server, for tests and local runs. An HTTPS server on 127.0.0.1:
 * the API on port 8893 (/app/..., /af/...), the update check and apk download on 8890, the payment
 * order on 8892. Its certificate is the self-signed one the build makes for the host names in
 * stubs/hosts (target/stub.p12); the test JVM trusts it through target/stub-trust.p12.
 * It loads stubs/seed.json at start and keeps every change in memory.
 * Alone: java -cp <classes>:<gson jar> backend.StubServer (prints each SMS code it "sends").
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    interface Route {
        Object call(Req r) throws Exception;
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Gson GSON = new Gson();
    static final Random RND = new Random();
    static final Map<String, Route> ROUTES = new HashMap<>();
    static final Set<String> PUBLIC = new HashSet<>();
    static final Map<String, Integer> SESSIONS = new HashMap<>();
    static final Map<String, String> CODES = new HashMap<>();
    static final Map<String, byte[]> UPLOADS = new HashMap<>();
    private static final List<HttpServer> SERVERS = new ArrayList<>();
    static JsonObject db;

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stub backend (HTTPS) on 127.0.0.1:8893, 8890, 8892");
    }

    /** Starts the servers once; every call reloads the seed and forgets sessions and codes. */
    public static synchronized void start() throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(System.getProperty("stub.seed", "stubs/seed.json")), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(in).getAsJsonObject();
        }
        SESSIONS.clear();
        CODES.clear();
        UPLOADS.clear();
        if (ROUTES.isEmpty()) {
            Account.routes();
            Orders.routes();
            Money.routes();
        }
        if (!SERVERS.isEmpty()) return;
        HttpsConfigurator tls = new HttpsConfigurator(tls());
        for (final int port : new int[]{8893, 8890, 8892}) {
            HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(System.getProperty("stub.host", "127.0.0.1")), port), 0);
            s.setHttpsConfigurator(tls);
            s.createContext("/", ex -> serve(port, ex));
            s.start();
            SERVERS.add(s);
        }
    }

    /** TLS with the key and certificate in target/stub.p12 (made by build/link.sh). */
    private static SSLContext tls() throws IOException {
        char[] pass = "stubpass".toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub.p12"))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, pass);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, pass);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public static synchronized void stop() {
        for (HttpServer s : SERVERS) s.stop(0);
        SERVERS.clear();
    }

    /** The last SMS code sent to the mobile and not yet used, or null. */
    public static synchronized String lastCode(String mobile) {
        return CODES.get(mobile);
    }

    /** The live data (seed plus changes). */
    public static synchronized JsonObject data() {
        return db;
    }

    static void api(String path, Route r) {
        ROUTES.put(8893 + path, r);
    }

    static void pub(int port, String path, Route r) {
        ROUTES.put(port + path, r);
        PUBLIC.add(port + path);
    }

    private static void serve(int port, HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), key = port + path, type = "application/json;charset=utf-8";
        int status = 200;
        byte[] out;
        try {
            Req r = new Req(ex);
            Route route = ROUTES.get(key);
            Object res;
            synchronized (StubServer.class) {
                if (port == 8893 && path.startsWith("/upload/") && UPLOADS.containsKey(path.substring(8))) {
                    r.type = "image/jpeg";
                    res = UPLOADS.get(path.substring(8));
                } else if (route == null) {
                    throw new Fail(404, "接口不存在");
                } else {
                    if (!PUBLIC.contains(key)) {
                        Integer id = SESSIONS.get(r.str("token"));
                        if (id == null) throw new Fail(2, "登录已过期,请重新登录");
                        r.user = find("users", "id", id);
                    }
                    res = route.call(r);
                }
            }
            if (res instanceof byte[]) {
                out = (byte[]) res;
                type = r.type;
            } else {
                JsonObject o = res == null ? new JsonObject() : (JsonObject) res;
                if (!o.has("result")) o.addProperty("result", 0);
                if (!o.has("strError")) o.addProperty("strError", "");
                out = o.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            if (f.code == 404) status = 404;
            out = obj("result", f.code, "strError", f.getMessage()).toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = obj("result", 1, "strError", "服务器错误").toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** One request: its fields from the query, a JSON body, a form or multipart, and its files. */
    static class Req {
        final JsonObject p = new JsonObject();
        final Map<String, List<byte[]>> files = new HashMap<>();
        JsonObject user;
        String type;

        Req(HttpExchange ex) throws IOException {
            form(ex.getRequestURI().getRawQuery());
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
            byte[] body = buf.toByteArray();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)", Pattern.CASE_INSENSITIVE).matcher(ct);
            if (ct.toLowerCase().contains("json")) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) p.add(f.getKey(), f.getValue());
            } else if (ct.toLowerCase().startsWith("multipart/") && m.find()) {
                multipart(body, ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1));
            } else {
                form(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void form(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) p.addProperty(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] b, byte[] delim) {
            byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            for (int at = indexOf(b, delim, 0), next; at >= 0; at = next) {
                int start = at + delim.length + 2;
                next = indexOf(b, delim, start);
                int headEnd = indexOf(b, crlf2, start);
                if (next < 0 || headEnd < 0 || headEnd > next) break;
                String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] value = Arrays.copyOfRange(b, headEnd + 4, next - 2);
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                if (head.contains("filename=")) files.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(value);
                else p.addProperty(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }

        String str(String k) {
            JsonElement e = p.get(k);
            return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
        }

        int num(String k, int def) {
            try {
                return (int) Double.parseDouble(str(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int num(String k) {
            return num(k, -1);
        }

        int uid() {
            return i(user, "id");
        }

        /** The records of the collection that belong to the signed-in user. */
        List<JsonObject> mine(String coll) {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : arr(coll)) if (i(e.getAsJsonObject(), "userId") == uid()) l.add(e.getAsJsonObject());
            return l;
        }
    }

    static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (b[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void need(boolean ok, String msg) {
        if (!ok) throw new Fail(1, msg);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int j = 0; j < kv.length; j += 2) o.add((String) kv[j], GSON.toJsonTree(kv[j + 1]));
        return o;
    }

    static JsonArray arr(String k) {
        return db.getAsJsonArray(k);
    }

    static JsonObject find(String coll, String key, Object value) {
        for (JsonElement e : arr(coll)) if (s(e.getAsJsonObject(), key).equals(String.valueOf(value))) return e.getAsJsonObject();
        return null;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static JsonArray page(List<? extends JsonElement> all, int pageNum, int size) {
        JsonArray a = new JsonArray();
        for (int j = Math.max(pageNum, 0) * size; j < all.size() && j < (Math.max(pageNum, 0) + 1) * size; j++) a.add(all.get(j));
        return a;
    }

    static int nextId() {
        int n = i(db, "nextId");
        db.addProperty("nextId", n + 1);
        return n;
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    static String now() {
        return now("yyyy-MM-dd HH:mm:ss");
    }

    static String name(int userId) {
        return s(find("users", "id", userId), "name");
    }

    static String enc(String s) throws IOException {
        return URLEncoder.encode(s, "UTF-8");
    }

    static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
