package com.obrilio.trainexpress.domain.zzbl;

import java.io.Serializable;
import java.util.Date;

/**
 * Flat holder for one record's columns, with a getter and setter per field and no other behaviour.
 * Every setter stores what it is given, including null or an empty string, without checks or
 * conversion. The class keeps equals and hashCode from Object, so two instances with the same ydid
 * are still unequal, and sets or map keys deduplicate them by identity only. No serialVersionUID
 * is declared, so the serialization id is computed from the class shape. Adding, removing or
 * retyping a field therefore makes previously serialized instances fail to deserialize.
 */
public class TbBusiYdFs implements Serializable {

	/**
	 * Declared apart from the main field block but still set by the full constructor, as its
	 * third- and fourth-from-last String arguments before the pm2 group.
	 */
	private String ifjsjhtz;

    public String getIfjsjhtz() {
        return ifjsjhtz;
    }

    public void setIfjsjhtz(String ifjsjhtz) {
        this.ifjsjhtz = ifjsjhtz;
    }

    private String ifjslhtz;

    public String getIfjslhtz() {
        return ifjslhtz;
    }

    public void setIfjslhtz(String ifjslhtz) {
        this.ifjslhtz = ifjslhtz;
    }

	/**
	 * Leaves every field null, including the Integer, Long and Date ones, so callers must set what
	 * they later read or unbox.
	 */
	public TbBusiYdFs() {

	}

	/**
	 * Arguments bind purely by position, and most of them are String, so two swapped neighbours
	 * still compile and silently land in the wrong fields. Check the order against the assignments
	 * below when calling or editing. The list holds 162 parameters; with the implicit this that
	 * uses 163 of the JVM's 255 parameter slots, so appending many more would stop the class
	 * compiling. Fourteen fields, from ifzzjg through flagSzjf, are not parameters here and stay
	 * null after this constructor until their setters are called.
	 */
	public TbBusiYdFs(String ydid, String ydlx, String ysfs, String wxpbz, String pzycfh, String fz, String fztmism,
			String fzhzzm, String fj, String fjm, String fzyx, String fzyxhz, String dzhzzm, String dz, String dztmism,
			String dj, String djm, String dzyx, String dzyxhz, String shsb, String shsbmc, String fhdwmc,
			String fhdwdm, String fhdwdz, String fhdwdh, String fhryb, String fhryx, String fhjbrsfzhm, String fhjbrxm,
			String fhjbrsj, String shdwmc, String shdwdm, String shdwdz, String shdwdh, String shryb, String shryx,
			String shjbrsfzhm, String shjbrxm, String shjbrsj, String pm, String hzpm, String wxpdm, String hwjs,
			String hwbz, String yjh, Long yjl, Integer yf, Integer hwjg, Integer bjje, Integer bxje, Integer tyrqdzl,
			Integer cyrqdzl, String tyrqdjs, String cyrqdjs, String tyrjzsx, Integer cyrjzsxsl, String cyrjzsx,
			String zcbz, String sfbz, String zcrq, String hztbrq, String tyrsbydsj, String wslyydm, String wslyyhz,
			String slrxm, String slrq, String slzdbm, String slztmism, String slzhzzm, String hpf, String hph,
			String hpid, String fzcyrq, String ztgj, String ztgjjc, String czcx, String ch, String clczbz,
			Integer hcbz, Integer sfpbs, String sfpbb, String pbbz, String sfpbh, String jy, String tyrthmm,
			String shtzdid, String xqslh, String fcsj, String fccc, String flag, String lastModifyTime, String tbqydm,
			String tbqymc, String ssqydm, String ssqymc, String lhpzdybz, String zcrbjhuuid, Long yjlc, String uuid,
			String lastModifyUser, String zcddsj, String zckssj, String zcwbsj, String zcdcsj, String srhcode,
			String bureauSourceId, String bureauTargetId, String transtate, String loadfile, String loadtime,
			String expfile, String exptime, String stateLevel, Date lastSyncTime, String sskhmc, String sskhdm,
			String khdm, String khmc, String cyrjzcj, String wyzf, String crcbs, String ifhysg, String qhdz,
			String jhdz, String ifwl, String tbfs,String glptshdwmcYd,String glptshdwdmYd,String ifjsjhtz ,String ifjslhtz,
			String pm2,String hzpm2,String hwjs2,Integer tyrqdzl2,Integer hwjg2,
			String pm3,String hzpm3,String hwjs3,Integer tyrqdzl3,Integer hwjg3,
			Integer hwtj,String hwsm,String hwbzhz,Integer hwtj2,String hwsm2,
			String hwbz2,String hwbzhz2,Integer hwtj3,String hwsm3,String hwbz3,
			String hwbzhz3,String fplx,String spfmc,String nsrsbh,String nsrdz,
			String nsrdh,String nsrkhh,String nsrzh,String fffs,String ffh,
			String ifcc,String ifll) {
		super();
		this.ydid = ydid;
		this.ydlx = ydlx;
		this.ysfs = ysfs;
		this.wxpbz = wxpbz;
		this.pzycfh = pzycfh;
		this.fz = fz;
		this.fztmism = fztmism;
		this.fzhzzm = fzhzzm;
		this.fj = fj;
		this.fjm = fjm;
		this.fzyx = fzyx;
		this.fzyxhz = fzyxhz;
		this.dzhzzm = dzhzzm;
		this.dz = dz;
		this.dztmism = dztmism;
		this.dj = dj;
		this.djm = djm;
		this.dzyx = dzyx;
		this.dzyxhz = dzyxhz;
		this.shsb = shsb;
		this.shsbmc = shsbmc;
		this.fhdwmc = fhdwmc;
		this.fhdwdm = fhdwdm;
		this.fhdwdz = fhdwdz;
		this.fhdwdh = fhdwdh;
		this.fhryb = fhryb;
		this.fhryx = fhryx;
		this.fhjbrsfzhm = fhjbrsfzhm;
		this.fhjbrxm = fhjbrxm;
		this.fhjbrsj = fhjbrsj;
		this.shdwmc = shdwmc;
		this.shdwdm = shdwdm;
		this.shdwdz = shdwdz;
		this.shdwdh = shdwdh;
		this.shryb = shryb;
		this.shryx = shryx;
		this.shjbrsfzhm = shjbrsfzhm;
		this.shjbrxm = shjbrxm;
		this.shjbrsj = shjbrsj;
		this.pm = pm;
		this.hzpm = hzpm;
		this.wxpdm = wxpdm;
		this.hwjs = hwjs;
		this.hwbz = hwbz;
		this.yjh = yjh;
		this.yjl = yjl;
		this.yf = yf;
		this.hwjg = hwjg;
		this.bjje = bjje;
		this.bxje = bxje;
		this.tyrqdzl = tyrqdzl;
		this.cyrqdzl = cyrqdzl;
		this.tyrqdjs = tyrqdjs;
		this.cyrqdjs = cyrqdjs;
		this.tyrjzsx = tyrjzsx;
		this.cyrjzsxsl = cyrjzsxsl;
		this.cyrjzsx = cyrjzsx;
		this.zcbz = zcbz;
		this.sfbz = sfbz;
		this.zcrq = zcrq;
		this.hztbrq = hztbrq;
		this.tyrsbydsj = tyrsbydsj;
		this.wslyydm = wslyydm;
		this.wslyyhz = wslyyhz;
		this.slrxm = slrxm;
		this.slrq = slrq;
		this.slzdbm = slzdbm;
		this.slztmism = slztmism;
		this.slzhzzm = slzhzzm;
		this.hpf = hpf;
		this.hph = hph;
		this.hpid = hpid;
		this.fzcyrq = fzcyrq;
		this.ztgj = ztgj;
		this.ztgjjc = ztgjjc;
		this.czcx = czcx;
		this.ch = ch;
		this.clczbz = clczbz;
		this.hcbz = hcbz;
		this.sfpbs = sfpbs;
		this.sfpbb = sfpbb;
		this.pbbz = pbbz;
		this.sfpbh = sfpbh;
		this.jy = jy;
		this.tyrthmm = tyrthmm;
		this.shtzdid = shtzdid;
		this.xqslh = xqslh;
		this.fcsj = fcsj;
		this.fccc = fccc;
		this.flag = flag;
		this.lastModifyTime = lastModifyTime;
		this.tbqydm = tbqydm;
		this.tbqymc = tbqymc;
		this.ssqydm = ssqydm;
		this.ssqymc = ssqymc;
		this.lhpzdybz = lhpzdybz;
		this.zcrbjhuuid = zcrbjhuuid;
		this.yjlc = yjlc;
		this.uuid = uuid;
		this.lastModifyUser = lastModifyUser;
		this.zcddsj = zcddsj;
		this.zckssj = zckssj;
		this.zcwbsj = zcwbsj;
		this.zcdcsj = zcdcsj;
		this.srhcode = srhcode;
		this.bureauSourceId = bureauSourceId;
		this.bureauTargetId = bureauTargetId;
		this.transtate = transtate;
		this.loadfile = loadfile;
		this.loadtime = loadtime;
		this.expfile = expfile;
		this.exptime = exptime;
		this.stateLevel = stateLevel;
		this.lastSyncTime = lastSyncTime;
		this.sskhmc = sskhmc;
		this.sskhdm = sskhdm;
		this.khdm = khdm;
		this.khmc = khmc;
		this.cyrjzcj = cyrjzcj;
		this.wyzf = wyzf;
		this.crcbs = crcbs;
		this.ifhysg = ifhysg;
		this.qhdz = qhdz;
		this.jhdz = jhdz;
		this.ifwl = ifwl;
		this.tbfs = tbfs;
		this.glptshdwmcYd = glptshdwmcYd;
		this.glptshdwdmYd = glptshdwdmYd;
		// These two are assigned in the reverse of their parameter order; each assignment is
		// independent, so the order has no effect.
		this.ifjslhtz = ifjslhtz;
		this.ifjsjhtz = ifjsjhtz;
		this.pm2 = pm2;
		this.hzpm2 = hzpm2;
		this.hwjs2 = hwjs2;
		this.tyrqdzl2 = tyrqdzl2;
		this.hwjg2 = hwjg2;
		this.pm3 = pm3;
		this.hzpm3 = hzpm3;
		this.hwjs3 = hwjs3;
		this.tyrqdzl3 = tyrqdzl3;
		this.hwjg3 = hwjg3;
		this.hwtj = hwtj;
		this.hwsm = hwsm;
		this.hwbzhz = hwbzhz;
		this.hwtj2 = hwtj2;
		this.hwsm2 = hwsm2;
		this.hwbz2 = hwbz2;
		this.hwbzhz2 = hwbzhz2;
		this.hwtj3 = hwtj3;
		this.hwsm3 = hwsm3;
		this.hwbz3 = hwbz3;
		this.hwbzhz3 = hwbzhz3;
		this.fplx = fplx;
		this.spfmc = spfmc;
		this.nsrsbh = nsrsbh;
		this.nsrdz = nsrdz;
		this.nsrdh = nsrdh;
		this.nsrkhh = nsrkhh;
		this.nsrzh = nsrzh;
		this.fffs = fffs;
		this.ffh = ffh;
		this.ifcc = ifcc;
		this.ifll = ifll;
	}

