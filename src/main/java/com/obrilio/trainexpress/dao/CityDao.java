/*
 * Stores and looks up reference data in city.db: provinces, cities and districts linked by PROVDM
 * and CITYDM codes, stations, train type letters, entries in pm matched on PMHZ or PYM, station
 * records in chezhan and route rows in zdcz. The tables start empty, so a query returns an empty
 * list until the matching insert method has run. Each insert writes a whole list in one
 * transaction. Each query filters by code, by full name or by a LIKE prefix. All methods share the
 * single database field, which each call reassigns before use.
 */
package com.obrilio.trainexpress.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obrilio.trainexpress.domain.CheZhanBean;
import com.obrilio.trainexpress.domain.CzcxBean;
import com.obrilio.trainexpress.domain.PingMinBean;
import com.obrilio.trainexpress.domain.XianBean;
import com.obrilio.trainexpress.domain.ZdczBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the tables of city.db through CityDbHelper. Every query closes the database
 * afterwards, while the insert methods leave it open. Query exceptions are caught and dropped.
 * A failing write ends its transaction without success, is rolled back and is rethrown.
 */
public class CityDao {
	/**
	 * Creating the helper does not open city.db; the get*Database calls below open it on demand,
	 * and the first open runs CityDbHelper.onCreate to create the empty tables.
	 */
	private CityDbHelper helper;
	/**
	 * Reassigned at the start of every method and closed at the end of every query, so the handle
	 * here only belongs to the call that set it; the insert methods leave it open until the next
	 * call replaces it.
	 */
	private SQLiteDatabase database;

	public CityDao(Context context) {
		helper = new CityDbHelper(context);
	}

	// 省
	public void insertProvinces(List<XianBean> provinces) {
		// All rows go in one transaction, so a list of, say, 34 provinces is committed together or
		// not at all; no row is checked for an existing DM, so inserting the same list twice
		// stores every row twice under new _id values.
		database = helper.getWritableDatabase();
		// Started outside the try, so the finally below only runs once a transaction really
		// exists.
		database.beginTransaction();
		try {
			// If the handle is not open, the loop is skipped but the transaction is still marked
			// successful, so the call writes nothing and reports no error.
			if (database.isOpen()) {
				for (int i = 0; i < provinces.size(); i++) {
					ContentValues values = new ContentValues();
					values.put("DM", provinces.get(i).getDM());
					values.put("QC", provinces.get(i).getQC());

					// insert returns -1 instead of throwing when SQLite rejects a row, so one bad
					// row is skipped without rolling back the rest.
					database.insert("sheng", null, values);// 将上面的对象
				}
			}
			// Must follow the loop: endTransaction commits only when this flag is set, otherwise
			// it rolls back every insert above.
			database.setTransactionSuccessful(); // 设置事务标志为成功
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			database.endTransaction(); // 结束事务
		}
	}

	public List<XianBean> queryProvinces() {
		// Stays null when the handle is not open or an exception is thrown before the list is
		// created, while an empty sheng table yields an empty list; callers must handle both.
		List<XianBean> result = null;// 全国所有省名
		database = helper.getReadableDatabase();
		database.beginTransaction();
		try {
			if (database.isOpen()) {
				Cursor cursor = database.query("sheng", null, null, null, null,
						null, null);
				result = new ArrayList<XianBean>();
				while (cursor.moveToNext()) {
					XianBean item = new XianBean();
					// getColumnIndex gives -1 for an absent column, which makes getString throw;
					// the empty catch then returns whatever rows were already added.
					item.setDM(cursor.getString(cursor.getColumnIndex("DM")));
					item.setQC(cursor.getString(cursor.getColumnIndex("QC")));

					result.add(item);
				}
				cursor.close();
			}
			database.setTransactionSuccessful(); // 设置事务标志为成功
		} catch (Exception e) {

		} finally {
			database.endTransaction(); // 结束事务
			// Closing here means the next call on this DAO reopens city.db through the helper.
			database.close();
		}
		return result;
	}

