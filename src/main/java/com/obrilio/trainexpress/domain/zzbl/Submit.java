/*
 * Holds the full set of String values for a submission behind plain getters and setters, with only
 * the implicit no-argument constructor. It contains every field of Beforesubmit under the same
 * name and type, plus contact, invoice, taxpayer, packaging and option fields. No method
 * validates, trims, defaults or cross-checks values, so unset fields are null and every
 * consistency rule between fields must be enforced by callers. Accessors are not ordered like the
 * fields, but each field has exactly one getter and one setter.
 */
package com.obrilio.trainexpress.domain.zzbl;

public class Submit {
	private String xx;//电子报单要素
	
	/**
	 * ckFwl and ckDwl hold amounts as text, so they keep their written precision and are never
	 * rounded; no numeric range is enforced.
	 */
	private String ckFwl; // 摘抄发票税额
	/**
	 * djzdtjG is declared here, while djzdtjC and djzdtjK are declared further down; all three are
	 * set and read independently.
	 */
	private String djzdtjG;  //长度
	private String xlbm;  //序列编码
	/**
	 * txfs here and tbfs further down are separate String fields; nothing keeps them equal or
	 * checks either value.
	 */
	private String txfs;   //填写份数
	private String zxs;   //张数
	private String ckDwl; // 摘抄交付货物单位栏里面的千吨数
	/**
	 * The f-prefixed group starting here mirrors the d-prefixed group below, with parallel names
	 * and accessors. Nothing links the two sides, so a value set on one never appears on the
	 * other, and a change to one group usually needs the matching change in the other.
	 */
	private String fifby;// 接运方包装是否需带货运单31
	private String fifxxfw; //接运方是否需带货运单32
	private String fifzx;  //接运方是否需带货运单33
	private String fifqt;  //接运方是否需带货运单34
	private String flxrname;  //始发交货联系人姓名35
	/**
	 * fmobile and fmileage are text, so leading zeros and separators survive unchanged.
	 */
	private String fmobile;    //始发交货联系人手机号码36
	private String faddress;   //始发交货联系人地址37
	private String fmileage;   //始发交货联系人电话38
	private String fqtmemo;   //其他交货要求备注39
	private String fbz;   //备注40
	
	/**
	 * These are the arrival-side counterparts of the fif fields above, and they are equally
	 * free-form.
	 */
	private String difby;//接运方包装是否需带货运单52
	private String difxxfw;//接运方是否需带货运单53
	private String difzx;//接运方是否需带货运单54
	private String difqt;//接运方是否需带货运单55
	private String dlxrname;//到达城市联系人姓名56
	private String dmobile;//到达方联系人手机号码57
	private String daddress;//到达方联系人地址58
	private String dmileage;//到达方联系人电话59
	private String dqtmemo;//到达方其他交货要求备注60
	private String dbz;//备注61
	
	/**
	 * The taxpayer fields are stored verbatim; no length, checksum or character check is applied
	 * to any of them.
	 */
	private String nsrsbh;//纳税人识别号
	private String nsrdz;//纳税人地址
	private String nsrdh;//纳税人电话
	private String nsrkhh;//纳税人开户号
	private String nsrzh;//纳税人账号
	private String ipStr;
	
	private String spfmc;//商品分编码名称
	private String fplx;//发票类型
	
	/**
	 * These options are String flags rather than booleans, so null, empty and any other literal
	 * are all possible states.
	 */
	private String ifjsjhtz;// 是否传送件货调整单
	private String ifjslhtz;// 是否传送联货调整单
	private String ifcc;// 是否抽查
	private String hqhw;
	private String ifll;
	
	private String djm;
	private String ffh;
	private String fffs;
	private String fzdbm;// 发站编码
	/**
	 * flagSzjf is a String flag, so its meaning depends on the literal a caller stores; this class
	 * assigns no meaning to any value.
	 */
	private String flagSzjf; // 是否上站缴费
	private String fhdwdh;
	private String dddxtz;

	private String fjm;
	private String ifzzjg;

	private String pmbm;
	private String hzpm;//品名
	private String fhdwdm;

	private String fhdwdz;
	private String ytds;

	/**
	 * Kept as text with no date parsing, as in Beforesubmit.
	 */
	private String qsrq;
	private String fzyx;//发货方指定货主邮箱

	private String shdwdm;
	private String shdwmc;
	private String shdwdz;//收货单位地址
	private String shdwdh;

	
	private String dzyx;//收货方邮箱
	private String dzyxhz;

	private String dzhzzm;//收货方指定货主中/英文名称/简单邮箱
	private String dztmism;
	private String fztmism;
	private String pm;//品名汇总码
	private String khmemo;//客户登记信息查询码
	private String hwdjzl;//货物登记总量汇总码

