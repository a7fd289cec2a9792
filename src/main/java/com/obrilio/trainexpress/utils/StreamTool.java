/*
 * Reads an input stream to its end in 1024-byte chunks and returns all of its bytes, closing the
 * stream; a 2500-byte stream takes reads of 1024, 1024 and 452.
 */
package com.obrilio.trainexpress.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamTool {

	public static byte[] getStreamBytes(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		while ((len = in.read(buffer)) != -1) {
			bos.write(buffer, 0, len);
		}
		byte[] data = bos.toByteArray();
		in.close();
		bos.close();
		return data;
	}
}
