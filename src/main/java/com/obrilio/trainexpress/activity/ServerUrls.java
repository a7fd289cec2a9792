/*
 * Holds the server endpoints and request settings that the activities read as statics. Most
 * service URLs are built by appending a path to one of two gateway bases. Because those constants
 * are computed once, when the class initializes, reassigning newGatewayUrl or gatewayUrl later
 * does not change strings already built from them.
 */
package com.obrilio.trainexpress.activity;

public class ServerUrls {

    // 电子商务平台的网关地址
    public static String newGatewayUrl = "http://hyfw.95306.cn/gateway/DzswNewD2D";
    // 电子商务平台Url
    public static final String actionUrl = newGatewayUrl + "/Dzsw/action/";

    public static String articleListUrl = "http://dzhw.95306.cn/DzjyInfo/ArticleCenter/articlepageForApp.json";
    public static String articleDetailUrl = "http://dzhw.95306.cn/DzjyInfo/ArticleCenter/TitleDetailForApp.json";
    // 电子商务平台的网关地址
    public static String gatewayUrl = "http://hyfw.95306.cn/gateway/DzswD2D";

    /**
     * The B and C variants resolve to exactly the same string as hwzzWebServiceUrl.
     */
    public static final String hwzzWebServiceUrl = gatewayUrl + "/DzswWsyyt/services/HwzzWebService";
    public static final String hwzzWebServiceUrlB = gatewayUrl + "/DzswWsyyt/services/HwzzWebService";
    public static final String hwzzWebServiceUrlC = gatewayUrl + "/DzswWsyyt/services/HwzzWebService";

    public static final String dzhwWebServiceUrl = gatewayUrl + "/DzswWsyyt/services/DzhwWebService";
    // 公告
    public static final String noticeWebServiceUrl = gatewayUrl + "/DzswWsyyt/services/NoticeWebService";
    public static final String dyDzLhPzServiceUrl = gatewayUrl + "/DzswWsyyt/services/DyDzLhPzWeService";
    public static final String zzblCommonServiceUrl = gatewayUrl + "/DzswWsyyt/services/ZzblCommonWebService";
    // 物流配送
    public static final String wlPsServiceUrl = gatewayUrl + "/DzswWsyyt/services/WlPsWeService";
    /**
     * Same value as zzblCommonServiceUrl; dzhwWebServiceUrlB and dyDzLhPzServiceUrlB likewise
     * repeat their base constants.
     */
    public static final String zzblCommonServiceUrlB = gatewayUrl + "/DzswWsyyt/services/ZzblCommonWebService";
    public static final String dzhwWebServiceUrlB = gatewayUrl + "/DzswWsyyt/services/DzhwWebService";
    public static final String jzxWebServiceUrl = gatewayUrl + "/DzswWsyyt/services/JzxWebService";
    public static final String lskyWebServiceUrl = gatewayUrl + "/DzswWsyyt/services/LskyWebService";
    public static final String dyDzLhPzServiceUrlB = gatewayUrl + "/DzswWsyyt/services/DyDzLhPzWeService";

    /**
     * Ends with "?" so callers can append query parameters directly.
     */
    public static final String fileDownUrl = gatewayUrl + "/Dzsw/action/WsyytNoticesAction_fileDown?";
    public static boolean flagEnabled = true;
    public static int timeout = 599000;
    /**
     * Kept as a String, so it can be passed where text parameters are expected without conversion.
     */
    public static String pageSize="20";
    public static String typeKey="type";
}
