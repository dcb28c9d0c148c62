/*
 * Computes MD5 digests of a string's bytes in the platform default charset and renders them as 32
 * lowercase hex characters, using two byte-to-hex loops that give the same text.
 */
package cn.bririnex.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
	public static String md5Hex(String src) throws NoSuchAlgorithmException {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(src.getBytes());
			StringBuffer sb = new StringBuffer();
			byte[] bs = messageDigest.digest();
			for (int i = 0; i < bs.length; ++i) {
				int a = bs[i];
				// Bytes are signed, so -1 becomes 255 and prints "ff"; values under 16 get a
				// leading zero, so 10 prints "0a".
				if (a < 0) {
					a += 256;
				}
				if (a < 16) {
					sb.append("0");
				}
				sb.append(Integer.toHexString(a));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Reached only if MD5 is unavailable, giving an empty string.
		return "";
	}

	public static final String md5Hash(String s) {
		char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		String hex = null;
		try {
			if (s != null) {
				byte[] bytes = s.getBytes();
				MessageDigest messageDigest = MessageDigest.getInstance("MD5");
				messageDigest.update(bytes);

				byte[] bs = messageDigest.digest();
				int j = bs.length;
				char[] chars = new char[j * 2];
				int k = 0;
				for (int i = 0; i < j; i++) {
					byte b = bs[i];
					// The high nibble is masked after the unsigned shift, so byte 0xAB picks
					// hexDigits[10] and hexDigits[11], giving "ab".
					chars[(k++)] = hexDigits[((b >>> 4) & 0xF)];
					chars[(k++)] = hexDigits[(b & 0xF)];
				}
				hex = new String(chars);
			}
		} catch (Exception e) {
		}
		// Null input, or any failure, returns null.
		return hex;
	}
}
