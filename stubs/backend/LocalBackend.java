// Stand-in for the app's own API server, which cannot be had: a small working replacement that
// serves every app.net.ApiService endpoint (plus /download/latest.json and the APK) over HTTPS on
// this machine from its own in-memory state, and answers the UDP latency probes of its locations.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wireguard.crypto.KeyPair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.BindException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * The app's backend on https://localhost (port 443). Tests reach its state through the public
 * fields; {@link #trustInThisJvm()} makes this JVM's default trust accept its certificate.
 */
public final class LocalBackend extends Dispatcher {
    public static final String BASE_URL = "https://localhost";
    static final long DAY = 86_400_000L;
    static final int VOUCHER_DAYS = 7;
    private static final HeldCertificate CA = new HeldCertificate.Builder()
            .certificateAuthority(0).commonName("LocalBackend CA").build();
    private static boolean trusted;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private MockWebServer server;
    private final List<DatagramSocket> echoSockets = new ArrayList<>();

    /** State: users by id (their own type/expiredAt), sessions by token, groups by e-mail, codes. */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    public final Map<String, String> passwords = new LinkedHashMap<>();
    public final Map<String, JsonObject> sessions = new LinkedHashMap<>();
    public final Map<String, JsonObject> groups = new LinkedHashMap<>();
    public final Map<String, JsonObject> vouchers = new LinkedHashMap<>();
    public final Map<String, JsonObject> keys = new LinkedHashMap<>();
    public final List<JsonObject> supportRequests = new ArrayList<>();
    public final List<JsonObject> resetRequests = new ArrayList<>();
    public final List<JsonObject> subscriptions = new ArrayList<>();
    /** GET cloudyparams (all values strings) and /download/latest.json; tests may change both. */
    public final JsonObject cloud = new JsonObject();
    public final JsonObject latest = new JsonObject();
    public byte[] apk;
    /** Location hosts: UDP echo port and server key pair of each. */
    private final Map<String, Integer> hostPorts = new LinkedHashMap<>();
    /** Milliseconds each location's echo waits before replying (5 unless set); below 0 it never replies. */
    public final Map<String, Integer> echoDelays = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, KeyPair> hostKeys = new LinkedHashMap<>();
    private JsonArray categories;

    public LocalBackend() {
        String[][] params = {{"freePremiumTrial", "0"}, {"muxSize", "8"}, {"shareURL", BASE_URL + "/share?rfid={rfid}"},
                {"supportURL", BASE_URL + "/support/chat.html"}, {"lvfilepath", BASE_URL + "/download/"},
                {"downloadURL", BASE_URL + "/download/"}, {"rdc", "0"}, {"useWithLimit", "0"}, {"showEPM", "0"},
                {"payType", "1"}, {"websitePath", BASE_URL + "/web"}, {"pow", ""},
                {"purchasePath", BASE_URL + "/purchase?uid={uid}&rfid={rfid}"}, {"adBannerURL", ""}, {"adTargetURL", ""},
                {"monthlytrial_price", ""}, {"yearlytrial_price", ""}};
        for (String[] p : params) cloud.addProperty(p[0], p[1]);
        String[][] version = {{"content", "Bug fixes"}, {"contentCn", "问题修复"}, {"fileName", "leapacc.apk"}, {"versionName", "0"}};
        for (String[] p : version) latest.addProperty(p[0], p[1]);
        latest.addProperty("downloadUrl", BASE_URL + "/download/leapacc.apk");
        latest.addProperty("force", false);
        latest.addProperty("versionCode", 0);
    }

    /** Starts on port 443 of this machine, with UDP echo sockets for the listed locations. */
    public synchronized void start() throws IOException {
        categories = new JsonArray();
        addCategory("Optimal", "最佳", 0, new Object[][]{{"optimal", "", "Optimal", false}});
        addCategory("Streaming", "流媒体", 1, new Object[][]{{"us-1", "US", "Los Angeles", true}});
        addCategory("Gaming", "游戏", 2, new Object[][]{{"jp-1", "JP", "Tokyo", false}});
        addCategory("Asia", "亚洲", 3, new Object[][]{{"hk-1", "HK", "Hong Kong", true}, {"sg-1", "SG", "Singapore", false}});
        if (apk == null) apk = zip("AndroidManifest.xml", "stand-in update package");
        HeldCertificate cert = new HeldCertificate.Builder().signedBy(CA).commonName("localhost")
                .addSubjectAlternativeName("localhost").addSubjectAlternativeName("127.0.0.1").build();
        HandshakeCertificates tls = new HandshakeCertificates.Builder().heldCertificate(cert, CA.certificate()).build();
        server = new MockWebServer();
        server.useHttps(tls.sslSocketFactory(), false);
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 443);
    }

    public synchronized void stop() throws IOException {
        for (DatagramSocket s : echoSockets) s.close();
        echoSockets.clear();
        if (server != null) server.shutdown();
        server = null;
    }

    /**
     * Writes a trust store holding the current default trust (the platform's CAs, or the store an
     * earlier call wrote) plus this server's CA, and points javax.net.ssl.trustStore at it: OkHttp
     * clients built afterwards (plain JVM or Robolectric's Conscrypt) trust the server.
     */
    public static synchronized void trustInThisJvm() throws Exception {
        if (trusted) return;
        String current = System.getProperty("javax.net.ssl.trustStore");
        File source = current != null ? new File(current) : new File(System.getProperty("java.home"), "lib/security/cacerts");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        try {
            KeyStore platform = KeyStore.getInstance(source, password);
            for (String alias : java.util.Collections.list(platform.aliases())) {
                if (platform.isCertificateEntry(alias)) store.setCertificateEntry(alias, platform.getCertificate(alias));
            }
        } catch (Exception ignored) {
            // No readable default store: only this server's CA is trusted.
        }
        store.setCertificateEntry("localbackend-" + CA.certificate().getSerialNumber(), CA.certificate());
        File file = File.createTempFile("localbackend-trust", ".p12");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            store.store(out, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        trusted = true;
    }

    private void addCategory(String name, String nameCn, int order, Object[][] locations) throws IOException {
        JsonObject category = new JsonObject();
        category.addProperty("categoryName", name);
        category.addProperty("categoryNameCn", nameCn);
        category.addProperty("flag", (String) locations[0][1]);
        category.addProperty("order", order);
        JsonArray list = new JsonArray();
        int i = 0;
        for (Object[] l : locations) {
            String host = (String) l[0];
            int port = echo(host);
            hostPorts.put(host, port);
            hostKeys.put(host, new KeyPair());
            JsonObject location = new JsonObject();
            location.addProperty("categoryName", name);
            location.addProperty("categoryNameCn", nameCn);
            location.addProperty("flag", (String) l[1]);
            location.addProperty("host", host);
            location.addProperty("ip", host.equals("optimal") ? "" : "127.0.0.1:" + port);
            location.addProperty("locationName", (String) l[2]);
            location.addProperty("locationNameCn", (String) l[2]);
            location.addProperty("order", order + i++);
            location.addProperty("path", "/" + host);
            location.addProperty("speedIp", host.equals("optimal") ? "" : "127.0.0.1:" + port);
            location.addProperty("port", port);
            location.addProperty("trial", (Boolean) l[3]);
            list.add(location);
        }
        category.add("locations", list);
        categories.add(category);
    }

    /**
     * A UDP socket on this machine that sends every datagram back (the latency probe's peer), on a
     * free port in 10001..30000, the range the app's port hop moves within.
     */
    private int echo(String host) throws IOException {
        DatagramSocket free = null;
        while (free == null) {
            try {
                free = new DatagramSocket(10001 + random.nextInt(20000), InetAddress.getByName("127.0.0.1"));
            } catch (BindException taken) {
                // another socket has that port: try the next pick
            }
        }
        DatagramSocket socket = free;
        echoSockets.add(socket);
        Thread t = new Thread(() -> {
            byte[] buf = new byte[1500];
            while (!socket.isClosed()) {
                try {
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    socket.receive(p);
                    int delay = echoDelays.getOrDefault(host, 5);
                    if (delay < 0) continue;
                    Thread.sleep(delay);
                    socket.send(new DatagramPacket(p.getData(), p.getLength(), p.getSocketAddress()));
                } catch (IOException | InterruptedException closed) {
                    return;
                }
            }
        }, "udp-echo-" + socket.getLocalPort());
        t.setDaemon(true);
        t.start();
        return socket.getLocalPort();
    }

    /** Thrown by handlers to answer with an error status and {code, message}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        try {
            HttpUrl url = request.getRequestUrl();
            List<String> seg = url.pathSegments();
            String path = String.join("/", seg);
            String method = request.getMethod();
            if (seg.get(0).equals("download")) return download(seg.size() > 1 ? seg.get(1) : "");
            checkHash(request);
            String body = request.getBody().readUtf8();
            JsonObject in = body.startsWith("{") ? gson.fromJson(body, JsonObject.class) : new JsonObject();
            if (method.equals("POST") && path.equals("registerUser")) return ok(register(in, request.getHeader("X-ML-AppId")));
            if (method.equals("POST") && path.equals("userLogin")) return ok(login(in));
            // The app asks for its cloud settings at start, before it has a session.
            if (method.equals("GET") && path.equals("cloudyparams")) return ok(cloud).setHeader("Cache-Control", "no-store");
            JsonObject user = session(request.getHeader("X-ML-Token"));
            JsonElement out = route(method, seg, path, in, body, user);
            if (out == null) throw new Fail(404, "no such endpoint: " + method + " /" + path);
            MockResponse response = ok(out);
            return method.equals("GET") ? response.setHeader("Cache-Control", "no-store") : response;
        } catch (Fail f) {
            JsonObject error = new JsonObject();
            error.addProperty("code", f.code);
            error.addProperty("message", f.getMessage());
            return json(f.code, error);
        } catch (RuntimeException e) {
            return json(400, result(400, "bad request: " + e));
        }
    }

    private JsonElement route(String method, List<String> seg, String path, JsonObject in, String body, JsonObject user) {
        String id = user.get("id").getAsString();
        switch (method + " " + seg.get(0)) {
            case "PUT users":
                if (!seg.get(seg.size() - 1).equals(id)) throw new Fail(403, "not your user");
                for (String k : new String[]{"username", "osVersion", "timeZone", "countryCode", "status"}) {
                    if (in.has(k)) user.add(k, in.get(k));
                }
                return view(user);
            case "POST group":
            case "PUT group":
                return group(seg.size() > 1 ? seg.get(1) : "", in, user);
            case "POST androidSubscription":
                return subscribe(gson.fromJson(body, JsonArray.class), user);
            case "POST vouchercode":
                return createVoucher(in, user);
            case "PUT vouchercode":
                return redeem(seg.get(seg.size() - 1), user);
            case "GET devices":
            case "DELETE devices":
                if (method.equals("DELETE")) removeDevice(seg.get(seg.size() - 1), user);
                else if (!seg.get(seg.size() - 1).equals(id)) throw new Fail(403, "not your devices");
                return devices(user);
            case "POST support":
                for (String k : new String[]{"email", "name", "content"}) {
                    if (str(in, k).trim().isEmpty()) throw new Fail(400, k + " is required");
                }
                in.addProperty("userId", id);
                supportRequests.add(in);
                return result(200, "request " + supportRequests.size() + " received");
            case "POST privateKey":
                return privateKey(in, user);
            case "GET vlcs":
                JsonObject vlcs = new JsonObject();
                vlcs.add("categories", categories);
                return vlcs;
            default:
                return null;
        }
    }

    private static void checkHash(RecordedRequest request) {
        String expected = sha256("lc" + request.getHeader("X-ML-AppId") + "@" + request.getHeader("X-ML-ReqId"));
        if (!expected.substring(56).equals(request.getHeader("X-ML-ReqHash"))) throw new Fail(401, "bad request hash");
    }

    private JsonObject session(String token) {
        JsonObject s = token == null ? null : sessions.get(token);
        if (s == null || s.get("expiredAt").getAsLong() < System.currentTimeMillis()) throw new Fail(401, "invalid session token");
        return users.get(s.get("userId").getAsString());
    }

    private JsonObject register(JsonObject in, String appId) {
        String email = str(in, "email"), password = str(in, "password");
        if (email.isEmpty() || password.isEmpty()) throw new Fail(400, "email and password are required");
        if (passwords.containsKey(email)) throw new Fail(409, "user already exists");
        long now = System.currentTimeMillis();
        JsonObject user = new JsonObject();
        String id = String.valueOf(100000 + users.size() + 1);
        user.addProperty("appId", appId == null ? "" : appId);
        user.addProperty("countryCode", str(in, "countryCode"));
        user.addProperty("createdAt", now);
        user.addProperty("email", email);
        user.addProperty("expiredAt", now);
        user.addProperty("groupEmail", "");
        user.addProperty("id", id);
        user.addProperty("osVersion", str(in, "osVersion"));
        user.addProperty("productId", "");
        JsonObject refer = new JsonObject();
        refer.addProperty("daysPerRefer", (double) VOUCHER_DAYS);
        refer.addProperty("earnedDays", 0.0);
        refer.addProperty("referPath", BASE_URL + "/invite?rfid={rfid}&uid={uid}");
        refer.addProperty("referredCount", 0);
        user.add("refer", refer);
        user.addProperty("referId", Integer.toString(Integer.parseInt(id), 36).toUpperCase(Locale.ROOT));
        user.addProperty("status", 1);
        user.addProperty("timeZone", str(in, "timeZone"));
        user.addProperty("type", 0);
        user.addProperty("username", str(in, "username"));
        users.put(id, user);
        passwords.put(email, password);
        return newSession(user);
    }

    private JsonObject login(JsonObject in) {
        String email = str(in, "email");
        if (!passwords.containsKey(email) || !passwords.get(email).equals(str(in, "password"))) {
            throw new Fail(401, "wrong email or password");
        }
        for (JsonObject user : users.values()) {
            if (str(user, "email").equals(email)) return newSession(user);
        }
        throw new Fail(404, "user not found");
    }

    private JsonObject newSession(JsonObject user) {
        long now = System.currentTimeMillis();
        JsonObject token = new JsonObject();
        token.addProperty("createdAt", now);
        token.addProperty("expiredAt", now + 30 * DAY);
        token.addProperty("id", hex(16));
        token.addProperty("userId", str(user, "id"));
        sessions.put(str(token, "id"), token);
        JsonObject info = new JsonObject();
        info.add("sessionToken", token);
        info.add("user", view(user));
        return info;
    }

    /** The group the user belongs to, or null. */
    private JsonObject groupOf(JsonObject user) {
        return groups.get(str(user, "groupEmail"));
    }

    /** The User as sent: a group member shares the group's type and expiry. */
    private JsonObject view(JsonObject user) {
        JsonObject v = user.deepCopy();
        JsonObject group = groupOf(user);
        if (group != null) {
            v.add("type", group.get("type"));
            v.add("expiredAt", group.get("expiredAt"));
        }
        return v;
    }

    private JsonObject group(String action, JsonObject in, JsonObject user) {
        JsonObject group = groupOf(user);
        String email = str(in, "email").trim().toLowerCase(Locale.ROOT);
        switch (action) {
            case "register":
                if (email.isEmpty() || str(in, "password").isEmpty()) throw new Fail(400, "email and password are required");
                if (groups.containsKey(email)) throw new Fail(409, "group already exists");
                group = new JsonObject();
                group.addProperty("groupId", "g" + (groups.size() + 1));
                group.addProperty("email", email);
                group.addProperty("password", str(in, "password"));
                group.addProperty("countryCode", str(in, "countryCode"));
                group.add("type", user.get("type"));
                group.add("expiredAt", user.get("expiredAt"));
                groups.put(email, group);
                user.addProperty("groupEmail", email);
                break;
            case "login":
                group = groups.get(email);
                if (group == null || !str(group, "password").equals(str(in, "password"))) {
                    throw new Fail(401, "wrong group email or password");
                }
                user.addProperty("groupEmail", email);
                break;
            case "logout":
                if (group == null) throw new Fail(400, "not in a group");
                user.addProperty("groupEmail", "");
                break;
            case "changePassword":
                if (group == null) throw new Fail(400, "not in a group");
                if (!str(group, "password").equals(str(in, "oldPassword"))) throw new Fail(401, "wrong password");
                if (str(in, "newPassword").isEmpty()) throw new Fail(400, "newPassword is required");
                group.addProperty("password", str(in, "newPassword"));
                return result(200, "password changed");
            case "requestPasswordReset":
                group = groups.get(email);
                if (group == null) throw new Fail(404, "no such group");
                JsonObject reset = new JsonObject();
                reset.addProperty("email", email);
                reset.addProperty("resetToken", hex(8));
                resetRequests.add(reset);
                break;
            default:
                return null;
        }
        JsonObject out = new JsonObject();
        out.add("groupId", group.get("groupId"));
        out.add("email", group.get("email"));
        return out;
    }

    /** Adds days to the account that holds the user's time: its group, else the user itself. */
    private void credit(JsonObject user, long days) {
        JsonObject account = groupOf(user) != null ? groupOf(user) : user;
        long from = Math.max(System.currentTimeMillis(), account.get("expiredAt").getAsLong());
        account.addProperty("expiredAt", from + days * DAY);
    }

    private JsonObject createVoucher(JsonObject in, JsonObject user) {
        JsonObject code = new JsonObject();
        String channelId = str(in, "channelId").isEmpty() ? str(user, "id") : str(in, "channelId");
        if (!channelId.equals(str(user, "id"))) throw new Fail(403, "not your channel");
        String value;
        do value = hex(4).toUpperCase(Locale.ROOT); while (vouchers.containsKey(value));
        code.addProperty("code", value);
        code.addProperty("days", VOUCHER_DAYS);
        code.addProperty("channelType", in.has("channelType") ? in.get("channelType").getAsInt() : 1);
        code.addProperty("channelId", channelId);
        code.addProperty("introducerRewarded", false);
        code.addProperty("createdAt", System.currentTimeMillis());
        vouchers.put(value, code);
        JsonArray codes = new JsonArray();
        codes.add(code);
        JsonObject out = new JsonObject();
        out.add("codes", codes);
        return out;
    }

    /**
     * Redeems a code once, by another account than the one (or group) it was made for; that
     * account is rewarded too.
     */
    private JsonObject redeem(String value, JsonObject user) {
        JsonObject code = vouchers.get(value.trim().toUpperCase(Locale.ROOT));
        if (code == null) throw new Fail(404, "voucher code not found");
        if (code.has("redeemedBy")) throw new Fail(409, "voucher code already redeemed");
        JsonObject introducer = users.get(str(code, "channelId"));
        if (introducer == user || introducer != null && groupOf(user) != null && groupOf(introducer) == groupOf(user)) {
            throw new Fail(403, "a code cannot be redeemed by the account it was made for");
        }
        code.addProperty("redeemedBy", str(user, "id"));
        credit(user, code.get("days").getAsInt());
        if (introducer != null) {
            JsonObject refer = introducer.getAsJsonObject("refer");
            refer.addProperty("referredCount", refer.get("referredCount").getAsInt() + 1);
            refer.addProperty("earnedDays", refer.get("earnedDays").getAsDouble() + VOUCHER_DAYS);
            credit(introducer, VOUCHER_DAYS);
            code.addProperty("introducerRewarded", true);
        }
        return result(200, "redeemed " + code.get("days").getAsInt() + " days");
    }

    /** Records Google Play purchases (a JSON array) once per token, extending the user and making it paid. */
    private JsonObject subscribe(JsonArray purchases, JsonObject user) {
        if (purchases == null || purchases.size() == 0) throw new Fail(400, "no purchases");
        String orderId = "";
        boolean trial = false;
        for (JsonElement e : purchases) {
            JsonObject p = e.getAsJsonObject();
            String product = str(p, "productId"), token = str(p, "purchaseToken");
            if (token.isEmpty()) throw new Fail(400, "purchaseToken is required");
            int days = product.contains("year") ? 365 : product.contains("month") ? 31 : 0;
            if (days == 0) throw new Fail(400, "unknown product " + product);
            trial = product.contains("trial");
            orderId = str(p, "orderId");
            boolean known = false;
            for (JsonObject s : subscriptions) known |= str(s, "purchaseToken").equals(token);
            // A pending purchase (state 4) or a token already recorded credits nothing.
            if (known || p.has("purchaseState") && p.get("purchaseState").getAsInt() == 4) continue;
            p.addProperty("userId", str(user, "id"));
            subscriptions.add(p);
            credit(user, days);
            JsonObject account = groupOf(user) != null ? groupOf(user) : user;
            account.addProperty("type", trial ? 3 : 2);
            user.addProperty("productId", product);
        }
        JsonObject v = view(user);
        JsonObject sub = new JsonObject();
        for (String k : new String[]{"appId", "createdAt", "email", "expiredAt", "id", "productId", "status", "type"}) {
            sub.add(k, v.get(k));
        }
        sub.addProperty("originalTransactionId", orderId);
        sub.addProperty("transactionId", orderId);
        sub.addProperty("profileInstalled", false);
        sub.addProperty("sandbox", true);
        sub.addProperty("trialPeriod", trial);
        sub.addProperty("updatedAt", System.currentTimeMillis());
        JsonObject out = result(200, "subscription recorded");
        out.add("user", sub);
        return out;
    }

    /** The device-users of the caller's group, or the caller alone. */
    private JsonArray devices(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject u : users.values()) {
            boolean same = groupOf(user) != null ? str(u, "groupEmail").equals(str(user, "groupEmail")) : u == user;
            if (!same) continue;
            JsonObject v = view(u), d = new JsonObject();
            for (String k : new String[]{"id", "appId", "email", "username", "osVersion", "timeZone", "countryCode",
                    "type", "productId", "createdAt", "expiredAt"}) {
                d.add(k, v.get(k));
            }
            d.addProperty("profileInstalled", String.valueOf(keys.keySet().stream().anyMatch(k -> k.startsWith(str(u, "id") + "|"))));
            d.addProperty("status", v.get("status").getAsString());
            list.add(d);
        }
        return list;
    }

    /** Signs a device out of the caller's list: it leaves the group and its sessions end. */
    private void removeDevice(String id, JsonObject user) {
        JsonObject target = users.get(id);
        boolean listed = false;
        for (JsonElement d : devices(user)) listed |= str(d.getAsJsonObject(), "id").equals(id);
        if (target == null || !listed) throw new Fail(404, "no such device");
        if (target != user) target.addProperty("groupEmail", "");
        sessions.values().removeIf(s -> str(s, "userId").equals(id));
    }

    /** WireGuard keys for a listed host; a user needs time, and a paid type for non-trial hosts. */
    private JsonObject privateKey(JsonObject in, JsonObject user) {
        String host = str(in, "host"), p = str(in, "p");
        JsonObject location = null;
        for (JsonElement c : categories) {
            for (JsonElement l : c.getAsJsonObject().getAsJsonArray("locations")) {
                if (str(l.getAsJsonObject(), "host").equals(host) && !host.equals("optimal")) location = l.getAsJsonObject();
            }
        }
        if (location == null) throw new Fail(404, "unknown host " + host);
        if (!p.equals("w") && !p.equals("x")) throw new Fail(400, "unknown protocol " + p);
        JsonObject v = view(user);
        if (v.get("expiredAt").getAsLong() <= System.currentTimeMillis()) throw new Fail(403, "subscription expired");
        int type = v.get("type").getAsInt();
        if (!location.get("trial").getAsBoolean() && type != 2 && type != 3) throw new Fail(403, "subscription required");
        String slot = str(user, "id") + "|" + host;
        JsonObject key = keys.get(slot);
        if (key == null) {
            KeyPair pair = new KeyPair();
            key = new JsonObject();
            key.addProperty("dns", "10.66.0.1");
            key.add("exceptionHosts", new JsonArray());
            key.add("exceptionIps", new JsonArray());
            key.addProperty("host", host);
            key.addProperty("ip", "127.0.0.1:" + hostPorts.get(host));
            key.addProperty("irdns", "10.66.0.1");
            key.addProperty("privateKey", pair.getPrivateKey().toBase64());
            key.addProperty("clientPublicKey", pair.getPublicKey().toBase64());
            key.addProperty("serverPublicKey", hostKeys.get(host).getPublicKey().toBase64());
            key.addProperty("status", 1);
            key.addProperty("transport", "udp");
            key.addProperty("virtualIp", "10.66." + (keys.size() / 250) + "." + (keys.size() % 250 + 2) + "/32");
            keys.put(slot, key);
        }
        JsonObject out = key.deepCopy();
        out.remove("clientPublicKey");
        out.addProperty("expireAt", v.get("expiredAt").getAsLong());
        if (p.equals("x")) out.addProperty("privateKey", "");
        return out;
    }

    private MockResponse download(String name) {
        if (name.equals("latest.json")) return ok(latest).setHeader("Cache-Control", "no-store");
        if (!name.equals(str(latest, "fileName"))) return json(404, result(404, "no such file"));
        return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                .setBody(new okio.Buffer().write(apk));
    }

    private static byte[] zip(String entry, String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    private static JsonObject result(int code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", message);
        return out;
    }

    private MockResponse ok(JsonElement body) {
        return json(200, body);
    }

    private MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(body));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
