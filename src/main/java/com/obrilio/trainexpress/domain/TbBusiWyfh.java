/*
 * Collects one shipping request field by field before it is written to JSON. Each screen calls
 * only the setters for its own part and leaves the rest null. Numbers use Integer and Double
 * rather than int and double, so a field that is never set stays null and drops out of the output
 * instead of being sent as 0. Only some fields can be read back through getters; the others can
 * only be set from Java.
 */
package com.obrilio.trainexpress.domain;

/**
 * A shipping request (托运需求) as the app sends it: the shipment forms, the fee calculator and the
 * complaint form each fill their part. Gson writes it, so the field names are the JSON keys and
 * null fields are left out.
 */
public class TbBusiWyfh {
	/**
	 * Each field name is its JSON key, so renaming a field changes the key that is sent. Strings
	 * are stored as given, with no trimming or checks here.
	 */
	private String fhxqfrom;
	private String username;
	private String usermobile;
	private String fhdwmc;
	private String shdwmc;
	private String bureauSourceId;
	/**
	 * Flags such as tblx, gllx and iffhdd are Strings, so the calling form decides the text sent
	 * for each choice; this class accepts any value.
	 */
	private String tblx;
	private String gllx;
	private String iffhdd;
	/**
	 * The fh* and sh* groups each hold a province, a city, a county and an address. Each field is
	 * set on its own, so a partly filled group is sent only in part.
	 */
	private String fhprov;
	private String fhcity;
	private String fhcoun;
	private String fhaddr;
	private String shprov;
	private String shcity;
	private String shcoun;
	private String ddaddr;
	private String glckg;
	private String gljkg;
	/**
	 * fz and dz, along with their fztmism/dztmism, fzhzzm/dzhzzm, fzyx/dzyx and fzyxhz/dzyxhz
	 * companions, form parallel pairs. Of these, only fz, dz, fzyx and dzyx have getters.
	 */
	private String fz;
	private String dz;
	private String fztmism;
	private String dztmism;
	private String fzhzzm;
	private String dzhzzm;
	private String fzyx;
	private String dzyx;
	private String fzyxhz;
	private String dzyxhz;
	private String ysfs;
	private String cx;
	private String cplx;
	/**
	 * This is the first boxed number. csxs stays null until it is set, and Gson then leaves it
	 * out; an int would always be written, as 0 when unset.
	 */
	private Integer csxs;
	private String qhfs;
	private String pm;
	private String hwmc;
	private String kfdb;
	private String jzxxx;
	private Integer jzxxz;
	private String ifzbx;
	private String qccx;
	private Integer qcls;
	private String hwbz;
	private Integer hwjs;
	/**
	 * Weights and sizes are Double, so a value like 12.5 is sent as 12.5. Integer fields such as
	 * hwjs can only carry whole numbers.
	 */
	private Double hwzl;
	private Integer hwztj;
	private Double hwds;
	private Double hwtjC;
	private Double djzdzl;
	private Double djzdtjC;
	private Double djzdtjK;
	private Double djzdtjG;
	private Integer yssxyq;
	private Integer wdfwyqx;
	private Integer wdfwyqs;
	private String ifwl;
	/**
	 * The qh* and sh* contact fields mirror each other: a name, a mobile number, an address and an
	 * Integer (qhlc, shlc), each of which has a getter.
	 */
	private String qhlxrname;
	private String qhlxrmobile;
	private String qhaddr;
	private Integer qhlc;
	private String iffdcc;
	private String ifsmzc;
	private String iftlzc;
	private String ifzzjg;
	private String ifdwl;
	private String shlxrname;
	private String shlxrmobile;
	private String shaddr;
	private Integer shlc;
	private String ifddcc;
	private String ifsmxc;
	private String iftlxc;
	private String khmemo;
	private String khmc;
	private String cmpmobile;
	private String idnum;
	private String cmpemail;
	private String cmppostnum;
	private String cmpaddr;
	private String cmptitle;
	private String cmpcontent;
	private String cmptype;

