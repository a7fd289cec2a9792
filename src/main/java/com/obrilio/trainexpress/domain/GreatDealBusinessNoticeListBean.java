/*
 * Serializable row of a bulk-business notice list, made of fourteen strings, each with a getter
 * and a setter. Besides the notice data (IDs, title, business code and name, hall, types and
 * dates), each row object carries its own RN, TOTALNUM and COUNTPAGE. The paging totals are
 * therefore stored on every row, not in a separate wrapper. All values, counts included, stay as
 * strings, so callers must parse them before doing arithmetic.
 */
package com.obrilio.trainexpress.domain;

import java.io.Serializable;

/**
 * 大宗业务公告列表
 */
public class GreatDealBusinessNoticeListBean implements Serializable{
    private String ID;
    private String PROJ_ID;
    private String TITLE;
    private String MATERIAL_TYPE;
    private String BUSI_CODE;
    private String BUSI_NAME;
    private String HALL;
    private String NOTICE_TYPE;
    private String PROJ_TYPE_NAME;
    private String CREATE_TIME;
    private String NOTICE_DATE;
    /**
     * RN and the counts below are text. For example, TOTALNUM "45" must go through
     * Integer.parseInt before it is compared, and a null or non-numeric value makes that call
     * throw.
     */
    private String RN;
    private String TOTALNUM;
    private String COUNTPAGE;
    /**
     * COUNTPAGE and TOTALNUM are independent fields, and nothing here keeps them consistent.
     * Setting TOTALNUM leaves COUNTPAGE as it was.
     */
    public String getCOUNTPAGE()
    {
        return COUNTPAGE;
    }

    public void setCOUNTPAGE(String cOUNTPAGE)
    {
        this.COUNTPAGE = cOUNTPAGE;
    }

    public String getTOTALNUM()
    {
        return TOTALNUM;
    }
    public void setTOTALNUM(String tOTALNUM)
    {
        this.TOTALNUM = tOTALNUM;
    }
    public String getID()
    {
        return ID;
    }
    public void setID(String iD)
    {
        this.ID = iD;
    }
    public String getPROJ_ID()
    {
        return PROJ_ID;
    }
    public void setPROJ_ID(String pROJ_ID)
    {
        this.PROJ_ID = pROJ_ID;
    }
    public String getTITLE()
    {
        return TITLE;
    }
    public void setTITLE(String tITLE)
    {
        this.TITLE = tITLE;
    }
    public String getMATERIAL_TYPE()
    {
        return MATERIAL_TYPE;
    }
    public void setMATERIAL_TYPE(String mATERIAL_TYPE)
    {
        this.MATERIAL_TYPE = mATERIAL_TYPE;
    }
    public String getBUSI_CODE()
    {
        return BUSI_CODE;
    }
    public void setBUSI_CODE(String bUSI_CODE)
    {
        this.BUSI_CODE = bUSI_CODE;
    }
    public String getBUSI_NAME()
    {
        return BUSI_NAME;
    }
    public void setBUSI_NAME(String bUSI_NAME)
    {
        this.BUSI_NAME = bUSI_NAME;
    }
    public String getHALL()
    {
        return HALL;
    }
    public void setHALL(String hALL)
    {
        this.HALL = hALL;
    }
    public String getNOTICE_TYPE()
    {
        return NOTICE_TYPE;
    }
    public void setNOTICE_TYPE(String nOTICE_TYPE)
    {
        this.NOTICE_TYPE = nOTICE_TYPE;
    }
    public String getPROJ_TYPE_NAME()
    {
        return PROJ_TYPE_NAME;
    }
    public void setPROJ_TYPE_NAME(String pROJ_TYPE_NAME)
    {
        this.PROJ_TYPE_NAME = pROJ_TYPE_NAME;
    }
    public String getCREATE_TIME()
    {
        return CREATE_TIME;
    }
    public void setCREATE_TIME(String cREATE_TIME)
    {
        this.CREATE_TIME = cREATE_TIME;
    }
    public String getNOTICE_DATE()
    {
        return NOTICE_DATE;
    }
    public void setNOTICE_DATE(String nOTICE_DATE)
    {
        this.NOTICE_DATE = nOTICE_DATE;
    }
    public String getRN()
    {
        return RN;
    }
    public void setRN(String rN)
    {
        this.RN = rN;
    }
}
