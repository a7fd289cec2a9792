/*
 * Stores a code, a name and a pinyin code as strings with plain accessors. Values are kept exactly
 * as set, including null or empty ones.
 */
package com.obrilio.trainexpress.domain;

public class GeneralCategoryBean
{
    private String DM; //代码
    private String MC; //名称
    private String PYM; //拼音码
    public String getDM()
    {
        return DM;
    }
    public void setDM(String value)
    {
        this.DM = value;
    }
    public String getMC()
    {
        return MC;
    }
    public void setMC(String value)
    {
        this.MC = value;
    }
    public String getPYM()
    {
        return PYM;
    }
    public void setPYM(String value)
    {
        this.PYM = value;
    }

}