	// 市
	public void insertCities(List<XianBean> cities) {
		// Each city keeps its parent's code in PROVDM, which queryCitiesByProvince later filters
		// on; values are stored as given, with no check that the province exists.
		database = helper.getWritableDatabase();
		try {
			database.beginTransaction();
			if (database.isOpen()) {
				for (int i = 0; i < cities.size(); i++) {
					ContentValues values = new ContentValues();
					values.put("DM", cities.get(i).getDM());
					values.put("QC", cities.get(i).getQC());
					values.put("PROVDM", cities.get(i).getPROVDM());

					database.insert("shi", null, values);// 将上面的对象
				}
			}
			database.setTransactionSuccessful(); // 设置事务标志为成功

		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			database.endTransaction(); // 结束事务
		}
	}

	public List<XianBean> queryCitiesByProvince(String provinceCode) {
		List<XianBean> result = null;// 某个省的市
		database = helper.getReadableDatabase();
		try {
			database.beginTransaction();
			if (database.isOpen()) {
				// Matches on the province code, not its name: with a code of "11" every shi row
				// whose PROVDM is "11" is returned, and with no ORDER BY the row order is whatever
				// SQLite yields.
				Cursor cursor = database.query("shi", null, "PROVDM=?",
						new String[] { provinceCode }, null, null, null);
				result = new ArrayList<XianBean>();
				while (cursor.moveToNext()) {
					XianBean item = new XianBean();
					item.setDM(cursor.getString(cursor.getColumnIndex("DM")));
					item.setQC(cursor.getString(cursor.getColumnIndex("QC")));
					item.setPROVDM(cursor.getString(cursor.getColumnIndex("PROVDM")));

					result.add(item);
				}
				cursor.close();
			}
			database.setTransactionSuccessful(); // 设置事务标志为成功

		} catch (Exception e) {

		} finally {
			database.endTransaction(); // 结束事务
			database.close();
		}
		return result;
	}

	// 县
	public void insertDistricts(List<XianBean> districts) {
		database = helper.getWritableDatabase();
		try {
			database.beginTransaction();
			if (database.isOpen()) {
				for (int i = 0; i < districts.size(); i++) {
					ContentValues values = new ContentValues();
					values.put("DM", districts.get(i).getDM());
					values.put("QC", districts.get(i).getQC());
					values.put("PROVDM", districts.get(i).getPROVDM());
					// Districts carry both ancestor codes, but only CITYDM is used to find them
					// again.
					values.put("CITYDM", districts.get(i).getCITYDM());

					database.insert("xian", null, values);// 将上面的对象
				}
			}
			database.setTransactionSuccessful(); // 设置事务标志为成功

		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			database.endTransaction(); // 结束事务
		}
	}

	public List<XianBean> queryDistrictsByCity(String cityCode) {
		List<XianBean> result = null;// 某个市的县
		database = helper.getReadableDatabase();
		try {
			database.beginTransaction();
			if (database.isOpen()) {
				// Filters on CITYDM alone; PROVDM is read back but takes no part in the match.
				Cursor cursor = database.query("xian", null, "CITYDM=?",
						new String[] { cityCode }, null, null, null);
				result = new ArrayList<XianBean>();
				while (cursor.moveToNext()) {
					XianBean item = new XianBean();
					item.setDM(cursor.getString(cursor.getColumnIndex("DM")));
					item.setQC(cursor.getString(cursor.getColumnIndex("QC")));
					item.setPROVDM(cursor.getString(cursor.getColumnIndex("PROVDM")));
					item.setCITYDM(cursor.getString(cursor.getColumnIndex("CITYDM")));

					result.add(item);
				}
				cursor.close();
			}
			database.setTransactionSuccessful(); // 设置事务标志为成功

		} catch (Exception e) {

		} finally {
			database.endTransaction(); // 结束事务
			database.close();
		}
		return result;
	}

	// 火车车站代码
	public void insertStations(List<CzcxBean> stations) {
		// Station codes and names go to cz, which queryStations later reads back whole.
		database = helper.getWritableDatabase();
		try {
			database.beginTransaction();
			if (database.isOpen()) {
				for (int i = 0; i < stations.size(); i++) {
					ContentValues values = new ContentValues();
					values.put("DM", stations.get(i).getDM());
					values.put("QC", stations.get(i).getQC());

					database.insert("cz", null, values);// 将上面的对象
				}
			}
			database.setTransactionSuccessful(); // 设置事务标志为成功

		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			database.endTransaction(); // 结束事务
		}
	}

