/*
 * Holds one private uuid String, which starts null because no constructor sets it.
 */
package com.obrilio.trainexpress.domain.goodscertificate;

/**
 * description：验证码参数类
 */
public class YZMInfo {
    private String uuid;
}
