/*
 * Stand-in operations for small-consignment express (LSKY) and delivery services (see StandIn):
 * the express stations and goods names, booking an order and querying its progress, and the
 * delivery settings of a waybill, from seed/lsky.json and the stations of seed/common.json.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Lsky {
    private static final JsonObject SEED = StandIn.seed("lsky");
    /** Orders by booking number: the seed's, then those booked here. */
    private static final Map<String, JsonObject> ORDERS = new LinkedHashMap<>();
    /** Delivery settings by waybill number. */
    private static final Map<String, JsonObject> SETTINGS = new ConcurrentHashMap<>();

    static {
        for (JsonElement e : SEED.getAsJsonArray("orders")) {
            ORDERS.put(e.getAsJsonObject().get("ddh").getAsString(), e.getAsJsonObject());
        }
    }

    private Lsky() {
    }

    static void register(StandIn s) {
        s.soap("LskyWebService", "getLskyFzOrDz", a -> Common.isSuccess(a[2], stations(a[0])));
        s.soap("LskyWebService", "getAllPm", a -> Common.isSuccess(a[1], goods(a[0])));
        s.soap("LskyWebService", "addLskyOrder", a -> book(StandIn.GSON.fromJson(a[0], JsonObject.class)));
        s.soap("LskyWebService", "queryLsky", a -> query(a[0], a[1]));
        s.soap("ZzblCommonWebService", "checkCapthaCode", a -> {
            boolean right = Common.checkCode(a[0], a[1]);
            return result(right, right ? "验证码正确" : "验证码错误");
        });
        s.soap("WlPsWeService", "ydDataVerify", a -> {
            String refusal = refusal(a[0], a[1]);
            return result(refusal == null, refusal == null ? "验证通过" : refusal);
        });
        s.soap("WlPsWeService", "submit", a -> settings(StandIn.GSON.fromJson(a[0], JsonObject.class)));
    }

    /** The common stations that offer the express service, by name or pinyin initials. */
    private static JsonArray stations(String text) {
        JsonArray result = new JsonArray();
        for (JsonElement e : Common.search("stations", "HZZM", text)) {
            if (offered(e.getAsJsonObject())) {
                result.add(e);
            }
        }
        return result;
    }

    private static boolean offered(JsonObject station) {
        return station != null && SEED.getAsJsonArray("stations").contains(station.get("HZZM"));
    }

    private static JsonArray goods(String text) {
        JsonArray result = new JsonArray();
        for (JsonElement e : SEED.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("PMHZ").getAsString().contains(text.trim())) {
                result.add(e);
            }
        }
        return result;
    }

    /** Stores the order; its booking number is the from station's code, the date and a serial number. */
    private static String book(JsonObject order) {
        if (!offered(Common.find("stations", "DBM", text(order, "fzdm"))) || !offered(Common.find("stations", "DBM", text(order, "dzdm")))) {
            return result(false, "发站或到站不办理零散快运");
        }
        String[] date = text(order, "yyqsrq").split("-");
        String ddh;
        synchronized (ORDERS) {
            ddh = String.format(Locale.ROOT, "%s%s%02d%02d%04d", text(order, "fzdm"), date[0],
                    Integer.parseInt(date[1]), Integer.parseInt(date[2]), ORDERS.size() + 1);
            long now = System.currentTimeMillis();
            JsonObject time = new JsonObject();
            time.addProperty("time", now);
            JsonObject track = new JsonObject();
            track.addProperty("lcmc", "需求提交");
            track.addProperty("lcbz", "XQTJ");
            track.addProperty("ztqrdw", text(order, "fzzm"));
            track.add("ztfssj", time);
            JsonArray tracks = new JsonArray();
            tracks.add(track);
            order.addProperty("ddh", ddh);
            order.addProperty("tjrq", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(now)));
            order.addProperty("sfcx", "0");
            order.add("tracks", tracks);
            ORDERS.put(ddh, order);
        }
        StandIn.say("LSKY order " + ddh + " booked");
        return result(true, ddh);
    }

    /** The order with this booking number and sender phone, with its tracks and where its car is. */
    private static String query(String ddh, String phone) {
        JsonObject order;
        synchronized (ORDERS) {
            order = ORDERS.get(ddh);
        }
        if (order == null || !phone.equals(text(order, "fhrsjhm"))) {
            return result(false, "未查到该预约单");
        }
        JsonObject user = new JsonObject();
        for (String key : new String[] {"ddh", "sfcx", "fzzm", "dzzm", "fhrxm", "fhrsjhm", "fhsheng", "fhshi", "fhqx",
                "shrxm", "shrsjhm", "shsheng", "shshi", "shqx", "wpmc", "wpmc1"}) {
            copy(order, key, user, key);
        }
        copy(order, "zzl", user, "zzlQr");
        copy(order, "sl", user, "slQr");
        copy(order, "zzl1", user, "zzlQr1");
        copy(order, "sl1", user, "slQr1");
        JsonObject reply = new JsonObject();
        copy(order, "tjrq", reply, "tjrq");
        copy(order, "yyqsrq", reply, "yyrq");
        copy(order, "CarDynaInfo", reply, "CarDynaInfo");
        copy(order, "CarTrackInfo", reply, "CarTrackInfo");
        JsonObject latest = null;
        JsonObject loaded = null;
        for (JsonElement e : order.getAsJsonArray("tracks")) {
            JsonObject track = e.getAsJsonObject();
            if (latest == null || time(track) > time(latest)) {
                latest = track;
            }
            if (("CZZC".equals(text(track, "lcbz")) || "ZZZC".equals(text(track, "lcbz"))) && (loaded == null || time(track) > time(loaded))) {
                loaded = track;
            }
        }
        copy(latest, "lcmc", reply, "lcmc");
        if (loaded != null) {
            copy(loaded, "chc", reply, "TrackCc");
            copy(loaded, "ch", reply, "TrackCh");
        }
        reply.add("OrderUser", user);
        reply.add("OrderTracks", order.getAsJsonArray("tracks"));
        return Common.isSuccess(reply);
    }

    /** Why the waybill number and consignee do not match a waybill, or null when they do. */
    private static String refusal(String ydid, String shdwmc) {
        for (JsonElement e : SEED.getAsJsonArray("waybills")) {
            if (e.getAsJsonObject().get("ydid").getAsString().equals(ydid)) {
                return e.getAsJsonObject().get("shdwmc").getAsString().equals(shdwmc) ? null : "收货人与需求号不符";
            }
        }
        return "需求号不存在";
    }

    /** Keeps the delivery settings of a waybill, once the SMS code and the consignee are right. */
    private static String settings(JsonObject wlps) {
        String refusal = Common.checkCode(text(wlps, "mobile"), text(wlps, "checkCode"))
                ? refusal(text(wlps, "ydid"), text(wlps, "shdwmc")) : "验证码错误";
        if (refusal != null) {
            return result(false, refusal);
        }
        SETTINGS.put(text(wlps, "ydid"), wlps);
        StandIn.say("delivery settings of waybill " + text(wlps, "ydid") + ": " + wlps);
        return result(true, "保存成功");
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static long time(JsonObject track) {
        return track.getAsJsonObject("ztfssj").get("time").getAsLong();
    }

    private static void copy(JsonObject from, String key, JsonObject to, String as) {
        if (from.has(key)) {
            to.add(as, from.get(key));
        }
    }

    /** {"isSuccess": ok, "message": message} */
    private static String result(boolean ok, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("isSuccess", ok);
        reply.addProperty("message", message);
        return reply.toString();
    }
}
