/*
 * Holds method-name strings as public static fields that are not final, so any code can reassign
 * them at run time.
 */
package com.obrilio.trainexpress.utils;

/**
 * 常量保存类
 *
 */
public class ConstansMethodName {
    public static String queryPm = "queryZcydPm";//查询品名信息
    public static String yfchQuery = "yfchQuery";
}