	private String fhdwmc;//发货单位名称
	private String fzhzzm;//发货方指定货主中/英文名称
	private String fzyxhz;//发货方指定货主邮箱
	private String tbfs;//填表份数
	/**
	 * Carried as one opaque String; this class never splits or interprets it.
	 */
	private String totalcolumn; //嘱托函中间件保存日用品总字段设置值
	private String hwbzdm;
	private String hwbz;
	
	/**
	 * ytdsStr and ytds are set separately, and nothing here keeps them consistent.
	 */
	private String ytdsStr;// 用于表示用途代码的中文字符串
	private String ztjs;// 用于表示状态集合
	
	private String djzdtjC;
	private String djzdtjK;
	
	
	private String mobile;
	private String checkCode;// 移动提交嘱托函 提交码
	/**
	 * No code in this class branches on moduleType; it travels alongside checkCode for whatever
	 * code reads it.
	 */
	private String moduleType;// 区分移动和PC
	private String realpeople;//提交人
	private String rdSdz;//-铁运企业要求的移动到站代码
	/**
	 * Kept as a String like its counterpart in Beforesubmit, so it must be parsed before use as a
	 * count.
	 */
	private String rdPs;//-铁运企业要求的移动票数
	/**
	 * Every getter returns the stored reference unchanged, and every setter overwrites it,
	 * including with null; String immutability means the returned values cannot change this
	 * object's state.
	 */
	public String getFzdbm() {
		return fzdbm;
	}
	public void setFzdbm(String fzdbm) {
		this.fzdbm = fzdbm;
	}
	public String getXx() {
		return xx;
	}
	public void setXx(String xx) {
		this.xx = xx;
	}
	public String getIpStr() {
		return ipStr;
	}
	public void setIpStr(String ipStr) {
		this.ipStr = ipStr;
	}
	public String getRealpeople() {
		return realpeople;
	}
	public void setRealpeople(String realpeople) {
		this.realpeople = realpeople;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getCheckCode() {
		return checkCode;
	}
	public void setCheckCode(String checkCode) {
		this.checkCode = checkCode;
	}
	public String getModuleType() {
		return moduleType;
	}
	public void setModuleType(String moduleType) {
		this.moduleType = moduleType;
	}
	
	public String getRdSdz() {
		return rdSdz;
	}
	public void setRdSdz(String rdSdz) {
		this.rdSdz = rdSdz;
	}
	public String getRdPs() {
		return rdPs;
	}
	public void setRdPs(String rdPs) {
		this.rdPs = rdPs;
	}
	public String getTotalcolumn() {
		return totalcolumn;
	}
	public void setTotalcolumn(String totalcolumn) {
		this.totalcolumn = totalcolumn;
	}
	
	public String getFhdwdm() {
		return fhdwdm;
	}
	public void setFhdwdm(String fhdwdm) {
		this.fhdwdm = fhdwdm;
	}

	public String getFhdwmc() {
		return fhdwmc;
	}
	public void setFhdwmc(String fhdwmc) {
		this.fhdwmc = fhdwmc;
	}
	public String getFzhzzm() {
		return fzhzzm;
	}
	public void setFzhzzm(String fzhzzm) {
		this.fzhzzm = fzhzzm;
	}
	public String getFztmism() {
		return fztmism;
	}
	public void setFztmism(String fztmism) {
		this.fztmism = fztmism;
	}
	public String getFhdwdh() {
		return fhdwdh;
	}
	public void setFhdwdh(String fhdwdh) {
		this.fhdwdh = fhdwdh;
	}

	public String getFjm() {
		return fjm;
	}
	public void setFjm(String fjm) {
		this.fjm = fjm;
	}

	public String getFzyx() {
		return fzyx;
	}
	public void setFzyx(String fzyx) {
		this.fzyx = fzyx;
	}
	public String getFzyxhz() {
		return fzyxhz;
	}
	public void setFzyxhz(String fzyxhz) {
		this.fzyxhz = fzyxhz;
	}
	public String getFhdwdz() {
		return fhdwdz;
	}
	public void setFhdwdz(String fhdwdz) {
		this.fhdwdz = fhdwdz;
	}
	public String getHzpm() {
		return hzpm;
	}
	public void setHzpm(String hzpm) {
		this.hzpm = hzpm;
	}
	public String getPm() {
		return pm;
	}
	public void setPm(String pm) {
		this.pm = pm;
	}
	public String getHqhw() {
		return hqhw;
	}
	public void setHqhw(String hqhw) {
		this.hqhw = hqhw;
	}
	public String getHwbz() {
		return hwbz;
	}
	public void setHwbz(String hwbz) {
		this.hwbz = hwbz;
	}
	public String getHwbzdm() {
		return hwbzdm;
	}
	public void setHwbzdm(String hwbzdm) {
		this.hwbzdm = hwbzdm;
	}
	public String getHwdjzl() {
		return hwdjzl;
	}
	public void setHwdjzl(String hwdjzl) {
		this.hwdjzl = hwdjzl;
	}
	public String getShdwdm() {
		return shdwdm;
	}
	public void setShdwdm(String shdwdm) {
		this.shdwdm = shdwdm;
	}
	public String getShdwmc() {
		return shdwmc;
	}
	public void setShdwmc(String shdwmc) {
		this.shdwmc = shdwmc;
	}
	public String getDzhzzm() {
		return dzhzzm;
	}
	public void setDzhzzm(String dzhzzm) {
		this.dzhzzm = dzhzzm;
	}
	public String getDztmism() {
		return dztmism;
	}
	public void setDztmism(String dztmism) {
		this.dztmism = dztmism;
	}
	public String getShdwdz() {
		return shdwdz;
	}
	public void setShdwdz(String shdwdz) {
		this.shdwdz = shdwdz;
	}
	public String getShdwdh() {
		return shdwdh;
	}
	public void setShdwdh(String shdwdh) {
		this.shdwdh = shdwdh;
	}
	public String getDzyx() {
		return dzyx;
	}
	public void setDzyx(String dzyx) {
		this.dzyx = dzyx;
	}
	public String getDzyxhz() {
		return dzyxhz;
	}
	public void setDzyxhz(String dzyxhz) {
		this.dzyxhz = dzyxhz;
	}
	public String getDjm() {
		return djm;
	}
	public void setDjm(String djm) {
		this.djm = djm;
	}
	
	public String getDddxtz() {
		return dddxtz;
	}
	public void setDddxtz(String dddxtz) {
		this.dddxtz = dddxtz;
	}
	public String getKhmemo() {
		return khmemo;
	}
	public void setKhmemo(String khmemo) {
		this.khmemo = khmemo;
	}
	public String getYtds() {
		return ytds;
	}
	public void setYtds(String ytds) {
		this.ytds = ytds;
	}
	public String getQsrq() {
		return qsrq;
	}
	public void setQsrq(String qsrq) {
		this.qsrq = qsrq;
	}
	public String getIfzzjg() {
		return ifzzjg;
	}
	public void setIfzzjg(String ifzzjg) {
		this.ifzzjg = ifzzjg;
	}
	
	public String getTbfs() {
		return tbfs;
	}
	public void setTbfs(String tbfs) {
		this.tbfs = tbfs;
	}
	
	public String getZtjs() {
		return ztjs;
	}
	public void setZtjs(String ztjs) {
		this.ztjs = ztjs;
	}
	/**
	 * djzdtjC, djzdtjK and djzdtjG have no shared setter, so a caller filling one must set the
	 * other two explicitly if they belong together.
	 */
	public String getDjzdtjC() {
		return djzdtjC;
	}
	public void setDjzdtjC(String djzdtjC) {
		this.djzdtjC = djzdtjC;
	}
	public String getDjzdtjK() {
		return djzdtjK;
	}
	public void setDjzdtjK(String djzdtjK) {
		this.djzdtjK = djzdtjK;
	}
	public String getDjzdtjG() {
		return djzdtjG;
	}
	public void setDjzdtjG(String djzdtjG) {
		this.djzdtjG = djzdtjG;
	}
	public String getCkFwl() {
		return ckFwl;
	}
	public void setCkFwl(String ckFwl) {
		this.ckFwl = ckFwl;
	}
	public String getFifby() {
		return fifby;
	}
	public void setFifby(String fifby) {
		this.fifby = fifby;
	}
	public String getFifxxfw() {
		return fifxxfw;
	}
	public void setFifxxfw(String fifxxfw) {
		this.fifxxfw = fifxxfw;
	}
	public String getFifzx() {
		return fifzx;
	}
	public void setFifzx(String fifzx) {
		this.fifzx = fifzx;
	}
	public String getFifqt() {
		return fifqt;
	}
	public void setFifqt(String fifqt) {
		this.fifqt = fifqt;
	}
	public String getFlxrname() {
		return flxrname;
	}
	public void setFlxrname(String flxrname) {
		this.flxrname = flxrname;
	}
	public String getFmobile() {
		return fmobile;
	}
	public void setFmobile(String fmobile) {
		this.fmobile = fmobile;
	}
	public String getFaddress() {
		return faddress;
	}
	public void setFaddress(String faddress) {
		this.faddress = faddress;
	}
	public String getFmileage() {
		return fmileage;
	}
	public void setFmileage(String fmileage) {
		this.fmileage = fmileage;
	}
	public String getFqtmemo() {
		return fqtmemo;
	}
	public void setFqtmemo(String fqtmemo) {
		this.fqtmemo = fqtmemo;
	}
	public String getFbz() {
		return fbz;
	}
	public void setFbz(String fbz) {
		this.fbz = fbz;
	}
	public String getCkDwl() {
		return ckDwl;
	}
	public void setCkDwl(String ckDwl) {
		this.ckDwl = ckDwl;
	}
	/**
	 * Like every setter here, this stores the value as given with no check, and it does not touch
	 * the matching fif field.
	 */
	public String getDifby() {
		return difby;
	}
	public void setDifby(String difby) {
		this.difby = difby;
	}
	public String getDifxxfw() {
		return difxxfw;
	}
	public void setDifxxfw(String difxxfw) {
		this.difxxfw = difxxfw;
	}
	public String getDifzx() {
		return difzx;
	}
	public void setDifzx(String difzx) {
		this.difzx = difzx;
	}
	public String getDifqt() {
		return difqt;
	}
	public void setDifqt(String difqt) {
		this.difqt = difqt;
	}
	public String getDlxrname() {
		return dlxrname;
	}
	public void setDlxrname(String dlxrname) {
		this.dlxrname = dlxrname;
	}
	public String getDmobile() {
		return dmobile;
	}
	public void setDmobile(String dmobile) {
		this.dmobile = dmobile;
	}
	public String getDaddress() {
		return daddress;
	}
	public void setDaddress(String daddress) {
		this.daddress = daddress;
	}
	public String getDmileage() {
		return dmileage;
	}
	public void setDmileage(String dmileage) {
		this.dmileage = dmileage;
	}
	public String getDqtmemo() {
		return dqtmemo;
	}
	public void setDqtmemo(String dqtmemo) {
		this.dqtmemo = dqtmemo;
	}
	public String getDbz() {
		return dbz;
	}
	public void setDbz(String dbz) {
		this.dbz = dbz;
	}
	public String getYtdsStr() {
		return ytdsStr;
	}
	public void setYtdsStr(String ytdsStr) {
		this.ytdsStr = ytdsStr;
	}
	public String getXlbm() {
		return xlbm;
	}
	public void setXlbm(String xlbm) {
		this.xlbm = xlbm;
	}
	public String getTxfs() {
		return txfs;
	}
	public void setTxfs(String txfs) {
		this.txfs = txfs;
	}
	public String getZxs() {
		return zxs;
	}
	public void setZxs(String zxs) {
		this.zxs = zxs;
	}
	public String getPmbm() {
		return pmbm;
	}
	public void setPmbm(String pmbm) {
		this.pmbm = pmbm;
	}
	public String getIfjsjhtz() {
		return ifjsjhtz;
	}
	public void setIfjsjhtz(String ifjsjhtz) {
		this.ifjsjhtz = ifjsjhtz;
	}
	public String getIfjslhtz() {
		return ifjslhtz;
	}
	public void setIfjslhtz(String ifjslhtz) {
		this.ifjslhtz = ifjslhtz;
	}
	public String getIfcc() {
		return ifcc;
	}
	public void setIfcc(String ifcc) {
		this.ifcc = ifcc;
	}
	public String getIfll() {
		return ifll;
	}
	public void setIfll(String ifll) {
		this.ifll = ifll;
	}
	public String getFplx() {
		return fplx;
	}
	public void setFplx(String fplx) {
		this.fplx = fplx;
	}
	
	public String getSpfmc() {
		return spfmc;
	}
	public void setSpfmc(String spfmc) {
		this.spfmc = spfmc;
	}
	/**
	 * The taxpayer getters hand back exactly what was set, or null if nothing was.
	 */
	public String getNsrsbh() {
		return nsrsbh;
	}
	public void setNsrsbh(String nsrsbh) {
		this.nsrsbh = nsrsbh;
	}
	public String getNsrdz() {
		return nsrdz;
	}
	public void setNsrdz(String nsrdz) {
		this.nsrdz = nsrdz;
	}
	public String getNsrdh() {
		return nsrdh;
	}
	public void setNsrdh(String nsrdh) {
		this.nsrdh = nsrdh;
	}
	public String getNsrkhh() {
		return nsrkhh;
	}
	public void setNsrkhh(String nsrkhh) {
		this.nsrkhh = nsrkhh;
	}
	public String getNsrzh() {
		return nsrzh;
	}
	public void setNsrzh(String nsrzh) {
		this.nsrzh = nsrzh;
	}
	public String getFffs() {
		return fffs;
	}
	public void setFffs(String fffs) {
		this.fffs = fffs;
	}
	/**
	 * ffh and fffs are independent text fields with no validation.
	 */
	public String getFfh() {
		return ffh;
	}
	public void setFfh(String ffh) {
		this.ffh = ffh;
	}
	/**
	 * flagSzjf is text, so callers test it against a String literal rather than a boolean; null
	 * means it was never set.
	 */
	public String getFlagSzjf() {
		return flagSzjf;
	}
	public void setFlagSzjf(String flagSzjf) {
		this.flagSzjf = flagSzjf;
	}

}
