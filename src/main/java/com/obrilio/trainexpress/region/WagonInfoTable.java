package com.obrilio.trainexpress.region;

/**
 * The wagon models (火车车型) that the fee calculator offers, kept as a JSON string. Each model
 * begins with the letter of its WagonTypes category.
 */
public class WagonInfoTable
{
    public String wagonInfoJson = "{\"wlfwinfolist\":[" +
            "{\"DM\":\"P64\"}," +
            "{\"DM\":\"P70\"}," +
            "{\"DM\":\"C64K\"}," +
            "{\"DM\":\"C70\"}," +
            "{\"DM\":\"N17\"}," +
            "{\"DM\":\"X70\"}," +
            "{\"DM\":\"G70\"}," +
            "{\"DM\":\"B23\"}," +
            "{\"DM\":\"K13\"}," +
            "{\"DM\":\"U61\"}," +
            "{\"DM\":\"L18\"}," +
            "{\"DM\":\"D26\"}," +
            "{\"DM\":\"J6\"}," +
            "{\"DM\":\"W5\"}," +
            "{\"DM\":\"Y1\"}," +
            "{\"DM\":\"Z1\"}," +
            "{\"DM\":\"A6\"}," +
            "{\"DM\":\"T11\"}," +
            "{\"DM\":\"Q1\"}" +
            "]}";
}
