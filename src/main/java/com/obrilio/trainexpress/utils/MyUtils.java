/*
 * Static helpers for the app's UI and network code: logging, string and address conversions, input
 * checks, dialogs and simple file I/O. The only shared state is the logging switch here and the
 * activity list in Constant that commit unwinds.
 */
package com.obrilio.trainexpress.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyUtils {

	/**
	 * When true, printLog writes at error level; setting it to false silences all printLog output.
	 */
	private static boolean mark = true;

	public static void printLog(String tag, String str) {
		if (mark) {
			Log.e(tag, str);
		}
	}

	/**
	 * Reads until end of stream and decodes the bytes with the platform charset. The caller keeps
	 * ownership of the stream and must close it.
	 */
	public static String inputStream2String(final InputStream in)
			throws IOException {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		final byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) != -1;) {
			out.write(b, 0, n);
		}
		return out.toString();
	}
	
	

	public static String getUserIP(Context context){
		WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		// Masking with 0xFFFFFFFFL keeps a negative int as its unsigned 32-bit value before
		// formatting.
		String IPaddress = longToIP(wifiInfo.getIpAddress() & 0xFFFFFFFFL);
		
		 String ipString="127.0.0.1";
		 
		String	 ip[] = IPaddress.split("\\."); 
		 
		 try {
			String a =ip[3];
		String b =ip[2];
		String c =ip[1];
		String d =ip[0];
		 ipString=a+"."+b+"."+c+"."+d;
		
		 } catch (Exception e) {
			 
		 }
		 return ipString;
		}
		
	public static String longToIP(long longIp){
		StringBuffer sb = new StringBuffer("");
		// 直接右移24位
		sb.append(String.valueOf((longIp >>> 24)));
		sb.append(".");
		// 将高8位置0
		sb.append(String.valueOf((longIp & 0x00FFFFFF) >>> 16));
		sb.append(".");// 将高16位置0
		
		sb.append(String.valueOf((longIp & 0x0000FFFF) >>> 8));
		sb.append(".");
		sb.append(String.valueOf((longIp & 0x000000FF)));
		return sb.toString();
	}
	
	public static boolean hasNetwork(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		// Returns true only when an active network exists and reports itself as available.
		if (activeNetInfo != null && activeNetInfo.isAvailable()) {
			return true;
		}
		return false;
	}

	/**
	 * Converts full-width characters to half-width. The ideographic space U+3000 (12288) becomes a
	 * normal space, and U+FF01 to U+FF5E (65281 to 65374) shift down by 65248 to ASCII, so '０'
	 * (65296) becomes '0' (48). Null input throws.
	 */
	public static String ToDBC(String input) {
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288) {
				c[i] = (char) 32;
				continue;
			}
			if (c[i] > 65280 && c[i] < 65375) {
				c[i] = (char) (c[i] - 65248);
			}
		}
		return new String(c);
	}

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

	}

	public static String getDateMonth() {
		String[] monthstr = { "01", "02", "03", "04", "05", "06", "07", "08",
				"09", "10", "11", "12" };
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so it indexes the table directly; for example, 0 gives
		// "01".
		return c.get(Calendar.YEAR) + "-" + monthstr[c.get(Calendar.MONTH)];
	}

	/**
	 * 弹出提示信息对话框
	 * 
	 * @param title
	 *            提示框标题
	 * @param msg
	 *            提示窗口内容
	 * @param toHome
	 *            是否返回首页
	 */
	public static void commit(Context context, String title, String msg,
			boolean toHome) {
		AlertDialog.Builder ad = new AlertDialog.Builder(context);
		if (toHome) {
			ad.setTitle(title)
					.setMessage(msg + "\n" + "点击确定返回首页")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Finishes and removes the last activity size-1 times, leaving
									// only the first one; with four activities, three are closed
									// and the first stays.
									int c = Constant.activitys.size() - 1;
									for (int i = 0; i < c; i++) {
										Constant.activitys.get(
												Constant.activitys.size() - 1)
												.finish();
										Constant.activitys.remove(Constant.activitys
												.size() - 1);
									}
								}
							}).show();
		} else {
			ad.setTitle(title).setMessage(msg).setNegativeButton("确定", null)
					.show();
		}
	}
	
	/**
	 * 手机号段
	 */
	public static boolean isMobileNO(String inputStr) {
		// Accepts a 13, 15 or 18 prefix, a restricted third character and then eight digits. Null
		// input throws, unlike the check methods below.
		Pattern pattern = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0|1,5-9]))\\d{8}$");
		return pattern.matcher(inputStr).matches();
	}

	/**
	 * 验证匹配手机号和电话
	 */
	public static boolean checkMobileNumber(String inputStr) {
		boolean flag = false;
		try {
			// The whole string must match one alternative: a mobile number, or a landline such as
			// "010-12345678" (3-digit area code, 8 digits) or "0755-1234567" (4-digit area code, 7
			// digits). Null input is caught and yields false.
			Pattern regex = Pattern
					.compile("^(((13[0-9])|(15([0-3]|[5-9]))|(18[0-9]))\\d{8})|(0\\d{2}-\\d{8})|(0\\d{3}-\\d{7})$");
			Matcher matcher = regex.matcher(inputStr);
			flag = matcher.matches();
		} catch (Exception e) {
			flag = false;
		}
		return flag;
	}

	public static boolean checkCarId(String inputStr) {
		boolean flag = false;
		try {
			// Accepts 15 or 18 characters: 14 or 17 digits followed by one digit or letter. Null
			// input yields false.
			Pattern regex = Pattern.compile("(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])");
			Matcher matcher = regex.matcher(inputStr);
			flag = matcher.matches();
		} catch (Exception e) {
			flag = false;
		}
		return flag;
	}
	public static void writeFileSdcardFile(String fileName, String write_str) {
		try {

			// Overwrites any existing file and encodes the text as GBK. Failures are only printed,
			// so callers cannot tell whether the write succeeded.
			FileOutputStream fout = new FileOutputStream(fileName);
			try {
				byte[] bytes = write_str.getBytes("GBK");

				fout.write(bytes);
			} finally {
				fout.close();
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
	}
}
