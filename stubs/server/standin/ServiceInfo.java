/*
 * Stand-in operations for the service-information screens (see StandIn): service phones and outlets
 * per bureau and place, and the container-service details, from seed/serviceinfo.json. Each outlet
 * names its station (HZZM), whose bureau and place come from seed/common.json.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ServiceInfo {
    private static final JsonObject SEED = StandIn.seed("serviceinfo");

    private ServiceInfo() {
    }

    static void register(StandIn s) {
        s.soap("WeixinWS", "getStationInfo", a -> phones(a[0]));
        s.soap("WeixinWS", "getRailwaySiteInfoByss", a -> outlets(a[0], a[1]));
        // the properties title, orgCode, jhid; title names the caller and selects nothing
        s.soap("JzxWebService", "getZlhfMobileMx", a -> Common.wlfw(null, plans(a[1], a[2])));
    }

    /** The outlets of the bureau's stations, with their service phones. */
    private static String phones(String bureau) {
        JsonArray list = new JsonArray();
        for (JsonElement e : SEED.getAsJsonArray("outlets")) {
            JsonObject outlet = e.getAsJsonObject();
            JsonObject station = station(outlet);
            if (station.get("LJDM").getAsString().equals(bureau)) {
                JsonObject row = new JsonObject();
                row.add("ljname", station.get("LJQC"));
                row.add("slfwdh", outlet.get("slfwdh"));
                row.add("yycsname", outlet.get("yycsname"));
                list.add(row);
            }
        }
        return reply("yyzsldhlist", list);
    }

    /** The outlets in the province and the city (or, for a municipality, the district) named. */
    private static String outlets(String province, String place) {
        JsonArray list = new JsonArray();
        for (JsonElement e : SEED.getAsJsonArray("outlets")) {
            JsonObject outlet = e.getAsJsonObject();
            JsonObject station = station(outlet);
            if (station.get("PROV").getAsString().equals(province)
                    && (station.get("CITY").getAsString().equals(place) || station.get("DISTRICT").getAsString().equals(place))) {
                JsonObject row = new JsonObject();
                row.add("ljname", station.get("LJQC"));
                row.add("stationname", station.get("HZZM"));
                row.add("yytaddr", outlet.get("yytaddr"));
                row.add("blxz", outlet.get("blxz"));
                list.add(row);
            }
        }
        return reply("yyzfwinfolist", list);
    }

    /** The containers of one plan of one organisation. */
    private static JsonArray plans(String orgCode, String planId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : SEED.getAsJsonArray("containerPlans")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("ORGCODE").getAsString().equals(orgCode) && row.get("JHID").getAsString().equals(planId)) {
                list.add(row);
            }
        }
        return list;
    }

    private static JsonObject station(JsonObject outlet) {
        return Common.find("stations", "HZZM", outlet.get("HZZM").getAsString());
    }

    /** {"success": "1", key: rows} */
    private static String reply(String key, JsonArray rows) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", "1");
        reply.add(key, rows);
        return reply.toString();
    }
}
