/*
 * Stand-in for Alibaba Cloud OSS, the object store the app uploads pictures and recordings to
 * (OssHelper / OssUtils through the oss-android-sdk), written for this project: the real service
 * can't be had here. A local HTTP server on 127.0.0.1:18081 that env_config.json's OSS_ENDPOINT
 * and OSS_URL name; written from the calls the SDK makes for the app's uploads (PutObject only:
 * the app makes no multipart calls). With an IP address as endpoint the SDK addresses a bucket by
 * path, so the routes are:
 *   PUT /<bucket>/<key>       PutObject, signed as the SDK signs (V1: "Authorization: OSS
 *                             <AccessKeyId>:<signature>" plus x-oss-security-token) with the STS
 *                             credentials the backend stand-in's file-oss/getStsToken hands out
 *                             (seed.json, objects.oss); keeps the bytes and their Content-Type and
 *                             answers 200 with their ETag, or OSS's XML error (403) when unsigned.
 *   GET /<bucket>/<key>       the object as stored (buckets read publicly, as the app's are), or
 *                             404 NoSuchKey. Image/video processing (x-oss-process) is not done.
 * Objects live in memory for the life of the server.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class OssServer {
    public static final int PORT = 18081;
    private final HttpServer http;
    private final JsonObject sts;
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> types = new HashMap<>();
    private static OssServer sharedServer;
    private static final String OWNER_KEY = "oss.stand-in.stop";
    private final Runnable stopAction = this::stop;

    private OssServer(int port) throws IOException {
        sts = JsonParser.parseString(new String(read("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject()
                .getAsJsonObject("objects").getAsJsonObject("oss");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "oss-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port) and returns it running. */
    public static OssServer start(int port) throws IOException {
        return new OssServer(port);
    }

    /**
     * One server per JVM on PORT, started on first use; as BackendServer.shared(), the copy of
     * this class in the running Robolectric sandbox stops another copy's server and serves.
     */
    public static synchronized OssServer shared() throws IOException {
        Object owner = System.getProperties().get(OWNER_KEY);
        if (sharedServer == null || owner != sharedServer.stopAction) {
            if (owner instanceof Runnable) ((Runnable) owner).run();
            for (int i = 0; ; i++) {
                try {
                    sharedServer = start(PORT);
                    break;
                } catch (java.net.BindException e) {
                    if (i >= 600) throw e;
                    try { Thread.sleep(500); } catch (InterruptedException ie) { throw e; }
                }
            }
            System.getProperties().put(OWNER_KEY, sharedServer.stopAction);
        }
        return sharedServer;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        OssServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("OSS stand-in listening on http://127.0.0.1:" + s.port() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // "/<bucket>/<key>", the key URL-decoded as OSS signs and stores it.
            String path = ex.getRequestURI().getPath();
            int slash = path.indexOf('/', 1);
            if (slash < 0 || slash == path.length() - 1) {
                error(ex, 400, "InvalidObjectName", "no object key in " + path);
                return;
            }
            String method = ex.getRequestMethod();
            if (method.equals("PUT")) {
                String refused = refusal(ex.getRequestHeaders(), path);
                if (refused != null) {
                    ex.getRequestBody().readAllBytes();
                    error(ex, 403, refused.substring(0, refused.indexOf(' ')), refused.substring(refused.indexOf(' ') + 1));
                    return;
                }
                // The body is stored without checking it against Content-MD5, while OSS refuses a
                // body whose MD5 differs from that header with InvalidDigest.
                byte[] body = ex.getRequestBody().readAllBytes();
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                synchronized (this) {
                    objects.put(path, body);
                    types.put(path, type == null ? "application/octet-stream" : type);
                }
                ex.getResponseHeaders().set("ETag", "\"" + etag(body) + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
                ex.sendResponseHeaders(200, -1);
                ex.close();
            } else if (method.equals("GET")) {
                byte[] body;
                String type;
                synchronized (this) {
                    body = objects.get(path);
                    type = types.get(path);
                }
                if (body == null) {
                    error(ex, 404, "NoSuchKey", "The specified key does not exist.");
                    return;
                }
                ex.getResponseHeaders().set("Content-Type", type);
                ex.getResponseHeaders().set("ETag", "\"" + etag(body) + "\"");
                ex.sendResponseHeaders(200, body.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(body);
                }
            } else {
                // HEAD and DELETE on an object get 405 here, though OSS serves both.
                error(ex, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
            }
        } catch (Exception e) {
            e.printStackTrace();
            error(ex, 500, "InternalError", String.valueOf(e));
        }
    }

    /**
     * Why a PUT is refused ("<Code> <message>"), or null when it is signed with the STS
     * credentials: the V1 string to sign is the verb, Content-MD5, Content-Type and Date lines,
     * the x-oss- headers (lower-cased, sorted, "name:value") and the resource "/<bucket>/<key>".
     */
    private String refusal(Headers h, String resource) throws Exception {
        String auth = h.getFirst("Authorization");
        String id = sts.get("accessKeyId").getAsString();
        if (auth == null || !auth.startsWith("OSS " + id + ":")) {
            return "InvalidAccessKeyId The OSS Access Key Id you provided does not exist in our records.";
        }
        // The token is only compared with the one in seed.json, so it never expires here, while
        // OSS refuses an STS token once its expiration has passed.
        if (!sts.get("securityToken").getAsString().equals(h.getFirst("x-oss-security-token"))) {
            return "InvalidSecurityToken The security token you provided is invalid.";
        }
        StringBuilder s = new StringBuilder("PUT\n");
        for (String name : new String[] {"Content-MD5", "Content-Type", "Date"}) {
            // Date only enters the string to sign here, while OSS also refuses a request whose
            // Date is too far from its own clock (RequestTimeTooSkewed).
            String v = h.getFirst(name);
            s.append(v == null ? "" : v.trim()).append('\n');
        }
        TreeMap<String, String> oss = new TreeMap<>();
        for (Map.Entry<String, List<String>> e : h.entrySet()) {
            String name = e.getKey().toLowerCase(Locale.ROOT);
            if (name.startsWith("x-oss-")) oss.put(name, e.getValue().get(0).trim());
        }
        for (Map.Entry<String, String> e : oss.entrySet()) s.append(e.getKey()).append(':').append(e.getValue()).append('\n');
        // The query string is never part of the signed resource or of the stored key, so
        // subresources such as ?acl are neither signed nor served, unlike OSS, which signs them
        // and treats them as separate operations.
        s.append(resource);
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(sts.get("accessKeySecret").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String signature = Base64.getEncoder().encodeToString(mac.doFinal(s.toString().getBytes(StandardCharsets.UTF_8)));
        if (!auth.equals("OSS " + id + ":" + signature)) {
            return "SignatureDoesNotMatch The request signature we calculated does not match the signature you provided.";
        }
        return null;
    }

    private static String etag(byte[] body) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(body)) hex.append(String.format("%02X", b));
        return hex.toString();
    }

    private static void error(HttpExchange ex, int status, String code, String message) throws IOException {
        String requestId = Long.toHexString(System.nanoTime());
        byte[] body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>"
                + message + "</Message>\n  <RequestId>" + requestId + "</RequestId>\n  <HostId>127.0.0.1</HostId>\n</Error>\n")
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/xml");
        ex.getResponseHeaders().set("x-oss-request-id", requestId);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] read(String name) throws IOException {
        try (InputStream in = OssServer.class.getResourceAsStream(name)) {
            if (in != null) return in.readAllBytes();
        }
        return Files.readAllBytes(new File("stubs/backend/" + name).toPath());
    }
}
