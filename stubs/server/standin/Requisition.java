/*
 * Stand-in operations for requisition and booking queries, waybill editing, goods lists (see StandIn),
 * on seed/requisition.json: requisitions (大宗 "dz", 批量 "pl"), container bookings, waybills with
 * their pickup and delivery services, and the goods lists of waybills; the queries list those made
 * through business handling (Ywbl) too. Edits and goods-list changes are kept for the life of the JVM.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Iterator;
import java.util.Map;

final class Requisition {
    private static final JsonObject SEED = StandIn.seed("requisition");
    /** The state (已装车) from which a waybill may no longer be edited. */
    private static final String LOADED = "05";
    private static int nextItem;

    private Requisition() {
    }

    static void register(StandIn s) {
        s.soap("DzhwWebService", "queryXqslhNew", a -> query("requisitions", json(a[0]), "fhdwmc", "xqslh", "zcrq", true));
        s.soap("JzxWebService", "queryJzxyd", a -> query("bookings", json(a[0]), "fhr", "ydh", "txrq", false));
        s.soap("DzhwWebService", "queryYdByXqslh", a -> waybillsOfRequisition(json(a[0])));
        s.soap("DzhwWebService", "verifyIfYdEdit", a -> verifyEdit(json(a[0])));
        s.soap("DzhwWebService", "queryYdByUuid", a -> waybillByUuid(json(a[0])));
        s.soap("DzhwWebService", "updateYdfs", a -> update(json(a[0])));
        s.soap("DzhwWebService", "queryWpqd", a -> goodsListHeader(json(a[0])));
        s.soap("DzhwWebService", "queryWpqdBySubmit", a -> goodsItems(json(a[0])));
        s.soap("DzhwWebService", "submitWpqd", a -> addGoodsItem(json(a[0])));
        s.soap("DzhwWebService", "deleteWpqd", a -> deleteGoodsItem(json(a[0])));
    }

    /** Requisitions or bookings of a bureau and phone, by shipper name and/or number and dates, one page of them. */
    private static synchronized String query(String section, JsonObject q, String shipperKey, String numberKey, String dateKey, boolean typed) {
        JsonArray rows = new JsonArray();
        JsonArray all = SEED.getAsJsonArray(section).deepCopy();
        all.addAll(Ywbl.rows(section));
        for (JsonElement e : all) {
            JsonObject row = e.getAsJsonObject();
            if ((typed && !text(row, "typez").equals(text(q, "typez")))
                    || !text(row, "ljdm").equals(text(q, "ljdm"))
                    || !text(row, "telphone").equals(text(q, "telphone"))
                    || !text(row, shipperKey).contains(text(q, "tyrname"))
                    || (q.has("xqsldh") && !text(row, numberKey).equals(text(q, "xqsldh")))
                    || (q.has("zyrqstart") && date(text(row, dateKey)).isBefore(date(text(q, "zyrqstart"))))
                    || (q.has("zyrqend") && date(text(row, dateKey)).isAfter(date(text(q, "zyrqend"))))) {
                continue;
            }
            rows.add(row);
        }
        return page(rows, q, "xqslist");
    }

    /** The waybills of a requisition (xqsldh) in a bureau, one page of them. */
    private static synchronized String waybillsOfRequisition(JsonObject q) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : SEED.getAsJsonArray("waybills")) {
            JsonObject main = e.getAsJsonObject().getAsJsonObject("ydfsmainVO");
            if (text(main, "bureauSourceId").equals(text(q, "ljdm")) && text(main, "xqslh").equals(text(q, "xqsldh"))) {
                rows.add(main);
            }
        }
        return page(rows, q, "ydList");
    }

    /** Page Pagenum (from 1) of pageSize rows, with the total count; no match at all is a failure. */
    private static String page(JsonArray rows, JsonObject q, String listKey) {
        if (rows.size() == 0) {
            return reply(false, "未查询到符合条件的数据");
        }
        int size = Integer.parseInt(text(q, "pageSize"));
        int number = Integer.parseInt(text(q, "Pagenum"));
        JsonArray page = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(number * size, rows.size()); i++) {
            page.add(rows.get(i));
        }
        JsonObject object = new JsonObject();
        object.addProperty("cout", String.valueOf(rows.size()));
        object.addProperty("Pagenum", String.valueOf(number));
        object.addProperty("ljdm", text(q, "ljdm"));
        object.add(listKey, page);
        return Common.isSuccess(object);
    }

    /** A waybill (by its number, xqsldh) may be edited until it is loaded. */
    private static synchronized String verifyEdit(JsonObject q) {
        for (JsonElement e : SEED.getAsJsonArray("waybills")) {
            JsonObject main = e.getAsJsonObject().getAsJsonObject("ydfsmainVO");
            if (text(main, "bureauSourceId").equals(text(q, "ljdm")) && text(main, "ydid").equals(text(q, "xqsldh"))) {
                return editable(main) ? reply(true, "可以修改") : reply(false, "运单" + text(main, "ztgjjc") + "，不能修改");
            }
        }
        return reply(false, "未找到该运单");
    }

    private static synchronized String waybillByUuid(JsonObject q) {
        JsonObject waybill = waybill(text(q, "ljdm"), text(q, "uuid"));
        return waybill == null ? reply(false, "未找到该运单") : Common.isSuccess(waybill);
    }

    /** Stores what the edit form sends: the waybill's fields, both services and whether each is wanted. */
    private static synchronized String update(JsonObject edit) {
        JsonObject sent = edit.getAsJsonObject("ydfsmainVO");
        JsonObject waybill = waybill(text(edit.getAsJsonObject("qtsx"), "ljdm"), text(sent, "uuid"));
        if (waybill == null) {
            return reply(false, "未找到该运单");
        }
        if (!editable(waybill.getAsJsonObject("ydfsmainVO"))) {
            return reply(false, "运单已装车，不能修改");
        }
        copy(sent, waybill.getAsJsonObject("ydfsmainVO"));
        copy(edit.getAsJsonObject("fwlxq"), waybill.getAsJsonObject("fwlxq"));
        copy(edit.getAsJsonObject("dwlxq"), waybill.getAsJsonObject("dwlxq"));
        JsonObject qtsx = waybill.getAsJsonObject("qtsx");
        qtsx.add("isMdz", edit.getAsJsonObject("qtsx").get("isMdz"));
        qtsx.add("isZdm", edit.getAsJsonObject("qtsx").get("isZdm"));
        return reply(true, "修改成功");
    }

    /** The head of a waybill's goods list. */
    private static synchronized String goodsListHeader(JsonObject q) {
        JsonObject waybill = waybill(text(q, "ljdm"), text(q, "uuid"));
        if (waybill == null) {
            return reply(false, "未找到该运单");
        }
        JsonObject head = new JsonObject();
        for (String key : new String[] {"ydid", "fzhzzm", "dzhzzm", "czcx", "hcbz", "sfpbh", "fztmism"}) {
            head.addProperty(key, text(waybill.getAsJsonObject("ydfsmainVO"), key));
        }
        return Common.isSuccess(head);
    }

    private static synchronized String goodsItems(JsonObject q) {
        JsonArray items = new JsonArray();
        for (JsonElement e : SEED.getAsJsonArray("goodsItems")) {
            if (text(e.getAsJsonObject(), "ydid").equals(text(q, "ydid"))) {
                items.add(e);
            }
        }
        return Common.isSuccess(items);
    }

    private static synchronized String addGoodsItem(JsonObject item) {
        if (byNumber(text(item, "ljdm"), text(item, "ydid")) == null) {
            return reply(false, "未找到该运单");
        }
        if (text(item, "hzpm").isEmpty()) {
            return reply(false, "请选择品名");
        }
        item.remove("ljdm");
        item.addProperty("wpqdid", "Q" + text(item, "ydid") + "-n" + (++nextItem));
        SEED.getAsJsonArray("goodsItems").add(item);
        return reply(true, "保存成功");
    }

    private static synchronized String deleteGoodsItem(JsonObject q) {
        for (Iterator<JsonElement> it = SEED.getAsJsonArray("goodsItems").iterator(); it.hasNext(); ) {
            if (text(it.next().getAsJsonObject(), "wpqdid").equals(text(q, "wpqdid"))) {
                it.remove();
                return reply(true, "删除成功");
            }
        }
        return reply(false, "未找到该物品");
    }

    private static JsonObject waybill(String ljdm, String uuid) {
        for (JsonElement e : SEED.getAsJsonArray("waybills")) {
            JsonObject main = e.getAsJsonObject().getAsJsonObject("ydfsmainVO");
            if (text(main, "bureauSourceId").equals(ljdm) && text(main, "uuid").equals(uuid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject byNumber(String ljdm, String ydid) {
        for (JsonElement e : SEED.getAsJsonArray("waybills")) {
            JsonObject main = e.getAsJsonObject().getAsJsonObject("ydfsmainVO");
            if (text(main, "bureauSourceId").equals(ljdm) && text(main, "ydid").equals(ydid)) {
                return main;
            }
        }
        return null;
    }

    private static boolean editable(JsonObject main) {
        return text(main, "ztgj").compareTo(LOADED) < 0;
    }

    private static void copy(JsonObject from, JsonObject into) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            into.add(e.getKey(), e.getValue());
        }
    }

    private static JsonObject json(String text) {
        return StandIn.GSON.fromJson(text, JsonObject.class);
    }

    /** A field as text, "" when absent or null. */
    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A date as the app sends it ("2024-05-3", unpadded) or as the seed holds it. */
    private static LocalDate date(String text) {
        String[] p = text.split("-");
        return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    private static String reply(boolean success, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("isSuccess", success);
        reply.addProperty("message", message);
        return reply.toString();
    }
}