	public String getGlptshdwmcYd() {
		return glptshdwmcYd;
	}

	public void setGlptshdwmcYd(String glptshdwmcYd) {
		this.glptshdwmcYd = glptshdwmcYd;
	}

	public String getGlptshdwdmYd() {
		return glptshdwdmYd;
	}

	public void setGlptshdwdmYd(String glptshdwdmYd) {
		this.glptshdwdmYd = glptshdwdmYd;
	}

	public String getIfwl() {
		return ifwl;
	}

	public void setIfwl(String ifwl) {
		this.ifwl = ifwl;
	}

	/**
	 * Declaration order here differs from the constructor's parameter order and has no bearing on
	 * it. Only the constructor's own list decides which argument fills which field.
	 */
	private String ydid;

	private String ydlx;

	private String ysfs;

	private String wxpbz;

	private String pzycfh;

	private String fz;

	private String fztmism;

	private String fzhzzm;

	private String fj;

	private String fjm;

	private String fzyx;

	private String fzyxhz;

	private String dzhzzm;

	private String dz;

	private String dztmism;

	private String dj;

	private String djm;

	private String dzyx;

	private String dzyxhz;

	private String shsb;

	private String shsbmc;

	private String fhdwmc;

	private String fhdwdm;

	private String fhdwdz;

	private String fhdwdh;

	private String fhryb;

	private String fhryx;

	private String fhjbrsfzhm;

	private String fhjbrxm;

	private String fhjbrsj;

	private String shdwmc;

	private String shdwdm;

	private String shdwdz;

	private String shdwdh;

	private String shryb;

	private String shryx;

	private String shjbrsfzhm;

	private String shjbrxm;

	private String shjbrsj;

	private String pm;

	private String hzpm;

	private String wxpdm;

	private String hwjs;

	private String hwbz;

	private String yjh;

	/**
	 * Boxed Long, so an unset value is null rather than 0. Unboxing it into a long throws
	 * NullPointerException.
	 */
	private Long yjl;

	/**
	 * The Integer fields from here to cyrqdzl, plus cyrjzsxsl, hcbz and sfpbs, are boxed. Null
	 * means "not set", and unboxing a null throws NullPointerException. Any arithmetic on them is
	 * limited to the int range.
	 */
	private Integer yf;

	private Integer hwjg;

	private Integer bjje;

	private Integer bxje;

	private Integer tyrqdzl;

	private Integer cyrqdzl;

	private String tyrqdjs;

	private String cyrqdjs;

	private String tyrjzsx;

	private Integer cyrjzsxsl;

	private String cyrjzsx;

	private String zcbz;

	private String sfbz;

	private String zcrq;

	private String hztbrq;

	private String tyrsbydsj;

	private String wslyydm;

	private String wslyyhz;

	private String slrxm;

	private String slrq;

	private String slzdbm;

	private String slztmism;

	private String slzhzzm;

	private String hpf;

	private String hph;

	private String hpid;

	private String fzcyrq;

	private String ztgj;

	private String ztgjjc;

	private String czcx;

	private String ch;

	private String clczbz;

	private Integer hcbz;

	private Integer sfpbs;

	private String sfpbb;

	private String pbbz;

	private String sfpbh;

	private String jy;

	private String tyrthmm;

	private String shtzdid;

	private String xqslh;

	private String fcsj;

	private String fccc;

	private String flag;

	/**
	 * Held as a String, unlike lastSyncTime, which is a Date. Comparing the two needs an explicit
	 * parse, and nothing in this class defines the string's format.
	 */
	private String lastModifyTime;

	private String tbqydm;

	private String tbqymc;

	private String ssqydm;

	private String ssqymc;

	private String lhpzdybz;

	private String zcrbjhuuid;

	private Long yjlc;

	private String uuid;

	private String lastModifyUser;

	private String zcddsj;

	private String zckssj;

	private String zcwbsj;

	private String zcdcsj;

	private String srhcode;

	private String bureauSourceId;

	private String bureauTargetId;

	private String transtate;

	private String loadfile;

	private String loadtime;

	private String expfile;

	private String exptime;

	private String stateLevel;

	/**
	 * The Date object passed in is stored by reference, and the getter hands back that same
	 * object. A caller that later mutates it changes this record too.
	 */
	private Date lastSyncTime;

