/*
 * Carries four string values with plain getters and setters. Nothing is checked or defaulted, so
 * unset fields read as null.
 */
package com.obrilio.trainexpress.domain;

public class CzcxBean
{

    private String ID;
    private String NAME;
    private String DM;
    private String QC;

    public String getID()
    {
        return ID;
    }

    /**
     * The parameter has the same name as the field, so the assignment needs this. to reach the
     * field.
     */
    public void setID(String ID)
    {
        this.ID = ID;
    }

    public String getNAME()
    {
        return NAME;
    }

    public void setNAME(String NAME)
    {
        this.NAME = NAME;
    }

    public String getDM()
    {
        return DM;
    }

    public void setDM(String DM)
    {
        this.DM = DM;
    }

    public String getQC()
    {
        return QC;
    }

    public void setQC(String QC)
    {
        this.QC = QC;
    }
}
