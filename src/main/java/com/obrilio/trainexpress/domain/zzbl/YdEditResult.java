/*
 * Gathers what is needed to edit one waybill: the main TbBusiYdFs record, two TbBusiYdWlxq records
 * and a Qtsx record, each set and read on its own.
 */
package com.obrilio.trainexpress.domain.zzbl;

/**
 * 运单修改对象
 */
public class YdEditResult {
	/**
	 *运单主表 
	 */
	private TbBusiYdFs ydfsmainVO;
	/**
	 * 发件人 
	 */
	private TbBusiYdWlxq fwlxq;
	/**
	 * 收件人
	 */
	private TbBusiYdWlxq dwlxq;
	/**
	 * 其他运输信息表
	 */
	private Qtsx qtsx;
	
	public TbBusiYdFs getYdfsmainVO() {
		return ydfsmainVO;
	}
	public void setYdfsmainVO(TbBusiYdFs ydfsmainVO) {
		this.ydfsmainVO = ydfsmainVO;
	}
	public TbBusiYdWlxq getFwlxq() {
		return fwlxq;
	}
	public void setFwlxq(TbBusiYdWlxq fwlxq) {
		this.fwlxq = fwlxq;
	}
	public TbBusiYdWlxq getDwlxq() {
		return dwlxq;
	}
	public void setDwlxq(TbBusiYdWlxq dwlxq) {
		this.dwlxq = dwlxq;
	}
	public Qtsx getQtsx() {
		return qtsx;
	}
	public void setQtsx(Qtsx qtsx) {
		this.qtsx = qtsx;
	}
	
	
}