	private String sskhmc;

	private String sskhdm;

	private String khdm;

	private String khmc;

	private String cyrjzcj;

	private String wyzf;

	private String crcbs;

	private String ifhysg;

	private String qhdz;

	private String jhdz;

	private String ifwl;

	private String tbfs;

	/**
	 * From here to flagSzjf the fields are not constructor parameters. They can only be filled
	 * through their setters, and they start out null on both constructors.
	 */
	private String ifzzjg;

	private String ddbz;

	private String shrddtzbz;

	private String khdzxx;

	private String ifdzlh;

	private String ydztYd;

	private String ydlxYd;

	private String zyrYd;

	private String zyrbmYd;

	private String zysjYd;

	private String ifydtd;

	/**
	 * Stored and returned by reference like lastSyncTime, so mutating the Date outside this object
	 * also changes the value held here.
	 */
	private Date ydtdTime;

	private String czydid;

	private String flagSzjf;

    private String glptshdwmcYd;

    private String glptshdwdmYd;
    /**
     * Second and third goods entries, mirroring pm, hzpm, hwjs, tyrqdzl and hwjg by suffix. Each
     * field is set on its own, and nothing here keeps the entries consistent with the first one or
     * with each other. hwjs2 and hwjs3 are Strings while tyrqdzl2, hwjg2, tyrqdzl3 and hwjg3 are
     * boxed Integers, matching the types of their first-entry counterparts.
     */
    private String pm2;
    private String hzpm2;
    private String hwjs2;
    private Integer tyrqdzl2;
    private Integer hwjg2;
    private String pm3;
    private String hzpm3;
    private String hwjs3;
    private Integer tyrqdzl3;
    private Integer hwjg3;
    /**
     * hwtj, hwtj2 and hwtj3 are boxed Integers that are null until set. hwbz has suffixed siblings
     * hwbz2 and hwbz3, but no hwbz1 exists; the first entry uses the unsuffixed hwbz.
     */
    private Integer hwtj;
    private String hwsm;
    private String hwbzhz;
    private Integer hwtj2;
    private String hwsm2;
    private String hwbz2;
    private String hwbzhz2;
    private Integer hwtj3;
    private String hwsm3; 
    private String hwbz3;
    private String hwbzhz3; 
    /**
     * These ten fields and the ifcc/ifll pair close the constructor's parameter list in this same
     * order. A field added after them needs a matching parameter appended at the end, or must be
     * left to its setter.
     */
    private String fplx; 
    private String spfmc;
    private String nsrsbh;
    private String nsrdz;
    private String nsrdh;
    private String nsrkhh;
    private String nsrzh;
    private String fffs;
    private String ffh;
    private String ifcc;
    private String ifll;
    
	/**
	 * @return 获取运单号
	 */

	public String getYdid() {
		return ydid;
	}

	/**
	 * @param ydid
	 *            要设置的 运单号
	 */
	public void setYdid(String ydid) {
		this.ydid = ydid;
	}

	/**
	 * @return 获取运单类型
	 */

	public String getYdlx() {
		return ydlx;
	}

	/**
	 * @param ydlx
	 *            要设置的 运单类型
	 */
	public void setYdlx(String ydlx) {
		this.ydlx = ydlx;
	}

	/**
	 * @return 获取运送方式
	 */

	public String getYsfs() {
		return ysfs;
	}

	/**
	 * @param ysfs
	 *            要设置的 运送方式
	 */
	public void setYsfs(String ysfs) {
		this.ysfs = ysfs;
	}

	/**
	 * @return 获取卫星牌标志
	 */

	public String getWxpbz() {
		return wxpbz;
	}

	/**
	 * @param wxpbz
	 *            要设置的 卫星牌标志
	 */
	public void setWxpbz(String wxpbz) {
		this.wxpbz = wxpbz;
	}

	/**
	 * @return 获取票折运价号
	 */

	public String getPzycfh() {
		return pzycfh;
	}

	/**
	 * @param pzycfh
	 *            要设置的 票折运价号
	 */
	public void setPzycfh(String pzycfh) {
		this.pzycfh = pzycfh;
	}

	/**
	 * @return 获取发站
	 */

	public String getFz() {
		return fz;
	}

	/**
	 * @param fz
	 *            要设置的 发站
	 */
	public void setFz(String fz) {
		this.fz = fz;
	}

	/**
	 * @return 获取发站TMIS码
	 */

	public String getFztmism() {
		return fztmism;
	}

	/**
	 * @param fztmism
	 *            要设置的 发站TMIS码
	 */
	public void setFztmism(String fztmism) {
		this.fztmism = fztmism;
	}

	/**
	 * @return 获取发站汉字字码
	 */

	public String getFzhzzm() {
		return fzhzzm;
	}

	/**
	 * @param fzhzzm
	 *            要设置的 发站汉字字码
	 */
	public void setFzhzzm(String fzhzzm) {
		this.fzhzzm = fzhzzm;
	}

	/**
	 * @return 获取发局
	 */

	public String getFj() {
		return fj;
	}

	/**
	 * @param fj
	 *            要设置的 发局
	 */
	public void setFj(String fj) {
		this.fj = fj;
	}

	/**
	 * @return 获取局码
	 */

	public String getFjm() {
		return fjm;
	}

	/**
	 * @param fjm
	 *            要设置的 局码
	 */
	public void setFjm(String fjm) {
		this.fjm = fjm;
	}

	/**
	 * @return 获取发站营销
	 */

	public String getFzyx() {
		return fzyx;
	}

	/**
	 * @param fzyx
	 *            要设置的 发站营销
	 */
	public void setFzyx(String fzyx) {
		this.fzyx = fzyx;
	}

	/**
	 * @return 获取发站营销汉字字码
	 */

	public String getFzyxhz() {
		return fzyxhz;
	}

	/**
	 * @param fzyxhz
	 *            要设置的 发站营销汉字字码
	 */
	public void setFzyxhz(String fzyxhz) {
		this.fzyxhz = fzyxhz;
	}

	/**
	 * @return 获取到站汉字字码
	 */

	public String getDzhzzm() {
		return dzhzzm;
	}

	/**
	 * @param dzhzzm
	 *            要设置的 到站汉字字码
	 */
	public void setDzhzzm(String dzhzzm) {
		this.dzhzzm = dzhzzm;
	}

	/**
	 * @return 获取到站
	 */

	public String getDz() {
		return dz;
	}

	/**
	 * @param dz
	 *            要设置的 到站
	 */
	public void setDz(String dz) {
		this.dz = dz;
	}

	/**
	 * @return 获取到站TMIS码
	 */

	public String getDztmism() {
		return dztmism;
	}

	/**
	 * @param dztmism
	 *            要设置的 到站TMIS码
	 */
	public void setDztmism(String dztmism) {
		this.dztmism = dztmism;
	}

	/**
	 * @return 获取到局
	 */

	public String getDj() {
		return dj;
	}

	/**
	 * @param dj
	 *            要设置的 到局
	 */
	public void setDj(String dj) {
		this.dj = dj;
	}

	/**
	 * @return 获取到局码
	 */

	public String getDjm() {
		return djm;
	}

	/**
	 * @param djm
	 *            要设置的 到局码
	 */
	public void setDjm(String djm) {
		this.djm = djm;
	}

	/**
	 * @return 获取到站营销
	 */

	public String getDzyx() {
		return dzyx;
	}

	/**
	 * @param dzyx
	 *            要设置的 到站营销
	 */
	public void setDzyx(String dzyx) {
		this.dzyx = dzyx;
	}

	/**
	 * @return 获取到站营销汉字字码
	 */

	public String getDzyxhz() {
		return dzyxhz;
	}

