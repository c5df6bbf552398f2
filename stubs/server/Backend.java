/*
 * Backend stand-in. The app's real server can't be reached here, so this small HTTP server on
 * loopback answers the app's ApiService paths instead (JDK only, run as a single-file program):
 *
 *     java stubs/server/Backend.java [port [data folder]]   (port 8080 by default, 0 for any free
 *                                                          port; data/ beside this file by default)
 *
 * It prints "listening on http://127.0.0.1:PORT/" once it is ready, then a line per request. The app is pointed at it with
 * -Dapi.base.url=http://127.0.0.1:PORT/ (see the README).
 *
 * - POST <path>: the answer is the file data/<path>.json beside this file, sent as it is (the
 *   HttpResult envelope {"code","msg","data"}), with every "{base}" replaced by this server's own
 *   base URL. A path without a data file answers {"code":"200","msg":"","data":null}. Request
 *   bodies are not read: most are RSA-encrypted for a key whose private half isn't here.
 * - POST .../image/uploadimg, .../image/upload, .../image/video (multipart): every uploaded file is
 *   kept in a temp folder and served at /uploads/NAME; the answer holds its URL, as
 *   [{"imgPath": url}, ..] for pictures and {"video","image","duration","video_size"} for a video.
 * - GET /files/...: the files under files/ beside this file (pictures, the update APK).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class Backend {
    private static final String EMPTY_ANSWER = "{\"code\":\"200\",\"msg\":\"\",\"data\":null}";

    private static Path root;
    private static Path data;
    private static Path uploads;
    private static String base;
    private static final AtomicInteger uploadCount = new AtomicInteger();

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        root = Paths.get(Backend.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParent();
        data = args.length > 1 ? Paths.get(args[1]).toAbsolutePath() : root.resolve("data");
        uploads = Files.createTempDirectory("backend-uploads");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.start();
        System.out.println("listening on " + base);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        // getPath() is decoded: " my/registercode" arrives as "/%20my/registercode".
        String path = exchange.getRequestURI().getPath().replaceFirst("^[/ ]+", "");
        System.out.println(exchange.getRequestMethod() + " " + path);
        if ("GET".equals(exchange.getRequestMethod())) {
            if (path.startsWith("files/")) {
                sendFile(exchange, root.resolve("files"), path.substring("files/".length()));
            } else if (path.startsWith("uploads/")) {
                sendFile(exchange, uploads, path.substring("uploads/".length()));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
            return;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String answer;
        if (path.endsWith("image/uploadimg") || path.endsWith("image/upload")) {
            StringBuilder list = new StringBuilder();
            for (String url : saveUploads(exchange, body)) {
                list.append(list.length() == 0 ? "" : ",").append("{\"imgPath\":\"").append(url).append("\"}");
            }
            answer = "{\"code\":\"200\",\"msg\":\"\",\"data\":[" + list + "]}";
        } else if (path.endsWith("image/video")) {
            List<String> urls = saveUploads(exchange, body);
            Path video = uploads.resolve(urls.get(0).substring(urls.get(0).lastIndexOf('/') + 1));
            answer = "{\"code\":\"200\",\"msg\":\"\",\"data\":{\"video\":\"" + urls.get(0)
                    + "\",\"image\":\"" + base + "files/video_cover.png\",\"duration\":\"" + durationSeconds(video)
                    + "\",\"video_size\":\"" + Files.size(video) + "\"}}";
        } else {
            Path file = data.resolve(path + ".json").normalize();
            answer = file.startsWith(data) && Files.isRegularFile(file)
                    ? new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("{base}", base)
                    : EMPTY_ANSWER;
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Keeps every file part of a multipart/form-data body and returns their URLs in order.
     */
    private static List<String> saveUploads(HttpExchange exchange, byte[] body) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] delimiter = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        List<String> urls = new ArrayList<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("filename=\"");
            if (nameAt >= 0) {
                String fileName = headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10));
                String extension = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
                String name = uploadCount.incrementAndGet() + extension.replaceAll("[^.A-Za-z0-9]", "");
                // The part's content ends with the CRLF before the next delimiter.
                Files.write(uploads.resolve(name), Arrays.copyOfRange(body, headerEnd + 4, next - 2));
                urls.add(base + "uploads/" + name);
            }
            start = next;
        }
        return urls;
    }

    /**
     * The length of an MP4 video in whole seconds, read from its "mvhd" box (0 when there is none).
     */
    private static long durationSeconds(Path video) throws IOException {
        byte[] bytes = Files.readAllBytes(video);
        int at = indexOf(bytes, "mvhd".getBytes(StandardCharsets.ISO_8859_1), 0);
        if (at < 0) {
            return 0;
        }
        boolean version1 = bytes[at + 4] == 1;
        long timescale = number(bytes, at + (version1 ? 24 : 16), 4);
        long duration = number(bytes, at + (version1 ? 28 : 20), version1 ? 8 : 4);
        return timescale == 0 ? 0 : duration / timescale;
    }

    private static long number(byte[] bytes, int offset, int length) {
        long value = 0;
        for (int i = 0; i < length; i++) {
            value = (value << 8) | (bytes[offset + i] & 0xff);
        }
        return value;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void sendFile(HttpExchange exchange, Path folder, String name) throws IOException {
        Path file = folder.resolve(name).normalize();
        if (!file.startsWith(folder) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
        send(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
