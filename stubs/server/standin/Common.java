/*
 * Stand-in operations that several parts of the app share (see StandIn): bureaus, regions, station,
 * goods-name and packaging look-ups, sub-lines, and the SMS codes, from seed/common.json.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Common {
    static final JsonObject SEED = StandIn.seed("common");
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private Common() {
    }

    static void register(StandIn s) {
        s.soap("NoticeWebService", "queryLjList", a -> isSuccess(SEED.getAsJsonArray("bureaus")));
        s.soap("ZzblCommonWebService", "getAllProvinceInfo", a -> isSuccess(select("provinces", "PROVDM", null)));
        s.soap("ZzblCommonWebService", "getCitysByProvdm", a -> isSuccess(select("cities", "PROVDM", a[0])));
        s.soap("ZzblCommonWebService", "getCountryByCitydm", a -> isSuccess(select("districts", "CITYDM", a[0])));
        s.soap("WeixinWS", "getAllFz", a -> wlfw(a[1], search("stations", "HZZM", a[0])));
        s.soap("WeixinWS", "queryZyxByTmism", a -> {
            JsonObject station = find("stations", "HZZM", a[0]);
            return station == null ? "{\"success\":\"0\"}" : wlfw(null, select("sublines", "TMISM", station.get("TMISM").getAsString()));
        });
        s.soap("YfcxWebService", "queryZcydPm", a -> wlfw(a[1], search("goods", "MC", a[0])));
        s.soap("ZzblCommonWebService", "queryZcydPmByPlOrDz", a -> isSuccess(a[3], search("goods", "MC", a[0])));
        s.soap("JzxWebService", "queryZcydPmByUserId", a -> isSuccess(a[1], search("goods", "MC", a[0])));
        s.soap("ZzblCommonWebService", "getAllBz", a -> isSuccess(a[1], search("packagings", "MC", a[0])));
        s.soap("ZzblCommonWebService", "sendWarnSettingCaptcha", a -> sendCode(a[1]));
        s.soap("HwzzWebService", "sendWarnSettingCaptcha", a -> sendCode(a[0] + "/" + a[1]));
    }

    /** Makes an SMS code for the key (a phone, or number/phone), prints it as the SMS it stands for, keeps it. */
    static String sendCode(String key) {
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        CODES.put(key, code);
        StandIn.say("SMS code for " + key + ": " + code);
        JsonObject reply = new JsonObject();
        reply.addProperty("isSuccess", true);
        reply.addProperty("message", "验证码已发送");
        return reply.toString();
    }

    /** Whether code is the one last sent for the key. */
    static boolean checkCode(String key, String code) {
        return code != null && code.equals(CODES.get(key));
    }

    /** The code last sent for the key, as the SMS would show it to the user. */
    public static String sentCode(String key) {
        return CODES.get(key);
    }

    /** The first seed row of the section whose key equals value, or null. */
    static JsonObject find(String section, String key, String value) {
        for (JsonElement e : SEED.getAsJsonArray(section)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(key) && row.get(key).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** The seed rows of the section whose key equals value (all rows for a null key value). */
    static JsonArray select(String section, String key, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement e : SEED.getAsJsonArray(section)) {
            JsonObject row = e.getAsJsonObject();
            if (value == null || (row.has(key) && row.get(key).getAsString().equals(value))) {
                result.add(row);
            }
        }
        return result;
    }

    /** The seed rows whose name contains the text or whose pinyin initials begin with it. */
    static JsonArray search(String section, String nameKey, String text) {
        String t = text == null ? "" : text.trim().toUpperCase(Locale.ROOT);
        JsonArray result = new JsonArray();
        for (JsonElement e : SEED.getAsJsonArray(section)) {
            JsonObject row = e.getAsJsonObject();
            boolean byPinyin = row.has("PYM") && !t.isEmpty() && row.get("PYM").getAsString().startsWith(t);
            if (row.get(nameKey).getAsString().contains(t) || byPinyin) {
                result.add(row);
            }
        }
        return result;
    }

    /** {"isSuccess": true, "object": rows} */
    static String isSuccess(JsonElement rows) {
        return isSuccess(null, rows);
    }

    /** {"isSuccess": true, "code": the request's tag, "object": rows} */
    static String isSuccess(String code, JsonElement rows) {
        JsonObject reply = new JsonObject();
        reply.addProperty("isSuccess", true);
        if (code != null) {
            reply.addProperty("code", code);
        }
        reply.add("object", rows);
        return reply.toString();
    }

    /** {"success": "1", "code": the request's tag, "wlfwinfolist": rows} */
    static String wlfw(String code, JsonArray rows) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", "1");
        if (code != null) {
            reply.addProperty("code", code);
        }
        reply.add("wlfwinfolist", rows);
        return reply.toString();
    }
}
