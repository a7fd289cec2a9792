/*
 * Shows one sheet of a bundled spreadsheet as a colored table. onCreate reads the sheet name from
 * the "par" extra, and loadWuliuData parses that sheet from the asset workbook into WuliuItem rows
 * using jxl. Only after that is ItemAdapter attached, so the list sees the filled items. In
 * columns three to six, a "$" cell, or one with two leading spaces, becomes "×" and is painted
 * red; any other value there is painted green. The activity keeps itself in Constant.activitys
 * while it is alive.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import jxl.Sheet;
import jxl.Workbook;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.domain.WuliuItem;
import com.obrilio.trainexpress.utils.Constant;
import com.obrilio.trainexpress.utils.PopWindUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class WuliuDetail extends Activity implements View.OnClickListener {
	private PopWindUtils popWindUtils;
	/**
	 * If loading throws before any row is read, this stays empty and the adapter reports a count
	 * of 0.
	 */
	private ArrayList<WuliuItem> items = new ArrayList<WuliuItem>();
	private String wuliuPar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wuliu_detail);
		// Paired with the removal in onDestroy, so the shared list drops this instance when the
		// screen is destroyed.
		Constant.activitys.add(this);
		popWindUtils = new PopWindUtils(this);
		Intent intent = getIntent();
		wuliuPar = intent.getStringExtra("par");
		ListView lv = (ListView) findViewById(R.id.lv_wuliu_detail);
		// Must run before setAdapter, because loadWuliuData assigns a new list object and the
		// adapter reads items through the field on every call.
		loadWuliuData();
		lv.setAdapter(new ItemAdapter());
	}

	@Override
	protected void onDestroy() {
		Constant.activitys.remove(this);
		super.onDestroy();
	}

	class ItemAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View home_item_view;
			ViewHolder holder;
			// A fresh row inflates the layout and caches its nine cells in a holder; a recycled
			// row reuses the holder stored in its tag.
			if (convertView == null) {
				home_item_view = View.inflate(WuliuDetail.this,
						R.layout.item_wuliu_detail, null);
				holder = new ViewHolder();
				holder.cell1 = (TextView) home_item_view.findViewById(R.id.t1);
				holder.cell2 = (TextView) home_item_view.findViewById(R.id.t2);
				holder.cell3 = (TextView) home_item_view.findViewById(R.id.t3);
				holder.cell4 = (TextView) home_item_view.findViewById(R.id.t4);
				holder.cell5 = (TextView) home_item_view.findViewById(R.id.t5);
				holder.cell6 = (TextView) home_item_view.findViewById(R.id.t6);
				holder.cell7 = (TextView) home_item_view.findViewById(R.id.t7);
				holder.cell8 = (TextView) home_item_view.findViewById(R.id.t8);
				holder.cell9 = (TextView) home_item_view.findViewById(R.id.t9);
				home_item_view.setTag(holder);
			} else {
				home_item_view = convertView;
				holder = (ViewHolder) home_item_view.getTag();
			}

			WuliuItem item = items.get(position);
			holder.cell1.setText(item.t1);
			holder.cell2.setText(item.t2);
			// The color is set in both branches because rows are recycled; setting only red would
			// leave a reused row red for a later green value.
			if ("×".equals(item.t3)) {
				holder.cell3.setTextColor(Color.RED);
			}else
			{
				holder.cell3.setTextColor(Color.GREEN);
			}
			holder.cell3.setText(item.t3);
			if ("×".equals(item.t4)) {
				holder.cell4.setTextColor(Color.RED);
			}else
			{
				holder.cell4.setTextColor(Color.GREEN);
			}
			holder.cell4.setText(item.t4);
			if ("×".equals(item.t5)) {
				holder.cell5.setTextColor(Color.RED);
			}else
			{
				holder.cell5.setTextColor(Color.GREEN);
			}
			holder.cell5.setText(item.t5);
			if ("×".equals(item.t6)) {
				holder.cell6.setTextColor(Color.RED);
			}else
			{
				holder.cell6.setTextColor(Color.GREEN);
			}
			holder.cell6.setText(item.t6);
			holder.cell7.setText(item.t7);
			holder.cell8.setText(item.t8);
			holder.cell9.setText(item.t9);
			return home_item_view;
		}

		class ViewHolder {
			TextView cell1, cell2, cell3, cell4, cell5, cell6, cell7, cell8,
					cell9;

		}

	}

	private void loadWuliuData() {// 获取xls文件
		Workbook wb = null;
		InputStream in = null;
		try {

			in = getAssets().open("bbb.xls");
			wb = Workbook.getWorkbook(in);
			wb.getSheets();
			Sheet sheet = wb.getSheet(wuliuPar);

			int rowCount = sheet.getRows(); // 获取所有行
			int colCount = sheet.getColumns(); // 获取所有列
			items = new ArrayList<WuliuItem>();
			// Data starts at row index 3 and the last sheet row is skipped: with 10 rows, rows 3
			// through 8 become six items.
			for (int i = 3; i < rowCount - 1; i++) {
				WuliuItem item = new WuliuItem();
				// Columns past index 8 are visited but ignored; with fewer than nine columns the
				// remaining fields stay null.
				for (int j = 0; j < colCount; j++) {
					if (j == 0) {
						item.t1 = sheet.getCell(j, i).getContents();
					} else if (j == 1) {
						item.t2 = sheet.getCell(j, i).getContents();
					} else if (j == 2) {
						String tString = sheet.getCell(j, i).getContents();
						// Only an exact "$" or two spaces followed by "$" count as the mark; a
						// value such as " $" is shown unchanged.
						if ("$".equals(tString) || "  $".equals(tString)) {
							item.t3 = "×";
						} else {
							item.t3 = sheet.getCell(j, i).getContents();
						}

					} else if (j == 3) {
						String tString = sheet.getCell(j, i).getContents();
						if ("$".equals(tString) || "  $".equals(tString)) {
							item.t4 = "×";
						} else {
							item.t4 = sheet.getCell(j, i).getContents();
						}
					} else if (j == 4) {
						String tString = sheet.getCell(j, i).getContents();
						if ("$".equals(tString) || "  $".equals(tString)) {
							item.t5 = "×";
						} else {
							item.t5 = sheet.getCell(j, i).getContents();
						}
					} else if (j == 5) {
						String tString = sheet.getCell(j, i).getContents();
						if ("$".equals(tString) || "  $".equals(tString)) {
							item.t6 = "×";
						} else {
							item.t6 = sheet.getCell(j, i).getContents();
						}
					} else if (j == 6) {
						item.t7 = sheet.getCell(j, i).getContents();
					} else if (j == 7) {
						item.t8 = sheet.getCell(j, i).getContents();
					} else if (j == 8) {
						item.t9 = sheet.getCell(j, i).getContents();
					}
				}
				items.add(item);

			}
			for (WuliuItem wuliuItem : items) {
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (wb != null) {
				wb.close();
			}
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		default:
			break;
		}

	}
}
