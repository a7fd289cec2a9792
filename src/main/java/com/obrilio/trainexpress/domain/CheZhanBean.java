/*
 * Holds four string codes, each with a plain getter and setter. Nothing is validated or defaulted,
 * so every field reads as null until its setter runs.
 */
package com.obrilio.trainexpress.domain;

public class CheZhanBean
{
    private String PYM;
    private String DBM;
    private String HZZM;
    private String TMISM;
    public String getPYM()
    {
        return PYM;
    }
    public void setPYM(String value)
    {
        this.PYM = value;
    }
    public String getDBM()
    {
        return DBM;
    }
    public void setDBM(String value)
    {
        this.DBM = value;
    }
    public String getHZZM()
    {
        return HZZM;
    }
    public void setHZZM(String value)
    {
        this.HZZM = value;
    }
    public String getTMISM()
    {
        return TMISM;
    }
    public void setTMISM(String value)
    {
        this.TMISM = value;
    }

}
