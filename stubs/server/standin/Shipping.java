/*
 * Stand-in operations for shipping requests: declarations, over-size goods, request look-up (see
 * StandIn). Station searches per shipment type, car types and border stations come from
 * seed/shipping.json and the common stations; declarations are kept in memory for the JVM's life.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Shipping {
    private static final JsonObject SEED = StandIn.seed("shipping");
    private static final Map<String, JsonObject> REQUESTS = new ConcurrentHashMap<>();
    private static final AtomicInteger NUMBER = new AtomicInteger();

    private Shipping() {
    }

    static void register(StandIn s) {
        s.soap("WeixinWS", "addWyfhToAn", a -> declare(a[0], a.length > 1 ? a[1] : null));
        s.soap("WeixinWS", "getWyfhAndGjInfo", a -> lookUp(a[0], a[1]));
        s.soap("WeixinWS", "getAllDz", a -> Common.wlfw(a[1], Common.search("stations", "HZZM", a[0])));
        for (String method : SEED.getAsJsonObject("services").keySet()) {
            s.soap("WeixinWS", method, a -> Common.wlfw(a[1], offering(method, Common.search("stations", "HZZM", a[0]))));
        }
        s.soap("WeixinWS", "getGjzAndGkList", a -> Common.wlfw(a[1], search(SEED.getAsJsonArray("borderStations"), "HZZM", a[0])));
        s.soap("WeixinWS", "getConditionQcysCar", a -> Common.wlfw(a[1], search(SEED.getAsJsonArray("carTypes"), "NAME", a[0])));
        s.soap("WeixinWS", "getAllBz", a -> Common.wlfw(null, Common.SEED.getAsJsonArray("packagings")));
    }

    /** What was declared under the query code: the request ("tbBusiWyfh"), the wagon slots ("hwcc") if any, the track. */
    public static JsonObject submitted(String code) {
        return REQUESTS.get(code);
    }

    /** Stores the request (and the over-size goods' wagon slots) under a new query code, which the message carries. */
    private static String declare(String request, String slots) {
        JsonObject wyfh = StandIn.GSON.fromJson(request, JsonObject.class);
        JsonObject reply = new JsonObject();
        for (String key : new String[] {"username", "usermobile", "tblx"}) {
            if (!wyfh.has(key)) {
                reply.addProperty("success", "0");
                reply.addProperty("msg", "提报失败：缺少" + key);
                return reply.toString();
            }
        }
        String code = String.format(Locale.ROOT, "FH%06d", NUMBER.incrementAndGet());
        JsonObject track = new JsonObject();
        track.addProperty("cjsj", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        track.addProperty("gjmemo", "需求已提报：" + first(wyfh, "fzhzzm", "fhcity", "gljkg") + "→" + first(wyfh, "dzhzzm", "shcity", "glckg"));
        JsonArray tracks = new JsonArray();
        tracks.add(track);
        JsonObject stored = new JsonObject();
        stored.add("tbBusiWyfh", wyfh);
        if (slots != null) {
            stored.add("hwcc", StandIn.GSON.fromJson(slots, JsonObject.class));
        }
        stored.add("fhxqgjlist", tracks);
        REQUESTS.put(code, stored);
        reply.addProperty("success", "1");
        reply.addProperty("msg", "提报成功，查询码：" + code);
        return reply.toString();
    }

    /** The request and its track, for its query code and the phone it was declared with. */
    private static String lookUp(String code, String phone) {
        JsonObject stored = REQUESTS.get(code.trim());
        JsonObject reply = new JsonObject();
        if (stored == null || !stored.getAsJsonObject("tbBusiWyfh").get("usermobile").getAsString().equals(phone.trim())) {
            reply.addProperty("success", "0");
            reply.addProperty("msg", stored == null ? "查询码不存在" : "手机号与查询码不符");
            return reply.toString();
        }
        reply.addProperty("success", "1");
        reply.add("tbBusiWyfh", stored.get("tbBusiWyfh"));
        reply.add("fhxqgjlist", stored.get("fhxqgjlist"));
        return reply.toString();
    }

    /** The stations among rows that offer the service the method names. */
    private static JsonArray offering(String method, JsonArray rows) {
        JsonArray tmisms = SEED.getAsJsonObject("services").getAsJsonArray(method);
        JsonArray result = new JsonArray();
        for (JsonElement e : rows) {
            if (tmisms.contains(e.getAsJsonObject().get("TMISM"))) {
                result.add(e);
            }
        }
        return result;
    }

    /** The rows whose name contains the text or whose pinyin initials begin with it (as Common.search). */
    private static JsonArray search(JsonArray rows, String nameKey, String text) {
        String t = text.trim().toUpperCase(Locale.ROOT);
        JsonArray result = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (row.get(nameKey).getAsString().contains(t) || (!t.isEmpty() && row.get("PYM").getAsString().startsWith(t))) {
                result.add(row);
            }
        }
        return result;
    }

    private static String first(JsonObject wyfh, String... keys) {
        for (String key : keys) {
            if (wyfh.has(key) && !wyfh.get(key).getAsString().isEmpty()) {
                return wyfh.get(key).getAsString();
            }
        }
        return "";
    }
}
