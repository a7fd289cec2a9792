package com.obrilio.trainexpress.activity.bjlp.bean;

import android.graphics.Bitmap;

/**
 * One photo attached to a claim, or (tp) the tile that adds one. Sent as JSON to the claim service,
 * so the field names are its keys; the Bitmap is only shown, never sent.
 */
public class PhotoInfoBean {
	private String photo;
	private String phototitle;
	private String writedate;
	private String picfilename;
	private String accbasecode;
	private boolean tp;
	private String path;
	private transient Bitmap bitmap;

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getPhototitle() {
		return phototitle;
	}

	public void setPhototitle(String phototitle) {
		this.phototitle = phototitle;
	}

	public void setWritedate(String writedate) {
		this.writedate = writedate;
	}

	public void setPicfilename(String picfilename) {
		this.picfilename = picfilename;
	}

	public void setAccbasecode(String accbasecode) {
		this.accbasecode = accbasecode;
	}

	public boolean isTp() {
		return tp;
	}

	public void setTp(boolean tp) {
		this.tp = tp;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
