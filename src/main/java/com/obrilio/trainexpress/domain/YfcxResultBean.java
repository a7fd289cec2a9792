package com.obrilio.trainexpress.domain;

import java.io.Serializable;

/**
 * One fee item of the freight rate query (yfchQuery): its name and unit, and its amount for
 * station to station (zdz), door to station (mdz), station to door (zdm) and door to door (mdm).
 * Serializable, because the list goes to FreightCountResultActivity as an intent extra.
 */
public class YfcxResultBean implements Serializable {

    private String name;
    private String piece;
    private String zdz;
    private String mdz;
    private String zdm;
    private String mdm;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPiece() {
        return piece;
    }

    public void setPiece(String piece) {
        this.piece = piece;
    }

    public String getZdz() {
        return zdz;
    }

    public void setZdz(String zdz) {
        this.zdz = zdz;
    }

    public String getMdz() {
        return mdz;
    }

    public void setMdz(String mdz) {
        this.mdz = mdz;
    }

    public String getZdm() {
        return zdm;
    }

    public void setZdm(String zdm) {
        this.zdm = zdm;
    }

    public String getMdm() {
        return mdm;
    }

    public void setMdm(String mdm) {
        this.mdm = mdm;
    }
}
