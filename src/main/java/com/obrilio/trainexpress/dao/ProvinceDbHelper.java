/*
 * Opens provience.db at version 1 and creates one provience table with an integer primary key and
 * shengname, shiname and shengcode text columns; an upgrade drops and recreates the table,
 * discarding its rows, and only prints a failure.
 */
package com.obrilio.trainexpress.dao;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 创建省/市数据库
 */
public class ProvinceDbHelper extends SQLiteOpenHelper {

	public ProvinceDbHelper(Context context) {
		super(context, "provience.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE provience(_id INTEGER  PRIMARY KEY ,shengname TEXT ,shiname TEXT,shengcode TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			db.execSQL("DROP TABLE IF EXISTS provience");
			onCreate(db);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

}
