/*
 * Stand-in operations for announcements and notices (see StandIn): the paged lists of announcements
 * (公告, getWsyytNoticesTxz) and notices (通知, getWsyytNoticesZytz), filtered by title keyword and
 * bureau, and one notice in full (view), from seed/notices.json. The bureaus (queryLjList) are in
 * Common.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Notices {
    private static final JsonObject SEED = StandIn.seed("notices");

    private Notices() {
    }

    static void register(StandIn s) {
        s.soap("NoticeWebService", "getWsyytNoticesTxz", a -> page(SEED.getAsJsonArray("txz"), a));
        s.soap("NoticeWebService", "getWsyytNoticesZytz", a -> page(SEED.getAsJsonArray("zytz"), a));
        s.soap("NoticeWebService", "view", a -> view(a[0]));
    }

    /** arg0 page size, arg1 page from 1, arg2 title keyword (null or "" for any), arg3 bureau code (null for all). */
    private static String page(JsonArray notices, String[] a) {
        int size = Integer.parseInt(a[0]);
        int page = Integer.parseInt(a[1]);
        JsonArray found = new JsonArray();
        for (JsonElement e : notices) {
            JsonObject n = e.getAsJsonObject();
            if ((a[2] == null || n.get("title").getAsString().contains(a[2]))
                    && (a[3] == null || n.get("bureauSourceId").getAsString().equals(a[3]))) {
                found.add(n);
            }
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, found.size()); i++) {
            JsonObject n = found.get(i).getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "title", "publishtime", "bureauSourceId"}) {
                row.add(key, n.get(key));
            }
            rows.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("dataRows", rows);
        result.addProperty("totalRecords", String.valueOf(found.size()));
        result.addProperty("Pagenum", String.valueOf(page));
        return Common.isSuccess(result);
    }

    /** One notice of either kind by id, with its bureau's full name as lj. */
    private static String view(String id) {
        for (String kind : new String[]{"txz", "zytz"}) {
            for (JsonElement e : SEED.getAsJsonArray(kind)) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("id").getAsString().equals(id)) {
                    JsonObject content = new JsonObject();
                    content.add("title", n.get("title"));
                    content.addProperty("lj", Common.find("bureaus", "DM", n.get("bureauSourceId").getAsString()).get("QC").getAsString());
                    content.add("publishtime", n.get("publishtime"));
                    content.add("content", n.get("content"));
                    content.add("attachments", n.get("attachments"));
                    return Common.isSuccess(content);
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("isSuccess", false);
        return reply.toString();
    }
}
