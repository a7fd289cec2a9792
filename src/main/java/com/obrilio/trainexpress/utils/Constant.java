/*
 * Keeps shared static state and input checks: a list of Activity objects, regex patterns with
 * matching is* validators, request status codes, a notice text, and a width counter that counts
 * each character above U+00FF as two.
 */
package com.obrilio.trainexpress.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Constant {
    /**
     * Static and shared across the process; entries stay until removed, which keeps those Activity
     * objects reachable.
     */
    public static List<Activity> activitys = new ArrayList<>();
    public static boolean cssj;
    public static String YDH_REGEX = "\\d{18}$"; //运单号
    /**
     * With matches(), a phone number must be exactly 11 digits starting 13, 15, 17 or 18;
     * 13812345678 passes, 14812345678 fails.
     */
    public static String PHONE_REGEX = "(13[0-9]|17[0-9]|15[0-9]|18[0-9])\\d{8}$"; //手机号
    /**
     * Accepts 17 digits followed by a digit or an uppercase X; a lowercase x fails.
     */
    public static String ID_CARD_REGEX = "^(\\d{6})(\\d{4})(\\d{2})(\\d{2})(\\d{3})([0-9]|X)$";//身份证
    public static String PHONE_GH_REGEX = "^(0[0-9]{2,3}\\-)([2-9][0-9]{6,7})+(\\-[0-9]{1,4})?$";//固定电话区号开头为0数字位数为7-8位"-"分割
    public static String ZZS_ZH_REGEX = "[0-9a-zA-Z]{1,30}$";//长度1-30的字母、数字


    /**
     * NOT_NETWORK is negative, so it cannot clash with the 0 and 1 request results.
     */
    public static final int REQUEST_ERROR = 0;       // 请求失败

    public static final int REQUEST_SUCCESS = 1;     // 请求成功

    public static final int NOT_NETWORK = -1;       //未连接网络

    public static String msg = "根据《中华人民共和国铁路法??????铁路安全管理条例???，托运货物必须遵守国家关于禁止或???限制运输物品的规定；托运人托运货物，不得匿报???谎报货物品名??????质、重量，不得在普通货物中夹带危险货物。\n依据《铁路安全管理条例???第九十六条规定，托运人托运货物时，将危险货物谎报或者匿报为普???货物托运的，或在普通货物中夹带危险货物，由铁路监督管理机构依法处置。依据???中华人民共和国铁路法???第六十条规定，以非危险品品名托运危险品，导致发生重大事故的，依照刑法有关规定追究刑事责任???\n本公司（本人）已阅知上述法律法规规定。承诺申报的货物运单和物品清单所填记事项真实，与实际货物相符，没有匿报???错报货物品名???托运的货物没有危险货物，没有国家法律法规及铁路部门禁止托运或混装的货物。违反此承诺造成的一切法律责任及后果由本公司（本人）承担??";

    /**
     * 验证运单号
     */
    public static boolean isYdh(String ydh){
        // matches() needs the whole string to fit, so the 18 digits must be the entire input and
        // the trailing $ adds nothing. The pattern is recompiled on every call, and a null ydh
        // throws NullPointerException.
        Pattern pattern= Pattern.compile(YDH_REGEX);
        Matcher matcher=pattern.matcher(ydh);
        return matcher.matches();
    }

    /**
     * 验证身份证号
     */
    public static boolean isId(String id) {
        return Pattern.compile(ID_CARD_REGEX).matcher(id).matches();
    }

    /**
     * 验证手机号码
     */
    public static boolean isTel(String tel) {
        Pattern pattern= Pattern.compile(PHONE_REGEX);
        Matcher matcher=pattern.matcher(tel);
        return matcher.matches();
    }

    /**
     * 验证固定电话
     */
    public static boolean isGH(String gh) {
        // 010-62345678-12 passes: 0 plus two area digits, a dash, 8 digits starting with 2-9, then
        // a 1-4 digit extension; 010-12345678 fails because the number starts with 1.
        Pattern pattern= Pattern.compile(PHONE_GH_REGEX);
        Matcher matcher=pattern.matcher(gh);
        return matcher.matches();
    }

    /**
     * 验证长度1-30的字母、数字账号
     */
    public static boolean isZZSZH(String zzszh) {
        Pattern pattern= Pattern.compile(ZZS_ZH_REGEX);
        Matcher matcher=pattern.matcher(zzszh);
        return matcher.matches();
    }

    /**
     * 获取字符串长度一个汉字算两个字符
     */
    public static int getWordCountRegex(String s) {
        // Each character outside U+0000..U+00FF becomes two asterisks, so "ab中" counts as 4; a
        // null s throws NullPointerException.
        s = s.replaceAll("[^\\x00-\\xff]", "**");
        return s.length();
    }
}
