/*
 * Stand-in operations for business handling: bulk ("dz"), batch ("pl") and container ("jzx") waybill
 * requests (see StandIn), on seed/ywbl.json and the stations and goods of seed/common.json: the
 * stations that handle each business, their sub-lines (the station's own goods yard first), the
 * shippers' units (a new name becomes a new unit), the vehicle types for the goods, the fee and
 * transit time by the seed's rate rule, the container boxes left at a station on a day, and the
 * requests and bookings, which are checked (the SMS code too) and kept for the JVM's life, also as
 * rows of the requisition query's seed (see Requisition).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Ywbl {
    private static final JsonObject SEED = StandIn.seed("ywbl");
    /** Unit codes by unit name: the seed's, then those created here. */
    private static final Map<String, String> UNITS = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> REQUISITIONS = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> BOOKINGS = new ConcurrentHashMap<>();
    /** Boxes booked by station code, box size and pick-up date ("FTP/20/2025-06-12"). */
    private static final Map<String, Integer> BOOKED = new ConcurrentHashMap<>();
    private static final AtomicInteger NUMBER = new AtomicInteger();
    /** The requests ("requisitions") and bookings ("bookings") kept here, as rows of seed/requisition.json. */
    private static final Map<String, JsonArray> ROWS = Map.of("requisitions", new JsonArray(), "bookings", new JsonArray());

    static {
        for (JsonElement e : SEED.getAsJsonArray("units")) {
            UNITS.put(text(e.getAsJsonObject(), "MC"), text(e.getAsJsonObject(), "DM"));
        }
    }

    private Ywbl() {
    }

    static void register(StandIn s) {
        s.soap("ZzblCommonWebService", "queryPtdzDzPl", a -> Common.isSuccess(a[2], stations(a[0], a[1])));
        s.soap("ZzblCommonWebService", "queryPtdz", a -> Common.isSuccess(a[1], stations(a[0], null)));
        s.soap("JzxWebService", "queryJzxdz", a -> Common.isSuccess(a[1], stations(a[0], "jzx")));
        s.soap("ZzblCommonWebService", "queryZyxByTmism", a -> Common.isSuccess(sublines(a[0])));
        s.soap("ZzblCommonWebService", "getOrCreate", a -> unit(a[0]));
        s.soap("ZzblCommonWebService", "getCxByCz", a -> vehicleTypes(json(a[0])));
        s.soap("ZzblCommonWebService", "getYsfyInfo", a -> fee(json(a[0])));
        s.soap("JzxWebService", "queryYydZys", a -> boxesLeft(json(a[0])));
        s.soap("DzhwWebService", "verifyAfterCommitZcyd", a -> verify(json(a[0])));
        s.soap("DzhwWebService", "verifyAndSaveZcyd", a -> save(json(a[0])));
        s.soap("JzxWebService", "verifyAndSubmitYd", a -> book(json(a[0])));
    }

    /** The bulk or batch request as sent, kept under one of the requisition numbers it was answered with. */
    public static JsonObject requisition(String xqdh) {
        return REQUISITIONS.get(xqdh);
    }

    /** The container booking as sent, kept under the number its message carries. */
    public static JsonObject booking(String number) {
        return BOOKINGS.get(number);
    }

    /** A copy of the kept rows of the section, for the requisition and booking query. */
    static synchronized JsonArray rows(String section) {
        return ROWS.get(section).deepCopy();
    }

    /** The code of the unit of that name, or null. */
    public static String unitCode(String name) {
        return UNITS.get(name);
    }

    /** The common stations, by name or pinyin initials, that handle the business (any station for null). */
    private static JsonArray stations(String text, String module) {
        JsonArray result = new JsonArray();
        for (JsonElement e : Common.search("stations", "HZZM", text)) {
            if (module == null || handles(module, e.getAsJsonObject())) {
                result.add(e);
            }
        }
        return result;
    }

    private static boolean handles(String module, JsonObject station) {
        return SEED.getAsJsonObject("modules").has(module) && SEED.getAsJsonObject("modules").getAsJsonArray(module).contains(station.get("TMISM"));
    }

    /** A station's goods yard, then its sub-lines of the common seed, each with its name (MC, and QC) and code. */
    private static JsonArray sublines(String tmism) {
        JsonArray result = new JsonArray();
        if (Common.find("stations", "TMISM", tmism) == null) {
            return result;
        }
        JsonObject yard = SEED.getAsJsonObject("yard");
        result.add(line(text(yard, "MC"), tmism + text(yard, "DM")));
        for (JsonElement e : Common.select("sublines", "TMISM", tmism)) {
            result.add(line(text(e.getAsJsonObject(), "QC"), text(e.getAsJsonObject(), "DM")));
        }
        return result;
    }

    private static JsonObject line(String name, String dm) {
        JsonObject line = new JsonObject();
        line.addProperty("MC", name);
        line.addProperty("QC", name);
        line.addProperty("DM", dm);
        return line;
    }

    /** The unit of that name with its code; a name not known yet becomes a new unit. */
    private static synchronized String unit(String name) {
        String mc = name == null ? "" : name.trim();
        if (mc.isEmpty()) {
            return reply(false, "单位名称不能为空");
        }
        String dm = UNITS.get(mc);
        if (dm == null) {
            dm = String.format(Locale.ROOT, "DW%05d", UNITS.size() + 1);
            UNITS.put(mc, dm);
            StandIn.say("new unit " + dm + ": " + mc);
        }
        JsonObject unit = new JsonObject();
        unit.addProperty("DM", dm);
        unit.addProperty("MC", mc);
        return Common.isSuccess(unit);
    }

    /** The vehicle types that may carry the goods, between two known stations. */
    private static String vehicleTypes(JsonObject q) {
        if (station(q, "fztmism") == null || station(q, "dztmism") == null) {
            return reply(false, "请从列表中选择发站和到站");
        }
        JsonArray types = new JsonArray();
        for (JsonElement e : SEED.getAsJsonArray("vehicleTypes")) {
            if (e.getAsJsonObject().getAsJsonArray("PM").contains(q.get("pm"))) {
                types.add(e);
            }
        }
        return types.size() == 0 ? reply(false, "没有适合该品名的车型") : Common.isSuccess(types);
    }

    /** The fee and transit time by the rate rule, from the two stations, the tonnage, the business and the vehicle type. */
    private static String fee(JsonObject q) {
        JsonObject from = station(q, "fztmism");
        JsonObject to = station(q, "dztmism");
        JsonObject rule = SEED.getAsJsonObject("rateRule");
        JsonObject rate = rule.getAsJsonObject("rates").getAsJsonObject(text(q, "ysfs"));
        if (from == null || to == null || rate == null) {
            return reply(false, "无法计算运费");
        }
        double tons = 0;
        for (String row : text(q, "ytds").split("##")) {
            String[] f = row.split("#");
            tons += row.isEmpty() ? 0 : Double.parseDouble(f.length > 1 ? f[1] : f[0]);
        }
        double factor = 1;
        for (JsonElement e : SEED.getAsJsonArray("vehicleTypes")) {
            if (text(e.getAsJsonObject(), "JC").equals(text(q, "cxdm"))) {
                factor = e.getAsJsonObject().get("FACTOR").getAsDouble();
            }
        }
        long km = km(from, to);
        double zfy = (rate.get("BASE").getAsDouble() + rate.get("PER_KM").getAsDouble() * km) * tons * factor;
        JsonObject object = new JsonObject();
        object.addProperty("zfy", String.format(Locale.ROOT, "%.2f", zfy));
        object.addProperty("ydqx", (1 + (long) Math.ceil(km / rule.get("KM_PER_DAY").getAsDouble())) + "天");
        return Common.isSuccess(object);
    }

    /** The route length: the great-circle distance of the two stations' positions times the route factor. */
    private static long km(JsonObject from, JsonObject to) {
        JsonObject rule = SEED.getAsJsonObject("rateRule");
        JsonArray a = rule.getAsJsonObject("positions").getAsJsonArray(text(from, "TMISM"));
        JsonArray b = rule.getAsJsonObject("positions").getAsJsonArray(text(to, "TMISM"));
        double lat1 = Math.toRadians(a.get(0).getAsDouble());
        double lat2 = Math.toRadians(b.get(0).getAsDouble());
        double dLon = Math.toRadians(b.get(1).getAsDouble() - a.get(1).getAsDouble());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return Math.round(2 * 6371 * Math.asin(Math.sqrt(h)) * rule.get("ROUTE_FACTOR").getAsDouble());
    }

    private static String boxesLeft(JsonObject q) {
        JsonObject object = new JsonObject();
        object.addProperty("syxs", String.valueOf(boxesLeft(text(q, "fzdbm"), text(q, "xx"), text(q, "qsrq"))));
        return Common.isSuccess(object);
    }

    /** The station's daily boxes of the size less those booked for the day (0 where it has none). */
    private static int boxesLeft(String dbm, String size, String date) {
        for (JsonElement e : SEED.getAsJsonArray("boxes")) {
            JsonObject row = e.getAsJsonObject();
            if (text(row, "DBM").equals(dbm) && text(row, "XX").equals(size)) {
                return row.get("MAX").getAsInt() - BOOKED.getOrDefault(dbm + "/" + size + "/" + date, 0);
            }
        }
        return 0;
    }

    /** Checks a bulk or batch request before it is sent; for bulk goods of the batch kind, offers batch express. */
    private static String verify(JsonObject q) {
        String refusal = refusal(q);
        if (refusal != null) {
            return reply(false, refusal);
        }
        JsonObject object = new JsonObject();
        object.addProperty("szjfFlag", "dz".equals(text(q, "moduleType")) && "Y".equals(text(Common.find("goods", "DM", text(q, "pm")), "IFSZJF")));
        return Common.isSuccess(object);
    }

    /** Keeps a bulk or batch request; each tonnage row (the main one, then the added ones) gets a requisition number. */
    private static synchronized String save(JsonObject q) {
        String refusal = refusal(q);
        if (refusal != null) {
            return reply(false, refusal);
        }
        JsonArray rows = new JsonArray();
        rows.add(requisition(q, text(q, "ytds"), text(q, "qsrq")));
        for (String row : text(q, "ytdsStr").split("##")) {
            String[] f = row.split("#");
            if (f.length == 3) {
                rows.add(requisition(q, f[1], f[2]));
            }
        }
        return Common.isSuccess(rows);
    }

    private static JsonObject requisition(JsonObject q, String tons, String date) {
        String xqdh = date.substring(0, 4) + date.substring(5, 7) + ("pl".equals(text(q, "moduleType")) ? "TZ" : "HZ")
                + String.format(Locale.ROOT, "%06d", 900000 + NUMBER.incrementAndGet());
        REQUISITIONS.put(xqdh, q);
        JsonObject held = row("requisitions", q, "typez", "moduleType", "fzhzzm", "fzhzzm", "fhdwmc", "fhdwmc", "dzhzzm", "dzhzzm",
                "djhz", "djm", "shdwmc", "shdwmc", "hzpm", "hzpm", "tbqymc", "fhdwmc", "flagSzjf", "flagSzjf");
        held.addProperty("xqslh", xqdh);
        held.addProperty("rksj", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        held.addProperty("zcrq", date);
        held.addProperty("qqds", tons);
        JsonObject row = new JsonObject();
        row.addProperty("xqdh", xqdh);
        row.addProperty("xqds", tons);
        row.addProperty("zyrq", date);
        return row;
    }

    /** Keeps a container booking if the departure station has the boxes left on the pick-up day. */
    private static synchronized String book(JsonObject q) {
        String refusal = refusal(q);
        if (refusal != null) {
            return reply(false, refusal);
        }
        String dbm = text(station(q, "fztmism"), "DBM");
        String size = text(q, "xx").replaceAll("\\D", "");
        String date = text(q, "qsrq");
        int boxes = Integer.parseInt(text(q, "zxs"));
        int left = boxesLeft(dbm, size, date);
        if (boxes > left) {
            return reply(false, "剩余箱数不足，" + date + "仅剩" + left + "箱");
        }
        String number = dbm + date.replace("-", "") + String.format(Locale.ROOT, "%04d", NUMBER.incrementAndGet());
        BOOKINGS.put(number, q);
        row("bookings", q, "txrq", "qsrq", "xs", "zxs", "xx", "xx", "txzm", "fzhzzm", "fz", "fzhzzm", "fzyxmc", "fzyxhz",
                "dz", "dzhzzm", "dzyxmc", "dzyxhz", "fhr", "fhdwmc", "shrr", "shdwmc", "pm", "hzpm").addProperty("ydh", number);
        BOOKED.merge(dbm + "/" + size + "/" + date, boxes, Integer::sum);
        return reply(true, "预订成功，预订单号：" + number);
    }

    /** Keeps a row of the section: the departure's bureau, the checked phone, then (row key, request key) pairs. */
    private static JsonObject row(String section, JsonObject q, String... keys) {
        JsonObject row = new JsonObject();
        row.addProperty("ljdm", text(station(q, "fztmism"), "LJDM"));
        row.addProperty("telphone", text(q, "mobile"));
        for (int i = 0; i < keys.length; i += 2) {
            row.addProperty(keys[i], text(q, keys[i + 1]));
        }
        ROWS.get(section).add(row);
        return row;
    }

    /** Why a request is refused, or null: the SMS code, the stations and the business, the goods. */
    private static String refusal(JsonObject q) {
        if (!Common.checkCode(text(q, "mobile"), text(q, "checkCode"))) {
            return "验证码错误，请重新获取";
        }
        JsonObject from = station(q, "fztmism");
        if (from == null || station(q, "dztmism") == null) {
            return "请从列表中选择发站和到站";
        }
        if (!handles(text(q, "moduleType"), from)) {
            return "发站" + text(from, "HZZM") + "不办理此项业务";
        }
        if (Common.find("goods", "DM", text(q, "pm")) == null) {
            return "请从列表中选择品名";
        }
        return null;
    }

    private static JsonObject station(JsonObject q, String key) {
        return Common.find("stations", "TMISM", text(q, key));
    }

    private static JsonObject json(String text) {
        return StandIn.GSON.fromJson(text, JsonObject.class);
    }

    /** A field as text, "" when absent or null. */
    private static String text(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String reply(boolean success, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("isSuccess", success);
        reply.addProperty("message", message);
        return reply.toString();
    }
}
