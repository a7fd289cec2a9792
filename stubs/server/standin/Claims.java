/*
 * Stand-in operations for insured-freight claims (see StandIn): the claim service
 * WstpWebServiceForMobile. The freight records, each with the state of its claim and, as far as it
 * has come, the claim (赔偿要求书), the client notice (客户通知书), the reparation notice (赔偿通知书),
 * the photos and the satisfaction, come from seed/claims.json; their stations are those of
 * seed/common.json. What the app sends is kept: a filed claim moves its record from state 1 to 2,
 * a supplement moves it from 3 back to 2.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class Claims {
    private static final String SERVICE = "WstpWebServiceForMobile";
    private static final JsonObject SEED = StandIn.seed("claims");
    /** The record fields that the claim's papers repeat. */
    private static final String[] BASE = {"accbasecode", "freightannalcode", "freightannalstation", "waybillcode", "transclass",
            "carrydate", "sendstation", "shipper", "arrivestation", "consignee", "insurancecode"};
    private static final AtomicInteger SERIAL = new AtomicInteger(100);

    private Claims() {
    }

    static void register(StandIn s) {
        s.soap(SERVICE, "addQueryCode", a -> queryCode(a[0], a[1], a[2], a[3]));
        s.soap(SERVICE, "getTbBusiWstpHyjlByJson", a -> lookUp(a[0], a[1], a[2]));
        s.soap(SERVICE, "getHyjlByJson", a -> records(a[0]));
        s.soap(SERVICE, "getPcyqsByJson", a -> paper(a[0], "claim", "没有该货运记录的赔偿要求书"));
        s.soap(SERVICE, "getKhtzsByJson", a -> paper(a[0], "notice", "没有该货运记录的客户通知书"));
        s.soap(SERVICE, "getCzPersonInfoByFzhzzm", a -> contact(a[0]));
        s.soap(SERVICE, "addPcyqs", a -> file(a[0]));
        s.soap(SERVICE, "updatePcyqs", a -> supplement(a[0]));
        s.soap(SERVICE, "getPicinfoList", a -> pictures(a[0]));
        s.soap(SERVICE, "addPicinfo", a -> addPicture(a[0]));
        s.soap(SERVICE, "deletePicinfo", a -> deletePicture(a[0]));
        s.soap(SERVICE, "queryTbBusiWstpAqecommerce", a -> satisfaction(a[0]));
        s.soap(SERVICE, "addWstpAqecommerce", a -> addSatisfaction(a[0]));
        s.soap(SERVICE, "getHistoryDataByPhoneNum", a -> history(a[0], a[1], a[2]));
    }

    /** Makes a query code for the record and the phone, "sends" it (prints it) and keeps it. */
    private static synchronized String queryCode(String hyjlh, String ydh, String cz, String phone) {
        JsonObject entry = find(hyjlh, ydh, cz);
        if (entry == null) {
            return reply("0", "没有找到该货运记录，请核对货运记录号、运单号和车站");
        }
        entry.addProperty("phone", phone);
        Common.sendCode(hyjlh + "/" + phone);
        return reply("1", "查询码已发送至" + phone);
    }

    /** The claim's state, with the papers of that state and the query code last sent for the record. */
    private static synchronized String lookUp(String hyjlh, String ydh, String cz) {
        JsonObject entry = find(hyjlh, ydh, cz);
        JsonObject reply = new JsonObject();
        reply.addProperty("success", "1");
        if (entry == null) {
            reply.addProperty("state", "0");
            reply.addProperty("result", "没有找到该货运记录，请核对货运记录号、运单号和车站");
            return reply.toString();
        }
        String state = entry.get("state").getAsString();
        reply.addProperty("state", state);
        if (state.equals("1")) {
            JsonArray records = new JsonArray();
            records.add(entry.get("record"));
            reply.add("result", records);
        } else {
            reply.add("result", papers(entry, state.equals("2") ? "claim" : state.equals("3") ? "notice" : "reparation"));
        }
        String code = entry.has("phone") ? Common.sentCode(hyjlh + "/" + entry.get("phone").getAsString()) : null;
        reply.addProperty("querycode", code == null ? "" : code);
        return reply.toString();
    }

    private static synchronized String records(String accbasecode) {
        JsonArray records = new JsonArray();
        JsonObject entry = entry(accbasecode);
        if (entry != null) {
            records.add(entry.get("record"));
        }
        JsonObject reply = new JsonObject();
        reply.add("result", records);
        return reply.toString();
    }

    private static synchronized String paper(String accbasecode, String part, String missing) {
        JsonObject entry = entry(accbasecode);
        if (entry == null || !entry.has(part)) {
            return reply("0", missing);
        }
        return reply("1", papers(entry, part));
    }

    /** The acceptance station's name, phone and (where it has one) fax. */
    private static String contact(String station) {
        for (JsonElement e : SEED.getAsJsonArray("contacts")) {
            JsonObject contact = e.getAsJsonObject();
            if (contact.get("HZZM").getAsString().equals(station) && Common.find("stations", "HZZM", station) != null) {
                JsonObject result = new JsonObject();
                result.addProperty("fzhzzm", station);
                result.add("phone", contact.get("phone"));
                if (contact.has("fax")) {
                    result.add("fax", contact.get("fax"));
                }
                return reply("1", result);
            }
        }
        return reply("0", "没有该车站的联系方式");
    }

    /** Files a claim on a record in state 1 and moves the record to state 2 (awaiting review). */
    private static synchronized String file(String json) {
        JsonObject claim = StandIn.GSON.fromJson(json, JsonObject.class);
        JsonObject entry = entry(claim.has("accbasecode") ? claim.get("accbasecode").getAsString() : null);
        if (entry == null) {
            return reply("0", "没有该货运记录");
        }
        if (!entry.get("state").getAsString().equals("1")) {
            return reply("0", "该货运记录已提出赔偿要求");
        }
        String code = "PC" + new SimpleDateFormat("yyyy").format(new Date()) + "-" + SERIAL.incrementAndGet();
        claim.addProperty("code", code);
        claim.addProperty("requirefee", claim.get("requirefee").getAsBigDecimal().stripTrailingZeros().toPlainString());
        claim.addProperty("requiredate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        claim.addProperty("innersysflag", "0");
        entry.add("claim", claim);
        entry.addProperty("state", "2");
        return reply("1", "赔偿要求书已提交，编号" + code);
    }

    /** The supplement of a claim that was not accepted (state 3): it goes back to review (state 2). */
    private static synchronized String supplement(String accbasecode) {
        JsonObject entry = entry(accbasecode);
        if (entry == null || !entry.get("state").getAsString().equals("3")) {
            return reply("0", "该赔偿要求书无需补充材料");
        }
        entry.getAsJsonObject("claim").addProperty("innersysflag", "0");
        entry.addProperty("state", "2");
        return reply("1", "补充材料已提交，请等待审核");
    }

    private static synchronized String pictures(String accbasecode) {
        JsonObject entry = entry(accbasecode);
        if (entry == null || !entry.has("pictures") || entry.getAsJsonArray("pictures").isEmpty()) {
            return reply("0", "暂无附件");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : entry.getAsJsonArray("pictures")) {
            JsonObject picture = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("photo", picture.get("photo"));
            row.add("phototitle", picture.get("phototitle"));
            row.add("code", picture.get("code"));
            list.add(row);
        }
        return reply("1", list);
    }

    private static synchronized String addPicture(String json) {
        JsonObject picture = StandIn.GSON.fromJson(json, JsonObject.class);
        JsonObject entry = entry(picture.has("accbasecode") ? picture.get("accbasecode").getAsString() : null);
        if (entry == null) {
            return reply("0", "没有该货运记录");
        }
        if (!picture.has("photo") || !picture.has("phototitle")) {
            return reply("0", "请选择照片及其类型");
        }
        if (!entry.has("pictures")) {
            entry.add("pictures", new JsonArray());
        }
        JsonArray pictures = entry.getAsJsonArray("pictures");
        if (pictures.size() >= 10) {
            return reply("0", "最多只能上传10张照片");
        }
        String code = "FJ" + SERIAL.incrementAndGet();
        picture.addProperty("code", code);
        pictures.add(picture);
        JsonObject reply = new JsonObject();
        reply.addProperty("success", "1");
        reply.addProperty("result", "附件上传成功");
        reply.addProperty("code", code);
        return reply.toString();
    }

    private static synchronized String deletePicture(String code) {
        for (JsonObject entry : entries()) {
            JsonArray pictures = entry.has("pictures") ? entry.getAsJsonArray("pictures") : new JsonArray();
            for (int i = 0; i < pictures.size(); i++) {
                if (pictures.get(i).getAsJsonObject().get("code").getAsString().equals(code)) {
                    pictures.remove(i);
                    return reply("1", "附件已删除");
                }
            }
        }
        return reply("0", "没有该附件");
    }

    private static synchronized String satisfaction(String accbasecode) {
        JsonObject entry = entry(accbasecode);
        if (entry == null || !entry.has("commerce")) {
            return reply("0", "尚未提交满意度");
        }
        return reply("1", entry.get("commerce"));
    }

    /** Keeps the satisfaction (and the mailing details) given on a reparation notice, once. */
    private static synchronized String addSatisfaction(String json) {
        JsonObject sent = StandIn.GSON.fromJson(json, JsonObject.class);
        JsonObject entry = entry(sent.has("accbasecode") ? sent.get("accbasecode").getAsString() : null);
        if (entry == null || !entry.has("reparation") || !sent.has("code")
                || !entry.getAsJsonObject("reparation").get("code").getAsString().equals(sent.get("code").getAsString())) {
            return reply("0", "没有该赔偿通知书");
        }
        if (entry.has("commerce")) {
            return reply("0", "您已经提交过满意度");
        }
        JsonObject commerce = new JsonObject();
        for (String key : new String[] {"satisfaction", "recipient", "telephone", "address", "postcode"}) {
            if (sent.has(key)) {
                commerce.add(key, sent.get(key));
            }
        }
        entry.add("commerce", commerce);
        return reply("1", "感谢您的评价");
    }

    /** One page (1-based, of the given size) of the claims filed with the phone, latest first. */
    private static synchronized String history(String phone, String page, String size) {
        List<JsonObject> claims = new ArrayList<>();
        for (JsonObject entry : entries()) {
            if (entry.has("claim") && entry.getAsJsonObject("claim").get("requiremobile").getAsString().equals(phone)) {
                claims.add(entry);
            }
        }
        claims.sort((x, y) -> y.getAsJsonObject("claim").get("requiredate").getAsString()
                .compareTo(x.getAsJsonObject("claim").get("requiredate").getAsString()));
        int n = Integer.parseInt(size);
        int from = (Integer.parseInt(page) - 1) * n;
        if (from < 0 || from >= claims.size()) {
            return reply("0", from == 0 ? "没有查询到该手机号的提赔记录" : "没有更多的提赔记录");
        }
        JsonArray items = new JsonArray();
        for (JsonObject entry : claims.subList(from, Math.min(from + n, claims.size()))) {
            JsonObject record = entry.getAsJsonObject("record");
            JsonObject claim = entry.getAsJsonObject("claim");
            JsonObject item = new JsonObject();
            item.add("recordNumber", record.get("freightannalcode"));
            item.add("origin", record.get("sendstation"));
            item.add("destination", record.get("arrivestation"));
            item.add("shipDate", claim.get("requiredate"));
            item.add("shipType", claim.get("consignstation"));
            item.addProperty("transportMode", claim.get("desiremode").getAsString().equals("1") ? "银行转账支付" : "车站领取现金");
            item.add("shipAmount", claim.get("requirefee"));
            item.addProperty("compensation", entry.has("reparation")
                    ? entry.getAsJsonObject("reparation").get("compensatefee").getAsString() : "暂无");
            item.addProperty("progress", progress(entry));
            item.addProperty("satisfaction", entry.has("commerce")
                    ? entry.getAsJsonObject("commerce").get("satisfaction").getAsString() + "星" : "未评价");
            items.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("sum", "提赔记录共" + claims.size() + "条");
        result.add("items", items);
        return reply("1", result);
    }

    private static String progress(JsonObject entry) {
        switch (entry.get("state").getAsString()) {
            case "2":
                return entry.getAsJsonObject("claim").get("innersysflag").getAsString().equals("1") ? "已受理、正在审核" : "待审核";
            case "3":
                return entry.getAsJsonObject("notice").get("noticetype").getAsString();
            case "4":
                return "已出赔偿通知书";
            default:
                return "已结案";
        }
    }

    /** The papers of one part of the claim as the app reads them: the record's fields, the claim, then the part. */
    private static JsonObject papers(JsonObject entry, String part) {
        JsonObject record = entry.getAsJsonObject("record");
        JsonObject result = new JsonObject();
        for (String key : BASE) {
            if (record.has(key)) {
                result.add(key, record.get(key));
            }
        }
        result.add("goods", record.get("actualgoods1"));
        for (String p : new String[] {"claim", part}) {
            for (Map.Entry<String, JsonElement> e : entry.getAsJsonObject(p).entrySet()) {
                result.add(e.getKey(), e.getValue());
            }
        }
        if (part.equals("reparation")) {
            result.addProperty("ifcommit", entry.has("commerce") ? "1" : "0");
        }
        return result;
    }

    private static JsonObject find(String hyjlh, String ydh, String cz) {
        for (JsonObject entry : entries()) {
            JsonObject record = entry.getAsJsonObject("record");
            if (record.get("freightannalcode").getAsString().equals(hyjlh) && record.get("waybillcode").getAsString().equals(ydh)
                    && record.get("writestation").getAsString().equals(cz)) {
                return entry;
            }
        }
        return null;
    }

    private static JsonObject entry(String accbasecode) {
        for (JsonObject entry : entries()) {
            if (entry.getAsJsonObject("record").get("accbasecode").getAsString().equals(accbasecode)) {
                return entry;
            }
        }
        return null;
    }

    private static List<JsonObject> entries() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : SEED.getAsJsonArray("records")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** {"success": success, "result": result} */
    private static String reply(String success, Object result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        if (result instanceof JsonElement) {
            reply.add("result", (JsonElement) result);
        } else {
            reply.addProperty("result", (String) result);
        }
        return reply.toString();
    }
}
