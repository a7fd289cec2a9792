/*
 * Builds one process-wide manager lazily with double-checked locking and bulk-inserts province and
 * city rows into provience.db in a single transaction. Only the first getInstance call's context
 * reaches the helper; later contexts are ignored.
 */
package com.obrilio.trainexpress.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.obrilio.trainexpress.domain.ProvenceAndCity;

import java.util.List;

/**
 * 省/市数据库操作类
 */
public class ProvinceDbManager {
	
	private ProvinceDbHelper helper;
	private static ProvinceDbManager instance;
	
	private ProvinceDbManager(Context context){
		helper = new ProvinceDbHelper(context);
	}
	
	public static ProvinceDbManager getInstance(Context context) {
		if (instance == null) {
			synchronized (ProvinceDbManager.class) {
				if (instance == null) {
					instance = new ProvinceDbManager(context);
				}
			}
		}
		return instance;
	}
	
	public void insertProvinceCities(List<ProvenceAndCity> provincesAndCities){
		SQLiteDatabase db = helper.getWritableDatabase();
		if(db.isOpen()){
			db.beginTransaction();
			for(ProvenceAndCity item : provincesAndCities){
				// Values are bound as ? arguments in the order shengname, shiname, shengcode; _id
				// is left for SQLite to assign.
				db.execSQL("insert into provience (shengname,shiname,shengcode) values (?,?,?)",new Object[]{item.shengname,item.shiname,item.shengcode});
			}
			db.setTransactionSuccessful();
			db.endTransaction();
		}
	}
	
}
