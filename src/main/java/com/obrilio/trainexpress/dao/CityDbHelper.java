/*
 * Defines city.db at schema version 1 and, the first time a handle is opened, creates its eleven
 * tables, each with an autoincrementing _id and text columns such as DM, QC, PROVDM and CITYDM
 * that CityDao reads and writes.
 */
package com.obrilio.trainexpress.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 创建城市数据库
 */
public class CityDbHelper extends SQLiteOpenHelper {


	public CityDbHelper(Context context) {
		super(context, "city.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// IF NOT EXISTS makes each statement a no-op when the table already exists, so its rows
		// are kept.
		db.execSQL("CREATE TABLE IF NOT EXISTS sheng(_id INTEGER PRIMARY KEY AUTOINCREMENT, DM VARCHAR, QC VARCHAR)");// 省
		db.execSQL("CREATE TABLE IF NOT EXISTS shi(_id INTEGER PRIMARY KEY AUTOINCREMENT, DM VARCHAR, QC VARCHAR,PROVDM VARCHAR)");// 市
		db.execSQL("CREATE TABLE IF NOT EXISTS xian(_id INTEGER PRIMARY KEY AUTOINCREMENT, DM VARCHAR, QC VARCHAR,PROVDM VARCHAR,CITYDM VARCHAR)");// 县/区
		db.execSQL("CREATE TABLE IF NOT EXISTS cz(_id INTEGER PRIMARY KEY AUTOINCREMENT, DM VARCHAR, QC VARCHAR)");// 火车车站
		db.execSQL("CREATE TABLE IF NOT EXISTS cx(_id INTEGER PRIMARY KEY AUTOINCREMENT, DM VARCHAR)");// 火车车型（大写字母）
		db.execSQL("CREATE TABLE IF NOT EXISTS pm(_id INTEGER PRIMARY KEY AUTOINCREMENT, DM VARCHAR,PMHZ VARCHAR,PYM VARCHAR)");// 火车拼名代码
		db.execSQL("CREATE TABLE IF NOT EXISTS chezhan(_id INTEGER PRIMARY KEY AUTOINCREMENT, HZZM VARCHAR,TMISM VARCHAR,DBM VARCHAR,PYM VARCHAR)");// 我的车站
		db.execSQL("CREATE TABLE IF NOT EXISTS zyx(_id INTEGER PRIMARY KEY AUTOINCREMENT, QC VARCHAR,DM VARCHAR,HZZM VARCHAR,TMISM VARCHAR)");
		db.execSQL("CREATE TABLE IF NOT EXISTS bzlx(_id INTEGER PRIMARY KEY AUTOINCREMENT, MC VARCHAR)");
		db.execSQL("CREATE TABLE IF NOT EXISTS wyfhcx(_id INTEGER PRIMARY KEY AUTOINCREMENT, ID VARCHAR,NAME VARCHAR)");
		// The last column, CITYDM, has no declared type, so SQLite gives it no affinity and stores
		// each value as bound.
		db.execSQL("CREATE TABLE IF NOT EXISTS zdcz(_id INTEGER PRIMARY KEY AUTOINCREMENT, CITYQC VARCHAR,LJDM VARCHAR,DISTRICTQC VARCHAR,DBM VARCHAR,LJJC VARCHAR,PYM VARCHAR,DISTRICTDM VARCHAR,HZZM VARCHAR,PROVDM VARCHAR,TMISM VARCHAR,LJQC VARCHAR,PROVQC VARCHAR,CITYDM)");// 客户端路线
	}

	/**
	 * Empty: with the version fixed at 1 this never runs, and raising it would change no table.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		
	}

}
