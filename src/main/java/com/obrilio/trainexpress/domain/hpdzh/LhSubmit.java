/*
 * Carries four String values, ydid, fztmism, dztmism and pm, as a mutable bean whose fields start
 * null and whose setters store input unchecked.
 */
package com.obrilio.trainexpress.domain.hpdzh;

public class LhSubmit {

    private String ydid;
    private String fztmism;
    private String dztmism;
    private String pm;

    public String getYdid() {
        return ydid;
    }

    /**
     * Each setter assigns only its own field, so callers may fill them in any order.
     */
    public void setYdid(String ydid) {
        this.ydid = ydid;
    }

    public String getFztmism() {
        return fztmism;
    }

    public void setFztmism(String fztmism) {
        this.fztmism = fztmism;
    }

    public String getDztmism() {
        return dztmism;
    }

    public void setDztmism(String dztmism) {
        this.dztmism = dztmism;
    }

    public String getPm() {
        return pm;
    }

    public void setPm(String pm) {
        this.pm = pm;
    }
}