	public List<CzcxBean> queryStations() {
		List<CzcxBean> result = null;// 所有火车车站
		database = helper.getReadableDatabase();
		database.beginTransaction();
		try {
			if (database.isOpen()) {
				// No selection, so every cz row is loaded into the list at once.
				Cursor cursor = database.query("cz", null, null, null, null, null,
						null);
				result = new ArrayList<CzcxBean>();
				while (cursor.moveToNext()) {
					CzcxBean item = new CzcxBean();
					item.setDM(cursor.getString(cursor.getColumnIndex("DM")));
					item.setQC(cursor.getString(cursor.getColumnIndex("QC")));

					result.add(item);
				}
				cursor.close();
			}
			database.setTransactionSuccessful(); // 设置事务标志为成功
		} catch (Exception e) {

		} finally {
			database.endTransaction(); // 结束事务
			database.close();
		}
		return result;
	}

	// 插入车型代码[一个字母]
	public void insertTrainCodes(List<CzcxBean> trains) {
		// Only DM is stored per train type, so findTrainCodesByPrefix can return nothing but
		// codes.
		database = helper.getWritableDatabase();
		try {
			database.beginTransaction();
			if (database.isOpen()) {
				for (int i = 0; i < trains.size(); i++) {
					ContentValues values = new ContentValues();
					values.put("DM", trains.get(i).getDM());

					database.insert("cx", null, values);// 将上面的对象
				}
			}
			database.setTransactionSuccessful(); // 设置事务标志为成功

		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			database.endTransaction(); // 结束事务
		}
	}

	// 查询客户端路径列表
	public List<ZdczBean> queryRoutes(String province, String city,
			String district) {
		List<ZdczBean> result = null;// 某线上的站点集合

		// Rows are matched by full names, not codes; a null province or city is rejected when the
		// arguments are bound, the catch swallows that exception and the method returns null.
		database = helper.getReadableDatabase();
		try {
			database.beginTransaction();
			if (database.isOpen()) {
				Cursor cursor = null;
				// A non-null district adds DISTRICTQC to the filter: ("A", "B", "C") matches rows
				// with all three names, while ("A", "B", null) matches every district of city B in
				// province A.
				if (district != null) {
					cursor = database.query("zdcz", null,
							"PROVQC=? and CITYQC=? and DISTRICTQC=?",
							new String[] { province, city, district }, null,
							null, null);
				} else {
					cursor = database.query("zdcz", null,
							"PROVQC=? and CITYQC=?", new String[] { province,
									city }, null, null, null);
				}
				result = new ArrayList<ZdczBean>();
				while (cursor.moveToNext()) {
					ZdczBean item = new ZdczBean();
					// Only LJQC and LJDM are read back; the other eleven columns written by
					// insertRoutes are not copied into the bean.
					item.setLJQC(cursor.getString(cursor.getColumnIndex("LJQC")));
					item.setLJDM(cursor.getString(cursor.getColumnIndex("LJDM")));

					result.add(item);
				}
				cursor.close();
			}
			database.setTransactionSuccessful(); // 设置事务标志为成功

		} catch (Exception e) {

		} finally {
			database.endTransaction(); // 结束事务
			database.close();
		}
		return result;
	}