	/**
	 * Setters store the value without any check. Passing null is allowed and keeps the key out of
	 * the output.
	 */
	public void setFhxqfrom(String fhxqfrom) {
		this.fhxqfrom = fhxqfrom;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setUsermobile(String usermobile) {
		this.usermobile = usermobile;
	}

	public void setFhdwmc(String fhdwmc) {
		this.fhdwmc = fhdwmc;
	}

	public void setShdwmc(String shdwmc) {
		this.shdwmc = shdwmc;
	}

	public void setBureauSourceId(String bureauSourceId) {
		this.bureauSourceId = bureauSourceId;
	}

	public void setTblx(String tblx) {
		this.tblx = tblx;
	}

	public void setGllx(String gllx) {
		this.gllx = gllx;
	}

	public void setIffhdd(String iffhdd) {
		this.iffhdd = iffhdd;
	}

	public void setFhprov(String fhprov) {
		this.fhprov = fhprov;
	}

	public void setFhcity(String fhcity) {
		this.fhcity = fhcity;
	}

	public void setFhcoun(String fhcoun) {
		this.fhcoun = fhcoun;
	}

	public void setFhaddr(String fhaddr) {
		this.fhaddr = fhaddr;
	}

	public void setShprov(String shprov) {
		this.shprov = shprov;
	}

	public void setShcity(String shcity) {
		this.shcity = shcity;
	}

	public void setShcoun(String shcoun) {
		this.shcoun = shcoun;
	}

	public void setDdaddr(String ddaddr) {
		this.ddaddr = ddaddr;
	}

	public void setGlckg(String glckg) {
		this.glckg = glckg;
	}

	public void setGljkg(String gljkg) {
		this.gljkg = gljkg;
	}

	public String getFz() {
		return fz;
	}

	public void setFz(String fz) {
		this.fz = fz;
	}

	public String getDz() {
		return dz;
	}

	public void setDz(String dz) {
		this.dz = dz;
	}

	public void setFztmism(String fztmism) {
		this.fztmism = fztmism;
	}

	public void setDztmism(String dztmism) {
		this.dztmism = dztmism;
	}

	public void setFzhzzm(String fzhzzm) {
		this.fzhzzm = fzhzzm;
	}

	public void setDzhzzm(String dzhzzm) {
		this.dzhzzm = dzhzzm;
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

	public void setFzyxhz(String fzyxhz) {
		this.fzyxhz = fzyxhz;
	}

	public void setDzyxhz(String dzyxhz) {
		this.dzyxhz = dzyxhz;
	}

	public String getYsfs() {
		return ysfs;
	}

	public void setYsfs(String ysfs) {
		this.ysfs = ysfs;
	}

	public String getCx() {
		return cx;
	}

	public void setCx(String cx) {
		this.cx = cx;
	}

	public void setCplx(String cplx) {
		this.cplx = cplx;
	}

	/**
	 * Returns null, not 0, when csxs was never set. Unboxing it straight into an int would then
	 * throw a NullPointerException.
	 */
	public Integer getCsxs() {
		return csxs;
	}

	/**
	 * Setting null again clears the value, and the key disappears from the JSON.
	 */
	public void setCsxs(Integer csxs) {
		this.csxs = csxs;
	}

	public void setQhfs(String qhfs) {
		this.qhfs = qhfs;
	}

	public String getPm() {
		return pm;
	}

	public void setPm(String pm) {
		this.pm = pm;
	}

	public void setHwmc(String hwmc) {
		this.hwmc = hwmc;
	}

	public void setKfdb(String kfdb) {
		this.kfdb = kfdb;
	}

	public void setJzxxx(String jzxxx) {
		this.jzxxx = jzxxx;
	}

	public void setJzxxz(Integer jzxxz) {
		this.jzxxz = jzxxz;
	}

	public void setIfzbx(String ifzbx) {
		this.ifzbx = ifzbx;
	}

	public void setQccx(String qccx) {
		this.qccx = qccx;
	}

	public void setQcls(Integer qcls) {
		this.qcls = qcls;
	}

	public void setHwbz(String hwbz) {
		this.hwbz = hwbz;
	}

	public void setHwjs(Integer hwjs) {
		this.hwjs = hwjs;
	}

	public void setHwzl(Double hwzl) {
		this.hwzl = hwzl;
	}

	public void setHwztj(Integer hwztj) {
		this.hwztj = hwztj;
	}

	/**
	 * As with the other boxed getters, null means unset, so callers doing arithmetic must check
	 * for it first.
	 */
	public Double getHwds() {
		return hwds;
	}

	public void setHwds(Double hwds) {
		this.hwds = hwds;
	}

	public void setHwtjC(Double hwtjC) {
		this.hwtjC = hwtjC;
	}

	public void setDjzdzl(Double djzdzl) {
		this.djzdzl = djzdzl;
	}

	public void setDjzdtjC(Double djzdtjC) {
		this.djzdtjC = djzdtjC;
	}

	public void setDjzdtjK(Double djzdtjK) {
		this.djzdtjK = djzdtjK;
	}

	public void setDjzdtjG(Double djzdtjG) {
		this.djzdtjG = djzdtjG;
	}

	public void setYssxyq(Integer yssxyq) {
		this.yssxyq = yssxyq;
	}

	public void setWdfwyqx(Integer wdfwyqx) {
		this.wdfwyqx = wdfwyqx;
	}

	public void setWdfwyqs(Integer wdfwyqs) {
		this.wdfwyqs = wdfwyqs;
	}

	public void setIfwl(String ifwl) {
		this.ifwl = ifwl;
	}

	public void setQhlxrname(String qhlxrname) {
		this.qhlxrname = qhlxrname;
	}

	public void setQhlxrmobile(String qhlxrmobile) {
		this.qhlxrmobile = qhlxrmobile;
	}

	public void setQhaddr(String qhaddr) {
		this.qhaddr = qhaddr;
	}

	/**
	 * qhlc and shlc can both be read back; unboxing either one while it is null throws.
	 */
	public Integer getQhlc() {
		return qhlc;
	}

	public void setQhlc(Integer qhlc) {
		this.qhlc = qhlc;
	}

	public void setIffdcc(String iffdcc) {
		this.iffdcc = iffdcc;
	}

	/**
	 * ifsmzc, iftlzc, ifsmxc and iftlxc are the flag fields that have getters; they return
	 * whatever string was last set, or null.
	 */
	public String getIfsmzc() {
		return ifsmzc;
	}

	public void setIfsmzc(String ifsmzc) {
		this.ifsmzc = ifsmzc;
	}

	public String getIftlzc() {
		return iftlzc;
	}

	public void setIftlzc(String iftlzc) {
		this.iftlzc = iftlzc;
	}

	public void setIfzzjg(String ifzzjg) {
		this.ifzzjg = ifzzjg;
	}

	public void setIfdwl(String ifdwl) {
		this.ifdwl = ifdwl;
	}

	public void setShlxrname(String shlxrname) {
		this.shlxrname = shlxrname;
	}

	public void setShlxrmobile(String shlxrmobile) {
		this.shlxrmobile = shlxrmobile;
	}

	public void setShaddr(String shaddr) {
		this.shaddr = shaddr;
	}

	public Integer getShlc() {
		return shlc;
	}

	public void setShlc(Integer shlc) {
		this.shlc = shlc;
	}

	public void setIfddcc(String ifddcc) {
		this.ifddcc = ifddcc;
	}

	public String getIfsmxc() {
		return ifsmxc;
	}

	public void setIfsmxc(String ifsmxc) {
		this.ifsmxc = ifsmxc;
	}

	public String getIftlxc() {
		return iftlxc;
	}

	public void setIftlxc(String iftlxc) {
		this.iftlxc = iftlxc;
	}

	public void setKhmemo(String khmemo) {
		this.khmemo = khmemo;
	}

	public void setKhmc(String khmc) {
		this.khmc = khmc;
	}

	/**
	 * The cmp* fields, khmc and idnum are plain strings with setters only. They share this object
	 * with the shipment fields and are written only when set.
	 */
	public void setCmpmobile(String cmpmobile) {
		this.cmpmobile = cmpmobile;
	}

	public void setIdnum(String idnum) {
		this.idnum = idnum;
	}

	public void setCmpemail(String cmpemail) {
		this.cmpemail = cmpemail;
	}

	public void setCmppostnum(String cmppostnum) {
		this.cmppostnum = cmppostnum;
	}

	public void setCmpaddr(String cmpaddr) {
		this.cmpaddr = cmpaddr;
	}

	public void setCmptitle(String cmptitle) {
		this.cmptitle = cmptitle;
	}

	public void setCmpcontent(String cmpcontent) {
		this.cmpcontent = cmpcontent;
	}

	public void setCmptype(String cmptype) {
		this.cmptype = cmptype;
	}
}
