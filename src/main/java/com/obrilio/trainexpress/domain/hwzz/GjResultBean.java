/*
 * Groups five String values with a list of GjBean entries in a java.io.Serializable bean that has
 * only plain getters and setters.
 */
package com.obrilio.trainexpress.domain.hwzz;

import java.io.Serializable;
import java.util.List;

/**
 * 文件名：GjResultBean
 * 描    述：返回结果
 */

public class GjResultBean implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
     * removing or renaming members changes it, and earlier serialized forms then fail to read
     * back.
     */
    private String xqslh;

    private String dzhzzm;
    private String fzhzzm;
    private String ydid;
    private String ztgjjc;
    private List<GjBean> gjList;

    public String getXqslh() {
        return xqslh;
    }

    public void setXqslh(String xqslh) {
        this.xqslh = xqslh;
    }

    public String getDzhzzm() {
        return dzhzzm;
    }

    public void setDzhzzm(String dzhzzm) {
        this.dzhzzm = dzhzzm;
    }

    public String getFzhzzm() {
        return fzhzzm;
    }

    public void setFzhzzm(String fzhzzm) {
        this.fzhzzm = fzhzzm;
    }

    public String getYdid() {
        return ydid;
    }

    public void setYdid(String ydid) {
        this.ydid = ydid;
    }

    public String getZtgjjc() {
        return ztgjjc;
    }

    public void setZtgjjc(String ztgjjc) {
        this.ztgjjc = ztgjjc;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this bean; it
     * is null until set.
     */
    public List<GjBean> getGjList() {
        return gjList;
    }

    public void setGjList(List<GjBean> gjList) {
        this.gjList = gjList;
    }
}
