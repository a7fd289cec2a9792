/*
 * Carries one submitted shipment form as string fields. It holds sender and receiver names,
 * contacts and phones, plus two goods lines that each have a name, category, packing, count,
 * weight, insured value, billing weight, three cc values and a volume. It also holds the pickup
 * method, district and address for both ends, origin and destination station values, a booking
 * start date, VAT invoice details, a random code and an agree flag. Each field has only a getter
 * and setter, with no conversion or checking, so numbers, dates and flags arrive exactly as the
 * caller's strings.
 */
package com.obrilio.trainexpress.domain.zzbl.lsky;

public class LskySubmit {
	private String fhrlx;// 发货人类型
	private String fhrxm;// 发货人名称
	private String fhlxr;// 发货人联系人
	private String vipNO;// vip编号
	private String fhrsjhm;// 发货人手机号码
	private String shrxm;// 收货人名称
	private String shlxr;// 收货人联系人
	private String shrsjhm;// 收货人手机号码
	private String wpmc;// 物品名称
	private String lbdm;// 类别代码
	private String wpbz;// 物品包装
	/**
	 * Counts, weights, amounts and sizes are all strings here. A blank or non-numeric value passes
	 * through untouched, so any arithmetic has to parse it and deal with failure itself.
	 */
	private String sl;// 数量
	private String zzl;// 总重量
	private String bjje;// 保价金额
	private String jfzzl;// 计费重量
	private String zddj_zl;
	/**
	 * cc1 to cc3 sit between jfzzl and ztj in the first goods line, and cc4 to cc6 take the same
	 * place in the second.
	 */
	private String cc1;
	private String cc2;
	private String cc3;
	private String ztj;// 总体积
	/**
	 * The second goods line, from wpmc1 to ztj1, matches the first field for field, with a 1
	 * suffix. Keeping the two lines alike means changing both groups together.
	 */
	private String wpmc1;// 物品名称
	private String lbdm1;// 类别代码
	private String wpbz1;// 物品包装
	private String sl1;// 数量
	private String zzl1;// 总重量
	private String bjje1;// 保价金额
	private String jfzzl1;// 计费重量
	private String zddj_zl1;
	private String cc4;
	private String cc5;
	private String cc6;
	private String ztj1;// 总体积
	private String qhfs;// 取货方式
	/**
	 * mdzgl sits among the sender-side address fields and zdmgl among the receiver-side ones.
	 * Nothing in this class reads or sets them except their own accessors.
	 */
	private String mdzgl;
	private String fhqx;// 发货区县
	private String fhxxdz;// 发货详细地址
	private String zdmgl;
	private String shqx;// 收货人区县
	private String shxxdz;// 收货人详细地址
	private String randomCode;// 随机码
	private String bureauSourceId;

	/**
	 * fzzm, fzdm and fztmism match dzzm, dzdm and dztmism at the other end. fztmism and dztmism
	 * have the same names as the station fields in ZzblYfjs, so a property copy by name carries
	 * those two across.
	 */
	private String fzzm;
	private String fzdm;
	private String fztmism;
	/**
	 * shsheng and shshi are the receiver-side counterparts of fhsheng and fhshi, which are
	 * declared further down, after yyqsrq.
	 */
	private String shsheng;
	private String shshi;
	private String dzzm;
	private String dzdm;
	private String dztmism;
	/**
	 * yyqsrq is stored as plain text with no format enforced, so comparing or computing with dates
	 * needs parsing first.
	 */
	private String yyqsrq;
	private String fhsheng;
	private String fhshi;
	
