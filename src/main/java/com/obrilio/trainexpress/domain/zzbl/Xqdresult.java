/*
 * Serializable bean of thirty-five String fields, each with a plain getter and setter and no
 * checks; it has only the implicit constructor, so every field starts null. Because all values are
 * text, sorting or comparing them goes by characters, so "10" orders before "9". Its accessors do
 * not follow field order, so find them by name. Instances of it make up the list held by
 * XqdBaseResult.
 */
package com.obrilio.trainexpress.domain.zzbl;

import java.io.Serializable;

public class Xqdresult implements Serializable {
    /**
     * The fields are independent of one another; no setter here updates or checks any other field.
     */
    private String xqslh;
    /**
     * Named ydh here, whereas TbBusiYdWlxq, Wlps, Wpqd and Wpqditem use ydid; this class does no
     * mapping between the two names.
     */
    private String ydh;
    /**
     * shdwmc also exists in Wlps; fhdwmc below is a separate field with its own accessors.
     */
    private String shdwmc;
    private String fhdwmc;
    private String txrq;
    private String fhr;
    private String shrr;
    private String pm;
    private String xx;
    private String pxs;
    private String fz;
    private String fzyxmc;
    private String dz;
    private String dzyxmc;
    private String rksj;
    private String jdzc4;
    private String zcrq;
    private String flagSzjf;
    private String dzjyhth;
    private String txzm;
    private String tbqymc;
    private String qqds;
    private String qqcs;
    /**
     * xs, pxs, ytxs and ytydxs are separate Strings; nothing here keeps them consistent with each
     * other, and being text they need parsing before any arithmetic.
     */
    private String xs;
    private String ytxs;
    private String ytydxs;
    private String qqczhz;
    private String pzcs;
    /**
     * fzhzzm and dzhzzm match field names in Wpqd, and hzpm matches one in Wpqditem; values are
     * not shared or copied between these classes.
     */
    private String fzhzzm;
    private String dzhzzm;
    private String hzpm;

    /**
     * These four are set and read the same way as the fields above and are serialized along with
     * them.
     */
    private String pzds;
    private String djhz;
    private String hzpl;
    private String hqhw;


    public String getFhdwmc() {
        return fhdwmc;
    }

    public void setFhdwmc(String fhdwmc) {
        this.fhdwmc = fhdwmc;
    }

    public String getQqcs() {
        return qqcs;
    }

    public void setQqcs(String qqcs) {
        this.qqcs = qqcs;
    }

    public String getQqds() {
        return qqds;
    }

    public void setQqds(String qqds) {
        this.qqds = qqds;
    }

    public String getDzhzzm() {
        return dzhzzm;
    }

    public void setDzhzzm(String dzhzzm) {
        this.dzhzzm = dzhzzm;
    }

    public String getZcrq() {
        return zcrq;
    }

    public void setZcrq(String zcrq) {
        this.zcrq = zcrq;
    }

    public String getShdwmc() {
        return shdwmc;
    }

    public void setShdwmc(String shdwmc) {
        this.shdwmc = shdwmc;
    }

    public String getXqslh() {
        return xqslh;
    }

    /**
     * Stores the value as given, null included; nothing here enforces uniqueness.
     */
    public void setXqslh(String xqslh) {
        this.xqslh = xqslh;
    }


    public String getQqczhz() {
        return qqczhz;
    }

    public void setQqczhz(String qqczhz) {
        this.qqczhz = qqczhz;
    }

    public String getHzpm() {
        return hzpm;
    }

    public void setHzpm(String hzpm) {
        this.hzpm = hzpm;
    }

    public String getFzhzzm() {
        return fzhzzm;
    }

    public void setFzhzzm(String fzhzzm) {
        this.fzhzzm = fzhzzm;
    }

    public String getPzds() {
        return pzds;
    }

    public void setPzds(String pzds) {
        this.pzds = pzds;
    }

    public String getDjhz() {
        return djhz;
    }

    public void setDjhz(String djhz) {
        this.djhz = djhz;
    }

    public String getHzpl() {
        return hzpl;
    }

    public void setHzpl(String hzpl) {
        this.hzpl = hzpl;
    }

    public String getHqhw() {
        return hqhw;
    }

    public void setHqhw(String hqhw) {
        this.hqhw = hqhw;
    }

    public String getPzcs() {
        return pzcs;
    }

    public void setPzcs(String pzcs) {
        this.pzcs = pzcs;
    }

    public String getJdzc4() {
        return jdzc4;
    }

    public void setJdzc4(String jdzc4) {
        this.jdzc4 = jdzc4;
    }

    public String getRksj() {
        return rksj;
    }

    public void setRksj(String rksj) {
        this.rksj = rksj;
    }

    public String getTbqymc() {
        return tbqymc;
    }

    public void setTbqymc(String tbqymc) {
        this.tbqymc = tbqymc;
    }

    /**
     * A String despite the flag prefix, so any text or null may come back.
     */
    public String getFlagSzjf() {
        return flagSzjf;
    }

    public void setFlagSzjf(String flagSzjf) {
        this.flagSzjf = flagSzjf;
    }

    public String getDzjyhth() {
        return dzjyhth;
    }

    public void setDzjyhth(String dzjyhth) {
        this.dzjyhth = dzjyhth;
    }

    /**
     * Returns null until setYdh has been called.
     */
    public String getYdh() {
        return ydh;
    }

    public void setYdh(String ydh) {
        this.ydh = ydh;
    }

    public String getTxrq() {
        return txrq;
    }

    public void setTxrq(String txrq) {
        this.txrq = txrq;
    }

    /**
     * Returns the raw string; a non-numeric value is passed through untouched.
     */
    public String getXs() {
        return xs;
    }

    public void setXs(String xs) {
        this.xs = xs;
    }

    public String getPxs() {
        return pxs;
    }

    public void setPxs(String pxs) {
        this.pxs = pxs;
    }

    public String getYtxs() {
        return ytxs;
    }

    public void setYtxs(String ytxs) {
        this.ytxs = ytxs;
    }

    public String getYtydxs() {
        return ytydxs;
    }

    public void setYtydxs(String ytydxs) {
        this.ytydxs = ytydxs;
    }

    public String getXx() {
        return xx;
    }

    public void setXx(String xx) {
        this.xx = xx;
    }

    public String getTxzm() {
        return txzm;
    }

    public void setTxzm(String txzm) {
        this.txzm = txzm;
    }

    public String getFz() {
        return fz;
    }

    public void setFz(String fz) {
        this.fz = fz;
    }

    public String getFzyxmc() {
        return fzyxmc;
    }

    public void setFzyxmc(String fzyxmc) {
        this.fzyxmc = fzyxmc;
    }

    public String getDz() {
        return dz;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public String getDzyxmc() {
        return dzyxmc;
    }

    public void setDzyxmc(String dzyxmc) {
        this.dzyxmc = dzyxmc;
    }

    public String getFhr() {
        return fhr;
    }

    public void setFhr(String fhr) {
        this.fhr = fhr;
    }

    public String getShrr() {
        return shrr;
    }

    public void setShrr(String shrr) {
        this.shrr = shrr;
    }

    public String getPm() {
        return pm;
    }

    /**
     * pm and hzpm are kept separately; setting one leaves the other as it was.
     */
    public void setPm(String pm) {
        this.pm = pm;
    }
}
