/*
 * Models one shipping request returned together with a success string and its tracking history.
 * The outer bean owns three pieces of state: a detail record of type TbBusiWyfh2, a list of
 * Fhxqgjlist entries that each pair a note with its record time, and the success value. Both
 * nested types are non-static inner classes, so every instance carries a hidden reference to an
 * enclosing TbBusiWyfhBean and must be created as outer.new TbBusiWyfh2() or outer.new
 * Fhxqgjlist(). Java serialization then writes that enclosing bean too. Several getters in the
 * detail record return "0" or "" in place of null, so callers read defaults instead of null.
 */
package com.obrilio.trainexpress.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Must stay Serializable because each inner-class instance holds a reference back to an instance
 * of this class. If this class were not Serializable, serializing an inner record would fail with
 * NotSerializableException.
 */
public class TbBusiWyfhBean implements Serializable {

	/**
	 * Detail record of the request; null until setTbBusiWyfh is called.
	 */
	private TbBusiWyfh2 tbBusiWyfh;
	/**
	 * Kept as the raw string; nothing here parses or checks it, so any comparison is left to
	 * callers.
	 */
	private String success;
	/**查询列表中关键节点状态信息*/
	private List<Fhxqgjlist> fhxqgjlist;


	/**
	 * One tracking entry. Both values are plain strings, so the record time is not parsed or
	 * validated here.
	 */
	public class Fhxqgjlist implements Serializable{
		private String gjmemo;//记录
		private String cjsj; //记录时间

		public String getGjmemo() {
			return gjmemo;
		}

		public void setGjmemo(String gjmemo) {
			this.gjmemo = gjmemo;
		}

		public String getCjsj() {
			return cjsj;
		}

		public void setCjsj(String cjsj) {
			this.cjsj = cjsj;
		}
	}
	/**
	 * Returns the list object that was set, not a copy, so changes made to it show in this bean;
	 * null until setFhxqgjlist runs.
	 */
	public List<Fhxqgjlist> getFhxqgjlist() {
		return fhxqgjlist;
	}

	public void setFhxqgjlist(List<Fhxqgjlist> fhxqgjlist) {
		this.fhxqgjlist = fhxqgjlist;
	}
	public TbBusiWyfh2 getTbBusiWyfh() {
		return tbBusiWyfh;
	}
	
	/**
	 * Stores the reference as given, so later changes made through the caller's reference show
	 * here as well.
	 */
	public void setTbBusiWyfh(TbBusiWyfh2 tbBusiWyfh) {
		this.tbBusiWyfh = tbBusiWyfh;
	}
	
	public String getSuccess() {
		return success;
	}
	
	public void setSuccess(String success) {
		this.success = success;
	}
	/**
	 * 本地对象
	 */
	public class TbBusiWyfh2 implements Serializable {
		/**
		 * Detail fields begin here. Every field is a String except the three djzdtj sizes, which
		 * are boxed Double and can therefore be null.
		 */
		private String uuid;
		private String username; //发货人名称
		private String usermobile; //发货人手机号
		private String fhxqslh;//发货需求受理号
		private String fz;//反转单标识 0 正向  1 逆向
		private String ztgj;
		private String ztgjjc;
		private String bureauSourceId;
		private String bureauTargetId;
		private String hwmc;
		private String hwzl;
		private String hwbz;
		private String qccx;
		private String qcls;
		private String tbrq;//填写日期
		private String tblx;//填写来源
		private String flag;//标识
		private String ifkyfw;
		private String hwjs;
		private String wdfwyqs;
		private String wdfwyqx;
		private String fhdwmc;
		private String shdwmc;
		private String ifddcc;
		private String iffdcc;
		/**
		 * Starts at "0", and getIfdwl also maps null back to "0", so readers never see null for
		 * this flag; ifwl on the next line works the same way.
		 */
		private String ifdwl = "0"; //是否独立车底 1：是独立车底 2：不是独立车底 
		private String ifwl = "0"; //是否带危险品 1：带 2：不带
		private String fhxqfrom;//1:正常申请 2：需求录入新增 3：需求录入修改 4：需求录入删除
		private String iffhdd;//是否发货到达 1：是 2：不是
		private String lockflag;//1：已导入 2：未导入 9：垃圾
		/**
		 * The six region fields and the two addresses start as "" and their getters turn null into
		 * "", so joining them never produces the text null. For example, with fhprov set and
		 * fhcity null, getFhprov() + getFhcity() yields just the province, not the province
		 * followed by null.
		 */
		private String fhprov = "";
		private String fhcity = "";
		private String fhcoun = "";
		private String shprov = "";
		private String shcity = "";
		private String shcoun = "";
		private String fhaddr = "";
		private String ddaddr = "";
		private String gllx;
		private String gljkg;
		private String ifsmxc;
		private String ifsmzc;
		private String glckg;
		/**
		 * Boxed values: if a getter returns null here and the result is unboxed into a double, it
		 * throws NullPointerException.
		 */
		private Double djzdtjK;
		private Double djzdtjC;
		private Double djzdtjG;
		private String khmemo;
		
