package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cj.datacollection.utils.CryptoUtils;
import com.cj.datacollection.utils.StringUtils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in server endpoints of data collection: industries, departments, units and their binding, data types, templates,
 * image upload; see StubServer. Its data are the collection entries of stubs/server/seed.json (departs, industries,
 * units, userUnits, infoTypes, templates): a registered unit joins "units", a binding joins "userUnits" (which the
 * user info of StubServer lists), a removal sets the binding's status to "1"; uploaded images are kept in memory
 * and StubServer hands them out at their url.
 */
class CollectionArea implements StubServer.Area {
    private final StubServer server;
    /** Uploaded images: url path → bytes. */
    final Map<String, byte[]> images = new LinkedHashMap<>();

    CollectionArea(StubServer server) {
        this.server = server;
    }

    @Override
    public String answer(StubServer.Request request, String platformCode, String endpoint) {
        if (platformCode == null || !endpoint.startsWith("api/")) {
            return null;
        }
        String path = endpoint.substring("api/".length());
        String[] parts = path.split("/");
        if (path.equals("app/open/relationUserUnit")) {
            return relationUserUnit(request.header("CJ-APP-Token"), request.json());
        }
        if (path.equals("udisk/uploadImage")) {
            return uploadImage(platformCode, request);
        }
        if (path.startsWith("udisk/getInfoTypes/") && parts.length == 3) {
            return templateTypes(parts[2]);
        }
        if (path.startsWith("udisk/findTempInfo/") && parts.length == 4) {
            return template(parts[2], parts[3]);
        }
        if (!path.startsWith("app/token/")) {
            return null;
        }
        if (!server.tokens.containsKey(String.valueOf(request.header("CJ-APP-Token")))) {
            return StubServer.envelope(1, "token无效", null);
        }
        if (path.equals("app/token/getAllUnit")) {
            return StubServer.envelope(0, "成功", table("units"));
        } else if (path.equals("app/token/getDepart")) {
            return StubServer.envelope(0, "成功", table("departs"));
        } else if (path.equals("app/token/getAllInfoType")) {
            return StubServer.envelope(0, "成功", table("industries"));
        } else if (path.startsWith("app/token/getInfoType/") && parts.length == 4) {
            return StubServer.envelope(0, "成功", select("infoTypes", "industrycode", parts[3], null, null));
        } else if (path.startsWith("app/token/getUnit/") && parts.length == 5) {
            JSONArray units = select("units", "industryCode", parts[3], "departid", parts[4]);
            return units.isEmpty() ? StubServer.envelope(1, "没有单位信息", null) : StubServer.envelope(0, "成功", units);
        } else if (path.equals("app/token/saveUnit")) {
            return saveUnit(request.json());
        }
        return null;
    }

    /** Binds a unit to a user (status "0") or removes the binding (status "1"). */
    private String relationUserUnit(String token, JSONObject userUnit) {
        if (token == null || !server.tokens.containsKey(token)) {
            return StubServer.envelope(1, "token无效", null);
        }
        synchronized (server.seed) {
            String appId = userUnit.getString("appId");
            JSONObject bound = null;
            for (Object item : server.seed.getJSONArray("userUnits")) {
                JSONObject row = (JSONObject) item;
                boolean sameId = !StringUtils.isEmpty(userUnit.getString("id")) && userUnit.getString("id").equals(row.getString("id"));
                if (sameId || (row.getString("appId").equals(appId) && row.getString("unitId").equals(userUnit.getString("unitId")))) {
                    bound = row;
                }
            }
            if ("1".equals(userUnit.getString("status"))) {
                if (bound == null || !"0".equals(bound.getString("status"))) {
                    return StubServer.envelope(1, "没有该单位的关联", null);
                }
                bound.put("status", "1");
                return StubServer.envelope(0, "删除成功", null);
            }
            JSONObject unit = server.find("units", userUnit.getString("unitId"));
            if (unit == null || server.find("departs", userUnit.getString("departId")) == null
                    || server.find("industries", userUnit.getString("industryId")) == null) {
                return StubServer.envelope(1, "单位信息不完整", null);
            }
            if (bound == null) {
                bound = new JSONObject(new LinkedHashMap<>());
                bound.put("id", "uu-" + UUID.randomUUID().toString().replace("-", ""));
                server.seed.getJSONArray("userUnits").add(bound);
            }
            bound.put("appId", appId);
            bound.put("departId", userUnit.getString("departId"));
            bound.put("unitId", unit.getString("id"));
            bound.put("unitCode", unit.getString("companycode"));
            bound.put("industryId", userUnit.getString("industryId"));
            bound.put("industryCode", userUnit.getString("industryCode"));
            bound.put("regAdd", userUnit.getString("regAdd"));
            bound.put("status", "0");
            return StubServer.envelope(0, "关联成功", null);
        }
    }

