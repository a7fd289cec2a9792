package com.obrilio.trainexpress.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The modal "loading" dialog shown while a request runs. show() and disMiss() may be called again
 * when the dialog is already showing or already closed.
 */
public class DialogUtils {
	private ProgressDialog dialog;

	public DialogUtils(Context context) {
		dialog = new ProgressDialog(context);
		dialog.setMessage("正在加载，请稍候...");
		dialog.setCanceledOnTouchOutside(false);
	}

	public void show() {
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	public void disMiss() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