	/**
	 * @param dzyxhz
	 *            要设置的 到站营销汉字字码
	 */
	public void setDzyxhz(String dzyxhz) {
		this.dzyxhz = dzyxhz;
	}

	/**
	 * @return 获取始发货物标识
	 */

	public String getShsb() {
		return shsb;
	}

	/**
	 * @param shsb
	 *            要设置的 始发货物标识
	 */
	public void setShsb(String shsb) {
		this.shsb = shsb;
	}

	/**
	 * @return 获取始发货物标识名称
	 */

	public String getShsbmc() {
		return shsbmc;
	}

	/**
	 * @param shsbmc
	 *            要设置的 始发货物标识名称
	 */
	public void setShsbmc(String shsbmc) {
		this.shsbmc = shsbmc;
	}

	/**
	 * @return 获取发货单位名称
	 */

	public String getFhdwmc() {
		return fhdwmc;
	}

	/**
	 * @param fhdwmc
	 *            要设置的 发货单位名称
	 */
	public void setFhdwmc(String fhdwmc) {
		this.fhdwmc = fhdwmc;
	}

	/**
	 * @return 获取发货单位代码
	 */

	public String getFhdwdm() {
		return fhdwdm;
	}

	/**
	 * @param fhdwdm
	 *            要设置的 发货单位代码
	 */
	public void setFhdwdm(String fhdwdm) {
		this.fhdwdm = fhdwdm;
	}

	/**
	 * @return 获取发货单位地址
	 */

	public String getFhdwdz() {
		return fhdwdz;
	}

	/**
	 * @param fhdwdz
	 *            要设置的 发货单位地址
	 */
	public void setFhdwdz(String fhdwdz) {
		this.fhdwdz = fhdwdz;
	}

	/**
	 * @return 获取发货单位电话
	 */

	public String getFhdwdh() {
		return fhdwdh;
	}

	/**
	 * @param fhdwdh
	 *            要设置的 发货单位电话
	 */
	public void setFhdwdh(String fhdwdh) {
		this.fhdwdh = fhdwdh;
	}

	/**
	 * @return 获取发货人员编码
	 */

	public String getFhryb() {
		return fhryb;
	}

	/**
	 * @param fhryb
	 *            要设置的 发货人员编码
	 */
	public void setFhryb(String fhryb) {
		this.fhryb = fhryb;
	}

	/**
	 * @return 获取发货人员姓名
	 */

	public String getFhryx() {
		return fhryx;
	}

	/**
	 * @param fhryx
	 *            要设置的 发货人员姓名
	 */
	public void setFhryx(String fhryx) {
		this.fhryx = fhryx;
	}

	/**
	 * @return 获取发货经办人身份证明
	 */

	public String getFhjbrsfzhm() {
		return fhjbrsfzhm;
	}

	/**
	 * @param fhjbrsfzhm
	 *            要设置的 发货经办人身份证明
	 */
	public void setFhjbrsfzhm(String fhjbrsfzhm) {
		this.fhjbrsfzhm = fhjbrsfzhm;
	}

	/**
	 * @return 获取发货经办人姓名
	 */

	public String getFhjbrxm() {
		return fhjbrxm;
	}

	/**
	 * @param fhjbrxm
	 *            要设置的 发货经办人姓名
	 */
	public void setFhjbrxm(String fhjbrxm) {
		this.fhjbrxm = fhjbrxm;
	}

	/**
	 * @return 获取发货经办人手机
	 */

	public String getFhjbrsj() {
		return fhjbrsj;
	}

	/**
	 * @param fhjbrsj
	 *            要设置的 发货经办人手机
	 */
	public void setFhjbrsj(String fhjbrsj) {
		this.fhjbrsj = fhjbrsj;
	}

	/**
	 * @return 获取收货单位名称
	 */

	public String getShdwmc() {
		return shdwmc;
	}

	/**
	 * @param shdwmc
	 *            要设置的 收货单位名称
	 */
	public void setShdwmc(String shdwmc) {
		this.shdwmc = shdwmc;
	}

	/**
	 * @return 获取收货单位代码
	 */

	public String getShdwdm() {
		return shdwdm;
	}

	/**
	 * @param shdwdm
	 *            要设置的 收货单位代码
	 */
	public void setShdwdm(String shdwdm) {
		this.shdwdm = shdwdm;
	}

	/**
	 * @return 获取收货单位地址
	 */

	public String getShdwdz() {
		return shdwdz;
	}

	/**
	 * @param shdwdz
	 *            要设置的 收货单位地址
	 */
	public void setShdwdz(String shdwdz) {
		this.shdwdz = shdwdz;
	}

	/**
	 * @return 获取收货单位电话
	 */

	public String getShdwdh() {
		return shdwdh;
	}

	/**
	 * @param shdwdh
	 *            要设置的 收货单位电话
	 */
	public void setShdwdh(String shdwdh) {
		this.shdwdh = shdwdh;
	}

	/**
	 * @return 获取收货人员编码
	 */

	public String getShryb() {
		return shryb;
	}

	/**
	 * @param shryb
	 *            要设置的 收货人员编码
	 */
	public void setShryb(String shryb) {
		this.shryb = shryb;
	}

	/**
	 * @return 获取收货人员姓名
	 */

	public String getShryx() {
		return shryx;
	}

	/**
	 * @param shryx
	 *            要设置的 收货人员姓名
	 */
	public void setShryx(String shryx) {
		this.shryx = shryx;
	}

	/**
	 * @return 获取收货经办人身份证明
	 */

	public String getShjbrsfzhm() {
		return shjbrsfzhm;
	}

	/**
	 * @param shjbrsfzhm
	 *            要设置的 收货经办人身份证明
	 */
	public void setShjbrsfzhm(String shjbrsfzhm) {
		this.shjbrsfzhm = shjbrsfzhm;
	}

	/**
	 * @return 获取收货经办人姓名
	 */

	public String getShjbrxm() {
		return shjbrxm;
	}

	/**
	 * @param shjbrxm
	 *            要设置的 收货经办人姓名
	 */
	public void setShjbrxm(String shjbrxm) {
		this.shjbrxm = shjbrxm;
	}

	/**
	 * @return 获取收货经办人手机
	 */

	public String getShjbrsj() {
		return shjbrsj;
	}

	/**
	 * @param shjbrsj
	 *            要设置的 收货经办人手机
	 */
	public void setShjbrsj(String shjbrsj) {
		this.shjbrsj = shjbrsj;
	}

	/**
	 * @return 获取品名
	 */

	public String getPm() {
		return pm;
	}

	/**
	 * @param pm
	 *            要设置的 品名
	 */
	public void setPm(String pm) {
		this.pm = pm;
	}

	/**
	 * @return 获取货物名称汉字字码
	 */

	public String getHzpm() {
		return hzpm;
	}

	/**
	 * @param hzpm
	 *            要设置的 货物名称汉字字码
	 */
	public void setHzpm(String hzpm) {
		this.hzpm = hzpm;
	}

	/**
	 * @return 获取危险品代码
	 */

	public String getWxpdm() {
		return wxpdm;
	}

	/**
	 * @param wxpdm
	 *            要设置的 危险品代码
	 */
	public void setWxpdm(String wxpdm) {
		this.wxpdm = wxpdm;
	}

	/**
	 * @return 获取货物件数
	 */

	public String getHwjs() {
		return hwjs;
	}

	/**
	 * @param hwjs
	 *            要设置的 货物件数
	 */
	public void setHwjs(String hwjs) {
		this.hwjs = hwjs;
	}

	/**
	 * @return 获取货物包装
	 */

	public String getHwbz() {
		return hwbz;
	}

	/**
	 * @param hwbz
	 *            要设置的 货物包装
	 */
	public void setHwbz(String hwbz) {
		this.hwbz = hwbz;
	}

