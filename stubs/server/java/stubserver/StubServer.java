package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.cj.datacollection.utils.CryptoUtils;
import com.cj.datacollection.utils.EncryptUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's servers, which cannot be reached from here: the platform-list service
 * (wechat.vendor.example), the WeChat-side service (wx.service.example) and each platform's app
 * server ({appUrl}) and web server ({webUrl}). One HTTP server on this machine with an in-memory
 * store seeded from stubs/server/seed.json. A platform's appUrl/webUrl point back here as
 * {@code <url>/<platform code>/api} and {@code <url>/<platform code>/web}; the app's fixed hosts
 * reach it through the {@code cj.server} setting read by OkHttpManager.
 * <p>
 * It speaks the app's own encodings (CryptoUtils for ciphertext, EncryptUtils for passwords).
 * SMS is a device it can't reach: each generated code is written to this server's log (stdout).
 */
public class StubServer {

    private static final String SEED = "stubs/server/seed.json";

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();

    final JSONObject seed;
    /** regTel → user (userPwd held as EncryptUtils text). */
    final Map<String, JSONObject> users = new LinkedHashMap<>();
    /** phone → SMS code not used yet. */
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** token → phone. */
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Records uploaded through app/token/insert. */
    public final JSONArray records = new JSONArray();
    /** The endpoints of the other parts of the app, each tried in turn after the ones in this class. */
    private final Area[] areas;
    /** The data-collection part, which also keeps the uploaded images that this server hands out. */
    private final CollectionArea collection;

    /** The endpoints of one part of the app. */
    interface Area {
        /**
         * The answer to a request that this part serves, or null. For a platform's servers
         * platformCode is the platform's code and endpoint the path after it ("api/…" or "web/…");
         * for the fixed hosts platformCode is null and endpoint the whole path.
         */
        String answer(Request request, String platformCode, String endpoint);
    }

