// Stand-in for the app's backend server (and the band SDK's), which can't be had: a JDK-only HTTP
// server on 127.0.0.1. A path that names a file in the data folder is served as bytes (downloads,
// and the Weibo API's .json answers, which have no envelope). Any other path is answered with the
// envelope {"status": STATUS, "msg": "", "data": <DATA_DIR/<path>.json, else {}>}. Each request is
// printed with its method, path and parameters (query and form body).
// Start: java stubs/server/StubServer.java PORT DATA_DIR STATUS
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class StubServer {

    public static void main(String[] args) throws IOException {
        if (args.length != 3) {
            System.err.println("usage: java stubs/server/StubServer.java PORT DATA_DIR STATUS");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        Path dataDir = Paths.get(args[1]).toAbsolutePath().normalize();
        int status = Integer.parseInt(args[2]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                answer(exchange, dataDir, status);
            } catch (Exception e) {
                e.printStackTrace();
                exchange.sendResponseHeaders(500, -1);
            } finally {
                exchange.close();
            }
        });
        server.start();
        System.out.println("StubServer on http://127.0.0.1:" + port + "/ data " + dataDir + " status " + status);
    }

    private static void answer(HttpExchange exchange, Path dataDir, int status) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        List<String> params = new ArrayList<>();
        decodeForm(exchange.getRequestURI().getRawQuery(), params);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            decodeMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), params);
        } else if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.UTF_8), params);
        } else if (body.length > 0) {
            params.add("body=" + new String(body, StandardCharsets.UTF_8));
        }
        System.out.println(exchange.getRequestMethod() + " " + path + " " + params);

        String name = path.replaceAll("^/+|/+$", "");
        Path file = dataDir.resolve(name).normalize();
        Path json = dataDir.resolve(name + ".json").normalize();
        byte[] out;
        if (file.startsWith(dataDir) && Files.isRegularFile(file)) {
            out = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        } else {
            String data = json.startsWith(dataDir) && Files.isRegularFile(json)
                    ? new String(Files.readAllBytes(json), StandardCharsets.UTF_8).trim() : "{}";
            out = ("{\"status\": " + status + ", \"msg\": \"\", \"data\": " + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void decodeForm(String form, List<String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            params.add(URLDecoder.decode(pair, StandardCharsets.UTF_8));
        }
    }

    /** Text parts as name=value, file parts as name=<file NAME, N bytes>. */
    private static void decodeMultipart(byte[] body, String boundary, List<String> params) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String value = part.substring(split + 4).replaceAll("\r\n$", "");
            String fieldName = headers.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"")) {
                String fileName = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                params.add(fieldName + "=<file " + fileName + ", " + value.length() + " bytes>");
            } else {
                params.add(fieldName + "=" + new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
