// Replacement of the driver app's server, on this machine: the driver API of every environment of
// UrlConfigMap (http on port 80, https on 443), the Google directions call and the S3 image store,
// bound to the address that the JVM hosts file (-Djdk.net.hosts.file) gives those host names.
package com.galdalin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {

    /** The host names the app calls; the hosts file maps them to this machine. */
    public static final String[] HOSTS = {"api.example", "cloud.example", "staging.api.example", "qa.api.example",
            "sandbox.api.example", "users-dev.example", "maps.googleapis.com", "s3-ap-southeast-1.amazonaws.com"};
    private static final String S3_HOST = "s3-ap-southeast-1.amazonaws.com";
    private static final String PASSWORD = "changeit";
    /** Holds the reset hook of the running server, shared by every class loader of this JVM. */
    private static final String RUNNING = "com.galdalin.backend.reset";

    private static Backend instance;

    private final String address;
    private volatile DriverApi api;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Map<String, String> imageTypes = new ConcurrentHashMap<>();

    private Backend(String address) {
        this.address = address;
    }

    /** Starts the server once per JVM (later calls return it) and makes TLS clients trust it. */
    public static synchronized Backend start() {
        if (instance != null) {
            return instance;
        }
        try {
            String address = bindAddress();
            SSLContext tls = trust();
            instance = new Backend(address);
            if (System.getProperties().get(RUNNING) != null) {
                return instance; // started by another class loader of this JVM
            }
            instance.api = new DriverApi(seed());
            InetAddress ip = InetAddress.getByName(address);
            HttpServer http = null;
            HttpsServer https;
            try {
                http = HttpServer.create(new InetSocketAddress(ip, 80), 0);
                https = HttpsServer.create(new InetSocketAddress(ip, 443), 0);
            } catch (BindException e) {
                if (http != null) {
                    http.stop(0);
                }
                System.err.println("Backend: " + address + ":80/443 already in use, using the server running there");
                return instance;
            }
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            for (HttpServer server : new HttpServer[]{http, https}) {
                server.createContext("/", instance::serve);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend");
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
            }
            Runnable reset = instance::reseed;
            System.getProperties().put(RUNNING, reset);
            return instance;
        } catch (Exception e) {
            instance = null;
            throw new IllegalStateException("Backend could not start", e);
        }
    }

    /** Puts the server's state back to the seed (drivers, tasks, sessions, images). */
    public static void reset() {
        Object hook = System.getProperties().get(RUNNING);
        if (hook instanceof Runnable) {
            ((Runnable) hook).run();
        }
    }

    /** The server's record of "deviceIds", "locations", "analytics" or "attempts", as JSON text (for tests to read). */
    public static String recorded(String what) {
        return start().api.recorded(what);
    }

    public String address() {
        return address;
    }

    private void reseed() {
        try {
            api = new DriverApi(seed());
            images.clear();
            imageTypes.clear();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the server alone: {@code Backend [hosts file]} (default: -Djdk.net.hosts.file or 127.0.0.1). */
    public static void main(String[] args) throws Exception {
        if (args.length > 0) {
            System.setProperty("jdk.net.hosts.file", args[0]);
        }
        Backend backend = start();
        System.out.println("Backend serving " + String.join(", ", HOSTS) + " on " + backend.address + ":80 and :443");
        new CountDownLatch(1).await();
    }

    private static String seed() throws IOException {
        InputStream in = Backend.class.getResourceAsStream("seed.json");
        if (in == null) {
            in = new FileInputStream("stubs/com/galdalin/backend/seed.json");
        }
        try {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    /** The address the hosts file gives the app's host names (127.0.0.1 without a hosts file). */
    private static String bindAddress() throws IOException {
        String file = System.getProperty("jdk.net.hosts.file");
        if (file == null) {
            return "127.0.0.1";
        }
        for (String line : Files.readAllLines(new File(file).toPath(), StandardCharsets.UTF_8)) {
            String[] words = line.replaceAll("#.*", "").trim().split("\\s+");
            for (int i = 1; i < words.length; i++) {
                for (String host : HOSTS) {
                    if (host.equalsIgnoreCase(words[i])) {
                        return words[0];
                    }
                }
            }
        }
        throw new IOException(file + " maps none of " + String.join(", ", HOSTS));
    }

    /**
     * Makes (once, shared by every run on this machine) a self-signed certificate for the app's
     * host names, and a trust store holding it plus the JVM's usual roots, which becomes the
     * JVM's default trust store. Returns the server side TLS context.
     */
    private static SSLContext trust() throws Exception {
        File dir = new File(System.getProperty("java.io.tmpdir"), "galdalin-backend");
        dir.mkdirs();
        File keys = new File(dir, "server.p12");
        if (!keys.exists()) {
            StringBuilder san = new StringBuilder("SAN=dns:localhost");
            for (String host : HOSTS) {
                san.append(",dns:").append(host);
            }
            File tmp = File.createTempFile("server", ".p12", dir);
            tmp.delete();
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=api.example", "-ext", san.toString(), "-storetype", "PKCS12",
                    "-keystore", tmp.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                    .redirectErrorStream(true).start();
            String out = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) {
                throw new IOException("keytool failed: " + out);
            }
            Files.move(tmp.toPath(), keys.toPath(), StandardCopyOption.ATOMIC_MOVE);
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, PASSWORD.toCharArray());
        }
        File trusted = new File(dir, "trust.p12");
        if (!trusted.exists() || !trusted.getPath().equals(System.getProperty("javax.net.ssl.trustStore"))) {
            String base = System.getProperty("javax.net.ssl.trustStore");
            String pw = System.getProperty("javax.net.ssl.trustStorePassword", PASSWORD);
            if (base == null || base.equals(trusted.getPath())) {
                base = System.getProperty("java.home") + "/lib/security/cacerts";
                pw = PASSWORD;
            }
            KeyStore roots = KeyStore.getInstance(KeyStore.getDefaultType());
            try (InputStream in = new FileInputStream(base)) {
                roots.load(in, pw.toCharArray());
            }
            KeyStore all = KeyStore.getInstance("PKCS12");
            all.load(null, null);
            for (String alias : java.util.Collections.list(roots.aliases())) {
                if (roots.isCertificateEntry(alias)) {
                    all.setCertificateEntry(alias, roots.getCertificate(alias));
                }
            }
            all.setCertificateEntry("galdalin-backend", store.getCertificate("backend"));
            File tmp = File.createTempFile("trust", ".p12", dir);
            try (OutputStream out = new FileOutputStream(tmp)) {
                all.store(out, PASSWORD.toCharArray());
            }
            Files.move(tmp.toPath(), trusted.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            System.setProperty("javax.net.ssl.trustStore", trusted.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        }
        // The default TLS provider: under Robolectric that is Conscrypt, whose EC parameters the JDK's own
        // provider cannot start with.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        context.createSSLEngine(); // sets up the provider's TLS classes now, with the providers of this moment
        return context;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            String path = ex.getRequestURI().getPath();
            if (host.equalsIgnoreCase(S3_HOST)) {
                storage(ex, path);
            } else if (path.startsWith("/maps/api/directions/")) {
                Map<String, String> q = params(ex.getRequestURI().getRawQuery());
                send(ex, 200, Directions.route(q.get("origin"), q.get("destination")).toString(), "application/json");
            } else {
                api(ex, path.replaceFirst("^/(v2/driver/|api/users/)?", ""));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 400, error(400, String.valueOf(e.getMessage())), "application/json");
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> form = type.startsWith("application/x-www-form-urlencoded")
                ? params(body) : new HashMap<String, String>();
        JsonObject json = null;
        if (body.trim().startsWith("{")) {
            json = new JsonParser().parse(body).getAsJsonObject();
        }
        try {
            JsonElement answer = api.handle(ex.getRequestMethod(), path.replaceAll("/+$", ""),
                    params(ex.getRequestURI().getRawQuery()), form, json,
                    ex.getRemoteAddress().getAddress().getHostAddress());
            send(ex, 200, answer.toString(), "application/json");
        } catch (DriverApi.Failure f) {
            send(ex, f.status, error(f.status, f.getMessage()), "application/json");
        }
    }

    /** S3 stand-in: PUT /bucket/key stores the bytes, GET /bucket/key serves them. */
    private void storage(HttpExchange ex, String key) throws IOException {
        if (ex.getRequestMethod().equals("PUT")) {
            byte[] bytes = readAll(ex.getRequestBody());
            images.put(key, bytes);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            imageTypes.put(key, type == null ? "application/octet-stream" : type);
            StringBuilder md5 = new StringBuilder();
            try {
                for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                    md5.append(String.format("%02x", b));
                }
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            ex.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
            send(ex, 200, "", null);
        } else if (images.containsKey(key)) {
            send(ex, 200, images.get(key), imageTypes.get(key));
        } else {
            send(ex, 404, "<Error><Code>NoSuchKey</Code><Key>" + key + "</Key></Error>", "application/xml");
        }
    }

    private static String error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", status);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.addProperty("ResponseCode", String.valueOf(status));
        body.add("error", error);
        body.addProperty("Message", message);
        return body.toString();
    }

    private static void send(HttpExchange ex, int status, String body, String type) throws IOException {
        send(ex, status, body.getBytes(StandardCharsets.UTF_8), type == null ? null : type + "; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            ex.getResponseBody().write(body);
        }
    }

    private static Map<String, String> params(String raw) throws IOException {
        Map<String, String> out = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                out.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