    private StubServer(int port) throws IOException {
        seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8));
        for (Object item : seed.getJSONArray("users")) {
            JSONObject user = (JSONObject) item;
            user.put("userPwd", EncryptUtils.encrypt((String) user.remove("password")));
            users.put(user.getString("regTel"), user);
        }
        // made after the seed is read: a part may add its own data to it
        collection = new CollectionArea(this);
        areas = new Area[]{collection, new NewsArea(this), new SosArea(), new DeviceArea(this)};
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    /** The SMS code last sent to this phone and not used yet (the one its log line shows), or null. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public static void main(String[] args) {
        StubServer stubServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stub server listening on " + stubServer.url());
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            System.out.println("[stub-server] " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
            String path = request.path;
            byte[] image;
            synchronized (collection.images) {
                image = collection.images.get(path);
            }
            if (image != null) {
                send(exchange, 200, "image/jpeg", image);
                return;
            }
            String[] parts = path.substring(1).split("/", 3);
            if (parts.length == 3 && platform(parts[0]) != null && parts[1].equals("web") && parts[2].startsWith("udisk/downloadSoftware/")) {
                sendPackage(exchange, last(path));
                return;
            }
            String answer;
            if (path.equals("/outer/findPlatForms")) {
                answer = findPlatforms();
            } else if (path.startsWith("/api/equip/app/operator/getWebCode/")) {
                answer = webCode(last(path));
            } else if (parts.length == 3 && platform(parts[0]) != null && parts[1].equals("api")) {
                answer = appServer(parts[0], parts[2], request);
            } else {
                answer = null;
            }
            boolean onPlatform = parts.length == 3 && platform(parts[0]) != null;
            for (Area area : areas) {
                if (answer == null) {
                    answer = area.answer(request, onPlatform ? parts[0] : null, onPlatform ? parts[1] + "/" + parts[2] : path);
                }
            }
            if (answer == null) {
                send(exchange, 404, envelope(404, "not found " + path, null));
            } else {
                send(exchange, 200, answer);
            }
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            send(exchange, 500, envelope(500, e.toString(), null));
        }
    }

    /** The package file kept in stubs/server/packages for a version it knows (a seeded version's id), else 404. */
    private void sendPackage(HttpExchange exchange, String versionId) throws IOException {
        if (find("versions", versionId) == null) {
            send(exchange, 404, envelope(404, "没有该版本 " + versionId, null));
            return;
        }
        send(exchange, 200, "application/vnd.android.package-archive",
                Files.readAllBytes(Paths.get("stubs/server/packages", versionId + ".apk")));
    }

    private String appServer(String platformCode, String endpoint, Request request) {
        if (endpoint.startsWith("app/open/sendMsg/")) {
            return sendMessage(last(endpoint));
        }
        switch (endpoint) {
            case "app/open/phoneMsgCode/getToken":
                return tokenByMessageCode(request.param("phoneNum"), request.param("msgCode"));
            case "app/open/token":
                return token(request.param("phoneNum"), request.param("userPassword"));
            case "app/open/getUserInfoByPhone":
                return userInfo(request.param("phone"));
            case "app/open/saveUser":
                return saveUser(request.json());
            case "app/open/getVersion":
                return version(request.param("type"));
            case "app/token/insert":
                return insert(request.header("CJ-APP-Token"), request.param("data"));
            default:
                if (endpoint.startsWith("app/open/delAppUser/")) {
                    return deleteUser(last(endpoint));
                }
                return null;
        }
    }

    // ---------------------------------------------------------------- endpoints

    private String findPlatforms() {
        String list = seed.getJSONArray("platforms").toJSONString().replace("{server}", url());
        return CryptoUtils.encrypt(list);
    }

    private synchronized String webCode(String phone) {
        JSONObject user = users.get(phone);
        JSONArray codes = user == null ? null : user.getJSONArray("webCodes");
        return CryptoUtils.encrypt(codes == null || codes.isEmpty() ? "" : codes.toJSONString());
    }

    private String sendMessage(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return envelope(1, "手机号码格式不正确", null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[stub-server] SMS to " + phone + ": verification code " + code);
        return envelope(0, "验证码已发送", null);
    }

    private synchronized String tokenByMessageCode(String phone, String messageCode) {
        if (messageCode == null || !smsCodes.remove(phone, messageCode)) {
            return envelope(1, "验证码错误", null);
        }
        if (!users.containsKey(phone)) {
            return envelope(3, "该手机号未注册", null);
        }
        return envelope(0, "验证成功", newToken(phone));
    }

    private synchronized String token(String phone, String password) {
        JSONObject user = users.get(phone);
        if (user == null) {
            return envelope(3, "该手机号未注册", null);
        }
        boolean passwordMatches = password != null && password.equals(user.getString("userPwd"));
        if (passwordMatches || (password != null && smsCodes.remove(phone, password))) {
            return envelope(0, "登录成功", newToken(phone));
        }
        return envelope(1, "密码错误", null);
    }

    private synchronized String userInfo(String phone) {
        JSONObject user = users.get(phone);
        if (user == null) {
            return envelope(0, "没有该用户", null);
        }
        JSONObject result = new JSONObject();
        result.put("tbAppUser", publicUser(user));
        result.put("tbAppUnits", userUnits(user.getString("id")));
        return envelope(0, "成功", result);
    }

    private synchronized String saveUser(JSONObject appUser) {
        String phone = appUser == null ? null : appUser.getString("regTel");
        if (phone == null || phone.isEmpty()) {
            return envelope(1, "手机号不能为空", null);
        }
        JSONObject user = users.get(phone);
        if (user == null) {
            user = new JSONObject();
            user.put("id", appUser.getString("id") == null ? UUID.randomUUID().toString() : appUser.getString("id"));
            user.put("regTime", System.currentTimeMillis());
            user.put("userStatus", "0");
            user.put("webCodes", new JSONArray());
            user.put("deviceManagerId", "");
            users.put(phone, user);
        }
        for (String field : new String[]{"userName", "regTel", "regIdCard", "regSex", "regVolk", "regRelName"}) {
            if (appUser.getString(field) != null) {
                user.put(field, appUser.getString(field));
            }
        }
        String password = appUser.getString("userPwd");
        if (password != null && !password.isEmpty()) {
            user.put("userPwd", EncryptUtils.encrypt(password));
        }
        return envelope(0, "保存成功", null);
    }

    private synchronized String deleteUser(String id) {
        for (Map.Entry<String, JSONObject> entry : users.entrySet()) {
            if (id.equals(entry.getValue().getString("id"))) {
                users.remove(entry.getKey());
                tokens.values().remove(entry.getKey());
                return envelope(0, "删除成功", null);
            }
        }
        return envelope(1, "用户不存在", null);
    }

    /** Stores the uploaded records ({"data": cipher of a record or an array of records}) of a logged-in user. */
    private synchronized String insert(String token, String data) {
        JSONObject answer = new JSONObject();
        if (token == null || !tokens.containsKey(token)) {
            answer.put("success", false);
            answer.put("message", "token无效");
            return answer.toJSONString();
        }
        Object payload = JSON.parse(CryptoUtils.decrypt(JSON.parseObject(data).getString("data").replace(' ', '+')));
        JSONArray list = payload instanceof JSONArray ? (JSONArray) payload : new JSONArray();
        if (payload instanceof JSONObject) {
            list.add(payload);
        }
        records.addAll(list);
        answer.put("success", true);
        answer.put("message", "上传成功" + list.size() + "条");
        return answer.toJSONString();
    }

    private String version(String type) {
        for (Object item : seed.getJSONArray("versions")) {
            JSONObject version = (JSONObject) item;
            if (version.getString("type").equals(type)) {
                return envelope(0, "成功", JSON.parseObject(version.toJSONString().replace("{server}", url())));
            }
        }
        return envelope(1, "暂无版本信息", null);
    }

    // ---------------------------------------------------------------- store helpers

    JSONObject platform(String code) {
        for (Object province : seed.getJSONArray("platforms")) {
            for (Object child : ((JSONObject) province).getJSONArray("children")) {
                if (code.equals(((JSONObject) child).getString("code"))) {
                    return (JSONObject) child;
                }
            }
        }
        return null;
    }

    private JSONObject publicUser(JSONObject user) {
        JSONObject copy = new JSONObject(new LinkedHashMap<>(user));
        copy.remove("webCodes");
        copy.remove("deviceManagerId");
        return copy;
    }

    private JSONArray userUnits(String userId) {
        JSONArray list = new JSONArray();
        for (Object item : seed.getJSONArray("userUnits")) {
            JSONObject userUnit = (JSONObject) item;
            if (!userId.equals(userUnit.getString("appId")) || !"0".equals(userUnit.getString("status"))) {
                continue;
            }
            JSONObject copy = new JSONObject(new LinkedHashMap<>(userUnit));
            // the nested objects carry these ids: the entity's to-one setters take them from there
            copy.remove("departId");
            copy.remove("unitId");
            copy.remove("industryId");
            copy.put("depart", find("departs", userUnit.getString("departId")));
            copy.put("unit", find("units", userUnit.getString("unitId")));
            JSONObject industryType = find("industries", userUnit.getString("industryId"));
            if (industryType != null) {
                JSONObject industry = new JSONObject();
                industry.put("id", industryType.getString("id"));
                industry.put("appId", userId);
                industry.put("industryCode", industryType.getString("typecode"));
                industry.put("industryName", industryType.getString("typename"));
                industry.put("departid", userUnit.getString("departId"));
                copy.put("industry", industry);
            }
            list.add(copy);
        }
        return list;
    }

    JSONObject find(String table, String id) {
        for (Object item : seed.getJSONArray(table)) {
            if (((JSONObject) item).getString("id").equals(id)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    private String newToken(String phone) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        return token;
    }

    static String envelope(int code, String message, Object data) {
        JSONObject envelope = new JSONObject(new LinkedHashMap<>());
        envelope.put("code", code);
        envelope.put("message", message);
        envelope.put("data", data);
        return JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue);
    }

    static String last(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        String type = body.startsWith("{") || body.startsWith("[") ? "application/json" : body.startsWith("<") ? "text/html" : "text/plain";
        send(exchange, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- request parsing

    /** Query and form fields, the JSON body and the headers of one request. */
    static class Request {
        final String path;
        final String query;
        final Map<String, String> params = new LinkedHashMap<>();
        final String body;
        /** The body as sent (a multipart upload is binary). */
        final byte[] bytes;
        final HttpExchange exchange;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            path = exchange.getRequestURI().getRawPath();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            query = rawQuery == null ? "" : rawQuery;
            parse(query);
            bytes = read(exchange.getRequestBody());
            body = new String(bytes, StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(body);
            }
        }

        String param(String name) {
            return params.get(name);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JSONObject json() {
            return body.isEmpty() ? null : JSON.parseObject(body);
        }

        private void parse(String encoded) throws UnsupportedEncodingException {
            for (String pair : encoded.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(key, value);
            }
        }

        private static byte[] read(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
