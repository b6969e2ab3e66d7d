// Stand-in for the comic and novel websites used by the tests (VN, EN, TH, ID comic sites; VN and EN novel
// sites), served on 127.0.0.1 from stubs/sites/sites-data.json. Each site lives under its own path prefix:
// vn/, en/, th/, id/, novel-vn/, novel-en/; img/... serves plain PNG placeholders.
// Start: java -cp <gson.jar>:<classes> vn.talrolor.tcomics.stubs.SitesServer 8089   (tests: SitesServer.start(0))
package vn.talrolor.tcomics.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class SitesServer {
    static final List<String> SITES = Arrays.asList("vn", "en", "th", "id", "novel-vn", "novel-en");

    private final HttpServer server;
    private final ExecutorService pool;
    private final SitePages pages;

    private SitesServer(int port, SiteData data) throws IOException {
        pages = new SitePages(data);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "sites-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Binds 127.0.0.1:port (0 = any free port) with the default data set. */
    public static SitesServer start(int port) {
        try {
            return start(port, SiteData.loadDefault());
        } catch (IOException e) {
            throw new IllegalStateException("sites-data.json not found", e);
        }
    }

    /** Same, with the data set given as JSON text (the shape of stubs/sites/sites-data.json). */
    public static SitesServer start(int port, String json) {
        try {
            return new SitesServer(port, SiteData.parse(json));
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String base() { return "http://127.0.0.1:" + port() + "/"; }

    /** Host value for a site prefix, e.g. host("vn") = "http://127.0.0.1:PORT/vn/". */
    public String host(String site) { return base() + site + "/"; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        SitesServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Sites stand-in on " + s.base() + " (sites: " + SITES + ")");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // Absolute links reach the app's formatLink(), which keeps the site prefix: host "…/vn/" + "vn/x" = "/vn/vn/x".
            // Doubled slashes come from "$host/wp-admin/…" and a genre path with a leading "/". Both are folded here.
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.startsWith("/")) path = path.substring(1);
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            String hostHeader = ex.getRequestHeaders().getFirst("Host");
            String b = "http://" + (hostHeader == null || hostHeader.isEmpty() ? "127.0.0.1:" + port() : hostHeader) + "/";
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            int slash = path.indexOf('/');
            String site = slash < 0 ? path : path.substring(0, slash);
            String rest = slash < 0 ? "" : path.substring(slash + 1);
            if (!SITES.contains(site)) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            while (rest.equals(site) || rest.startsWith(site + "/")) rest = rest.substring(Math.min(rest.length(), site.length() + 1));
            if (rest.startsWith("img/")) {
                send(ex, 200, "image/png", png(rest));
                return;
            }
            Map<String, String> form = "POST".equals(ex.getRequestMethod()) ? parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)) : new HashMap<String, String>();
            SitePages.Reply r = pages.render(site, rest, query, form, b);
            if (r == null) send(ex, 404, "text/plain", new byte[0]);
            else send(ex, r.status, r.type, r.body.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** a=1&b=x%20y (also f[keyword]=…, empty parts from "&&") -> map; values decoded as UTF-8. */
    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            m.put(decode(eq < 0 ? part : part.substring(0, eq)), eq < 0 ? "" : decode(part.substring(eq + 1)));
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return s;
        }
    }

    /** An 8x8 PNG of one plain colour taken from the path, so every cover/page differs. */
    static byte[] png(String path) {
        int h = path.hashCode();
        byte[] raw = new byte[8 * 25]; // per row: filter byte 0, then 8 RGB pixels
        for (int i = 0; i < raw.length; i++) if (i % 25 != 0) raw[i] = (byte) (64 + ((h >> (8 * ((i % 25 - 1) % 3))) & 0x7f));
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] z = new byte[256];
        int zn = d.deflate(z);
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(8).putInt(8).put((byte) 8).put((byte) 2).array()); // 8-bit RGB, rest 0
        chunk(out, "IDAT", Arrays.copyOf(z, zn));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(8).putInt(data.length).put(t).array());
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
