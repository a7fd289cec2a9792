/*
 * Reads the first sheet of a bundled spreadsheet asset into Bean objects and shows them as
 * eight-column rows in a ListView. onCreate calls loadExcel before attaching BeanAdapter, so beans
 * is filled synchronously and the adapter reads the finished list by position.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import jxl.Sheet;
import jxl.Workbook;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.utils.Bean;
import com.obrilio.trainexpress.utils.Constant;
import com.obrilio.trainexpress.utils.PopWindUtils;

import java.util.ArrayList;

public class Testx extends Activity implements View.OnClickListener {
	private PopWindUtils popWindUtils;
	private ArrayList<Bean> beans;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.banlie);
		Constant.activitys.add(this);
		popWindUtils = new PopWindUtils(this);
		ListView listView = (ListView) findViewById(R.id.listv);
		loadExcel();
		BeanAdapter beanAdapter = new BeanAdapter();
		listView.setAdapter(beanAdapter);

	}

	@Override
	protected void onDestroy() {
		Constant.activitys.remove(this);
		super.onDestroy();
	}

	public void loadExcel() {
		try {
			// The workbook is opened from the app's assets through jxl and closed after the rows
			// have been copied into beans.
			Workbook workbook = Workbook.getWorkbook(getAssets().open("abcd.xls"));
			workbook.getSheets();
			Sheet rs = workbook.getSheet(0);
			int rows = rs.getRows();// 行数
			rs.getColumns();// 列数
			
			// 每个字段依次对应的列
			int[] cell = { 0, 2, 3, 4, 5, 6, 1, 7 };
			beans = new ArrayList<Bean>();
			// Rows 0 and 1 and the last row are skipped. With 10 rows, i runs from 2 to 8 and
			// yields 7 beans; with 3 or fewer rows the list stays empty.
			for (int i = 2; i < rows - 1; i++) {
				Bean bean = new Bean();
				for (int j = 0; j < cell.length; j++) {
					
					if (j == 0) {
						bean.par1 = rs.getCell(cell[j], i).getContents();
					} else if (j == 1) {
						bean.par2 = rs.getCell(cell[j], i).getContents();
					} else if (j == 2) {
						bean.par3 = rs.getCell(cell[j], i).getContents();
					} else if (j == 3) {
						bean.par4 = rs.getCell(cell[j], i).getContents();
					}else if (j == 4) {
						bean.par5 = rs.getCell(cell[j], i).getContents();
					}else if (j == 5) {
						bean.par6 = rs.getCell(cell[j], i).getContents();
					}else if (j == 6) {
						bean.par7 = rs.getCell(cell[j], i).getContents();
					}else if (j == 7) {
						bean.par8 = rs.getCell(cell[j], i).getContents();
					}
				}

				beans.add(bean);
			}
			
			for(Bean b :beans){
			}
			rs.getCell(0, 0).getContents();
			workbook.close();

		} catch (Exception e) {
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	/**
	 * 自定义适配器
	 * 
	 */
	class BeanAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// The row count is the size of beans as filled by loadExcel, and each row's id is
			// simply its position.
			return beans.size();
		}

		@Override
		public Object getItem(int position) {
			return beans.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// Each row view is inflated once and reused with its ViewHolder stored in the tag.
			// Each call therefore only rebinds the eight text fields to the Bean at this position.
			if (convertView == null) {
				convertView = View.inflate(Testx.this, R.layout.excel_item, null);
				viewHolder = new ViewHolder();
				viewHolder.col1 = (TextView) convertView.findViewById(R.id.text1);
				viewHolder.col2 = (TextView) convertView.findViewById(R.id.text2);
				viewHolder.col3 = (TextView) convertView.findViewById(R.id.text3);
				viewHolder.col4 = (TextView) convertView.findViewById(R.id.text4);
				viewHolder.col5 = (TextView) convertView.findViewById(R.id.text5);
				viewHolder.col6 = (TextView) convertView.findViewById(R.id.text6);
				viewHolder.col7 = (TextView) convertView.findViewById(R.id.text7);
				viewHolder.col8 = (TextView) convertView.findViewById(R.id.text8);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			Bean bean = beans.get(position);
			viewHolder.col1.setText(bean.par1);
			viewHolder.col2.setText(bean.par2);
			viewHolder.col3.setText(bean.par3);
			viewHolder.col4.setText(bean.par4);
			viewHolder.col5.setText(bean.par5);
			viewHolder.col6.setText(bean.par6);
			viewHolder.col7.setText(bean.par7);
			viewHolder.col8.setText(bean.par8);

			return convertView;
		}

		class ViewHolder {
			TextView col1, col2, col3, col4, col5, col6, col7, col8;
		}

	}


}
