/*
 * Holds one category and variety record as nine strings, each labelled in its field comment and
 * exposed through a plain getter and setter. No value is parsed, so the sort number and the
 * modification time stay as text.
 */
package com.obrilio.trainexpress.domain;

public class DetailCategoryBean
{
    private String PLDM; //品类代码
    private String PYM; //品名输入码
    private String PLMC; //品类名称
    private String PZDM; //品种代码
    private String PZMC; //品种名称
    /**
     * SORT is text: compared as strings, "10" comes before "9", so numeric ordering needs a
     * conversion first.
     */
    private String SORT; //排序号
    private String FLAG; //标志
    /**
     * The timestamp stays as text; no format is checked or enforced here.
     */
    private String LAST_MODIFY_TIME; //最近修改时间
    private String UUID; //全球唯一性标识符
    public String getPLDM()
    {
        return PLDM;
    }
    public void setPLDM(String value)
    {
        this.PLDM = value;
    }
    public String getPYM()
    {
        return PYM;
    }
    public void setPYM(String value)
    {
        this.PYM = value;
    }
    public String getPLMC()
    {
        return PLMC;
    }
    public void setPLMC(String value)
    {
        this.PLMC = value;
    }
    public String getPZDM()
    {
        return PZDM;
    }
    public void setPZDM(String value)
    {
        this.PZDM = value;
    }
    public String getPZMC()
    {
        return PZMC;
    }
    public void setPZMC(String value)
    {
        this.PZMC = value;
    }
    public String getSORT()
    {
        return SORT;
    }
    public void setSORT(String value)
    {
        this.SORT = value;
    }
    public String getFLAG()
    {
        return FLAG;
    }
    public void setFLAG(String value)
    {
        this.FLAG = value;
    }
    public String getLAST_MODIFY_TIME()
    {
        return LAST_MODIFY_TIME;
    }
    public void setLAST_MODIFY_TIME(String value)
    {
        this.LAST_MODIFY_TIME = value;
    }
    public String getUUID()
    {
        return UUID;
    }
    public void setUUID(String value)
    {
        this.UUID = value;
    }
}
