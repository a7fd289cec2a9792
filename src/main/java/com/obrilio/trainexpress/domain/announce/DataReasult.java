/*
 * Groups a list of Announce rows with totalRecords and Pagenum, both stored as Strings.
 */
package com.obrilio.trainexpress.domain.announce;

import java.util.List;

public class DataReasult {
    private List<Announce> dataRows;
    private String totalRecords;
    private String Pagenum;

    public List<Announce> getDataRows() {
        return dataRows;
    }

    public void setDataRows(List<Announce> dataRows) {
        this.dataRows = dataRows;
    }

    /**
     * By the JavaBeans rule this getter names the property pagenum in lower case, even though the
     * field is Pagenum.
     */
    public String getPagenum() {
        return Pagenum;
    }

    public void setPagenum(String Pagenum) {
        this.Pagenum = Pagenum;
    }

    public String getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(String totalRecords) {
        this.totalRecords = totalRecords;
    }
}