	/**
	 * @return 获取原集装箱号
	 */

	public String getYjh() {
		return yjh;
	}

	/**
	 * @param yjh
	 *            要设置的 原集装箱号
	 */
	public void setYjh(String yjh) {
		this.yjh = yjh;
	}

	/**
	 * @return 获取原集装箱类型
	 */

	public Long getYjl() {
		return yjl;
	}

	/**
	 * @param yjl
	 *            要设置的 原集装箱类型
	 */
	public void setYjl(Long yjl) {
		this.yjl = yjl;
	}

	/**
	 * @return 获取原支数
	 */

	public Integer getYf() {
		return yf;
	}

	/**
	 * @param yf
	 *            要设置的 原支数
	 */
	public void setYf(Integer yf) {
		this.yf = yf;
	}

	/**
	 * @return 获取货物价格
	 */

	public Integer getHwjg() {
		return hwjg;
	}

	/**
	 * @param hwjg
	 *            要设置的 货物价格
	 */
	public void setHwjg(Integer hwjg) {
		this.hwjg = hwjg;
	}

	/**
	 * @return 获取保价金额
	 */

	public Integer getBjje() {
		return bjje;
	}

	/**
	 * @param bjje
	 *            要设置的 保价金额
	 */
	public void setBjje(Integer bjje) {
		this.bjje = bjje;
	}

	/**
	 * @return 获取保险金额
	 */

	public Integer getBxje() {
		return bxje;
	}

	/**
	 * @param bxje
	 *            要设置的 保险金额
	 */
	public void setBxje(Integer bxje) {
		this.bxje = bxje;
	}

	/**
	 * @return 获取托运人承运企定重量
	 */

	public Integer getTyrqdzl() {
		return tyrqdzl;
	}

	/**
	 * @param tyrqdzl
	 *            要设置的 托运人承运企定重量
	 */
	public void setTyrqdzl(Integer tyrqdzl) {
		this.tyrqdzl = tyrqdzl;
	}

	/**
	 * @return 获取承运人企定重量
	 */

	public Integer getCyrqdzl() {
		return cyrqdzl;
	}

	/**
	 * @param cyrqdzl
	 *            要设置的 承运人企定重量
	 */
	public void setCyrqdzl(Integer cyrqdzl) {
		this.cyrqdzl = cyrqdzl;
	}

	/**
	 * @return 获取托运人企定集数
	 */

	public String getTyrqdjs() {
		return tyrqdjs;
	}

	/**
	 * @param tyrqdjs
	 *            要设置的 托运人企定集数
	 */
	public void setTyrqdjs(String tyrqdjs) {
		this.tyrqdjs = tyrqdjs;
	}

	/**
	 * @return 获取承运人企定集数
	 */

	public String getCyrqdjs() {
		return cyrqdjs;
	}

	/**
	 * @param cyrqdjs
	 *            要设置的 承运人企定集数
	 */
	public void setCyrqdjs(String cyrqdjs) {
		this.cyrqdjs = cyrqdjs;
	}

	/**
	 * @return 获取托运人技术参数
	 */

	public String getTyrjzsx() {
		return tyrjzsx;
	}

	/**
	 * @param tyrjzsx
	 *            要设置的 托运人技术参数
	 */
	public void setTyrjzsx(String tyrjzsx) {
		this.tyrjzsx = tyrjzsx;
	}

	/**
	 * @return 获取承运人技术参数数量
	 */

	public Integer getCyrjzsxsl() {
		return cyrjzsxsl;
	}

	/**
	 * @param cyrjzsxsl
	 *            要设置的 承运人技术参数数量
	 */
	public void setCyrjzsxsl(Integer cyrjzsxsl) {
		this.cyrjzsxsl = cyrjzsxsl;
	}

	/**
	 * @return 获取承运人技术参数
	 */

	public String getCyrjzsx() {
		return cyrjzsx;
	}

	/**
	 * @param cyrjzsx
	 *            要设置的 承运人技术参数
	 */
	public void setCyrjzsx(String cyrjzsx) {
		this.cyrjzsx = cyrjzsx;
	}

	/**
	 * @return 获取始发货物转车标识
	 */

	public String getZcbz() {
		return zcbz;
	}

	/**
	 * @param zcbz
	 *            要设置的 始发货物转车标识
	 */
	public void setZcbz(String zcbz) {
		this.zcbz = zcbz;
	}

	/**
	 * @return 获取随车标识
	 */

	public String getSfbz() {
		return sfbz;
	}

	/**
	 * @param sfbz
	 *            要设置的 随车标识
	 */
	public void setSfbz(String sfbz) {
		this.sfbz = sfbz;
	}

	/**
	 * @return 获取转车日期
	 */

	public String getZcrq() {
		return zcrq;
	}

	/**
	 * @param zcrq
	 *            要设置的 转车日期
	 */
	public void setZcrq(String zcrq) {
		this.zcrq = zcrq;
	}

	/**
	 * @return 获取换装/挂车运单号
	 */

	public String getHztbrq() {
		return hztbrq;
	}

	/**
	 * @param hztbrq
	 *            要设置的 换装/挂车运单号
	 */
	public void setHztbrq(String hztbrq) {
		this.hztbrq = hztbrq;
	}

	/**
	 * @return 获取托运人申报运到期
	 */

	public String getTyrsbydsj() {
		return tyrsbydsj;
	}

	/**
	 * @param tyrsbydsj
	 *            要设置的 托运人申报运到期
	 */
	public void setTyrsbydsj(String tyrsbydsj) {
		this.tyrsbydsj = tyrsbydsj;
	}

	/**
	 * @return 获取未受理原因代码
	 */

	public String getWslyydm() {
		return wslyydm;
	}

	/**
	 * @param wslyydm
	 *            要设置的 未受理原因代码
	 */
	public void setWslyydm(String wslyydm) {
		this.wslyydm = wslyydm;
	}

	/**
	 * @return 获取未受理原因汉字字码
	 */

	public String getWslyyhz() {
		return wslyyhz;
	}

	/**
	 * @param wslyyhz
	 *            要设置的 未受理原因汉字字码
	 */
	public void setWslyyhz(String wslyyhz) {
		this.wslyyhz = wslyyhz;
	}

	/**
	 * @return 获取受理人姓名
	 */

	public String getSlrxm() {
		return slrxm;
	}

	/**
	 * @param slrxm
	 *            要设置的 受理人姓名
	 */
	public void setSlrxm(String slrxm) {
		this.slrxm = slrxm;
	}

	/**
	 * @return 获取受理日期
	 */

	public String getSlrq() {
		return slrq;
	}

	/**
	 * @param slrq
	 *            要设置的 受理日期
	 */
	public void setSlrq(String slrq) {
		this.slrq = slrq;
	}

	/**
	 * @return 获取受理站点编码
	 */

	public String getSlzdbm() {
		return slzdbm;
	}

	/**
	 * @param slzdbm
	 *            要设置的 受理站点编码
	 */
	public void setSlzdbm(String slzdbm) {
		this.slzdbm = slzdbm;
	}

	/**
	 * @return 获取受理站TMIS码
	 */

	public String getSlztmism() {
		return slztmism;
	}

	/**
	 * @param slztmism
	 *            要设置的 受理站TMIS码
	 */
	public void setSlztmism(String slztmism) {
		this.slztmism = slztmism;
	}

	/**
	 * @return 获取受理站汉字字码
	 */

	public String getSlzhzzm() {
		return slzhzzm;
	}

	/**
	 * @param slzhzzm
	 *            要设置的 受理站汉字字码
	 */
	public void setSlzhzzm(String slzhzzm) {
		this.slzhzzm = slzhzzm;
	}

	/**
	 * @return 获取合票号
	 */

	public String getHpf() {
		return hpf;
	}

