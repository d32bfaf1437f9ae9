/*
 * Stand-in for the SDK's API server, for local runs and tests; not the real service.
 * JDK only: java stubs/ApiServer.java PORT DATAFILE (PORT 0 takes a free one; the port is printed).
 * It serves the four paths the SDK calls from the games in the data file (a UTF-8 properties file).
 * Activation is a licence gate, and for it this is a licence server's stand-in that always
 * refuses: game/forceSdk/check never answers 113 and checkCode with type 1 never answers 100 or 117.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.StringJoiner;
import java.util.TreeMap;

public class ApiServer {
    static final String PAGE_PATH = "game/forceSdk/pageTurn";
    static final Properties data = new Properties();

    public static void main(String[] args) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(args[1]), StandardCharsets.UTF_8)) {
            data.load(in);
        }
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/game/forceSdk/", ApiServer::handle);
        server.start();
        System.out.println("ApiServer listening on " + server.getAddress().getPort());
        System.out.flush();
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String query = "POST".equals(exchange.getRequestMethod())
                ? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                : exchange.getRequestURI().getRawQuery();
        Map<String, String> params = parse(query);
        byte[] body = answer(path, params).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String answer(String path, Map<String, String> params) {
        String game = params.getOrDefault("gameId", "");
        if (data.getProperty(game + ".version") == null) {
            return result(2001, "游戏不存在", null);
        }
        switch (path) {
            case "game/forceSdk/config":
                return config(game, params.get("versionId"));
            case "game/forceSdk/check":
                // Licence stand-in: no device is ever reported as activated (113).
                return result(112, "设备未激活", null);
            case "game/forceSdk/checkCode":
                return checkCode(game, params.get("code"), params.get("type"));
            case PAGE_PATH:
                return pages(game, params.get("time"), params.get("sign"));
            default:
                return result(404, "接口不存在", null);
        }
    }

    static String config(String game, String versionId) {
        StringJoiner fields = new StringJoiner(",");
        if (parseLong(versionId) < parseLong(data.getProperty(game + ".version"))) {
            fields.add("\"forceUpdate\":" + data.getProperty(game + ".forceUpdate", "{}"));
        }
        fields.add("\"activationCode\":" + data.getProperty(game + ".activationCode", "{}"));
        fields.add("\"giftBagCode\":" + data.getProperty(game + ".giftBagCode", "{}"));
        fields.add("\"fastCheck\":" + data.getProperty(game + ".fastCheck", "0"));
        return result(1000, "成功", "{" + fields + "}");
    }

    static String checkCode(String game, String code, String type) {
        if ("1".equals(type)) {
            // Licence stand-in: every activation code is refused.
            return result(101, "激活码无效", null);
        }
        String gift = code == null || code.isEmpty() ? null : data.getProperty(game + ".gift." + code);
        if (gift == null) {
            return result(102, "礼包码不存在", null);
        }
        return result(100, "兑换成功", "{\"giftbag_name\":" + quote(gift) + "}");
    }

    static String pages(String game, String time, String sign) {
        String expected = md5(game + "0" + PAGE_PATH + time + data.getProperty(game + ".signKey", ""));
        if (time == null || !expected.equals(sign)) {
            return result(1003, "签名错误", null);
        }
        StringJoiner list = new StringJoiner(",", "[", "]");
        new TreeMap<>(data).forEach((key, value) -> {
            if (key.toString().startsWith(game + ".page.")) {
                list.add(value.toString());
            }
        });
        return result(1000, "成功", "{\"pageTurn\":" + list + "}");
    }

    static String result(int code, String msg, String dataJson) {
        return "{\"code\":" + code + ",\"msg\":" + quote(msg)
                + (dataJson == null ? "" : ",\"data\":" + dataJson) + "}";
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static long parseLong(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