    /** Registers a unit under the chosen depart and industry; it gets the next unit code. */
    private String saveUnit(JSONObject unit) {
        if (unit == null || StringUtils.isEmpty(unit.getString("companyname"))) {
            return StubServer.envelope(1, "单位名称不能为空", null);
        }
        synchronized (server.seed) {
            JSONArray units = server.seed.getJSONArray("units");
            for (Object item : units) {
                if (unit.getString("companyname").equals(((JSONObject) item).getString("companyname"))) {
                    return StubServer.envelope(1, "单位已存在", null);
                }
            }
            if (server.find("departs", unit.getString("departid")) == null || server.find("industries", unit.getString("industryid")) == null) {
                return StubServer.envelope(1, "请选择所属机构和行业类型", null);
            }
            JSONObject saved = new JSONObject(new LinkedHashMap<>(unit));
            saved.put("id", "un-" + UUID.randomUUID().toString().replace("-", ""));
            saved.put("companycode", String.format("U%04d", units.size() + 1));
            saved.put("status", "0");
            saved.put("enableFlag", "1");
            units.add(saved);
            return StubServer.envelope(0, "注册成功", saved);
        }
    }

    /** The data types of a unit's industry (the code is a unit code or an industry code), each with its template. */
    private String templateTypes(String code) {
        JSONArray units = select("units", "companycode", code, null, null);
        String industryCode = units.isEmpty() ? code : units.getJSONObject(0).getString("industryCode");
        JSONArray answer = new JSONArray();
        for (Object item : select("infoTypes", "industrycode", industryCode, null, null)) {
            JSONObject pair = new JSONObject();
            JSONObject template = new JSONObject();
            template.put("id", ((JSONObject) item).getString("templateId"));
            pair.put("infoType", item);
            pair.put("template", template);
            answer.add(pair);
        }
        if (answer.isEmpty()) {
            return StubServer.envelope(1, "该行业没有数据类型", null);
        }
        return StubServer.envelope(0, "成功", CryptoUtils.encrypt(answer.toJSONString()));
    }

    /** The groups and fields of the template of one data type (its id) of an industry. */
    private String template(String industryCode, String infoTypeId) {
        JSONObject infoType = server.find("infoTypes", infoTypeId);
        JSONObject template = infoType == null || !industryCode.equals(infoType.getString("industrycode"))
                ? null : server.find("templates", infoType.getString("templateId"));
        if (template == null) {
            return StubServer.envelope(1, "没有该数据类型的模板", null);
        }
        JSONObject data = new JSONObject();
        data.put("title", template.getJSONArray("title"));
        JSONObject answer = new JSONObject();
        answer.put("data", data);
        return StubServer.envelope(0, "成功", CryptoUtils.encrypt(answer.toJSONString()));
    }

    /** Keeps the multipart field "file" and answers its url. */
    private String uploadImage(String platformCode, StubServer.Request request) {
        String type = String.valueOf(request.header("Content-Type"));
        int at = type.indexOf("boundary=");
        byte[] content = at < 0 ? null : filePart(request.bytes, ("--" + type.substring(at + "boundary=".length())).getBytes(StandardCharsets.UTF_8));
        if (content == null || content.length == 0) {
            return StubServer.envelope(1, "没有上传文件", null);
        }
        String path = "/" + platformCode + "/web/udisk/image/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
        synchronized (images) {
            images.put(path, content);
        }
        JSONArray answer = new JSONArray();
        JSONObject file = new JSONObject();
        file.put("url", server.url() + path);
        answer.add(file);
        return StubServer.envelope(0, "上传成功", CryptoUtils.encrypt(answer.toJSONString()));
    }

    /** The content of the part named "file" of a multipart body, or null. */
    private static byte[] filePart(byte[] body, byte[] boundary) {
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), start);
            int next = indexOf(body, boundary, start + boundary.length);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            if (headers.contains("name=\"file\"")) {
                return Arrays.copyOfRange(body, headersEnd + 4, next - 2); // the part ends with CRLF before the boundary
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = from; i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    private JSONArray table(String name) {
        synchronized (server.seed) {
            return (JSONArray) server.seed.getJSONArray(name).clone();
        }
    }

    /** The rows of a table whose field equals the value (and, if given, whose second field equals the second value). */
    private JSONArray select(String name, String field, String value, String field2, String value2) {
        JSONArray rows = new JSONArray();
        for (Object item : table(name)) {
            JSONObject row = (JSONObject) item;
            if (value.equals(row.getString(field)) && (field2 == null || value2.equals(row.getString(field2)))) {
                rows.add(row);
            }
        }
        return rows;
    }
}
