/*
 * Holds a flat set of private String values, each exposed through a plain getter and setter, with
 * only the implicit no-argument constructor. No method trims, validates or converts anything, so
 * an unset field reads back as null and an empty or malformed string comes back exactly as it was
 * stored. Every field here also exists in Submit with the same name and String type, and each
 * field of GetCX is one of these. That overlap lets a value move between the classes name for name
 * with no conversion.
 */
package com.obrilio.trainexpress.domain.zzbl;

public class Beforesubmit {
	private String totalcolumn; //嘱托函中间件保存日用品总字段设置值
	private String fjm; //形成嘱托函的附加码
	/**
	 * Kept as text, so no date format or range is checked here; any parsing happens wherever the
	 * value is produced or read.
	 */
	private String qsrq; //会员单位/客户的起算日
	private String fhdwdm;//发货方单位代码
	private String fhdwmc;//发货单位名称
	private String fzhzzm;//发货方指定货主中/英文名称
	private String fzyxhz;//发货方指定货主邮箱
	private String dzhzzm;//收货方中/英文名称
	private String dzyxhz;//收货方邮箱
	private String shdwmc;//收货单位名称
	private String fzyx;//发货方指定货主简单邮箱
	private String dzyx;//收货方简单邮箱
	private String shdwdm;//收货方单位代码
	private String pm;//品名
	private String hzpm;//品名汇总码
	private String khmemo;//客户登记信息查询码
	private String ytds;//用途代码汇总码
	/**
	 * Stored as a String rather than a number, so a total keeps its exact written form and is
	 * never rounded or overflowed by this class.
	 */
	private String hwdjzl;//货物登记总量汇总码
	private String dztmism;//收货方游箱申请TMIS码
	private String fztmism;//发货方游箱申请TMIS码
	/**
	 * ytdsStr and ytds are independent fields; setting one never updates the other, so whoever
	 * fills them must keep them in step.
	 */
	private String ytdsStr;// 用于表示用途代码的中文字符串
    private String ztjs;// 用于表示状态集合
    private String checkCode;// 移动嘱托函 提交校验码
    /**
     * Nothing in this class branches on moduleType or checkCode; they are carried verbatim for
     * whatever code reads them.
     */
    private String moduleType;// 移动提交嘱托函 提交码 (通过moduleType 区分来源)
    /**
     * As text, a phone number keeps any leading zero or plus sign; length and format are not
     * checked.
     */
    private String mobile;//提交手机号
    private String realpeople;//提交人
    private String rdSdz;//-铁运企业要求的移动到站代码
	/**
	 * rdPs holds a count as a String, so a caller must parse it before any arithmetic.
	 */
	private String rdPs;//-铁运企业要求的移动票数
	
	/**
	 * Each setter replaces the previous value outright and accepts null. Because String is
	 * immutable, returning the stored reference from a getter cannot let a caller alter this
	 * object.
	 */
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
	public String getYtdsStr() {
		return ytdsStr;
	}
	public void setYtdsStr(String ytdsStr) {
		this.ytdsStr = ytdsStr;
	}
	public String getZtjs() {
		return ztjs;
	}
	public void setZtjs(String ztjs) {
		this.ztjs = ztjs;
	}
	public String getTotalcolumn() {
		return totalcolumn;
	}
	public void setTotalcolumn(String totalcolumn) {
		this.totalcolumn = totalcolumn;
	}
	public String getFjm() {
		return fjm;
	}
	public void setFjm(String fjm) {
		this.fjm = fjm;
	}
	public String getQsrq() {
		return qsrq;
	}
	public void setQsrq(String qsrq) {
		this.qsrq = qsrq;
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
	public String getPm() {
		return pm;
	}
	public void setPm(String pm) {
		this.pm = pm;
	}
	public String getHzpm() {
		return hzpm;
	}
	public void setHzpm(String hzpm) {
		this.hzpm = hzpm;
	}
	public String getKhmemo() {
		return khmemo;
	}
	public void setKhmemo(String khmemo) {
		this.khmemo = khmemo;
	}
	public String getFzhzzm() {
		return fzhzzm;
	}
	public void setFzhzzm(String fzhzzm) {
		this.fzhzzm = fzhzzm;
	}
	public String getFzyxhz() {
		return fzyxhz;
	}
	public void setFzyxhz(String fzyxhz) {
		this.fzyxhz = fzyxhz;
	}
	public String getDzhzzm() {
		return dzhzzm;
	}
	public void setDzhzzm(String dzhzzm) {
		this.dzhzzm = dzhzzm;
	}
	public String getDzyxhz() {
		return dzyxhz;
	}
	public void setDzyxhz(String dzyxhz) {
		this.dzyxhz = dzyxhz;
	}
	public String getShdwmc() {
		return shdwmc;
	}
	public void setShdwmc(String shdwmc) {
		this.shdwmc = shdwmc;
	}
	public String getFzyx() {
		return fzyx;
	}
	public void setFzyx(String fzyx) {
		this.fzyx = fzyx;
	}
	public String getDzyx() {
		return dzyx;
	}
	public void setDzyx(String dzyx) {
		this.dzyx = dzyx;
	}
	public String getShdwdm() {
		return shdwdm;
	}
	public void setShdwdm(String shdwdm) {
		this.shdwdm = shdwdm;
	}
	public String getDztmism() {
		return dztmism;
	}
	public void setDztmism(String dztmism) {
		this.dztmism = dztmism;
	}
	public String getFztmism() {
		return fztmism;
	}
	public void setFztmism(String fztmism) {
		this.fztmism = fztmism;
	}
	public String getYtds() {
		return ytds;
	}
	public void setYtds(String ytds) {
		this.ytds = ytds;
	}
	public String getHwdjzl() {
		return hwdjzl;
	}
	public void setHwdjzl(String hwdjzl) {
		this.hwdjzl = hwdjzl;
	}
	public String getRdPs() {
		return rdPs;
	}
	public void setRdPs(String rdPs) {
		this.rdPs = rdPs;
	}
	public String getRdSdz() {
		return rdSdz;
	}
	public void setRdSdz(String rdSdz) {
		this.rdSdz = rdSdz;
	}
}
