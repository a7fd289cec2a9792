/*
 * Draws a 4-character captcha on a 160 by 60 white bitmap and remembers its text in one shared
 * instance. Each createBitmap() call replaces the code that getCode() returns, so an earlier image
 * no longer matches.
 */
package com.obrilio.trainexpress.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * The local image captcha: createBitmap() draws a new random code, getCode() returns the code last
 * drawn.
 */
public class Code {
	private static final String CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";
	private static final int LENGTH = 4;
	private static final int WIDTH = 160;
	private static final int HEIGHT = 60;
	private static final Code instance = new Code();

	private final Random random = new Random();
	/**
	 * Null until createBitmap() first runs.
	 */
	private String code;

	public static Code getInstance() {
		return instance;
	}

	public Bitmap createBitmap() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < LENGTH; i++) {
			sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
		}
		code = sb.toString();
		Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(40);
		for (int i = 0; i < LENGTH; i++) {
			paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
			// Characters are placed 35 px apart starting at x 15 (15, 50, 85, 120), with a
			// baseline between 40 and 54. Colour parts below 150 keep the text dark on white.
			canvas.drawText(code.substring(i, i + 1), 15 + i * 35, 40 + random.nextInt(15), paint);
		}
		return bitmap;
	}

	public String getCode() {
		return code;
	}
}
