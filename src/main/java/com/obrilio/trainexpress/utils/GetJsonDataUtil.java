package com.obrilio.trainexpress.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads an asset as UTF-8 text; an asset that cannot be read gives "".
 */
public class GetJsonDataUtil {

	public String getJson(Context context, String fileName) {
		StringBuilder sb = new StringBuilder();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
			for (String line; (line = reader.readLine()) != null; ) {
				sb.append(line).append('\n');
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
}