	/**
	 * Accessors for the station and region fields come first; the ones after them follow field
	 * order, except that mytag's pair comes before the invoice accessors.
	 */
	public String getYyqsrq() {
		return yyqsrq;
	}
	public void setYyqsrq(String yyqsrq) {
		this.yyqsrq = yyqsrq;
	}
	public String getFhsheng() {
		return fhsheng;
	}
	public void setFhsheng(String fhsheng) {
		this.fhsheng = fhsheng;
	}
	public String getFhshi() {
		return fhshi;
	}
	public void setFhshi(String fhshi) {
		this.fhshi = fhshi;
	}
	public String getFzzm() {
		return fzzm;
	}
	public void setFzzm(String fzzm) {
		this.fzzm = fzzm;
	}
	public String getFzdm() {
		return fzdm;
	}
	public void setFzdm(String fzdm) {
		this.fzdm = fzdm;
	}
	public String getFztmism() {
		return fztmism;
	}
	public void setFztmism(String fztmism) {
		this.fztmism = fztmism;
	}
	public String getShsheng() {
		return shsheng;
	}
	public void setShsheng(String shsheng) {
		this.shsheng = shsheng;
	}
	public String getShshi() {
		return shshi;
	}
	public void setShshi(String shshi) {
		this.shshi = shshi;
	}
	public String getDzzm() {
		return dzzm;
	}
	public void setDzzm(String dzzm) {
		this.dzzm = dzzm;
	}
	public String getDzdm() {
		return dzdm;
	}
	public void setDzdm(String dzdm) {
		this.dzdm = dzdm;
	}
	public String getDztmism() {
		return dztmism;
	}
	public void setDztmism(String dztmism) {
		this.dztmism = dztmism;
	}
	// 增值税发票参数
	private String zzstag;// 标签
	private String zzsspfmc;// 受票方名称
	private String zzsnsrsbh;// 纳税人识别号

	private String zzsdzdh;// 地址电话
	private String zzskhh;// 开户行
	
	/**
	 * mytag, like zzstag, is free text with no fixed set of values here.
	 */
	private String mytag;
	/**
	 * agree is a string, not a boolean, so any value, including null, is stored. Whatever checks
	 * consent has to decide which text counts as agreement.
	 */
	private String agree;//同意使用免责声明

	public String getFhrlx() {
		return fhrlx;
	}

	public void setFhrlx(String fhrlx) {
		this.fhrlx = fhrlx;
	}

	public String getFhrxm() {
		return fhrxm;
	}

	public void setFhrxm(String fhrxm) {
		this.fhrxm = fhrxm;
	}

	public String getFhlxr() {
		return fhlxr;
	}

	public void setFhlxr(String fhlxr) {
		this.fhlxr = fhlxr;
	}

	public String getVipNO() {
		return vipNO;
	}

	public void setVipNO(String vipNO) {
		this.vipNO = vipNO;
	}

	public String getFhrsjhm() {
		return fhrsjhm;
	}

	public void setFhrsjhm(String fhrsjhm) {
		this.fhrsjhm = fhrsjhm;
	}

	public String getShrxm() {
		return shrxm;
	}

	public void setShrxm(String shrxm) {
		this.shrxm = shrxm;
	}

	public String getShlxr() {
		return shlxr;
	}

	public void setShlxr(String shlxr) {
		this.shlxr = shlxr;
	}

	public String getShrsjhm() {
		return shrsjhm;
	}

	public void setShrsjhm(String shrsjhm) {
		this.shrsjhm = shrsjhm;
	}

	public String getWpmc() {
		return wpmc;
	}

	public void setWpmc(String wpmc) {
		this.wpmc = wpmc;
	}

	public String getLbdm() {
		return lbdm;
	}

	public void setLbdm(String lbdm) {
		this.lbdm = lbdm;
	}

	public String getWpbz() {
		return wpbz;
	}

	public void setWpbz(String wpbz) {
		this.wpbz = wpbz;
	}

	public String getSl() {
		return sl;
	}

	public void setSl(String sl) {
		this.sl = sl;
	}

	public String getZzl() {
		return zzl;
	}

	public void setZzl(String zzl) {
		this.zzl = zzl;
	}

	public String getBjje() {
		return bjje;
	}

	public void setBjje(String bjje) {
		this.bjje = bjje;
	}

	public String getJfzzl() {
		return jfzzl;
	}

	public void setJfzzl(String jfzzl) {
		this.jfzzl = jfzzl;
	}

	public String getZddj_zl() {
		return zddj_zl;
	}

	public void setZddj_zl(String zddj_zl) {
		this.zddj_zl = zddj_zl;
	}

	public String getCc1() {
		return cc1;
	}

	public void setCc1(String cc1) {
		this.cc1 = cc1;
	}

	public String getCc2() {
		return cc2;
	}

	public void setCc2(String cc2) {
		this.cc2 = cc2;
	}

	public String getCc3() {
		return cc3;
	}

	public void setCc3(String cc3) {
		this.cc3 = cc3;
	}

	public String getZtj() {
		return ztj;
	}

	public void setZtj(String ztj) {
		this.ztj = ztj;
	}

	public String getWpmc1() {
		return wpmc1;
	}

