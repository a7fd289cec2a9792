/*
 * Wraps a list of Xqdresult rows together with three String values, Pagenum, cout and ljdm. It
 * keeps and returns the list reference as given, so changes made through either side show in both.
 */
package com.obrilio.trainexpress.domain.zzbl;

import java.util.List;

public class XqdBaseResult {
    private String Pagenum;
    private String cout;
    private String ljdm;
    private List<Xqdresult> xqslist;

    public String getPagenum() {
        return Pagenum;
    }

    /**
     * Assigns without this because the lowercase parameter name differs from the capitalised
     * field, so it does not shadow it.
     */
    public void setPagenum(String pagenum) {
        Pagenum = pagenum;
    }

    public String getCout() {
        return cout;
    }

    public void setCout(String cout) {
        this.cout = cout;
    }

    public String getLjdm() {
        return ljdm;
    }

    public void setLjdm(String ljdm) {
        this.ljdm = ljdm;
    }

    public List<Xqdresult> getXqslist() {
        return xqslist;
    }

    public void setXqslist(List<Xqdresult> xqslist) {
        this.xqslist = xqslist;
    }
}