	// 客户端路线：发运地点所属的车站和路局
	public void insertRoutes(List<ZdczBean> routes) {
		database = helper.getWritableDatabase();
		try {
			database.beginTransaction();
			if (database.isOpen()) {
				for (int i = 0; i < routes.size(); i++) {
					ContentValues values = new ContentValues();
					// Copies all thirteen route fields, including the full names queryRoutes
					// filters on (PROVQC, CITYQC, DISTRICTQC) and codes it never reads.
					values.put("CITYQC", routes.get(i).getCITYQC());
					values.put("LJDM", routes.get(i).getLJDM());
					values.put("DISTRICTQC", routes.get(i).getDISTRICTQC());
					values.put("DBM", routes.get(i).getDBM());
					values.put("LJJC", routes.get(i).getLJJC());
					values.put("PYM", routes.get(i).getPYM());
					values.put("DISTRICTDM", routes.get(i).getDISTRICTDM());
					values.put("HZZM", routes.get(i).getHZZM());
					values.put("PROVDM", routes.get(i).getPROVDM());
					values.put("TMISM", routes.get(i).getTMISM());
					values.put("LJQC", routes.get(i).getLJQC());
					values.put("PROVQC", routes.get(i).getPROVQC());
					values.put("CITYDM", routes.get(i).getCITYDM());
					database.insert("zdcz", null, values);
				}
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			database.endTransaction(); // 结束事务
		}
	}

	// 根据id查火车站
	public CzcxBean findStationById(String id) {
		CzcxBean result = null;// 车票类型
		database = helper.getReadableDatabase();
		database.beginTransaction();
		try {
			if (database.isOpen()) {
				// Reads the wyfhcx table, not cz, and fills only ID and NAME; the break keeps the
				// first matching row, and null comes back when no row has that ID.
				Cursor cursor = database.query("wyfhcx", null, "ID=?",
						new String[] { id }, null, null, null);
				while (cursor.moveToNext()) {
					result = new CzcxBean();

					result.setNAME(cursor.getString(cursor.getColumnIndex("NAME")));
					result.setID(cursor.getString(cursor.getColumnIndex("ID")));
					break;
				}
				cursor.close();
			}
			database.setTransactionSuccessful(); // 设置事务标志为成功
		} catch (Exception e) {

		} finally {
			database.endTransaction(); // 结束事务
			database.close();
		}
		return result;
	}

	// 查询 火车车型代码 开始匹配
	public List<CzcxBean> findTrainCodesByPrefix(String prefix) {
		List<CzcxBean> result = null;// 车型集合
		database = helper.getReadableDatabase();
		database.beginTransaction();
		try {
			if (database.isOpen()) {
				Cursor cursor = database.rawQuery("SELECT * FROM cx WHERE DM LIKE ?",
						new String[] { prefix + "%" });
				result = new ArrayList<CzcxBean>();
				while (cursor.moveToNext()) {
					CzcxBean item = new CzcxBean();
					item.setDM(cursor.getString(cursor.getColumnIndex("DM")));
					result.add(item);
				}
				cursor.close();
			}

			database.setTransactionSuccessful(); // 设置事务标志为成功
		} catch (Exception e) {

		} finally {
			database.endTransaction(); // 结束事务
			database.close();
		}
		return result;
	}

	// 拼名代码
	public void insertPingMinEntries(List<PingMinBean> entries) {
		// pm rows hold DM, PMHZ and PYM; searchPingMin matches prefixes of PMHZ and PYM, while
		// getPingMinCode and hasPingMin need PMHZ to match exactly.
		database = helper.getWritableDatabase();
		try {
			database.beginTransaction();
			if (database.isOpen()) {
				for (int i = 0; i < entries.size(); i++) {
					ContentValues values = new ContentValues();
					values.put("DM", entries.get(i).getDM());
					values.put("PMHZ", entries.get(i).getPMHZ());
					values.put("PYM", entries.get(i).getPYM());
					database.insert("pm", null, values);// 将上面的对象
				}
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			database.endTransaction(); // 结束事务
		}
	}

	// 查询相似的拼名
	public List<PingMinBean> searchPingMin(String pingming) {
		List<PingMinBean> result = null;
		database = helper.getReadableDatabase();
		database.beginTransaction();
		try {
			if (database.isOpen()) {
				// 拼名中开头的
				Cursor cursor = database.rawQuery(
						"SELECT * FROM pm WHERE PMHZ LIKE ? LIMIT 50",
						new String[] { pingming + "%" });
				// 拼音开头的
				Cursor cc_pinyin = database.rawQuery(
						"SELECT * FROM pm WHERE PYM LIKE ? LIMIT 50",
						new String[] { pingming + "%" });

				// Two separate prefix searches, each capped at 50 rows, so up to 100 beans return,
				// PMHZ matches first and PYM matches after; a row matching both prefixes appears
				// twice, and PYM is never copied into the beans.
				result = new ArrayList<PingMinBean>();
				while (cursor.moveToNext()) {
					PingMinBean pingMinBean = new PingMinBean();
					pingMinBean.setPMHZ(cursor.getString(cursor.getColumnIndex("PMHZ")));
					pingMinBean.setDM(cursor.getString(cursor.getColumnIndex("DM")));
					result.add(pingMinBean);
				}

				while (cc_pinyin.moveToNext()) {
					PingMinBean pingMinBean = new PingMinBean();
					pingMinBean.setPMHZ(cc_pinyin.getString(cc_pinyin
							.getColumnIndex("PMHZ")));
					pingMinBean.setDM(cc_pinyin.getString(cc_pinyin
							.getColumnIndex("DM")));
					result.add(pingMinBean);
				}
				cursor.close();
				cc_pinyin.close();
			}

			database.setTransactionSuccessful(); // 设置事务标志为成功

		} catch (Exception e) {

		} finally {
			database.endTransaction(); // 结束事务
			database.close();
		}
		return result;
	}

	// 查找省份代码
	public String getProvinceCode(String provinceName) {
		// An empty string, not null, is returned when no row has that QC, when the handle is
		// closed or when the query fails; the break keeps the first DM if names repeat.
		String result = "";// 省份代码
		database = helper.getReadableDatabase();
		database.beginTransaction();
		try {
			if (database.isOpen()) {
				Cursor cursor = database.query("sheng", null, "QC=?",
						new String[] { provinceName }, null, null, null);
				while (cursor.moveToNext()) {
					result = cursor.getString(cursor.getColumnIndex("DM"));
					break;
				}
				cursor.close();
			}
			database.setTransactionSuccessful(); // 设置事务标志为成功

		} catch (Exception e) {

		} finally {
			database.endTransaction(); // 结束事务
			database.close();
		}
		return result;
	}

	// 获取拼名的代码
	public String getPingMinCode(String pingming) {
		// Same lookup as getProvinceCode but on pm: the DM of the first row whose PMHZ equals the
		// argument exactly, or "".
		String result = "";
		database = helper.getReadableDatabase();
		database.beginTransaction();
		try {
			if (database.isOpen()) {
				Cursor cursor = database.query("pm", null, "PMHZ=?",
						new String[] { pingming }, null, null, null);
				while (cursor.moveToNext()) {
					result = cursor.getString(cursor.getColumnIndex("DM"));
					break;
				}
				cursor.close();
			}
			database.setTransactionSuccessful(); // 设置事务标志为成功

		} catch (Exception e) {

		} finally {
			database.endTransaction(); // 结束事务
			database.close();
		}
		return result;
	}

	/**
	 * hasTrainStation is not consulted here, so the same HZZM can be stored more than once.
	 */
	public void insertTrainStations(List<CheZhanBean> chezhanItems) {
		database = helper.getWritableDatabase();
		try {
			database.beginTransaction();
			if (database.isOpen()) {
				for (int i = 0; i < chezhanItems.size(); i++) {
					ContentValues values = new ContentValues();
					values.put("HZZM", chezhanItems.get(i).getHZZM());
					values.put("TMISM", chezhanItems.get(i).getTMISM());
					values.put("DBM", chezhanItems.get(i).getDBM());
					values.put("PYM", chezhanItems.get(i).getPYM());
					database.insert("chezhan", null, values);// 将上面的对象
				}
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			database.endTransaction(); // 结束事务
		}
	}

	// 检查拼名库中是否存在拼名
	public boolean hasPingMin(String pingming) {
		database = helper.getReadableDatabase();
		database.beginTransaction();
		try {
			if (database.isOpen()) {
				Cursor cursor = database.query("pm", null, "PMHZ=?",
						new String[] { pingming }, null, null, null);
				try {
					while (cursor.moveToNext()) {
						// Returning here skips setTransactionSuccessful, so the finally blocks
						// close the cursor and end the transaction as rolled back; nothing was
						// written, so only the returned answer matters.
						return true;
					}
				} finally {
					cursor.close();
				}
			}
			database.setTransactionSuccessful(); // 设置事务标志为成功

		} catch (Exception e) {

		} finally {
			database.endTransaction(); // 结束事务
			database.close();
		}
		// False also covers a closed handle and any swallowed query exception, not only a missing
		// PMHZ.
		return false;
	}

	// 检查车站表中是否存在车站
	public boolean hasTrainStation(String hzzm) {
		// Same pattern as hasPingMin, matched exactly against chezhan.HZZM as written by
		// insertTrainStations.
		database = helper.getReadableDatabase();
		database.beginTransaction();
		try {
			if (database.isOpen()) {
				Cursor cursor = database.query("chezhan", null, "HZZM=?",
						new String[] { hzzm }, null, null, null);
				try {
					while (cursor.moveToNext()) {
						return true;
					}
				} finally {
					cursor.close();
				}
			}
			database.setTransactionSuccessful(); // 设置事务标志为成功

		} catch (Exception e) {

		} finally {
			database.endTransaction(); // 结束事务
			database.close();
		}
		return false;
	}
}
