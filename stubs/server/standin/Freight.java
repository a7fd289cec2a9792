/*
 * Stand-in operations for freight rate query and fee calculation (see StandIn): the stations with
 * their codes for the rate query (getSzjfZdZmHwkyLjm), the fee items of a route (yfchQuery) and the
 * calculator's total fee, mileage and transit time (getJsfyTry). Fees are computed by the rate rule
 * of seed/freight.json: the rail km between two common.json stations, the rate number of the goods
 * name, and what the request holds (weights, cars, boxes, flags, places). getAllFz,
 * queryZyxByTmism and queryZcydPm are in Common.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Locale;

final class Freight {
    private static final JsonObject SEED = StandIn.seed("freight");

    private Freight() {
    }

    static void register(StandIn s) {
        s.soap("YfcxWebService", "getSzjfZdZmHwkyLjm", a -> Common.wlfw(a[1], Common.search("stations", "HZZM", a[0])));
        s.soap("YfcxWebService", "yfchQuery", a -> yfchQuery(JsonParser.parseString(a[0]).getAsJsonObject()));
        s.soap("WeixinWS", "getJsfyTry", a -> getJsfyTry(JsonParser.parseString(a[0]).getAsJsonObject()));
    }

    /** A request the rule cannot price; its message goes back as msg. */
    private static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /** Fee items per ton for stations fz/dz (DBM), goods pm (DM) and the six door and siding flags. */
    private static String yfchQuery(JsonObject q) {
        JsonObject from = station(str(q, "fz"), str(q, "fzhzzm"));
        JsonObject to = station(str(q, "dz"), str(q, "dzhzzm"));
        JsonObject rate = rate(str(q, "pm"));
        int km = from == null || to == null ? -1 : km(from, to);
        if (rate == null || km < 0) {
            return "{\"success\":\"0\"}";
        }
        double freight = rate.get("base").getAsDouble() + rate.get("perKm").getAsDouble() * km;
        double fund = num(SEED, "fundPerKm") * km;
        double pick = door(q, "fsmbj", "fsmzxbj");
        double deliver = door(q, "dsmbj", "dsmzxbj");
        double siding = num(SEED, "siding") * (flag(q, "fzcbj") + flag(q, "dzcbj"));
        JsonArray items = new JsonArray();
        items.add(item("运费", freight, freight, freight, freight));
        items.add(item("铁路建设基金", fund, fund, fund, fund));
        items.add(item("取货费", 0, pick, 0, pick));
        items.add(item("送货费", 0, 0, deliver, deliver));
        if (siding > 0) {
            items.add(item("专用线取送车费", siding, siding, siding, siding));
        }
        double zdz = freight + fund + siding;
        items.add(item("合计", zdz, zdz + pick, zdz + deliver, zdz + pick + deliver));
        return Common.wlfw(null, items);
    }

    /** Total fee, mileage and transit time of the calculator's TbBusiWyfh, by its mode ysfs. */
    private static String getJsfyTry(JsonObject q) {
        JsonObject reply = new JsonObject();
        try {
            String ysfs = str(q, "ysfs");
            if (!SEED.getAsJsonObject("daysKm").has(ysfs)) {
                throw new Refused("请选择运输方式");
            }
            boolean byCity = "5".equals(ysfs) && "1".equals(str(q, "qhfs"));
            JsonObject from = byCity ? Common.find("stations", "CITY", str(q, "fhcity")) : station(str(q, "fz"), str(q, "fzhzzm"));
            JsonObject to = byCity ? Common.find("stations", "CITY", str(q, "shcity")) : station(str(q, "dz"), str(q, "dzhzzm"));
            if (from == null || to == null) {
                throw new Refused(byCity ? "该城市未办理高铁快运" : "无此车站");
            }
            int km = km(from, to);
            if (km < 0) {
                throw new Refused("无此径路");
            }
            double doorKm = num(q, "qhlc") + num(q, "shlc");
            double fee;
            if (ysfs.equals("3")) {
                JsonObject box = SEED.getAsJsonObject("containers").getAsJsonObject(str(q, "jzxxx"));
                if (box == null) {
                    throw new Refused("请选择箱型");
                }
                fee = num(q, "csxs") * (num(box, "base") + (num(box, "perKm") + num(box, "fundPerKm")) * km + num(SEED, "boxDoorPerKm") * doorKm)
                        + places(q, from, to) * num(q, "hwds");
            } else if (ysfs.equals("4") || ysfs.equals("5")) {
                JsonObject rule = SEED.getAsJsonObject(ysfs.equals("4") ? "parcel" : "highSpeed");
                double kg = Math.max(num(q, "hwds"), num(q, "hwtjC") * num(SEED.getAsJsonObject("parcel"), "kgPerCubicMetre"));
                fee = kg * (num(rule, "base") + num(rule, "perKm") * km);
                if (ysfs.equals("4")) {
                    fee += "1".equals(str(q, "qhfs")) ? num(q, "hwjs") * num(rule, "doorPerPiece") : 0;
                } else {
                    JsonObject products = rule.getAsJsonObject("products");
                    fee = fee * (products.has(str(q, "cplx")) ? num(products, str(q, "cplx")) : 1) + (byCity ? 2 * num(rule, "door") : 0);
                }
            } else {
                JsonObject rate = rate(str(q, "pm"));
                if (rate == null) {
                    throw new Refused("品名不存在");
                }
                double perTon = num(rate, "base") + (num(rate, "perKm") + num(SEED, "fundPerKm")) * km;
                double tons = num(q, "hwds");
                if (ysfs.equals("1")) {
                    String cx = str(q, "cx");
                    JsonObject loads = SEED.getAsJsonObject("wagonLoads");
                    String kind = cx.isEmpty() ? "" : cx.substring(0, 1);
                    tons = Math.max(tons, num(q, "csxs") * (loads.has(kind) ? num(loads, kind) : 0));
                    perTon += places(q, from, to);
                } else {
                    tons = ysfs.equals("2") ? tons / 1000 : tons;
                    perTon *= num(SEED.getAsJsonObject("expressFactor"), ysfs);
                }
                fee = (perTon + num(SEED, "doorPerKm") * doorKm) * tons;
            }
            int kmPerDay = SEED.getAsJsonObject("daysKm").get(ysfs).getAsInt();
            int days = 1 + (km + kmPerDay - 1) / kmPerDay + (doorKm > 0 ? 1 : 0);
            reply.addProperty("success", "1");
            reply.addProperty("zfy", money(fee));
            reply.addProperty("zlc", km + "公里");
            reply.addProperty("ydqx", days + "天");
        } catch (Refused r) {
            reply.addProperty("success", "0");
            reply.addProperty("msg", r.getMessage());
        }
        return reply.toString();
    }

    /**
     * Loading and unloading places (whole car, container): each code must be its station's TMISM,
     * as the calculator sends it for the station's yard or one of its sub-lines. Returns the fee per
     * ton for sub-lines and for loading or unloading by the railway.
     */
    private static double places(JsonObject q, JsonObject from, JsonObject to) {
        if (!str(q, "fzyx").equals(from.get("TMISM").getAsString())) {
            throw new Refused("请选择装车地点");
        }
        if (!str(q, "dzyx").equals(to.get("TMISM").getAsString())) {
            throw new Refused("请选择卸车地点");
        }
        double perTon = num(SEED, "loading") * (flag(q, "iftlzc") + flag(q, "iftlxc"));
        for (String[] side : new String[][]{{"fzyx", "fzyxhz"}, {"dzyx", "dzyxhz"}}) {
            for (JsonElement e : Common.select("sublines", "TMISM", str(q, side[0]))) {
                if (e.getAsJsonObject().get("QC").getAsString().equals(str(q, side[1]))) {
                    perTon += num(SEED, "siding");
                }
            }
        }
        return perTon;
    }

    /** The common.json station by its DBM, or by its name when no DBM was sent. */
    private static JsonObject station(String dbm, String name) {
        return dbm.isEmpty() ? Common.find("stations", "HZZM", name) : Common.find("stations", "DBM", dbm);
    }

    /** Rail km between two stations, 0 for the same one, -1 where the seed has no route. */
    private static int km(JsonObject from, JsonObject to) {
        String a = from.get("DBM").getAsString();
        String b = to.get("DBM").getAsString();
        if (a.equals(b)) {
            return 0;
        }
        for (JsonElement e : SEED.getAsJsonArray("distances")) {
            JsonArray d = e.getAsJsonArray();
            String x = d.get(0).getAsString();
            String y = d.get(1).getAsString();
            if ((x.equals(a) && y.equals(b)) || (x.equals(b) && y.equals(a))) {
                return d.get(2).getAsInt();
            }
        }
        return -1;
    }

    /** The base and per-km rate (per ton) of the goods' rate number, or null for unknown goods. */
    private static JsonObject rate(String pm) {
        JsonObject goodsRates = SEED.getAsJsonObject("goodsRates");
        return goodsRates.has(pm) ? SEED.getAsJsonObject("rates").getAsJsonObject(goodsRates.get(pm).getAsString()) : null;
    }

    /** Door fee per ton: outside the station's city area, or inside it, plus the township extra. */
    private static double door(JsonObject q, String area, String town) {
        return flag(q, area) == 1 ? num(SEED, "doorCity") + flag(q, town) * num(SEED, "doorTown") : num(SEED, "door");
    }

    private static JsonObject item(String name, double zdz, double mdz, double zdm, double mdm) {
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("piece", "元/吨");
        item.addProperty("zdz", money(zdz));
        item.addProperty("mdz", money(mdz));
        item.addProperty("zdm", money(zdm));
        item.addProperty("mdm", money(mdm));
        return item;
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static double num(JsonObject o, String key) {
        return str(o, key).isEmpty() ? 0 : o.get(key).getAsDouble();
    }

    private static int flag(JsonObject q, String key) {
        return "1".equals(str(q, key)) ? 1 : 0;
    }
}
