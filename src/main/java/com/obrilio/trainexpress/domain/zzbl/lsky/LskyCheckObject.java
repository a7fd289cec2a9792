/*
 * Gathers the result of a status check on one order: the submit and booking dates, the train and
 * car group at the first transfer station, a process name, an OrderUser, the OrderTracks batch
 * list, a CarDynaInfo string and the CarTrackInfo points for the map. The lists are stored and
 * returned as the same objects, so callers share them.
 */
package com.obrilio.trainexpress.domain.zzbl.lsky;

import java.util.List;

public class LskyCheckObject {
	private String tjrq;//提交日期
	/**
	 * Fields start with a capital letter while accessors use getTrackCc and similar names, so bean
	 * tools see properties named trackCc, trackCh and carDynaInfo.
	 */
	private String TrackCc;//第一个驳接站车次
	private String TrackCh;//第一个驳接站车组号

	private String yyrq;//预约日期

 
	public String getYyrq() {
		return yyrq;
	}
	public void setYyrq(String yyrq) {
		this.yyrq = yyrq;
	}

	
	/**
	 * 
	 * @return 本批次的状态车次
	 */
	public String getTrackCc() {
		return TrackCc;
	}
	public void setTrackCc(String trackCc) {
		TrackCc = trackCc;
	}
	private String lcmc;//流程名称
	public String getLcmc() {
		return lcmc;
	}
	public void setLcmc(String lcmc) {
		this.lcmc = lcmc;
	}
	
	/**
	 * 
	 * @return 本批次的状态车组号
	 */
	public String getTrackCh() {
		return TrackCh;
	}
	public void setTrackCh(String trackCh) {
		TrackCh = trackCh;
	}
	public String getTjrq() {
		return tjrq;
	}
	public void setTjrq(String tjrq) {
		this.tjrq = tjrq;
	}
	/**
	 * Three fields have the same names as their types: OrderUser, OrderTracks and CarTrackInfo.
	 * Where a simple name could mean either, Java reads it as the field, so inside this class
	 * static members of those types need qualified names.
	 */
	private OrderUser OrderUser;
	private List<OrderTracks> OrderTracks;//批次列表
	private String CarDynaInfo;
	private List<CarTrackInfo> CarTrackInfo;//地图轨迹查询
	public OrderUser getOrderUser() {
		return OrderUser;
	}
	public void setOrderUser(OrderUser orderUser) {
		OrderUser = orderUser;
	}
	public List<OrderTracks> getOrderTracks() {
		return OrderTracks;
	}
	public void setOrderTracks(List<OrderTracks> orderTracks) {
		OrderTracks = orderTracks;
	}
	public String getCarDynaInfo() {
		return CarDynaInfo;
	}
	public void setCarDynaInfo(String carDynaInfo) {
		CarDynaInfo = carDynaInfo;
	}
	public List<CarTrackInfo> getCarTrackInfo() {
		return CarTrackInfo;
	}
	public void setCarTrackInfo(List<CarTrackInfo> carTrackInfo) {
		CarTrackInfo = carTrackInfo;
	}
 
}
