/*
 * Map helpers for ordering request parameters: one re-sorts entries by the number each key starts
 * with, the other concatenates sorted key and value pairs into one string for signing.
 */
package cn.bririnex.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MapUtil {

	/**
	 * 按照key(数字类型前缀)值进行排序
	 * @param map
	 * @return
	 */
	public static Map<String,String> sortByNumericKey(Map<String,String> map){
		if(map==null || map.isEmpty()){
			// Null and empty input both give null rather than an empty map.
			return null;
		}
		// Keys "10a", "2b" and "b" parse to 10, 2 and 0 and come out as "b", "2b", "10a".
		Map<String,String> sortedmap = new TreeMap<String,String>(new NumericPrefixComparator());
		sortedmap.putAll(map);
		return sortedmap;
	}

	/**
	 * 解析带有数字前缀字符串的int数字
	 * @param str
	 * @return
	 */
	private static int parseLeadingInt(String str) {

		int index = 0;
		try {
			Pattern p = Pattern.compile("^\\d+");
			Matcher m = p.matcher(str);
			if (m.find()) {
				// Keys without leading digits stay 0; digits too large for an int throw
				// NumberFormatException, which is caught, so those give 0 as well.
				index = Integer.valueOf(m.group());
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return index;
	}

	/**
	 * 按key排序后拼接签名字符串(不含SignData)
	 * @param params
     * @return
     */
	public static String buildSignString(Map<String, String> params) {

		String signString = "";
		List<Map.Entry<String, String>> infoIds = new ArrayList<Map.Entry<String, String>>(params.entrySet());
		Collections.sort(infoIds, new MapEntryUtils.EntryKeyComparator());//key排序
		for (Iterator<Map.Entry<String, String>> iterator = infoIds.iterator(); iterator.hasNext(); ) {
			Map.Entry<String, String> entry = iterator.next();
			// Null or empty values and the SignData key are skipped; the rest join as key then
			// value with no separator, so a=1 followed by b=2 gives "a1b2".
			if(entry.getValue()!=null && !entry.getValue().equals("") && !entry.getKey().equals("SignData")){
				signString+=entry.getKey()+entry.getValue();
			}
		}
		return signString;
	}

	/**
	 * 数字类型前缀比较器
	 */
	static final class NumericPrefixComparator implements Comparator {
		@Override
		public int compare(Object o1, Object o2) {
			return compareNumericPrefix((String) o1, (String) o2);
		}

		public int compareNumericPrefix(String str1, String str2) {

			int int1 = 0;
			int int2 = 0;
			try {
				int1 = parseLeadingInt(str1);
				int2 = parseLeadingInt(str2);
			} catch (Exception e) {
				int1 = 0;
			}
			// Ties on the number fall back to String.compareTo, so only identical keys compare
			// equal and no distinct TreeMap keys are merged.
			return int1 != int2 ? int1 - int2 : str1.compareTo(str2);
		}
	}
}