		private String dzhzzm;
		private String fzhzzm;
		private String dz;
		private String dztmism;
		private String fztmism;
		/**
		 * Unlike the djzdtj sizes above, these are strings, so any arithmetic on them needs
		 * parsing by the caller.
		 */
		private String hwtjK;
		private String hwtjC;
		private String hwtjG;
		private String ifbjys;//是否比价运输
		private String lastModifyTime;
		private String lastModifyUser;
		private String shlxrname;
		private String shlxrmobile;
		private String shaddr;
		private String yssxyq;
		private String djzdzl;
		private String qhaddr;
		private String qhlxrname;
		private String qhlxrmobile;
		private String jzxxx;
		private String jzxxz;
		private String kfdb;
		private String ifzbx;
		private String hwztj;
		private String ifzzjg;
		
		public String getQhaddr() {
			return qhaddr;
		}

		public void setQhaddr(String qhaddr) {
			this.qhaddr = qhaddr;
		}

		public String getQhlxrname() {
			return qhlxrname;
		}

		public void setQhlxrname(String qhlxrname) {
			this.qhlxrname = qhlxrname;
		}

		public String getQhlxrmobile() {
			return qhlxrmobile;
		}

		public void setQhlxrmobile(String qhlxrmobile) {
			this.qhlxrmobile = qhlxrmobile;
		}

		/**
		 * ifzzjg has no initializer, so before setIfzzjg is called this returns "0" rather than
		 * null.
		 */
		public String getIfzzjg() {
			if(ifzzjg==null){
				return "0";
			}else{
				return ifzzjg;
			}
			
		}

		public void setIfzzjg(String ifzzjg) {
			this.ifzzjg = ifzzjg;
		}

		/**
		 * Same null-to-"0" rule; ifddcc also starts null, so the default applies until the field
		 * is set.
		 */
		public String getIfddcc() {
			if(ifddcc==null){
				return "0";
			}else{
				return ifddcc;
			}
		}

		public void setIfddcc(String ifddcc) {
			this.ifddcc = ifddcc;
		}

		public String getFhxqslh() {
			return fhxqslh;
		}

		public void setFhxqslh(String fhxqslh) {
			this.fhxqslh = fhxqslh;
		}

		public String getFz() {
			return fz;
		}

		public void setFz(String fz) {
			this.fz = fz;
		}

		public String getZtgj() {
			return ztgj;
		}

		public void setZtgj(String ztgj) {
			this.ztgj = ztgj;
		}

		public String getFhxqfrom() {
			return fhxqfrom;
		}

		public void setFhxqfrom(String fhxqfrom) {
			this.fhxqfrom = fhxqfrom;
		}

		public String getIffhdd() {
			return iffhdd;
		}

