// Stands in for the app's admin server (pre-play ad policy, cloud history, danmaku search API), which this slice cannot have.
package admin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves on 127.0.0.1 at a free port, from what it holds in memory:
 * <pre>
 * GET  /api/Preplayad?appid=N     the ad policy held for app id N                    (envelope, data an object)
 * GET  /api/history/list          the records held for the Bearer token              (envelope, data an array)
 * POST /api/history/sync          JSON array of records, stored/replaced by record_key (envelope, {"count":n})
 * POST /api/history/delete        {"record_keys":[...]}, removed                      (envelope, {"count":n})
 * GET  /api/vod?ac=detail&wd=K    {"code":1,"list":[...]} titles whose name contains K (plain JSON)
 * GET  /api/vod?ac=detail&ids=N   {"code":1,"list":[title N]} with vod_play_from / vod_play_url
 * </pre>
 * The envelope is {code, msg, status:1, data, version, build, token}: data is the payload JSON,
 * encrypted as crypto.CryptoUtil decrypts it (AES/CBC/PKCS5Padding, key SHA-256 of
 * version + build + token, Base64 of IV + ciphertext); token is the reply's time in ms.
 */
public class AdminServer {

    /** SERVER_ERROR: HTTP 500 everywhere; STATUS_0: envelope with status 0; CODE_0: status 1, code 0, nothing stored. */
    public enum Fault { NONE, SERVER_ERROR, STATUS_0, CODE_0 }

    private static final String VERSION = "1.0";
    private static final String BUILD = "1";

    private final Gson gson = new Gson();
    private final Map<String, JsonObject> policies = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> history = new HashMap<>();
    private final Map<Integer, Title> catalogue = new LinkedHashMap<>();
    private Fault fault = Fault.NONE;
    private String faultMsg = "";
    private HttpServer server;

    private static class Title {
        String name;
        String remarks;
        Map<String, List<String>> groups = new LinkedHashMap<>();
    }

    public AdminServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    /** The base address, e.g. for the "adm_url" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The search API address for the "dmsoapi" setting (the keyword is appended). */
    public String searchApi() {
        return url() + "/api/vod?ac=detail&wd=";
    }

    public void stop() {
        server.stop(0);
    }

    /** policyJson: {"mode":..,"target":..,"ads":[{"id","type","url","duration","skip_after"}]} */
    public synchronized void setPolicy(String appId, String policyJson) {
        policies.put(appId, gson.fromJson(policyJson, JsonObject.class));
    }

    public synchronized void addTitle(int id, String name, String remarks) {
        Title title = new Title();
        title.name = name;
        title.remarks = remarks;
        catalogue.put(id, title);
    }

    public synchronized void addEpisode(int id, String group, String episodeName, String episodeUrl) {
        catalogue.get(id).groups.computeIfAbsent(group, g -> new ArrayList<>()).add(episodeName + "$" + episodeUrl);
    }

    /** msg is the envelope's msg for STATUS_0 / CODE_0. */
    public synchronized void setFault(Fault fault, String msg) {
        this.fault = fault;
        this.faultMsg = msg;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int httpCode = 200;
        String reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
            reply = answer(exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery()), token, body);
            if (reply == null) {
                httpCode = fault == Fault.SERVER_ERROR ? 500 : 404;
                reply = httpCode == 500 ? "server error" : "not found";
            }
        } catch (Exception e) {
            httpCode = 500;
            reply = String.valueOf(e.getMessage());
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(httpCode, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** null: no such path, or SERVER_ERROR. */
    private synchronized String answer(String path, Map<String, String> query, String token, String body) throws GeneralSecurityException {
        if (fault == Fault.SERVER_ERROR) return null;
        boolean write = fault == Fault.NONE;
        switch (path) {
            case "/api/vod":
                return search(query);
            case "/api/Preplayad": {
                JsonObject policy = policies.get(query.get("appid"));
                return policy == null ? envelope(0, "未配置广告", new JsonObject()) : envelope(1, "ok", policy);
            }
            case "/api/history/list": {
                if (token == null) return envelope(0, "token无效", new JsonArray());
                JsonArray records = new JsonArray();
                history.getOrDefault(token, new LinkedHashMap<>()).values().forEach(records::add);
                return envelope(1, "ok", records);
            }
            case "/api/history/sync": {
                if (token == null) return envelope(0, "token无效", new JsonObject());
                JsonArray items = gson.fromJson(body, JsonArray.class);
                Map<String, JsonObject> records = history.computeIfAbsent(token, t -> new LinkedHashMap<>());
                if (write) {
                    for (JsonElement item : items) records.put(item.getAsJsonObject().get("record_key").getAsString(), item.getAsJsonObject());
                }
                return envelope(1, "ok", count(items.size()));
            }
            case "/api/history/delete": {
                if (token == null) return envelope(0, "token无效", new JsonObject());
                Map<String, JsonObject> records = history.getOrDefault(token, new LinkedHashMap<>());
                int removed = 0;
                for (JsonElement key : gson.fromJson(body, JsonObject.class).getAsJsonArray("record_keys")) {
                    if (write && records.remove(key.getAsString()) != null) removed++;
                }
                return envelope(1, "ok", count(removed));
            }
            default:
                return null;
        }
    }

    private String search(Map<String, String> query) {
        JsonArray list = new JsonArray();
        String keyword = query.get("wd");
        String ids = query.get("ids");
        for (Map.Entry<Integer, Title> entry : catalogue.entrySet()) {
            Title title = entry.getValue();
            if (keyword != null ? title.name.contains(keyword) : String.valueOf(entry.getKey()).equals(ids)) {
                JsonObject vod = new JsonObject();
                vod.addProperty("vod_id", entry.getKey());
                vod.addProperty("vod_name", title.name);
                vod.addProperty("vod_remarks", title.remarks);
                List<String> urls = new ArrayList<>();
                for (List<String> episodes : title.groups.values()) urls.add(String.join("#", episodes));
                vod.addProperty("vod_play_from", String.join("$$$", title.groups.keySet()));
                vod.addProperty("vod_play_url", String.join("$$$", urls));
                list.add(vod);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1);
        reply.addProperty("msg", "数据列表");
        reply.add("list", list);
        return reply.toString();
    }

    private static JsonObject count(int n) {
        JsonObject data = new JsonObject();
        data.addProperty("count", n);
        return data;
    }

    /** CODE_0 keeps the payload's shape ([] or {}) but empties it. */
    private String envelope(int code, String msg, JsonElement data) throws GeneralSecurityException {
        JsonObject reply = new JsonObject();
        if (fault == Fault.STATUS_0) {
            reply.addProperty("code", 0);
            reply.addProperty("msg", faultMsg);
            reply.addProperty("status", 0);
            return reply.toString();
        }
        if (fault == Fault.CODE_0) {
            code = 0;
            msg = faultMsg;
            data = data.isJsonArray() ? new JsonArray() : new JsonObject();
        }
        long token = System.currentTimeMillis();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.addProperty("status", 1);
        reply.addProperty("data", encrypt(data.toString(), VERSION, BUILD, token));
        reply.addProperty("version", VERSION);
        reply.addProperty("build", BUILD);
        reply.addProperty("token", token);
        return reply.toString();
    }

    private static String encrypt(String text, String version, String build, long token) throws GeneralSecurityException {
        byte[] key = MessageDigest.getInstance("SHA-256").digest((version + build + token).getBytes(StandardCharsets.UTF_8));
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[16 + sealed.length];
        System.arraycopy(iv, 0, out, 0, 16);
        System.arraycopy(sealed, 0, out, 16, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }
}
