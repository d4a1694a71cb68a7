package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cj.datacollection.utils.CipherUtils;
import com.cj.datacollection.utils.SignUtils;
import com.cj.datacollection.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in server endpoints of the SOS open API (mobile.vendor.example/open/api/sos/v1/…): profiles
 * (one openid per phone), alarms, the locations reported for them and their cancellation, read back
 * by the history and handling screens; see StubServer.
 * <p>
 * Every request is a form of timestamp, from, token = SignUtils.sign(timestamp, json) and
 * data = CipherUtils.encrypt(json); every answer is an envelope whose data is CipherUtils text.
 * Codes: 0 ok, 1001 bad request, 1002 bad signature, 2001 incomplete input, 2002 unknown user,
 * 2003 an alarm of this user is still being handled, 2006 no such alarm in progress (the answer
 * still carries the user's alarms).
 */
class SosArea implements StubServer.Area {
    private static final String PATH = "/open/api/sos/v1/";
    private static final String FROM = "00000001";
    private static final int PAGE_SIZE = 10;
    private static final String UNREPLIED = "未回复";
    private static final String REPLIED = "已回复";
    private static final String FINISHED = "已结束";
    private static final String CANCELLED = "已取消";

    /** phone → SOS profile (realName, idCard, sex, phoneNum, contacter, contacterNum, userId, openid). */
    private final Map<String, JSONObject> profiles = new LinkedHashMap<>();
    /** Every alarm, oldest first, with its openid, state and the locations reported for it. */
    private final List<JSONObject> alarms = new ArrayList<>();

    @Override
    public synchronized String answer(StubServer.Request request, String platformCode, String endpoint) {
        if (platformCode != null || !endpoint.startsWith(PATH)) {
            return null;
        }
        String timestamp = request.param("timestamp");
        String data = request.param("data");
        if (!FROM.equals(request.param("from")) || timestamp == null || !timestamp.matches("\\d+") || data == null) {
            return answer(1001, "请求参数错误", null);
        }
        String json;
        try {
            json = CipherUtils.decrypt(data.replace(' ', '+'));
        } catch (RuntimeException e) {
            return answer(1001, "数据无法解密", null);
        }
        if (!SignUtils.sign(Long.parseLong(timestamp), json).equals(request.param("token"))) {
            return answer(1002, "签名错误", null);
        }
        JSONObject body = JSON.parseObject(json);
        switch (endpoint.substring(PATH.length())) {
            case "userinfo/reg":
                return register(body);
            case "userinfo/get":
                return profile(body);
            case "alarm":
                return alarm(body);
            case "alarmHis":
                return history(body);
            case "gisRecord":
                return location(body);
            case "cancelAlarm":
                return cancel(body);
            default:
                return null;
        }
    }

    private String register(JSONObject body) {
        String phone = body.getString("phoneNum");
        if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(body.getString("realName")) || StringUtils.isEmpty(body.getString("idCard"))) {
            return answer(2001, "姓名、手机号和身份证号不能为空", null);
        }
        JSONObject profile = profiles.get(phone);
        if (profile == null) {
            profile = new JSONObject(new LinkedHashMap<>());
            profile.put("openid", UUID.randomUUID().toString().replace("-", ""));
            profiles.put(phone, profile);
        }
        for (String field : new String[]{"realName", "idCard", "sex", "phoneNum", "contacter", "contacterNum", "userId"}) {
            profile.put(field, body.getString(field));
        }
        JSONObject result = new JSONObject();
        result.put("openid", profile.getString("openid"));
        return answer(0, "个人信息已保存", result);
    }

    private String profile(JSONObject body) {
        JSONObject profile = profiles.get(body.getString("phoneNum"));
        String openid = body.getString("openid");
        if (profile == null || (!StringUtils.isEmpty(openid) && !openid.equals(profile.getString("openid")))) {
            return answer(2002, "用户不存在，请先完善个人信息", null);
        }
        return answer(0, "成功", profile);
    }

    private String alarm(JSONObject body) {
        String openid = body.getString("openid");
        if (owner(openid) == null) {
            return answer(2002, "用户不存在，请先完善个人信息", null);
        }
        JSONObject gisInfo = body.getJSONObject("gisInfo");
        if (gisInfo == null || StringUtils.isEmpty(gisInfo.getString("longitude")) || StringUtils.isEmpty(gisInfo.getString("latitude"))) {
            return answer(2001, "缺少报警位置", null);
        }
        if (!inProgress(openid).isEmpty()) {
            return answer(2003, "您的报警正在处理中，请勿重复报警", null);
        }
        JSONObject alarm = new JSONObject(new LinkedHashMap<>());
        alarm.put("alarmId", UUID.randomUUID().toString().replace("-", ""));
        alarm.put("openid", openid);
        alarm.put("alarmType", body.getString("alarmType"));
        alarm.put("alarmPhonenum", body.getString("alarmPhonenum"));
        alarm.put("sosText", body.getString("sosText"));
        alarm.put("alarmTime", now());
        alarm.put("alarmArea", gisInfo.getString("longitude") + "," + gisInfo.getString("latitude"));
        alarm.put("state", UNREPLIED);
        JSONArray locations = new JSONArray();
        locations.add(gisInfo);
        alarm.put("locations", locations);
        alarms.add(alarm);
        JSONObject result = new JSONObject();
        result.put("alarmId", alarm.getString("alarmId"));
        return answer(0, "报警已发送", result);
    }

    /** With a pageIndex: that page (from 1) of all the user's alarms, newest first; without: the alarms in progress. */
    private String history(JSONObject body) {
        String openid = body.getString("openid");
        if (owner(openid) == null) {
            return answer(2002, "用户不存在，请先完善个人信息", null);
        }
        JSONObject page = new JSONObject(new LinkedHashMap<>());
        JSONArray records = new JSONArray();
        if (body.containsKey("pageIndex")) {
            int pageIndex = Math.max(1, body.getIntValue("pageIndex"));
            List<JSONObject> all = alarmsOf(openid, UNREPLIED, REPLIED, FINISHED, CANCELLED);
            for (int i = (pageIndex - 1) * PAGE_SIZE; i < Math.min(all.size(), pageIndex * PAGE_SIZE); i++) {
                records.add(shown(all.get(i)));
            }
            page.put("current", pageIndex);
            page.put("records", records);
            return answer(0, "成功", page);
        }
        for (JSONObject alarm : inProgress(openid)) {
            records.add(shown(alarm));
        }
        page.put("current", 1);
        page.put("records", records);
        return records.isEmpty() ? answer(2006, "当前没有进行中的报警", page) : answer(0, "成功", page);
    }

    /** Adds the location to each alarm of the user in progress; answers with all the user's alarms in their groups. */
    private String location(JSONObject body) {
        String openid = body.getString("openid");
        if (owner(openid) == null) {
            return answer(2002, "用户不存在，请先完善个人信息", null);
        }
        List<JSONObject> current = inProgress(openid);
        for (JSONObject alarm : current) {
            alarm.getJSONArray("locations").add(body.getJSONObject("gisInfo"));
        }
        return current.isEmpty() ? answer(2006, "当前没有进行中的报警", groups(openid)) : answer(0, "位置已上报", groups(openid));
    }

    /** Cancels an alarm of the user not yet replied to. */
    private String cancel(JSONObject body) {
        String openid = body.getString("openid");
        if (owner(openid) == null) {
            return answer(2002, "用户不存在，请先完善个人信息", null);
        }
        for (JSONObject alarm : alarmsOf(openid, UNREPLIED)) {
            if (alarm.getString("alarmId").equals(body.getString("alarmId"))) {
                alarm.put("state", CANCELLED);
                alarm.put("finishTime", now());
                return answer(0, "报警已取消", groups(openid));
            }
        }
        return answer(2006, "该报警已在处理或已结束，无法取消", groups(openid));
    }

    private JSONObject groups(String openid) {
        JSONObject result = new JSONObject(new LinkedHashMap<>());
        result.put("unreplyAlarms", shown(alarmsOf(openid, UNREPLIED)));
        result.put("repliedAlarms", shown(alarmsOf(openid, REPLIED)));
        result.put("finishedAlarms", shown(alarmsOf(openid, FINISHED, CANCELLED)));
        return result;
    }

    private JSONObject owner(String openid) {
        for (JSONObject profile : profiles.values()) {
            if (profile.getString("openid").equals(openid)) {
                return profile;
            }
        }
        return null;
    }

    private List<JSONObject> inProgress(String openid) {
        return alarmsOf(openid, UNREPLIED, REPLIED);
    }

    /** The user's alarms in one of the states, newest first. */
    private List<JSONObject> alarmsOf(String openid, String... states) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = alarms.size() - 1; i >= 0; i--) {
            JSONObject alarm = alarms.get(i);
            if (alarm.getString("openid").equals(openid) && Arrays.asList(states).contains(alarm.getString("state"))) {
                list.add(alarm);
            }
        }
        return list;
    }

    private static JSONArray shown(List<JSONObject> list) {
        JSONArray array = new JSONArray();
        for (JSONObject alarm : list) {
            array.add(shown(alarm));
        }
        return array;
    }

    /** An alarm as the app reads it (OpenidAlarmsResponse). */
    private static JSONObject shown(JSONObject alarm) {
        JSONObject copy = new JSONObject(new LinkedHashMap<>());
        for (String field : new String[]{"alarmId", "alarmArea", "alarmType", "alarmTime", "state", "replyTime", "finishTime", "replierName", "replyOrgName"}) {
            if (alarm.containsKey(field)) {
                copy.put(field, alarm.get(field));
            }
        }
        return copy;
    }

    /** The envelope; its data is always CipherUtils text (of "" when there is none), as the app decrypts it unchecked. */
    private static String answer(int code, String message, Object data) {
        return StubServer.envelope(code, message, CipherUtils.encrypt(data == null ? "" : JSON.toJSONString(data)));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