		public void setIffhdd(String iffhdd) {
			this.iffhdd = iffhdd;
		}

		public String getHwzl() {
			return hwzl;
		}

		public void setHwzl(String hwzl) {
			this.hwzl = hwzl;
		}

		public String getDz() {
			return dz;
		}

		public void setDz(String dz) {
			this.dz = dz;
		}

		/**
		 * ifwl starts at "0", so the null branch only matters after setIfwl(null).
		 */
		public String getIfwl() {
			if(ifwl==null){
				return "0";
			}else{
				return ifwl;
			}
			
		}

		public void setIfwl(String ifwl) {
			this.ifwl = ifwl;
		}

		public String getLastModifyUser() {
			return lastModifyUser;
		}

		public void setLastModifyUser(String lastModifyUser) {
			this.lastModifyUser = lastModifyUser;
		}

		public String getBureauSourceId() {
			return bureauSourceId;
		}

		public void setBureauSourceId(String bureauSourceId) {
			this.bureauSourceId = bureauSourceId;
		}

		public String getHwmc() {
			return hwmc;
		}

		public void setHwmc(String hwmc) {
			this.hwmc = hwmc;
		}

		public String getKhmemo() {
			return khmemo;
		}

		public void setKhmemo(String khmemo) {
			this.khmemo = khmemo;
		}

		public String getUsername() {
			return username;
		}

		public void setUsername(String username) {
			this.username = username;
		}

		public String getIfkyfw() {
			return ifkyfw;
		}

		public void setIfkyfw(String ifkyfw) {
			this.ifkyfw = ifkyfw;
		}

		public String getFzhzzm() {
			return fzhzzm;
		}

		public void setFzhzzm(String fzhzzm) {
			this.fzhzzm = fzhzzm;
		}

		public String getTblx() {
			return tblx;
		}

		public void setTblx(String tblx) {
			this.tblx = tblx;
		}

		public String getTbrq() {
			return tbrq;
		}

		public void setTbrq(String tbrq) {
			this.tbrq = tbrq;
		}

		public String getUsermobile() {
			return usermobile;
		}

		public void setUsermobile(String usermobile) {
			this.usermobile = usermobile;
		}

		public String getDzhzzm() {
			return dzhzzm;
		}

		public void setDzhzzm(String dzhzzm) {
			this.dzhzzm = dzhzzm;
		}

		public String getFhdwmc() {
			return fhdwmc;
		}

		public void setFhdwmc(String fhdwmc) {
			this.fhdwmc = fhdwmc;
		}

		/**
		 * Same "0" default as getIfzzjg; ifsmxc starts null.
		 */
		public String getIfsmxc() {
			if(ifsmxc==null){
				return "0";
			}else{
				return ifsmxc;
			}
			
		}

		public void setIfsmxc(String ifsmxc) {
			this.ifsmxc = ifsmxc;
		}

		public String getFztmism() {
			return fztmism;
		}

		public void setFztmism(String fztmism) {
			this.fztmism = fztmism;
		}

		public String getLockflag() {
			return lockflag;
		}

		public void setLockflag(String lockflag) {
			this.lockflag = lockflag;
		}

		public String getShdwmc() {
			return shdwmc;
		}

		public void setShdwmc(String shdwmc) {
			this.shdwmc = shdwmc;
		}

		/**
		 * The field starts at "0", so it can only be null here after setIfdwl(null).
		 */
		public String getIfdwl() {
			if(ifdwl==null){
				return "0";
			}else{
				return ifdwl;
			}
		}

		public void setIfdwl(String ifdwl) {
			this.ifdwl = ifdwl;
		}

		/**
		 * iffdcc starts null, so this yields "0" until the field is set.
		 */
		public String getIffdcc() {
			if(iffdcc==null){
				return "0";
			}else{
				return iffdcc;
			}
		}

