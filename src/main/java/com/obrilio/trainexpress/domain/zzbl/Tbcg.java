/*
 * Mutable holder for three Strings, xqdh, xqds and zyrq, each null until its setter runs; the
 * accessors store and return the values unchanged, with no checks.
 */
package com.obrilio.trainexpress.domain.zzbl;

public class Tbcg {
    private String xqdh;
    private String xqds;
    private String zyrq;

    public String getXqds() {
        return xqds;
    }

    public void setXqds(String xqds) {
        this.xqds = xqds;
    }

    public String getXqdh() {
        return xqdh;
    }

    public void setXqdh(String xqdh) {
        this.xqdh = xqdh;
    }

    public String getZyrq() {
        return zyrq;
    }

    public void setZyrq(String zyrq) {
        this.zyrq = zyrq;
    }
}