	/**
	 * @param hpf
	 *            要设置的 合票号
	 */
	public void setHpf(String hpf) {
		this.hpf = hpf;
	}

	/**
	 * @return 获取合票运单号
	 */

	public String getHph() {
		return hph;
	}

	/**
	 * @param hph
	 *            要设置的 合票运单号
	 */
	public void setHph(String hph) {
		this.hph = hph;
	}

	/**
	 * @return 获取合票ID
	 */

	public String getHpid() {
		return hpid;
	}

	/**
	 * @param hpid
	 *            要设置的 合票ID
	 */
	public void setHpid(String hpid) {
		this.hpid = hpid;
	}

	/**
	 * @return 获取发站承运日期
	 */

	public String getFzcyrq() {
		return fzcyrq;
	}

	/**
	 * @param fzcyrq
	 *            要设置的 发站承运日期
	 */
	public void setFzcyrq(String fzcyrq) {
		this.fzcyrq = fzcyrq;
	}

	/**
	 * @return 获取站台股道
	 */

	public String getZtgj() {
		return ztgj;
	}

	/**
	 * @param ztgj
	 *            要设置的 站台股道
	 */
	public void setZtgj(String ztgj) {
		this.ztgj = ztgj;
	}

	/**
	 * @return 获取站台股道名称
	 */

	public String getZtgjjc() {
		return ztgjjc;
	}

	/**
	 * @param ztgjjc
	 *            要设置的 站台股道名称
	 */
	public void setZtgjjc(String ztgjjc) {
		this.ztgjjc = ztgjjc;
	}

	/**
	 * @return 获取车厢车型
	 */

	public String getCzcx() {
		return czcx;
	}

	/**
	 * @param czcx
	 *            要设置的 车厢车型
	 */
	public void setCzcx(String czcx) {
		this.czcx = czcx;
	}

	/**
	 * @return 获取车号
	 */

	public String getCh() {
		return ch;
	}

	/**
	 * @param ch
	 *            要设置的 车号
	 */
	public void setCh(String ch) {
		this.ch = ch;
	}

	/**
	 * @return 获取测量车辆标志
	 */

	public String getClczbz() {
		return clczbz;
	}

	/**
	 * @param clczbz
	 *            要设置的 测量车辆标志
	 */
	public void setClczbz(String clczbz) {
		this.clczbz = clczbz;
	}

	/**
	 * @return 获取回程标志
	 */

	public Integer getHcbz() {
		return hcbz;
	}

	/**
	 * @param hcbz
	 *            要设置的 回程标志
	 */
	public void setHcbz(Integer hcbz) {
		this.hcbz = hcbz;
	}

	/**
	 * @return 获取是否判别3字母货物
	 */

	public Integer getSfpbs() {
		return sfpbs;
	}

	/**
	 * @param sfpbs
	 *            要设置的 是否判别3字母货物
	 */
	public void setSfpbs(Integer sfpbs) {
		this.sfpbs = sfpbs;
	}

	/**
	 * @return 获取铁特运单上印输标志
	 */

	public String getSfpbb() {
		return sfpbb;
	}

	/**
	 * @param sfpbb
	 *            要设置的 铁特运单上印输标志
	 */
	public void setSfpbb(String sfpbb) {
		this.sfpbb = sfpbb;
	}

	/**
	 * @return 获取判别标志
	 */

	public String getPbbz() {
		return pbbz;
	}

	/**
	 * @param pbbz
	 *            要设置的 判别标志
	 */
	public void setPbbz(String pbbz) {
		this.pbbz = pbbz;
	}

	/**
	 * @return 获取是否判别D/S货物
	 */

	public String getSfpbh() {
		return sfpbh;
	}

	/**
	 * @param sfpbh
	 *            要设置的 是否判别D/S货物
	 */
	public void setSfpbh(String sfpbh) {
		this.sfpbh = sfpbh;
	}

	/**
	 * @return 获取检验
	 */

	public String getJy() {
		return jy;
	}

	/**
	 * @param jy
	 *            要设置的 检验
	 */
	public void setJy(String jy) {
		this.jy = jy;
	}

	/**
	 * @return 获取托运人TMIS码
	 */

	public String getTyrthmm() {
		return tyrthmm;
	}

	/**
	 * @param tyrthmm
	 *            要设置的 托运人TMIS码
	 */
	public void setTyrthmm(String tyrthmm) {
		this.tyrthmm = tyrthmm;
	}

	/**
	 * @return 获取收货通知单ID
	 */

	public String getShtzdid() {
		return shtzdid;
	}

	/**
	 * @param shtzdid
	 *            要设置的 收货通知单ID
	 */
	public void setShtzdid(String shtzdid) {
		this.shtzdid = shtzdid;
	}

	/**
	 * @return 获取需求受理号
	 */

	public String getXqslh() {
		return xqslh;
	}

	/**
	 * @param xqslh
	 *            要设置的 需求受理号
	 */
	public void setXqslh(String xqslh) {
		this.xqslh = xqslh;
	}

	/**
	 * @return 获取发出时间
	 */

	public String getFcsj() {
		return fcsj;
	}

	/**
	 * @param fcsj
	 *            要设置的 发出时间
	 */
	public void setFcsj(String fcsj) {
		this.fcsj = fcsj;
	}

	/**
	 * @return 获取发出车次
	 */

	public String getFccc() {
		return fccc;
	}

	/**
	 * @param fccc
	 *            要设置的 发出车次
	 */
	public void setFccc(String fccc) {
		this.fccc = fccc;
	}

	/**
	 * @return 获取标志
	 */

	public String getFlag() {
		return flag;
	}

	/**
	 * @param flag
	 *            要设置的 标志
	 */
	public void setFlag(String flag) {
		this.flag = flag;
	}

	/**
	 * @return 获取最后修改时间
	 */

	public String getLastModifyTime() {
		return lastModifyTime;
	}

	/**
	 * @param lastModifyTime
	 *            要设置的 最后修改时间
	 */
	public void setLastModifyTime(String lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}

	/**
	 * @return 获取托运企业代码
	 */

	public String getTbqydm() {
		return tbqydm;
	}

	/**
	 * @param tbqydm
	 *            要设置的 托运企业代码
	 */
	public void setTbqydm(String tbqydm) {
		this.tbqydm = tbqydm;
	}

	/**
	 * @return 获取托运企业名称
	 */

	public String getTbqymc() {
		return tbqymc;
	}

	/**
	 * @param tbqymc
	 *            要设置的 托运企业名称
	 */
	public void setTbqymc(String tbqymc) {
		this.tbqymc = tbqymc;
	}

	/**
	 * @return 获取所属企业代码
	 */

	public String getSsqydm() {
		return ssqydm;
	}

	/**
	 * @param ssqydm
	 *            要设置的 所属企业代码
	 */
	public void setSsqydm(String ssqydm) {
		this.ssqydm = ssqydm;
	}

	/**
	 * @return 获取所属企业名称
	 */

	public String getSsqymc() {
		return ssqymc;
	}

	/**
	 * @param ssqymc
	 *            要设置的 所属企业名称
	 */
	public void setSsqymc(String ssqymc) {
		this.ssqymc = ssqymc;
	}

	/**
	 * @return 获取路浦招标自定义标志
	 */

	public String getLhpzdybz() {
		return lhpzdybz;
	}

	/**
	 * @param lhpzdybz
	 *            要设置的 路浦招标自定义标志
	 */
	public void setLhpzdybz(String lhpzdybz) {
		this.lhpzdybz = lhpzdybz;
	}

	/**
	 * @return 获取转车日班计划UUID
	 */

	public String getZcrbjhuuid() {
		return zcrbjhuuid;
	}

