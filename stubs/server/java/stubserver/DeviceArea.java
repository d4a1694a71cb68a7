package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cj.datacollection.utils.CryptoUtils;
import com.cj.datacollection.utils.EncryptUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.UUID;

/**
 * Stand-in server endpoints of device work orders, fault reports, operator rules and web reports; see StubServer.
 * Seeded from stubs/server/seed-device.json: a user who both maintains devices and manages the web platform
 * (joins the server's users), operators, units, devices (each with the QR code printed on it), work orders, their
 * feedback timeline and the operators' cloud rules. Work orders are held as the beans the app reads; the login's
 * initEquipList lists those of the user. Statuses: 0 saved, 1 reported, 2 being handled, 9 finished. The web pages
 * are plain HTML whose buttons call the app's JS bridges.
 */
class DeviceArea implements StubServer.Area {
    private static final String SEED = "stubs/server/seed-device.json";

    private final StubServer server;
    private final JSONObject seed;
    /** Work orders as WorkOrderData.ObjBean.ResultsBean JSON, plus the operatorId they are assigned to. */
    private final JSONArray orders = new JSONArray();

    DeviceArea(StubServer server) {
        this.server = server;
        try {
            seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (Object item : seed.getJSONArray("users")) {
            JSONObject user = (JSONObject) item;
            user.put("userPwd", EncryptUtils.encrypt((String) user.remove("password")));
            server.users.put(user.getString("regTel"), user);
        }
        for (Object item : seed.getJSONArray("workOrders")) {
            JSONObject order = (JSONObject) item;
            orders.add(newOrder(order.getString("id"), order.getString("orderNo"), equip("equipId", order.getString("equipId")),
                    order.getString("orderStatus"), order.getString("userContent"), order.getString("creatorName"),
                    order.getString("creatorTel"), order.getString("creatorEmail"), order.getLongValue("orderDate")));
        }
    }

    @Override
    public String answer(StubServer.Request request, String platformCode, String endpoint) {
        synchronized (server) {
            if (platformCode != null) {
                return endpoint.equals("web/wo.do") ? workOrderServer(platformCode, request) : null;
            }
            String data = request.param("data");
            switch (endpoint) {
                case "/check":
                    return check(data);
                case "/cjx/equip/sync/getOperatorByPhone":
                    return operatorByPhone(data);
                case "/cjx/equip/sync/getRuleTempByOperatorId":
                    return rulesOfOperator(data);
                case "/cjx/equip/sync/saveRuleTemp":
                    return saveRule(request);
                case "/h5api/app/reports/platform":
                case "/h5api/app/reports/equip":
                    return report(StubServer.last(endpoint), request.header("Authorization"));
                default:
                    if (endpoint.startsWith("/cjx/equip/sync/goAddRuleTemp/")) {
                        return ruleEditor(StubServer.last(endpoint));
                    }
                    return null;
            }
        }
    }

    // ---------------------------------------------------------------- {webUrl}wo.do?…

    private String workOrderServer(String platformCode, StubServer.Request request) {
        String action = request.query.split("&", 2)[0];
        switch (action) {
            case "initEquipList":
                return signedPhone(request) == null ? failure("token无效") : initEquipList(platformCode, request.param("mobilePhone"));
            case "getEquipPage":
                return equipPage(signedPhone(request), request.param("curr_uid"), request.param("page"), request.param("rows"));
            case "getAllByWorkorder":
                return feedbackRecords(signedPhone(request), request.param("orderId"));
            case "upWorkorder":
                return submit(signedPhone(request), request.param("id"));
            case "fixWorkorder":
                return fix(signedPhone(request), request.param("id"), request.param("orderStatus"), request.param("curr_uid"));
            case "initFreebackPage":
                return feedbackPage(signedPhone(request), request.param("orderId"), request.param("curr_uid"));
            case "saveFreeback":
                return saveFeedback(request.param("orderId"), request.param("curr_uid"), request.param("fbCheck"));
            case "initWorkorderPage":
                return repairPage(request.param("tel"), request.param("equipmentCode"));
            case "saveWorkorder":
                return saveRepair(platformCode, request.param("tel"), request.param("equipmentCode"), request.param("userContent"));
            default:
                return null;
        }
    }

    /** Whether the user maintains devices (as whom), and every work order assigned to them. */
    private String initEquipList(String platformCode, String phone) {
        String operatorId = operatorId(phone);
        JSONObject attributes = new JSONObject();
        attributes.put("is_soe", operatorId.isEmpty() ? "" : "yes");
        attributes.put("curr_uid", operatorId);
        attributes.put("platform", platformCode);
        JSONArray results = ordersOf(operatorId);
        JSONObject page = new JSONObject();
        page.put("page", 1);
        page.put("rows", results.size());
        page.put("total", results.size());
        page.put("results", results);
        JSONObject answer = success("");
        answer.put("attributes", attributes);
        answer.put("obj", page);
        return CryptoUtils.encrypt(answer.toJSONString());
    }

    /** One page (from 1) of the work orders assigned to the operator of the signed-in phone, newest first. */
    private String equipPage(String phone, String operatorId, String page, String rows) {
        if (phone == null || !operatorId(phone).equals(operatorId)) {
            return failure("没有设备运维权限");
        }
        JSONArray mine = ordersOf(operatorId);
        mine.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("orderDate"), ((JSONObject) a).getLongValue("orderDate")));
        int size = Integer.parseInt(rows);
        int from = Math.min(mine.size(), (Integer.parseInt(page) - 1) * size);
        JSONObject obj = new JSONObject();
        obj.put("page", Integer.parseInt(page));
        obj.put("rows", size);
        obj.put("total", mine.size());
        obj.put("results", new JSONArray(mine.subList(from, Math.min(mine.size(), from + size))));
        JSONObject answer = success("");
        answer.put("obj", obj);
        return CryptoUtils.encrypt(answer.toJSONString());
    }

    private String feedbackRecords(String phone, String orderId) {
        if (phone == null) {
            return failure("token无效");
        }
        JSONArray list = new JSONArray();
        for (Object item : seed.getJSONArray("feedbacks")) {
            if (((JSONObject) item).getString("orderId").equals(orderId)) {
                list.add(item);
            }
        }
        list.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("fbTime"), ((JSONObject) a).getLongValue("fbTime")));
        JSONObject answer = success("");
        answer.put("obj", list);
        return CryptoUtils.encrypt(answer.toJSONString());
    }

    /** A saved order (0) is reported (1) by the one who saved it. */
    private String submit(String phone, String id) {
        JSONObject order = find(orders, "id", id);
        if (phone == null || order == null || !phone.equals(order.getString("creatorTel"))) {
            return failure("工单不存在");
        }
        if (!"0".equals(order.getString("orderStatus"))) {
            return failure("工单已提交");
        }
        order.put("orderStatus", "1");
        addFeedback(id, "1", order.getJSONObject("createUser").getString("realName"), phone, "提交工单：" + order.getString("userContent"));
        return CryptoUtils.encrypt(success("提交成功").toJSONString());
    }

    /** The assigned operator accepts a reported order (1 → 2) or finishes a reported or accepted one (→ 9). */
    private String fix(String phone, String id, String orderStatus, String operatorId) {
        JSONObject order = find(orders, "id", id);
        if (phone == null || order == null || !operatorId(phone).equals(operatorId)
                || !operatorId.equals(order.getString("operatorId"))) {
            return failure("没有该工单的处理权限");
        }
        String status = order.getString("orderStatus");
        boolean allowed = "2".equals(orderStatus) ? "1".equals(status) : "9".equals(orderStatus) && ("1".equals(status) || "2".equals(status));
        if (!allowed) {
            return failure("工单状态为" + status + "，不能改为" + orderStatus);
        }
        JSONObject operator = find(seed.getJSONArray("operators"), "operatorId", operatorId);
        long now = System.currentTimeMillis();
        order.put("orderStatus", orderStatus);
        order.put("lastUpdateTime", now);
        if ("2".equals(orderStatus)) {
            JSONObject confirmUser = new JSONObject();
            confirmUser.put("id", operatorId);
            confirmUser.put("realName", operator.getString("realName"));
            confirmUser.put("mobilePhone", phone);
            order.put("operConfirmUser", confirmUser);
            order.put("confirmTime", now);
        } else {
            order.put("closeTime", now);
        }
        JSONObject feedback = addFeedback(id, orderStatus, operator.getString("realName"), phone,
                operator.getString("realName") + ("2".equals(orderStatus) ? " 已接单，处理中" : " 已完工"));
        JSONObject attributes = new JSONObject();
        attributes.put("orderId", id);
        attributes.put("orderStatus", orderStatus);
        attributes.put("confirmUserId", operatorId);
        attributes.put("confirmUserName", operator.getString("realName"));
        JSONObject answer = success("操作成功");
        answer.put("attributes", attributes);
        answer.put("obj", feedback);
        return CryptoUtils.encrypt(answer.toJSONString());
    }

    private String feedbackPage(String phone, String orderId, String operatorId) {
        JSONObject order = find(orders, "id", orderId);
        if (phone == null || order == null || !operatorId(phone).equals(operatorId)) {
            return page("工单回访", "<p>登录已失效或没有该工单的权限</p>"
                    + "<button type=\"button\" onclick=\"freeback.closeWindow()\">关闭</button>");
        }
        return page("工单回访", "<p>工单 " + order.getString("orderNo") + "：" + text(order.getString("userContent")) + "</p>"
                + "<form method=\"post\" action=\"wo.do?saveFreeback\">"
                + "<input type=\"hidden\" name=\"orderId\" value=\"" + orderId + "\">"
                + "<input type=\"hidden\" name=\"curr_uid\" value=\"" + operatorId + "\">"
                + "<textarea name=\"fbCheck\" placeholder=\"回访内容\"></textarea>"
                + "<button type=\"submit\">提交回访</button>"
                + "<button type=\"button\" onclick=\"freeback.closeWindow()\">关闭</button></form>");
    }

    private String saveFeedback(String orderId, String operatorId, String content) {
        JSONObject order = find(orders, "id", orderId);
        if (order == null || operatorId == null || !operatorId.equals(order.getString("operatorId")) || content == null || content.trim().isEmpty()) {
            return page("工单回访", "<p>回访内容不能为空</p><button type=\"button\" onclick=\"history.back()\">返回</button>");
        }
        JSONObject operator = find(seed.getJSONArray("operators"), "operatorId", operatorId);
        addFeedback(orderId, order.getString("orderStatus"), operator.getString("realName"), operator.getString("phone"),
                "回访：" + content.trim());
        return page("工单回访", "<p>回访已提交</p><script>freeback.closeWindow();</script>");
    }

    private String repairPage(String phone, String equipCode) {
        JSONObject equip = equip("equipCode", equipCode);
        if (phone == null || !server.users.containsKey(phone) || equip == null) {
            return page("设备报修", "<p>设备不存在</p><button type=\"button\" onclick=\"repair.closeWindow()\">关闭</button>");
        }
        return page("设备报修", "<p>设备：" + equip.getString("equipName") + "（" + equipCode + "）</p>"
                + "<p>单位：" + equip.getJSONObject("unit").getString("companyname") + "</p>"
                + "<form method=\"post\" action=\"wo.do?saveWorkorder\">"
                + "<input type=\"hidden\" name=\"tel\" value=\"" + phone + "\">"
                + "<input type=\"hidden\" name=\"equipmentCode\" value=\"" + equipCode + "\">"
                + "<textarea name=\"userContent\" placeholder=\"故障描述\"></textarea>"
                + "<button type=\"submit\">提交报修</button>"
                + "<button type=\"button\" onclick=\"repair.addRepair()\">继续扫码</button>"
                + "<button type=\"button\" onclick=\"repair.closeWindow()\">关闭</button></form>");
    }

    /** A reported fault becomes a work order (1) assigned to the device's operator. */
    private String saveRepair(String platformCode, String phone, String equipCode, String content) {
        JSONObject user = phone == null ? null : server.users.get(phone);
        JSONObject equip = equip("equipCode", equipCode);
        if (user == null || equip == null || content == null || content.trim().isEmpty()) {
            return page("设备报修", "<p>故障描述不能为空</p><button type=\"button\" onclick=\"history.back()\">返回</button>");
        }
        long now = System.currentTimeMillis();
        String id = "wo-" + UUID.randomUUID().toString().substring(0, 8);
        String orderNo = "WO" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(now)) + platformCode.toUpperCase(Locale.ROOT);
        orders.add(newOrder(id, orderNo, equip, "1", content.trim(), user.getString("regRelName"), phone, "", now));
        addFeedback(id, "1", user.getString("regRelName"), phone, user.getString("regRelName") + " 报修：" + content.trim());
        return page("设备报修", "<p>报修已提交，工单号 " + orderNo + "</p><script>repair.closeWindow();</script>");
    }

    // ---------------------------------------------------------------- fixed hosts

    /** The device number of a scanned QR code: cipher of "" when no device carries it. */
    private String check(String data) {
        String qrcode = data == null ? null : JSON.parseObject(CryptoUtils.decrypt(data.replace(' ', '+'))).getString("qrcode");
        JSONObject equip = qrcode == null ? null : equip("qrcode", qrcode);
        return CryptoUtils.encrypt(equip == null ? "" : equip.getString("equipCode"));
    }

    private String operatorByPhone(String data) {
        String phone = data == null ? null : CryptoUtils.decrypt(data.replace(' ', '+'));
        JSONObject operator = find(seed.getJSONArray("operators"), "phone", phone);
        return operator == null ? "{}" : operator.toJSONString();
    }

    private String rulesOfOperator(String data) {
        String operatorId = data == null ? null : CryptoUtils.decrypt(data.replace(' ', '+'));
        JSONArray list = new JSONArray();
        for (Object item : seed.getJSONArray("rules")) {
            if (((JSONObject) item).getString("operatorId").equals(operatorId)) {
                list.add(item);
            }
        }
        return list.toJSONString();
    }

    private String ruleEditor(String ruleId) {
        JSONObject rule = find(seed.getJSONArray("rules"), "id", ruleId);
        if (rule == null) {
            return page("云规则", "<p>规则不存在</p><button type=\"button\" onclick=\"repair.closeWindow()\">关闭</button>");
        }
        String sqlField = "V".equals(rule.getString("tableType")) ? "viewSql" : "scanSql";
        return page("云规则", "<form method=\"post\" action=\"../saveRuleTemp\">"
                + "<input type=\"hidden\" name=\"id\" value=\"" + ruleId + "\">"
                + "<p>设备：" + rule.getString("equipNum") + "</p>"
                + "<textarea name=\"" + sqlField + "\">" + text(rule.getString(sqlField)) + "</textarea>"
                + "<input name=\"remark\" value=\"" + text(rule.getString("remark")) + "\">"
                + "<button type=\"submit\">保存</button>"
                + "<button type=\"button\" onclick=\"repair.closeWindow()\">关闭</button></form>");
    }

    private String saveRule(StubServer.Request request) {
        JSONObject rule = find(seed.getJSONArray("rules"), "id", request.param("id"));
        if (rule == null) {
            return page("云规则", "<p>规则不存在</p><button type=\"button\" onclick=\"repair.closeWindow()\">关闭</button>");
        }
        for (String field : new String[]{"scanSql", "viewSql", "remark"}) {
            if (request.param(field) != null) {
                rule.put(field, request.param(field));
            }
        }
        return page("云规则", "<p>规则已保存</p><script>repair.closeWindow();</script>");
    }

    /**
     * The platform or device report of the web manager named by the Basic credentials: the phone and the lower-case
     * MD5 of "PASSWORD_PREFIX" followed by the phone's digits from the eighth on.
     */
    private String report(String kind, String authorization) {
        JSONObject user = null;
        if (authorization != null && authorization.startsWith("Basic ")) {
            String[] credentials = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
            JSONObject candidate = server.users.get(credentials[0]);
            if (candidate != null && credentials.length == 2 && credentials[1].equals(md5("PASSWORD_PREFIX" + credentials[0].substring(7)))) {
                user = candidate;
            }
        }
        if (user == null || user.getJSONArray("webCodes") == null || user.getJSONArray("webCodes").isEmpty()) {
            return page("运维报表", "<p>认证失败，没有运维报表权限</p>");
        }
        StringBuilder body = new StringBuilder("<table>");
        if (kind.equals("platform")) {
            body.append("<tr><th>平台</th><th>设备</th><th>未处理</th><th>处理中</th><th>完工</th></tr>");
            for (Object code : user.getJSONArray("webCodes")) {
                JSONObject platform = server.platform((String) code);
                body.append("<tr><td>").append(platform == null ? code : platform.getString("name")).append("</td><td>")
                        .append(seed.getJSONArray("equips").size()).append("</td><td>").append(count("1"))
                        .append("</td><td>").append(count("2")).append("</td><td>").append(count("9")).append("</td></tr>");
            }
        } else {
            body.append("<tr><th>设备编号</th><th>设备名称</th><th>单位</th><th>未完工工单</th></tr>");
            for (Object item : seed.getJSONArray("equips")) {
                JSONObject equip = equip("equipCode", ((JSONObject) item).getString("equipCode"));
                int open = 0;
                for (Object order : orders) {
                    JSONObject o = (JSONObject) order;
                    if (equip.getString("equipCode").equals(o.getJSONObject("equip").getString("equipCode")) && !"9".equals(o.getString("orderStatus"))) {
                        open++;
                    }
                }
                body.append("<tr><td>").append(equip.getString("equipCode")).append("</td><td>").append(equip.getString("equipName"))
                        .append("</td><td>").append(equip.getJSONObject("unit").getString("companyname")).append("</td><td>")
                        .append(open).append("</td></tr>");
            }
        }
        return page(kind.equals("platform") ? "平台运维" : "设备运维", body.append("</table>").toString());
    }

    // ---------------------------------------------------------------- store helpers

    private JSONObject newOrder(String id, String orderNo, JSONObject equip, String status, String content,
                                String creatorName, String creatorTel, String creatorEmail, long orderDate) {
        JSONObject operator = find(seed.getJSONArray("operators"), "operatorId", equip.getString("operatorId"));
        JSONObject appointUser = new JSONObject();
        appointUser.put("id", operator.getString("operatorId"));
        appointUser.put("userName", operator.getString("realName"));
        appointUser.put("telNum", operator.getString("phone"));
        JSONObject createUser = new JSONObject();
        createUser.put("realName", creatorName);
        createUser.put("mobilePhone", creatorTel);
        JSONObject order = new JSONObject(new LinkedHashMap<>());
        order.put("id", id);
        order.put("orderNo", orderNo);
        order.put("orderStatus", status);
        order.put("userContent", content);
        order.put("orderDate", orderDate);
        order.put("createTime", orderDate);
        order.put("creatorTel", creatorTel);
        order.put("creatorEmail", creatorEmail);
        order.put("createUser", createUser);
        order.put("operAppointUser", appointUser);
        order.put("equipType", equip.getString("equipTypeCode"));
        order.put("equip", equip);
        order.put("operatorId", operator.getString("operatorId"));
        return order;
    }

    /** The work orders assigned to the operator, in the order they were made. */
    private JSONArray ordersOf(String operatorId) {
        JSONArray list = new JSONArray();
        for (Object item : orders) {
            if (operatorId.equals(((JSONObject) item).getString("operatorId"))) {
                list.add(item);
            }
        }
        return list;
    }

    /** The device whose field has the value, with its unit, as the work-order bean holds it. */
    private JSONObject equip(String field, String value) {
        JSONObject equip = find(seed.getJSONArray("equips"), field, value);
        if (equip == null) {
            return null;
        }
        JSONObject copy = new JSONObject(new LinkedHashMap<>(equip));
        JSONObject unit = find(seed.getJSONArray("units"), "id", equip.getString("unitId"));
        copy.put("unit", unit);
        copy.put("unitCode", unit.getString("companycode"));
        copy.put("unitName", unit.getString("companyname"));
        return copy;
    }

    private JSONObject addFeedback(String orderId, String status, String operatorName, String phone, String text) {
        JSONObject feedback = new JSONObject(new LinkedHashMap<>());
        feedback.put("id", "fb-" + UUID.randomUUID().toString().substring(0, 8));
        feedback.put("orderId", orderId);
        feedback.put("fbStatus", status);
        feedback.put("fbCheck", text);
        feedback.put("fbOper", operatorName);
        feedback.put("fbOperTel", phone);
        feedback.put("fbTime", System.currentTimeMillis());
        seed.getJSONArray("feedbacks").add(feedback);
        return feedback;
    }

    private int count(String status) {
        int n = 0;
        for (Object item : orders) {
            if (status.equals(((JSONObject) item).getString("orderStatus"))) {
                n++;
            }
        }
        return n;
    }

    /** The operator id of the user with this phone, "" when the user maintains no devices. */
    private String operatorId(String phone) {
        JSONObject user = server.users.get(phone);
        String operatorId = user == null ? null : user.getString("deviceManagerId");
        return operatorId == null ? "" : operatorId;
    }

    /** The phone of a request's signed header (CryptoUtils text of "phone|milliseconds"), or null. */
    private String signedPhone(StubServer.Request request) {
        String token = request.header("token");
        try {
            String plain = token == null ? "" : CryptoUtils.decrypt(token.replace(' ', '+'));
            return plain.matches("1\\d{10}\\|\\d+") && server.users.containsKey(plain.split("\\|")[0]) ? plain.split("\\|")[0] : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JSONObject find(JSONArray table, String field, Object value) {
        for (Object item : table) {
            if (value != null && value.equals(((JSONObject) item).get(field))) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    private static JSONObject success(String message) {
        JSONObject answer = new JSONObject(new LinkedHashMap<>());
        answer.put("success", true);
        answer.put("msg", message);
        return answer;
    }

    private static String failure(String message) {
        JSONObject answer = new JSONObject(new LinkedHashMap<>());
        answer.put("success", false);
        answer.put("msg", message);
        return CryptoUtils.encrypt(answer.toJSONString());
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    /** Text as HTML shows it. */
    private static String text(String value) {
        return value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
