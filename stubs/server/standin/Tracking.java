/*
 * Stand-in operations for cargo tracking (see StandIn), from seed/tracking.json with the stations
 * and bureaus of seed/common.json:
 * - the action URLs of the tracking queries (car number, cross-line cargo, ordinary and high-speed
 *   parcels, container), answering {"success","message","object"} with the payload in object
 *   encoded as Base64 three times, 8 extra characters added before the outer two layers;
 * - HwzzWebService's queryYdh and queryYsxqTrackByXqslh, which check the SMS code that
 *   sendWarnSettingCaptcha (Common) sent for the number and phone.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

final class Tracking {
    private static final JsonObject SEED = StandIn.seed("tracking");
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    private static final SecureRandom RANDOM = new SecureRandom();

    private Tracking() {
    }

    static void register(StandIn s) {
        s.page("ChcxAction_queryHwzzInfoByCarNo", f -> byCar(f.get("carNo"), f.get("hph")));
        s.page("ShkyDhcxAction_queryShkyInfo", f -> shky(f.get("ddh"), f.get("fhrsjhm")));
        s.page("ZtkyDhcxAction_queryPtxbInfo", f -> ptxb(f.get("ptxbdh")));
        s.page("ZtkyDhcxAction_queryGtxbInfo", f -> gtxb(f.get("gtxbdh")));
        s.page("ChcxAction_queryXhInfoByJzxNo", f -> container(f.get("xz"), f.get("xh"), f.get("hph1")));
        s.soap("HwzzWebService", "queryYdh", Tracking::queryYdh);
        s.soap("HwzzWebService", "queryYsxqTrackByXqslh", Tracking::queryYsxq);
    }

    /** The reports of the waybill that the car carries (waybill number or its last digits), newest first. */
    private static StandIn.Reply byCar(String carNo, String hph) {
        for (JsonElement e : SEED.getAsJsonArray("waybills")) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("ch").getAsString().equals(carNo) && hph != null && w.get("ydid").getAsString().endsWith(hph)) {
                JsonObject dest = Common.find("stations", "HZZM", demand(w).get("dzhzzm").getAsString());
                JsonArray reports = new JsonArray();
                for (JsonObject r : byTime(w.getAsJsonArray("reports"), true)) {
                    JsonObject station = Common.find("stations", "HZZM", r.get("station").getAsString());
                    JsonObject bean = new JsonObject();
                    bean.add("eventDate", r.get("time"));
                    bean.add("eventAdm", station.get("LJQC"));
                    bean.add("eventStation", r.get("station"));
                    bean.add("eventProvince", station.get("PROV"));
                    bean.add("eventCity", station.get("CITY"));
                    bean.add("destStation", dest.get("DBM"));
                    bean.add("dzlc", r.get("dzlc"));
                    reports.add(bean);
                }
                return action(true, "查询成功", reports);
            }
        }
        return action(false, "未查到该车号与运单号的货物", null);
    }

    /** A demand's milestones, and where its most recently reported car is. */
    private static StandIn.Reply shky(String ddh, String phone) {
        JsonObject d = find("demands", "xqslh", ddh);
        if (d == null || !(phone == null || phone.isEmpty() || phone.equals(d.get("phone").getAsString()))) {
            return action(false, "未查到该需求单号，或手机号与需求单不符", null);
        }
        JsonObject car = null;
        JsonObject last = null;
        for (JsonObject w : waybills(ddh)) {
            JsonObject r = byTime(w.getAsJsonArray("reports"), true).get(0);
            if (last == null || r.get("time").getAsString().compareTo(last.get("time").getAsString()) > 0) {
                car = w;
                last = r;
            }
        }
        JsonObject track = new JsonObject();
        track.add("BGZMC", last.get("station"));
        track.add("CHC", car.get("cc"));
        track.add("BGSJ", last.get("time"));
        JsonArray carTrackInfo = new JsonArray();
        carTrackInfo.add(track);
        JsonObject user = new JsonObject();
        user.add("dzzm", d.get("dzhzzm"));
        JsonObject p = new JsonObject();
        p.add("OrderTracks", d.get("orderTracks"));
        p.add("TrackCc", car.get("cc"));
        p.add("TrackCh", car.get("ch"));
        p.add("TrackZcrq", car.get("zcrq"));
        p.add("CarTrackInfo", carTrackInfo);
        p.add("OrderUser", user);
        p.add("Dzlc", last.get("dzlc"));
        return action(true, "查询成功", p);
    }

    /** An ordinary parcel's operations, oldest first (the app shows the last as the newest). */
    private static StandIn.Reply ptxb(String no) {
        JsonObject parcel = parcel(no, "ptxb");
        if (parcel == null) {
            return action(false, "未查到该快运单号", null);
        }
        JsonArray ops = new JsonArray();
        for (JsonObject scan : byTime(parcel.getAsJsonArray("scans"), false)) {
            String time = scan.get("time").getAsString().replaceAll("[^0-9]", "");
            JsonObject op = new JsonObject();
            op.add("operationCode", scan.get("op"));
            op.add("operationStation", scan.get("station"));
            op.addProperty("transDate", time.substring(0, 8));
            op.addProperty("transTime", time.substring(8));
            op.add("transTrainCode", scan.get("train"));
            ops.add(op);
        }
        return action(true, "查询成功", ops);
    }

    /** A high-speed parcel's scans, oldest first. */
    private static StandIn.Reply gtxb(String no) {
        JsonObject parcel = parcel(no, "gtxb");
        if (parcel == null) {
            return action(false, "未查到该快运单号", null);
        }
        JsonArray details = new JsonArray();
        for (JsonObject scan : byTime(parcel.getAsJsonArray("scans"), false)) {
            JsonObject detail = new JsonObject();
            detail.add("scantime", scan.get("time"));
            detail.addProperty("desc", scan.get("station").getAsString() + " " + scan.get("op").getAsString());
            details.add(detail);
        }
        JsonObject result = new JsonObject();
        result.add("details", details);
        JsonArray results = new JsonArray();
        results.add(result);
        JsonObject p = new JsonObject();
        p.add("result", results);
        return action(true, "查询成功", p);
    }

    /** A container's reports, oldest first, by owner, number and waybill (or its last digits). */
    private static StandIn.Reply container(String xz, String xh, String ydh) {
        for (JsonElement e : SEED.getAsJsonArray("containers")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("xz").getAsString().equalsIgnoreCase(xz) && c.get("xh").getAsString().equals(xh)
                    && ydh != null && c.get("ydid").getAsString().endsWith(ydh)) {
                JsonArray reports = new JsonArray();
                for (JsonObject r : byTime(c.getAsJsonArray("reports"), false)) {
                    JsonObject report = new JsonObject();
                    report.add("xt", r.get("xt"));
                    report.add("eventStation", r.get("station"));
                    report.add("eventDate", r.get("time"));
                    reports.add(report);
                }
                return action(true, "查询成功", reports);
            }
        }
        return action(false, "未查到该集装箱", null);
    }

    /** A waybill's track: [ydid, phone, "hwzz", SMS code] from the tracking screen, [ydid] from a demand's waybill list. */
    private static String queryYdh(String[] a) {
        if (a.length > 1 && !Common.checkCode(a[0] + "/" + a[1], a.length > 3 ? a[3] : null)) {
            return refuse("验证码错误或已失效");
        }
        JsonObject w = find("waybills", "ydid", a[0]);
        if (w == null || (a.length > 1 && !a[1].equals(demand(w).get("phone").getAsString()))) {
            return refuse("未查到该运单，或手机号与运单不符");
        }
        JsonObject d = demand(w);
        JsonArray gjList = new JsonArray();
        for (JsonObject r : byTime(w.getAsJsonArray("reports"), true)) {
            JsonObject gj = new JsonObject();
            gj.add("detail", r.get("time"));
            gj.add("operator", r.get("station"));
            gj.add("message", r.get("event"));
            gjList.add(gj);
        }
        JsonObject result = new JsonObject();
        result.add("xqslh", w.get("xqslh"));
        result.add("ydid", w.get("ydid"));
        result.addProperty("ztgjjc", status(w));
        result.add("fzhzzm", d.get("fzhzzm"));
        result.add("dzhzzm", d.get("dzhzzm"));
        result.add("gjList", gjList);
        return found(result);
    }

    /** A demand with its waybills: [xqslh, phone, "hwzz", SMS code]. */
    private static String queryYsxq(String[] a) {
        if (!Common.checkCode(a[0] + "/" + a[1], a.length > 3 ? a[3] : null)) {
            return refuse("验证码错误或已失效");
        }
        JsonObject d = find("demands", "xqslh", a[0]);
        if (d == null || !d.get("phone").getAsString().equals(a[1])) {
            return refuse("未查到该需求单，或手机号与需求单不符");
        }
        JsonObject result = d.deepCopy();
        result.remove("phone");
        result.remove("orderTracks");
        JsonArray list = new JsonArray();
        String newest = "";
        for (JsonObject w : waybills(a[0])) {
            JsonObject bean = w.deepCopy();
            bean.remove("reports");
            bean.addProperty("ztgjjc", status(w));
            for (String key : new String[] {"fzhzzm", "dzhzzm", "hzpm", "fhdwmc"}) {
                bean.add(key, d.get(key));
            }
            list.add(bean);
            String time = byTime(w.getAsJsonArray("reports"), true).get(0).get("time").getAsString();
            if (time.compareTo(newest) > 0) {
                newest = time;
                result.addProperty("ztgjjc", status(w));
            }
        }
        result.add("xqInfoList", list);
        return found(result);
    }

    /** The newest report of a waybill as its status: "station event". */
    private static String status(JsonObject w) {
        JsonObject r = byTime(w.getAsJsonArray("reports"), true).get(0);
        return r.get("station").getAsString() + r.get("event").getAsString();
    }

    private static JsonObject demand(JsonObject waybill) {
        return find("demands", "xqslh", waybill.get("xqslh").getAsString());
    }

    private static List<JsonObject> waybills(String xqslh) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : SEED.getAsJsonArray("waybills")) {
            if (e.getAsJsonObject().get("xqslh").getAsString().equals(xqslh)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject parcel(String no, String kind) {
        JsonObject parcel = find("parcels", "no", no);
        return parcel != null && parcel.get("kind").getAsString().equals(kind) ? parcel : null;
    }

    private static JsonObject find(String section, String key, String value) {
        for (JsonElement e : SEED.getAsJsonArray(section)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The rows ordered by their "time" ("yyyy-MM-dd HH:mm[:ss]"). */
    private static List<JsonObject> byTime(JsonArray rows, boolean newestFirst) {
        List<JsonObject> list = new ArrayList<>();
        rows.forEach(e -> list.add(e.getAsJsonObject()));
        Comparator<JsonObject> order = Comparator.comparing(r -> r.get("time").getAsString());
        list.sort(newestFirst ? order.reversed() : order);
        return list;
    }

    /** {"success", "message", "object": the payload encoded as Base64Decrypt undoes it} */
    private static StandIn.Reply action(boolean success, String message, JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        reply.addProperty("message", message);
        reply.addProperty("object", payload == null ? "" : encode(payload.toString()));
        return StandIn.Reply.json(reply.toString());
    }

    /** Base64 of (Base64 of (Base64 of the payload + 8 random characters)). */
    private static String encode(String payload) {
        Base64.Encoder b64 = Base64.getEncoder();
        StringBuilder inner = new StringBuilder(b64.encodeToString(payload.getBytes(StandardCharsets.UTF_8)));
        for (int i = 0; i < 8; i++) {
            inner.append(ALPHABET.charAt(RANDOM.nextInt(ALPHABET.length())));
        }
        String middle = b64.encodeToString(inner.toString().getBytes(StandardCharsets.UTF_8));
        return b64.encodeToString(middle.getBytes(StandardCharsets.UTF_8));
    }

    private static String found(JsonObject object) {
        JsonObject reply = new JsonObject();
        reply.addProperty("isSuccess", true);
        reply.add("object", object);
        return reply.toString();
    }

    private static String refuse(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("isSuccess", false);
        reply.addProperty("message", message);
        return reply.toString();
    }
}
