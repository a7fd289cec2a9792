/*
 * Stand-in operations for the bulk-trade site: bills, articles, buy/sell notices and their categories,
 * from seed/trade.json (see StandIn). The pages answer GET and POST alike.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Trade {
    private static final JsonObject SEED = StandIn.seed("trade");

    private Trade() {
    }

    static void register(StandIn s) {
        s.soap("PlxxWebService", "getAllDpl", a -> SEED.getAsJsonArray("categories").toString());
        s.page("billPage.json", Trade::bills);
        s.page("articlepageForApp.json", Trade::articles);
        s.page("TitleDetailForApp.json", f -> detail("artice", find("articles", "articleid", f.get("articleid")),
                "title", "title", "timeauditStr", "timeauditStr", "writer", "writer", "text", "text", "keyword", "keyword"));
        s.page("notice/search.json", Trade::notices);
        s.page("notice/searchNotice.json", f -> detail("notice", find("notices", "ID", f.get("id")),
                "title", "TITLE", "noticeDate", "NOTICE_DATE", "busiName", "BUSI_NAME", "content", "CONTENT"));
    }

    /** Bills that pass every filter given, a page of them; ydds is "&nbsp;" where a bill has none. */
    private static StandIn.Reply bills(Map<String, String> f) {
        List<JsonObject> rows = select("bills", b -> equal(f, "pzdm", b, "pzdm") && equal(f, "pldm", b, "pldm")
                && equal(f, "supplyordemand", b, "supplyordemand") && equal(f, "priceordertype", b, "priceordertype")
                && equal(f, "provinceDm", b, "provinceDm") && equal(f, "ljdm", b, "ljdm")
                && contains(f, "membername", b, "membername") && contains(f, "coalclass", b, "coalclass")
                && (blank(f.get("maxprice")) || number(b, "price") <= Double.parseDouble(f.get("maxprice")))
                && (blank(f.get("minprice")) || number(b, "price") >= Double.parseDouble(f.get("minprice")))
                && (blank(f.get("minsxz")) || number(b, "sxz") >= Double.parseDouble(f.get("minsxz"))));
        int size = Integer.parseInt(f.getOrDefault("pageSize", "15"));
        JsonArray page = page(rows, f.get("curPageNo"), size);
        for (JsonElement e : page) {
            if (!e.getAsJsonObject().has("ydds")) {
                e.getAsJsonObject().addProperty("ydds", "&nbsp;");
            }
        }
        JsonObject gdxxpage = new JsonObject();
        gdxxpage.add("dataRows", page);
        gdxxpage.addProperty("totalPages", String.valueOf((rows.size() + size - 1) / size));
        return reply("gdxxpage", gdxxpage);
    }

    /** Articles of the column published between begintime and endtime (yyyy-M-d, both included), a page of them. */
    private static StandIn.Reply articles(Map<String, String> f) {
        List<JsonObject> rows = select("articles", a -> equal(f, "columnid", a, "columnid")
                && (blank(f.get("begintime")) || !date(a.get("timeauditStr").getAsString()).isBefore(date(f.get("begintime"))))
                && (blank(f.get("endtime")) || !date(a.get("timeauditStr").getAsString()).isAfter(date(f.get("endtime")))));
        JsonArray page = page(rows, f.get("curPageNo"), Integer.parseInt(f.getOrDefault("pageSize", "15")));
        for (JsonElement e : page) {
            e.getAsJsonObject().remove("text");
        }
        JsonObject companypage = new JsonObject();
        companypage.add("dataRows", page);
        return reply("companypage", companypage);
    }

    /** Buy/sell notices by bid type, notice type and category (ALL: any), title and company, a page of them. */
    private static StandIn.Reply notices(Map<String, String> f) {
        List<JsonObject> rows = select("notices", n -> (all(f.get("bidType")) || equal(f, "bidType", n, "BID_TYPE"))
                && (all(f.get("noticeType")) || equal(f, "noticeType", n, "NOTICE_TYPE"))
                && (all(f.get("pl")) || equal(f, "pl", n, "MATERIAL_TYPE"))
                && contains(f, "title", n, "TITLE") && contains(f, "qy", n, "BUSI_NAME"));
        int size = Integer.parseInt(f.getOrDefault("perPage", "15"));
        String pageNo = f.get("page");
        JsonArray page = page(rows, pageNo, size);
        int rn = (Integer.parseInt(pageNo) - 1) * size;
        for (JsonElement e : page) {
            JsonObject n = e.getAsJsonObject();
            n.remove("CONTENT");
            n.addProperty("PROJ_TYPE_NAME", find("categories", "DM", n.get("MATERIAL_TYPE").getAsString()).get("MC").getAsString());
            n.addProperty("RN", String.valueOf(++rn));
            n.addProperty("TOTALNUM", String.valueOf(rows.size()));
            n.addProperty("COUNTPAGE", String.valueOf((rows.size() + size - 1) / size));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", "true");
        reply.add("list", page);
        return StandIn.Reply.json(reply.toString());
    }

    /** {key: the row's fields under the given names}, or {} for no row. */
    private static StandIn.Reply detail(String key, JsonObject row, String... names) {
        JsonObject reply = new JsonObject();
        if (row != null) {
            JsonObject item = new JsonObject();
            for (int i = 0; i < names.length; i += 2) {
                item.add(names[i], row.get(names[i + 1]));
            }
            reply.add(key, item);
        }
        return StandIn.Reply.json(reply.toString());
    }

    private static List<JsonObject> select(String section, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : SEED.getAsJsonArray(section)) {
            if (filter.test(e.getAsJsonObject())) {
                rows.add(e.getAsJsonObject().deepCopy());
            }
        }
        return rows;
    }

    private static JsonObject find(String section, String key, String value) {
        List<JsonObject> rows = select(section, r -> r.get(key).getAsString().equals(value));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Page pageNo (from 1) of the rows; none for a page before the first or past the last. */
    private static JsonArray page(List<JsonObject> rows, String pageNo, int size) {
        JsonArray page = new JsonArray();
        int from = (Integer.parseInt(pageNo) - 1) * size;
        for (int i = Math.max(from, 0); i < Math.min(from + size, rows.size()); i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    private static StandIn.Reply reply(String key, JsonObject value) {
        JsonObject reply = new JsonObject();
        reply.add(key, value);
        return StandIn.Reply.json(reply.toString());
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean all(String s) {
        return blank(s) || s.equals("ALL");
    }

    private static boolean equal(Map<String, String> f, String field, JsonObject row, String key) {
        return blank(f.get(field)) || f.get(field).trim().equals(row.get(key).getAsString());
    }

    private static boolean contains(Map<String, String> f, String field, JsonObject row, String key) {
        return blank(f.get(field)) || row.get(key).getAsString().contains(f.get(field).trim());
    }

    private static double number(JsonObject row, String key) {
        return Double.parseDouble(row.get(key).getAsString());
    }

    private static LocalDate date(String text) {
        String[] ymd = text.substring(0, Math.min(text.length(), 10)).split("-");
        return LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2].trim()));
    }
}
