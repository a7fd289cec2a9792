/*
 * Supplies a fixed JSON string that uses the same key names as CitysInfoBean: a wlfwinfolist array
 * plus success and msg. There are 17 entries. Each has a one-letter code DM, a full name QC, a
 * short name JC and a two-digit sequence XH that runs from 01 to 16, then 99 for the last, "other"
 * entry. The string lives in an instance field, so it is only reachable through a WagonTypes
 * object.
 */
package com.obrilio.trainexpress.region;

public class WagonTypes
{
    /**
     * Built only from concatenated literals, so it is a compile-time constant and every instance
     * refers to the same interned string. In this JSON, success is a boolean true, while msg is a
     * string.
     */
    public String wagonTypesJson = "{" +
                                "\"wlfwinfolist\":[" +
                                    "{\"DM\":\"P\",\"QC\":\"棚车\",\"JC\":\"棚\",\"XH\":\"01\"}," +
                                    "{\"DM\":\"C\",\"QC\":\"敞车\",\"JC\":\"敞\",\"XH\":\"02\"}," +
                                    "{\"DM\":\"N\",\"QC\":\"平车\",\"JC\":\"平\",\"XH\":\"03\"}," +
                                    "{\"DM\":\"W\",\"QC\":\"毒品车\",\"JC\":\"毒\",\"XH\":\"04\"}," +
                                    "{\"DM\":\"Y\",\"QC\":\"轻油罐\",\"JC\":\"轻罐\",\"XH\":\"05\"}," +
                                    "{\"DM\":\"Z\",\"QC\":\"粘油罐\",\"JC\":\"粘罐\",\"XH\":\"06\"}," +
                                    "{\"DM\":\"G\",\"QC\":\"其它罐\",\"JC\":\"它罐\",\"XH\":\"07\"}," +
                                    "{\"DM\":\"B\",\"QC\":\"机冷车\",\"JC\":\"机保\",\"XH\":\"08\"}," +
                                    "{\"DM\":\"A\",\"QC\":\"冰冷车\",\"JC\":\"冰保\",\"XH\":\"09\"}," +
                                    "{\"DM\":\"K\",\"QC\":\"矿石车\",\"JC\":\"矿石\",\"XH\":\"10\"}," +
                                    "{\"DM\":\"X\",\"QC\":\"集装箱车\",\"JC\":\"集箱\",\"XH\":\"11\"}," +
                                    "{\"DM\":\"D\",\"QC\":\"长大货车\",\"JC\":\"长大\",\"XH\":\"12\"}," +
                                    "{\"DM\":\"J\",\"QC\":\"家畜车\",\"JC\":\"畜\",\"XH\":\"13\"}," +
                                    "{\"DM\":\"U\",\"QC\":\"散水泥车\",\"JC\":\"水泥\",\"XH\":\"14\"}," +
                                    "{\"DM\":\"L\",\"QC\":\"散粮食车\",\"JC\":\"粮食\",\"XH\":\"15\"}," +
                                    "{\"DM\":\"T\",\"QC\":\"特种车\",\"JC\":\"特种\",\"XH\":\"16\"}," +
                                    "{\"DM\":\"Q\",\"QC\":\"其它\",\"JC\":\"其它\",\"XH\":\"99\"}" +
                                "],"+
                                "\"success\":true,"+
                                "\"msg\":\"返回成功\""+
                            "}";}