	/**
	 * @param zcrbjhuuid
	 *            要设置的 转车日班计划UUID
	 */
	public void setZcrbjhuuid(String zcrbjhuuid) {
		this.zcrbjhuuid = zcrbjhuuid;
	}

	/**
	 * @return 获取运价里程
	 */

	public Long getYjlc() {
		return yjlc;
	}

	/**
	 * @param yjlc
	 *            要设置的 运价里程
	 */
	public void setYjlc(Long yjlc) {
		this.yjlc = yjlc;
	}

	/**
	 * @return 获取UUID
	 */

	public String getUuid() {
		return uuid;
	}

	/**
	 * @param uuid
	 *            要设置的 UUID
	 */
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	/**
	 * @return 获取最后修改用户
	 */

	public String getLastModifyUser() {
		return lastModifyUser;
	}

	/**
	 * @param lastModifyUser
	 *            要设置的 最后修改用户
	 */
	public void setLastModifyUser(String lastModifyUser) {
		this.lastModifyUser = lastModifyUser;
	}

	/**
	 * @return 获取装车到达时间
	 */

	public String getZcddsj() {
		return zcddsj;
	}

	/**
	 * @param zcddsj
	 *            要设置的 装车到达时间
	 */
	public void setZcddsj(String zcddsj) {
		this.zcddsj = zcddsj;
	}

	/**
	 * @return 获取装车开始时间
	 */

	public String getZckssj() {
		return zckssj;
	}

	/**
	 * @param zckssj
	 *            要设置的 装车开始时间
	 */
	public void setZckssj(String zckssj) {
		this.zckssj = zckssj;
	}

	/**
	 * @return 获取装车完工时间
	 */

	public String getZcwbsj() {
		return zcwbsj;
	}

	/**
	 * @param zcwbsj
	 *            要设置的 装车完工时间
	 */
	public void setZcwbsj(String zcwbsj) {
		this.zcwbsj = zcwbsj;
	}

	/**
	 * @return 获取装车调车时间
	 */

	public String getZcdcsj() {
		return zcdcsj;
	}

	/**
	 * @param zcdcsj
	 *            要设置的 装车调车时间
	 */
	public void setZcdcsj(String zcdcsj) {
		this.zcdcsj = zcdcsj;
	}

	/**
	 * @return 获取SRHCODE
	 */

	public String getSrhcode() {
		return srhcode;
	}

	/**
	 * @param srhcode
	 *            要设置的 SRHCODE
	 */
	public void setSrhcode(String srhcode) {
		this.srhcode = srhcode;
	}

	/**
	 * @return 获取BureauSourceId
	 */

	public String getBureauSourceId() {
		return bureauSourceId;
	}

	/**
	 * @param bureauSourceId
	 *            要设置的 BureauSourceId
	 */
	public void setBureauSourceId(String bureauSourceId) {
		this.bureauSourceId = bureauSourceId;
	}

	/**
	 * @return 获取BureauTargetId
	 */

	public String getBureauTargetId() {
		return bureauTargetId;
	}

	/**
	 * @param bureauTargetId
	 *            要设置的 BureauTargetId
	 */
	public void setBureauTargetId(String bureauTargetId) {
		this.bureauTargetId = bureauTargetId;
	}

	/**
	 * @return 获取TransState
	 */

	public String getTranstate() {
		return transtate;
	}

	/**
	 * @param transtate
	 *            要设置的 TransState
	 */
	public void setTranstate(String transtate) {
		this.transtate = transtate;
	}

	/**
	 * @return 获取LoadFile
	 */

	public String getLoadfile() {
		return loadfile;
	}

	/**
	 * @param loadfile
	 *            要设置的 LoadFile
	 */
	public void setLoadfile(String loadfile) {
		this.loadfile = loadfile;
	}

	/**
	 * @return 获取LOADTIME
	 */

	public String getLoadtime() {
		return loadtime;
	}

	/**
	 * @param loadtime
	 *            要设置的 LOADTIME
	 */
	public void setLoadtime(String loadtime) {
		this.loadtime = loadtime;
	}

	/**
	 * @return 获取ExpFile
	 */

	public String getExpfile() {
		return expfile;
	}

	/**
	 * @param expfile
	 *            要设置的 ExpFile
	 */
	public void setExpfile(String expfile) {
		this.expfile = expfile;
	}

	/**
	 * @return 获取ExpTime
	 */

	public String getExptime() {
		return exptime;
	}

	/**
	 * @param exptime
	 *            要设置的 ExpTime
	 */
	public void setExptime(String exptime) {
		this.exptime = exptime;
	}

	/**
	 * @return 获取STATE_LEVEL
	 */

	public String getStateLevel() {
		return stateLevel;
	}

	/**
	 * @param stateLevel
	 *            要设置的 STATE_LEVEL
	 */
	public void setStateLevel(String stateLevel) {
		this.stateLevel = stateLevel;
	}

	/**
	 * @return 获取OSI最后同步时间
	 */

	public Date getLastSyncTime() {
		return lastSyncTime;
	}

	/**
	 * @param lastSyncTime
	 *            要设置的 OSI最后同步时间
	 */
	public void setLastSyncTime(Date lastSyncTime) {
		this.lastSyncTime = lastSyncTime;
	}

	/**
	 * @return 获取所属客户名称
	 */

	public String getSskhmc() {
		return sskhmc;
	}

	/**
	 * @param sskhmc
	 *            要设置的 所属客户名称
	 */
	public void setSskhmc(String sskhmc) {
		this.sskhmc = sskhmc;
	}

	/**
	 * @return 获取所属客户代码
	 */

	public String getSskhdm() {
		return sskhdm;
	}

	/**
	 * @param sskhdm
	 *            要设置的 所属客户代码
	 */
	public void setSskhdm(String sskhdm) {
		this.sskhdm = sskhdm;
	}

	/**
	 * @return 获取客户代码
	 */

	public String getKhdm() {
		return khdm;
	}

	/**
	 * @param khdm
	 *            要设置的 客户代码
	 */
	public void setKhdm(String khdm) {
		this.khdm = khdm;
	}

	/**
	 * @return 获取客户名称
	 */

	public String getKhmc() {
		return khmc;
	}

	/**
	 * @param khmc
	 *            要设置的 客户名称
	 */
	public void setKhmc(String khmc) {
		this.khmc = khmc;
	}

	/**
	 * @return 获取承运人计重承414
	 */

	public String getCyrjzcj() {
		return cyrjzcj;
	}

	/**
	 * @param cyrjzcj
	 *            要设置的 承运人计重承414
	 */
	public void setCyrjzcj(String cyrjzcj) {
		this.cyrjzcj = cyrjzcj;
	}

	/**
	 * @return 获取无油自封
	 */

	public String getWyzf() {
		return wyzf;
	}

	/**
	 * @param wyzf
	 *            要设置的 无油自封
	 */
	public void setWyzf(String wyzf) {
		this.wyzf = wyzf;
	}

	/**
	 * @return 获取出入口标识
	 */

	public String getCrcbs() {
		return crcbs;
	}

	/**
	 * @param crcbs
	 *            要设置的 出入口标识
	 */
	public void setCrcbs(String crcbs) {
		this.crcbs = crcbs;
	}

	/**
	 * @return 获取航运使馆
	 */

	public String getIfhysg() {
		return ifhysg;
	}

	/**
	 * @param ifhysg
	 *            要设置的 航运使馆
	 */
	public void setIfhysg(String ifhysg) {
		this.ifhysg = ifhysg;
	}

	/**
	 * @return 获取起货地址
	 */

	public String getQhdz() {
		return qhdz;
	}

	/**
	 * @param qhdz
	 *            要设置的 起货地址
	 */
	public void setQhdz(String qhdz) {
		this.qhdz = qhdz;
	}

	/**
	 * @return 获取交货地址
	 */

