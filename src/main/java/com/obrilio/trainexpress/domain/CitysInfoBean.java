/*
 * Serializable response holder with a success string, a message and a list of inner wlfwinfo
 * entries, each of eight string fields. The list setter stores the reference it is given, so later
 * changes to the caller's list also show here. Each entry is a non-static inner class instance, so
 * it is tied to an enclosing CitysInfoBean.
 */
package com.obrilio.trainexpress.domain;

import java.io.Serializable;
import java.util.List;

public class CitysInfoBean implements Serializable
{
	/**
	 * The serial version is fixed, so serialized instances stay readable as long as the field
	 * layout does not change.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Success is kept as text, not a boolean, so callers test it by comparing strings.
	 */
	private String success;
    private String msg;
    private List<wlfwinfo> wlfwinfolist;
    public String getSuccess()
    {
        return success;
    }
    public void setSuccess(String value)
    {
        this.success = value;
    }
    public String getMsg()
    {
        return msg;
    }
    public void setMsg(String value)
    {
        this.msg = value;
    }
    public List<wlfwinfo> getWlfwinfolist()
    {
        return wlfwinfolist;
    }
    public void setWlfwinfolist(List<wlfwinfo> value)
    {
        this.wlfwinfolist = value;
    }
    /**
     * Because it is an inner class, a wlfwinfo can only be created through an outer instance.
     * Serializing an entry also writes out that outer instance.
     */
    public class wlfwinfo implements Serializable
    {
    	private String PROVDM;
    	private String LAST_MODIFY_TIME;
    	private String QC;
    	private String UUID;
    	private String PYMJC;
        private String DM;
        private String PYM;
        private String FLAG;
        
        public String getLAST_MODIFY_TIME() {
			return LAST_MODIFY_TIME;
		}
		public void setLAST_MODIFY_TIME(String lAST_MODIFY_TIME) {
			LAST_MODIFY_TIME = lAST_MODIFY_TIME;
		}
		
		public String getQC() {
			return QC;
		}
		public void setQC(String qC) {
			QC = qC;
		}
		public String getUUID() {
			return UUID;
		}
		public void setUUID(String uUID) {
			UUID = uUID;
		}
		public String getPYMJC() {
			return PYMJC;
		}
		public void setPYMJC(String pYMJC) {
			PYMJC = pYMJC;
		}
		
		public String getPYM() {
			return PYM;
		}
		public void setPYM(String pYM) {
			PYM = pYM;
		}
		public String getDM()
        {
            return DM;
        }
        public void setDM(String value)
        {
            this.DM = value;
        }
        public String getPROVDM()
        {
            return PROVDM;
        }
        public void setPROVDM(String value)
        {
            this.PROVDM = value;
        }
        public String getFLAG()
        {
            return FLAG;
        }
        public void setFLAG(String value)
        {
            this.FLAG = value;
        }

    }

}