		public void setIffdcc(String iffdcc) {
			this.iffdcc = iffdcc;
		}

		/**
		 * ifsmzc starts null, so this yields "0" until the field is set.
		 */
		public String getIfsmzc() {
			if(ifsmzc==null){
				return "0";
			}else{
				return ifsmzc;
			}
		}

		public void setIfsmzc(String ifsmzc) {
			this.ifsmzc = ifsmzc;
		}

		public String getZtgjjc() {
			return ztgjjc;
		}

		public void setZtgjjc(String ztgjjc) {
			this.ztgjjc = ztgjjc;
		}

		public String getBureauTargetId() {
			return bureauTargetId;
		}

		public void setBureauTargetId(String bureauTargetId) {
			this.bureauTargetId = bureauTargetId;
		}

		public String getFlag() {
			return flag;
		}

		public void setFlag(String flag) {
			this.flag = flag;
		}

		public String getUuid() {
			return uuid;
		}

		public void setUuid(String uuid) {
			this.uuid = uuid;
		}

		public String getIfbjys() {
			return ifbjys;
		}

		public void setIfbjys(String ifbjys) {
			this.ifbjys = ifbjys;
		}

		public String getDztmism() {
			return dztmism;
		}

		public void setDztmism(String dztmism) {
			this.dztmism = dztmism;
		}

		public String getLastModifyTime() {
			return lastModifyTime;
		}

		public void setLastModifyTime(String lastModifyTime) {
			this.lastModifyTime = lastModifyTime;
		}

		/**
		 * May return null, since no default is applied to the Double sizes.
		 */
		public Double getDjzdtjC() {
			return djzdtjC;
		}

		public void setDjzdtjC(Double djzdtjC) {
			this.djzdtjC = djzdtjC;
		}

		public Double getDjzdtjK() {
			return djzdtjK;
		}

		public void setDjzdtjK(Double djzdtjK) {
			this.djzdtjK = djzdtjK;
		}

		public Double getDjzdtjG() {
			return djzdtjG;
		}

		public void setDjzdtjG(Double djzdtjG) {
			this.djzdtjG = djzdtjG;
		}

		public String getGllx() {
			return gllx;
		}

		public void setGllx(String gllx) {
			this.gllx = gllx;
		}

		public String getGljkg() {
			return gljkg;
		}

		public void setGljkg(String gljkg) {
			this.gljkg = gljkg;
		}

		public String getGlckg() {
			return glckg;
		}

		public void setGlckg(String glckg) {
			this.glckg = glckg;
		}

		/**
		 * Returns "" for null. The field starts as "", so null appears only after setFhaddr(null).
		 */
		public String getFhaddr() {
			if(fhaddr==null){
				return "";
			}else{
				return fhaddr;
			}
		}

		public void setFhaddr(String fhaddr) {
			this.fhaddr = fhaddr;
		}

		public String getDdaddr() {
			if(ddaddr==null){
				return "";
			}else{
				return ddaddr;
			}
			
		}

		public void setDdaddr(String ddaddr) {
			this.ddaddr = ddaddr;
		}

		/**
		 * The region getters from here to getShcoun all share this rule: null becomes "", which
		 * matches the initial value.
		 */
		public String getFhprov() {
			if(fhprov==null){
				return "";
			}else{
				return fhprov;
			}
			
		}

		public void setFhprov(String fhprov) {
			this.fhprov = fhprov;
		}

		public String getFhcity() {
			if(fhcity==null){
				return "";
			}else{
				return fhcity;
			}
			
		}

		public void setFhcity(String fhcity) {
			this.fhcity = fhcity;
		}

		public String getFhcoun() {
			if(fhcoun==null){
				return "";
			}else{
				return fhcoun;
			}
		}

		public void setFhcoun(String fhcoun) {
			this.fhcoun = fhcoun;
		}

		public String getShprov() {
			if(shprov==null){
				return "";
			}else{
				return shprov;
			}
		}

