/*
 * Stand-in operations for complaints, the electronic pickup voucher, pickup and arrival information
 * (see StandIn), from seed/pickup.json: complaints (addJytsFromWeixin) are stored under a work-order
 * number; the voucher (DyDzLhPzWeService) opens a session on a waybill by number and password, sends
 * an SMS code to the waybill's agent, checks it and stores the pickup person on the waybill; lhQuery
 * and jhQuery find the waybills by demand number, station TMIS codes and goods code. The station and
 * goods look-ups (getAllFz, queryZcydPm) are in Common.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Pickup {
    private static final JsonObject SEED = StandIn.seed("pickup");
    private static final Map<String, JsonObject> COMPLAINTS = new ConcurrentHashMap<>();
    /** By waybill number: the uuid its last query gave out, and whether the agent's code was confirmed since. */
    private static final Map<String, String> SESSIONS = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> CONFIRMED = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> PICKUP_PERSONS = new ConcurrentHashMap<>();

    private Pickup() {
    }

    static void register(StandIn s) {
        s.soap("KhjytsWebService", "addJytsFromWeixin", a -> addComplaint(a[0]));
        s.soap("DyDzLhPzWeService", "queryYdInfo", a -> queryYdInfo(a[0], a[1]));
        s.soap("DyDzLhPzWeService", "sendMobileCheckNo", a -> {
            JsonObject waybill = session(a[0], a[2]);
            return waybill == null || !waybill.get("blFlag").getAsString().equals(a[1]) ? result(false)
                    : Common.sendCode(a[0] + "/" + waybill.get("lhpzJbrsj").getAsString());
        });
        s.soap("DyDzLhPzWeService", "checkMobileCode", a -> {
            JsonObject waybill = session(a[0], a[2]);
            boolean right = waybill != null && Common.checkCode(a[0] + "/" + waybill.get("lhpzJbrsj").getAsString(), a[1]);
            if (right) {
                CONFIRMED.put(a[0], true);
            }
            return result(right);
        });
        s.soap("DyDzLhPzWeService", "updateReceiptCheckID", a -> {
            if (session(a[0], a[4]) == null || !CONFIRMED.getOrDefault(a[0], false)) {
                return result(false);
            }
            JsonObject person = new JsonObject();
            person.addProperty("name", a[1]);
            person.addProperty("idNo", a[2]);
            person.addProperty("phone", a[3]);
            PICKUP_PERSONS.put(a[0], person);
            StandIn.say("pickup person for waybill " + a[0] + ": " + person);
            return result(true);
        });
        s.soap("DyDzLhPzWeService", "lhQuery", a -> query("LH_QUERY_KEY_PLACEHOLDER", a, "XCWBSJ", "DZYXHZ", "XCWBSJ"));
        s.soap("DyDzLhPzWeService", "jhQuery", a -> query("JH_QUERY_KEY_PLACEHOLDER", a, "CZJYJHSJ",
                "FZYXHZ", "CZJYJHSJ", "CZJYHQHW", "CZJYHWZL", "CZJYHWJS", "JHRMC", "JHRMOBILE"));
    }

    /** A complaint that addJytsFromWeixin stored, by its work-order number, or null. */
    public static JsonObject complaint(String number) {
        return COMPLAINTS.get(number);
    }

    /** The pickup person that updateReceiptCheckID stored on the waybill ({name, idNo, phone}), or null. */
    public static JsonObject pickupPerson(String waybill) {
        return PICKUP_PERSONS.get(waybill);
    }

    /** Stores the complaint (Gson of TbBusiWyfh) and answers its work-order number. */
    private static String addComplaint(String json) {
        String number;
        synchronized (COMPLAINTS) {
            number = "TS" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", COMPLAINTS.size() + 1);
            COMPLAINTS.put(number, StandIn.GSON.fromJson(json, JsonObject.class));
        }
        StandIn.say("complaint " + number + ": " + json);
        JsonObject reply = new JsonObject();
        reply.addProperty("isSuccess", true);
        reply.addProperty("message", "投诉提交成功");
        reply.addProperty("object", number);
        return reply.toString();
    }

    /** The waybill's agent and flag, with a new session uuid, if the password is the waybill's. */
    private static String queryYdInfo(String ydh, String password) {
        JsonObject waybill = waybill(ydh);
        if (waybill == null || !waybill.get("password").getAsString().equals(password)) {
            return result(false);
        }
        String uuid = UUID.randomUUID().toString();
        SESSIONS.put(ydh, uuid);
        CONFIRMED.remove(ydh);
        JsonObject info = new JsonObject();
        info.addProperty("uuid", uuid);
        for (String key : new String[]{"blFlag", "lhpzJbrxm", "lhpzJbrsfzhm", "lhpzJbrsj"}) {
            info.add(key, waybill.get(key));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("isSuccess", true);
        reply.add("object", info);
        return reply.toString();
    }

    /** The waybill if uuid is the one its last query gave out, or null. */
    private static JsonObject session(String ydh, String uuid) {
        return uuid != null && uuid.equals(SESSIONS.get(ydh)) ? waybill(ydh) : null;
    }

    /**
     * a[0] the service key, a[1] the LhSubmit JSON {ydid, fztmism, dztmism, pm}: the waybills of that
     * demand number, stations and goods that have reached the step (have the key present), with the
     * stations' and goods' names and the step's fields.
     */
    private static String query(String key, String[] a, String present, String... fields) {
        if (!key.equals(a[0])) {
            return result(false);
        }
        JsonObject q = StandIn.GSON.fromJson(a[1], JsonObject.class);
        JsonArray rows = new JsonArray();
        for (JsonElement e : SEED.getAsJsonArray("waybills")) {
            JsonObject w = e.getAsJsonObject();
            if (w.has(present) && same(q, "ydid", w, "YDID") && same(q, "fztmism", w, "FZTMISM")
                    && same(q, "dztmism", w, "DZTMISM") && same(q, "pm", w, "PM")) {
                JsonObject row = new JsonObject();
                row.add("YDID", w.get("YDID"));
                row.add("FZHZZM", Common.find("stations", "TMISM", w.get("FZTMISM").getAsString()).get("HZZM"));
                row.add("DZHZZM", Common.find("stations", "TMISM", w.get("DZTMISM").getAsString()).get("HZZM"));
                row.add("HZPM", Common.find("goods", "DM", w.get("PM").getAsString()).get("MC"));
                if (present.equals("XCWBSJ")) {
                    // the consignee's agent of a pickup is the waybill's agent
                    row.add("SHJBRXM", w.get("lhpzJbrxm"));
                    row.add("SHJBRSJ", w.get("lhpzJbrsj"));
                }
                for (String f : fields) {
                    if (w.has(f)) {
                        row.add(f, w.get(f));
                    }
                }
                rows.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("isSuccess", true);
        reply.add("object", rows);
        return reply.toString();
    }

    private static JsonObject waybill(String ydh) {
        for (JsonElement e : SEED.getAsJsonArray("waybills")) {
            if (e.getAsJsonObject().get("ydh").getAsString().equals(ydh)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean same(JsonObject q, String qKey, JsonObject w, String wKey) {
        return q.has(qKey) && q.get(qKey).getAsString().equals(w.get(wKey).getAsString());
    }

    private static String result(boolean success) {
        JsonObject reply = new JsonObject();
        reply.addProperty("isSuccess", success);
        return reply.toString();
    }
}
