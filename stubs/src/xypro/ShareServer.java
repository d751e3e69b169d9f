package xypro;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the project's share server (it can't be had here): a small HTTP server on this
 * machine that answers every endpoint the app calls under xypro/api/. It keeps the uploaded files
 * and their records (type, owner dev_id, check state, download count) in memory, and computes each
 * reply from them; the hot listing gives its files the type Hot. Bodies are 3DES text in the app's scheme, except file/down (plain JSON) and
 * file/upload (multipart: form field json plus the file).
 * Run: java xypro.ShareServer [port]
 */
public class ShareServer {
    private static final String DES_KEY = "YOUR_3DES_KEY";
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    private final HttpServer mServer;
    private final Map<String, JsonObject> mRecords = new LinkedHashMap<>();
    private final Map<String, byte[]> mFiles = new LinkedHashMap<>();

    private ShareServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/xypro/api/", this::handle);
        mServer.start();
    }

    public static ShareServer start(int port) throws IOException {
        return new ShareServer(port);
    }

    /** The address the app's HttpUtilXYPro.URL takes. */
    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ShareServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Share server stand-in on " + server.url());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring("/xypro/api/".length());
        byte[] body = readAll(exchange.getRequestBody());
        byte[] reply;
        try {
            if (call.equals("file/upload")) {
                reply = upload(exchange.getRequestHeaders().getFirst("Content-Type"), body);
            } else {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                JsonObject request = JsonParser.parseString(text.startsWith("{") ? text : decrypt(text)).getAsJsonObject();
                reply = answer(call, request);
            }
        } catch (RuntimeException e) {
            reply = result(0, "数据解析失败", null);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : reply.length);
        if (reply != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        }
        exchange.close();
    }

    private byte[] answer(String call, JsonObject request) {
        JsonObject head = request.getAsJsonObject("head");
        if (!md5(md5(head.get("cmd").getAsString() + str(head, "noncestr") + str(head, "timestamp")) + SIGN_KEY)
                .equals(str(head, "sign"))) {
            return result(0, "签名错误", null);
        }
        JsonObject data = request.getAsJsonObject("body").getAsJsonObject("data");
        String fileId = str(data, "file_id");
        JsonObject record = fileId == null ? null : mRecords.get(fileId);
        switch (call) {
            case "user/regist":
                return result(1, "注册成功", null);
            case "file/check":
                if (record == null) {
                    return result(0, "文件不存在", null);
                }
                record.addProperty("file_check_state", data.get("file_check_state").getAsInt());
                return result(1, str(data, "file_check_msg"), null);
            case "file/down":
                if (record == null) {
                    return result(0, "文件不存在", null);
                }
                record.addProperty("file_down_num", record.get("file_down_num").getAsInt() + 1);
                return mFiles.get(fileId);
            case "file/del":
                if (record == null) {
                    return result(0, "文件不存在", null);
                }
                if (!str(record, "dev_id").equals(str(data, "dev_id"))) {
                    return result(0, "只能删除自己分享的文件", null);
                }
                mRecords.remove(fileId);
                mFiles.remove(fileId);
                return result(1, "删除成功", null);
            case "file/searchlistbyuser":
                return result(1, "", select(null, str(data, "dev_id"), null, false));
            case "file/searchlistbytypebypage":
                return page(select(str(data, "file_share_type"), null, null, true), data);
            case "file/searchlistbynamebypage":
                return page(select(null, null, str(data, "file_name"), true), data);
            case "file/searchlistbyhotbypage":
                // Hot is a listing of its own: its files come back under the Hot type.
                JsonArray hot = select(null, null, null, true).deepCopy();
                hot.forEach(file -> file.getAsJsonObject().addProperty("file_share_type", "Hot"));
                return page(hot, data);
            default:
                return null;
        }
    }

    private byte[] upload(String contentType, byte[] body) {
        Map<String, byte[]> parts = multipart(contentType, body);
        JsonObject request = JsonParser.parseString(new String(parts.get("json"), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject data = request.getAsJsonObject("body").getAsJsonObject("data");
        String fileId = str(data, "file_id");
        JsonObject old = mRecords.get(fileId);
        data.addProperty("file_check_state", 0);
        data.addProperty("file_down_num", old == null ? 0 : old.get("file_down_num").getAsInt());
        mRecords.put(fileId, data);
        mFiles.put(fileId, parts.get("fileName"));
        return result(1, "上传成功", null);
    }

    /** Records matching every given condition, most downloaded first. */
    private JsonArray select(String type, String devId, String name, boolean approvedOnly) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : mRecords.values()) {
            if ((type == null || type.equals(str(record, "file_share_type")))
                    && (devId == null || devId.equals(str(record, "dev_id")))
                    && (name == null || str(record, "file_name").contains(name))
                    && (!approvedOnly || record.get("file_check_state").getAsInt() == 1)) {
                list.add(record);
            }
        }
        list.sort(Comparator.comparingInt((JsonObject r) -> r.get("file_down_num").getAsInt()).reversed());
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    /** Page pageNum (from 1) of pageCount records, as data.dataList. */
    private static byte[] page(JsonArray all, JsonObject data) {
        int count = data.get("pageCount").getAsInt();
        int from = (data.get("pageNum").getAsInt() - 1) * count;
        JsonArray dataList = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + count, all.size()); i++) {
            dataList.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("dataList", dataList);
        return result(1, "", page);
    }

    private static byte[] result(int errcode, String errmsg, JsonElement data) {
        JsonObject res = new JsonObject();
        res.addProperty("errcode", errcode);
        res.addProperty("errmsg", errmsg);
        res.add("data", data);
        return new Gson().toJson(res).getBytes(StandardCharsets.UTF_8);
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String decrypt(String text) {
        try {
            byte[] key = Arrays.copyOf(DES_KEY.getBytes(StandardCharsets.UTF_8), 24);
            Cipher cipher = Cipher.getInstance("DESede");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DESede"));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The parts of a multipart/form-data body, by field name. */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        String sep = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String latin = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new LinkedHashMap<>();
        for (String part : latin.split(java.util.regex.Pattern.quote(sep))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String content = part.substring(headerEnd + 4, part.length() - 2);
            parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