		public void setShprov(String shprov) {
			this.shprov = shprov;
		}

		public String getShcity() {
			if(shcity==null){
				return "";
			}else{
				return shcity;
			}
		}

		public void setShcity(String shcity) {
			this.shcity = shcity;
		}

		public String getShcoun() {
			if(shcoun==null){
				return "";
			}else{
				return shcoun;
			}
		}

		public void setShcoun(String shcoun) {
			this.shcoun = shcoun;
		}

		/**
		 * Writes hwtjK. setHwtjK8 below writes the same field, so whichever setter runs last
		 * decides the value.
		 */
		public void setHwtjK(String hwtjK) {

			this.hwtjK = hwtjK;
		}

		public String getHwtjC() {
			return hwtjC;
		}

		public void setHwtjC(String hwtjC) {
			this.hwtjC = hwtjC;
		}

		public String getHwtjK() {
			return hwtjK;
		}

		/**
		 * A second setter for hwtjK with the same effect as setHwtjK; getHwtjK returns whatever
		 * either setter stored last.
		 */
		public void setHwtjK8(String hwtjK) {
			this.hwtjK = hwtjK;
		}

		public String getHwtjG() {
			return hwtjG;
		}

		public void setHwtjG(String hwtjG) {
			this.hwtjG = hwtjG;
		}

		public String getHwbz() {
			return hwbz;
		}

		public void setHwbz(String hwbz) {
			this.hwbz = hwbz;
		}

		public String getYssxyq() {
			return yssxyq;
		}

		public void setYssxyq(String yssxyq) {
			this.yssxyq = yssxyq;
		}

		public String getWdfwyqx() {
			return wdfwyqx;
		}

		public void setWdfwyqx(String wdfwyqx) {
			this.wdfwyqx = wdfwyqx;
		}

		public String getWdfwyqs() {
			return wdfwyqs;
		}

		public void setWdfwyqs(String wdfwyqs) {
			this.wdfwyqs = wdfwyqs;
		}

		public String getDjzdzl() {
			return djzdzl;
		}

		public void setDjzdzl(String djzdzl) {
			this.djzdzl = djzdzl;
		}

		public String getQccx() {
			return qccx;
		}

		public void setQccx(String qccx) {
			this.qccx = qccx;
		}

		public String getQcls() {
			return qcls;
		}

		/**
		 * The only method that writes qcls; getQcls returns what it stored, or null if it was
		 * never called.
		 */
		public void setQcls5(String qcls) {
			this.qcls = qcls;
		}

		public String getKfdb() {
			return kfdb;
		}

		public void setKfdb(String kfdb) {
			this.kfdb = kfdb;
		}

		public String getHwjs() {
			return hwjs;
		}

		public void setHwjs(String hwjs) {
			this.hwjs = hwjs;
		}

		public String getHwztj() {
			return hwztj;
		}

		public void setHwztj(String hwztj) {
			this.hwztj = hwztj;
		}

		public String getJzxxx() {
			return jzxxx;
		}

		public void setJzxxx(String jzxxx) {
			this.jzxxx = jzxxx;
		}

		public String getJzxxz() {
			return jzxxz;
		}

		public void setJzxxz(String jzxxz) {
			this.jzxxz = jzxxz;
		}

		public String getIfzbx() {
			return ifzbx;
		}

		public void setIfzbx(String ifzbx) {
			this.ifzbx = ifzbx;
		}

		public String getShlxrname() {
			return shlxrname;
		}

		public void setShlxrname(String shlxrname) {
			this.shlxrname = shlxrname;
		}

		public String getShlxrmobile() {
			return shlxrmobile;
		}

		public void setShlxrmobile(String shlxrmobile) {
			this.shlxrmobile = shlxrmobile;
		}

		public String getShaddr() {
			return shaddr;
		}

		public void setShaddr(String shaddr) {
			this.shaddr = shaddr;
		}
	}
	
}
