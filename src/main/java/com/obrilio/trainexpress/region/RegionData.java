/*
 * Keeps a fixed list of ten province and city pairs as one JSON string, with a success flag and a
 * shengshilist array. Each entry uses the same three keys that ProvenceAndCity declares.
 */
package com.obrilio.trainexpress.region;

/**
 * The province and city pairs that the first start stores in provience.db, kept as a JSON string.
 */
public class RegionData
{
    /**
     * A province with two cities appears twice with the same shengcode; for example, both 江苏省 rows
     * carry 32. shengcode is therefore not unique per row.
     */
    public String cityListJson = "{\"success\":true,\"shengshilist\":[" +
            "{\"shengname\":\"北京市\",\"shiname\":\"北京市\",\"shengcode\":\"11\"}," +
            "{\"shengname\":\"上海市\",\"shiname\":\"上海市\",\"shengcode\":\"31\"}," +
            "{\"shengname\":\"江苏省\",\"shiname\":\"南京市\",\"shengcode\":\"32\"}," +
            "{\"shengname\":\"江苏省\",\"shiname\":\"苏州市\",\"shengcode\":\"32\"}," +
            "{\"shengname\":\"河南省\",\"shiname\":\"郑州市\",\"shengcode\":\"41\"}," +
            "{\"shengname\":\"河南省\",\"shiname\":\"洛阳市\",\"shengcode\":\"41\"}," +
            "{\"shengname\":\"广东省\",\"shiname\":\"广州市\",\"shengcode\":\"44\"}," +
            "{\"shengname\":\"广东省\",\"shiname\":\"深圳市\",\"shengcode\":\"44\"}," +
            "{\"shengname\":\"四川省\",\"shiname\":\"成都市\",\"shengcode\":\"51\"}," +
            "{\"shengname\":\"四川省\",\"shiname\":\"绵阳市\",\"shengcode\":\"51\"}" +
            "]}";
}