	public String getJhdz() {
		return jhdz;
	}

	/**
	 * @param jhdz
	 *            要设置的 交货地址
	 */
	public void setJhdz(String jhdz) {
		this.jhdz = jhdz;
	}

	/**
	 * @return 获取投保方式
	 */

	public String getTbfs() {
		return tbfs;
	}

	/**
	 * @param tbfs
	 *            要设置的 投保方式
	 */
	public void setTbfs(String tbfs) {
		this.tbfs = tbfs;
	}

	/**
	 * @return 获取是否组织空配
	 */

	public String getIfzzjg() {
		return ifzzjg;
	}

	/**
	 * @param ifzzjg
	 *            要设置的 是否组织空配
	 */
	public void setIfzzjg(String ifzzjg) {
		this.ifzzjg = ifzzjg;
	}

	/**
	 * @return 获取电报标志
	 */

	public String getDdbz() {
		return ddbz;
	}

	/**
	 * @param ddbz
	 *            要设置的 电报标志
	 */
	public void setDdbz(String ddbz) {
		this.ddbz = ddbz;
	}

	/**
	 * @return 获取收货人电报通知标志
	 */

	public String getShrddtzbz() {
		return shrddtzbz;
	}

	/**
	 * @param shrddtzbz
	 *            要设置的 收货人电报通知标志
	 */
	public void setShrddtzbz(String shrddtzbz) {
		this.shrddtzbz = shrddtzbz;
	}

	/**
	 * @return 获取客户电子信息
	 */

	public String getKhdzxx() {
		return khdzxx;
	}

	/**
	 * @param khdzxx
	 *            要设置的 客户电子信息
	 */
	public void setKhdzxx(String khdzxx) {
		this.khdzxx = khdzxx;
	}

	/**
	 * @return 获取电子履行
	 */

	public String getIfdzlh() {
		return ifdzlh;
	}

	/**
	 * @param ifdzlh
	 *            要设置的 电子履行
	 */
	public void setIfdzlh(String ifdzlh) {
		this.ifdzlh = ifdzlh;
	}

	/**
	 * This field and the others up to getFlagSzjf are outside the full constructor. They read as
	 * null until their setters run.
	 */
	public String getYdztYd() {
		return ydztYd;
	}

	public void setYdztYd(String ydztYd) {
		this.ydztYd = ydztYd;
	}

	public String getYdlxYd() {
		return ydlxYd;
	}

	public void setYdlxYd(String ydlxYd) {
		this.ydlxYd = ydlxYd;
	}

	public String getZyrYd() {
		return zyrYd;
	}

	public void setZyrYd(String zyrYd) {
		this.zyrYd = zyrYd;
	}

	public String getZyrbmYd() {
		return zyrbmYd;
	}

	public void setZyrbmYd(String zyrbmYd) {
		this.zyrbmYd = zyrbmYd;
	}

	public String getZysjYd() {
		return zysjYd;
	}

	public void setZysjYd(String zysjYd) {
		this.zysjYd = zysjYd;
	}

	public String getIfydtd() {
		return ifydtd;
	}

	public void setIfydtd(String ifydtd) {
		this.ifydtd = ifydtd;
	}

	/**
	 * Returns the stored Date reference, not a copy.
	 */
	public Date getYdtdTime() {
		return ydtdTime;
	}

	/**
	 * Stores the given Date by reference. Null is accepted and simply clears the value.
	 */
	public void setYdtdTime(Date ydtdTime) {
		this.ydtdTime = ydtdTime;
	}

	public String getCzydid() {
		return czydid;
	}

	public void setCzydid(String czydid) {
		this.czydid = czydid;
	}

	public String getFlagSzjf() {
		return flagSzjf;
	}

	public void setFlagSzjf(String flagSzjf) {
		this.flagSzjf = flagSzjf;
	}

	/**
	 * Second goods entry. Setting it does not touch pm, so readers that expect the two to agree
	 * must compare them themselves.
	 */
	public String getPm2() {
		return pm2;
	}

	public void setPm2(String pm2) {
		this.pm2 = pm2;
	}

	public String getHzpm2() {
		return hzpm2;
	}

	public void setHzpm2(String hzpm2) {
		this.hzpm2 = hzpm2;
	}

	public String getHwjs2() {
		return hwjs2;
	}

	public void setHwjs2(String hwjs2) {
		this.hwjs2 = hwjs2;
	}

	/**
	 * Boxed Integer, null when unset, kept separately from tyrqdzl.
	 */
	public Integer getTyrqdzl2() {
		return tyrqdzl2;
	}

	public void setTyrqdzl2(Integer tyrqdzl2) {
		this.tyrqdzl2 = tyrqdzl2;
	}

	public Integer getHwjg2() {
		return hwjg2;
	}

	public void setHwjg2(Integer hwjg2) {
		this.hwjg2 = hwjg2;
	}

	public String getPm3() {
		return pm3;
	}

	public void setPm3(String pm3) {
		this.pm3 = pm3;
	}

	public String getHzpm3() {
		return hzpm3;
	}

	public void setHzpm3(String hzpm3) {
		this.hzpm3 = hzpm3;
	}

	public String getHwjs3() {
		return hwjs3;
	}

	public void setHwjs3(String hwjs3) {
		this.hwjs3 = hwjs3;
	}

	/**
	 * Boxed Integer, null when unset, kept separately from tyrqdzl and tyrqdzl2.
	 */
	public Integer getTyrqdzl3() {
		return tyrqdzl3;
	}

	public void setTyrqdzl3(Integer tyrqdzl3) {
		this.tyrqdzl3 = tyrqdzl3;
	}

	public Integer getHwjg3() {
		return hwjg3;
	}

	public void setHwjg3(Integer hwjg3) {
		this.hwjg3 = hwjg3;
	}

	/**
	 * Boxed Integer; callers must handle null before doing arithmetic with it.
	 */
	public Integer getHwtj() {
		return hwtj;
	}

	public void setHwtj(Integer hwtj) {
		this.hwtj = hwtj;
	}

	public String getHwsm() {
		return hwsm;
	}

	public void setHwsm(String hwsm) {
		this.hwsm = hwsm;
	}

	public String getHwbzhz() {
		return hwbzhz;
	}

	public void setHwbzhz(String hwbzhz) {
		this.hwbzhz = hwbzhz;
	}

	public Integer getHwtj2() {
		return hwtj2;
	}

	public void setHwtj2(Integer hwtj2) {
		this.hwtj2 = hwtj2;
	}

	public String getHwsm2() {
		return hwsm2;
	}

	public void setHwsm2(String hwsm2) {
		this.hwsm2 = hwsm2;
	}

	public String getHwbz2() {
		return hwbz2;
	}

	public void setHwbz2(String hwbz2) {
		this.hwbz2 = hwbz2;
	}

	public String getHwbzhz2() {
		return hwbzhz2;
	}

	public void setHwbzhz2(String hwbzhz2) {
		this.hwbzhz2 = hwbzhz2;
	}

	public Integer getHwtj3() {
		return hwtj3;
	}

	public void setHwtj3(Integer hwtj3) {
		this.hwtj3 = hwtj3;
	}

	public String getHwsm3() {
		return hwsm3;
	}

	public void setHwsm3(String hwsm3) {
		this.hwsm3 = hwsm3;
	}

	public String getHwbz3() {
		return hwbz3;
	}

	public void setHwbz3(String hwbz3) {
		this.hwbz3 = hwbz3;
	}

	public String getHwbzhz3() {
		return hwbzhz3;
	}

	public void setHwbzhz3(String hwbzhz3) {
		this.hwbzhz3 = hwbzhz3;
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

	public String getFfh() {
		return ffh;
	}

	public void setFfh(String ffh) {
		this.ffh = ffh;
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
    
}