	public void setWpmc1(String wpmc1) {
		this.wpmc1 = wpmc1;
	}

	public String getLbdm1() {
		return lbdm1;
	}

	public void setLbdm1(String lbdm1) {
		this.lbdm1 = lbdm1;
	}

	public String getWpbz1() {
		return wpbz1;
	}

	public void setWpbz1(String wpbz1) {
		this.wpbz1 = wpbz1;
	}

	public String getSl1() {
		return sl1;
	}

	public void setSl1(String sl1) {
		this.sl1 = sl1;
	}

	public String getZzl1() {
		return zzl1;
	}

	public void setZzl1(String zzl1) {
		this.zzl1 = zzl1;
	}

	public String getBjje1() {
		return bjje1;
	}

	public void setBjje1(String bjje1) {
		this.bjje1 = bjje1;
	}

	public String getJfzzl1() {
		return jfzzl1;
	}

	public void setJfzzl1(String jfzzl1) {
		this.jfzzl1 = jfzzl1;
	}

	public String getZddj_zl1() {
		return zddj_zl1;
	}

	public void setZddj_zl1(String zddj_zl1) {
		this.zddj_zl1 = zddj_zl1;
	}

	public String getCc4() {
		return cc4;
	}

	public void setCc4(String cc4) {
		this.cc4 = cc4;
	}

	public String getCc5() {
		return cc5;
	}

	public void setCc5(String cc5) {
		this.cc5 = cc5;
	}

	public String getCc6() {
		return cc6;
	}

	public void setCc6(String cc6) {
		this.cc6 = cc6;
	}

	public String getZtj1() {
		return ztj1;
	}

	public void setZtj1(String ztj1) {
		this.ztj1 = ztj1;
	}

	public String getQhfs() {
		return qhfs;
	}

	public void setQhfs(String qhfs) {
		this.qhfs = qhfs;
	}

	public String getMdzgl() {
		return mdzgl;
	}

	public void setMdzgl(String mdzgl) {
		this.mdzgl = mdzgl;
	}

	public String getFhqx() {
		return fhqx;
	}

	public void setFhqx(String fhqx) {
		this.fhqx = fhqx;
	}

	public String getFhxxdz() {
		return fhxxdz;
	}

	public void setFhxxdz(String fhxxdz) {
		this.fhxxdz = fhxxdz;
	}

	public String getZdmgl() {
		return zdmgl;
	}

	public void setZdmgl(String zdmgl) {
		this.zdmgl = zdmgl;
	}

	public String getShqx() {
		return shqx;
	}

	public void setShqx(String shqx) {
		this.shqx = shqx;
	}

	public String getShxxdz() {
		return shxxdz;
	}

	public void setShxxdz(String shxxdz) {
		this.shxxdz = shxxdz;
	}

	public String getMytag() {
		return mytag;
	}

	public void setMytag(String mytag) {
		this.mytag = mytag;
	}

	public String getZzstag() {
		return zzstag;
	}

	public void setZzstag(String zzstag) {
		this.zzstag = zzstag;
	}

	public String getZzsspfmc() {
		return zzsspfmc;
	}

	public void setZzsspfmc(String zzsspfmc) {
		this.zzsspfmc = zzsspfmc;
	}

	public String getZzsnsrsbh() {
		return zzsnsrsbh;
	}

	public void setZzsnsrsbh(String zzsnsrsbh) {
		this.zzsnsrsbh = zzsnsrsbh;
	}

	public String getZzsdzdh() {
		return zzsdzdh;
	}

	public void setZzsdzdh(String zzsdzdh) {
		this.zzsdzdh = zzsdzdh;
	}

	public String getZzskhh() {
		return zzskhh;
	}

	public void setZzskhh(String zzskhh) {
		this.zzskhh = zzskhh;
	}

	public String getBureauSourceId() {
		return bureauSourceId;
	}

	public void setBureauSourceId(String bureauSourceId) {
		this.bureauSourceId = bureauSourceId;
	}

	public String getRandomCode() {
		return randomCode;
	}

	/**
	 * The setter stores any string, null included, so this class gives randomCode no length,
	 * format or uniqueness rule.
	 */
	public void setRandomCode(String randomCode) {
		this.randomCode = randomCode;
	}

	public String getAgree() {
		return agree;
	}

	public void setAgree(String agree) {
		this.agree = agree;
	}

}
