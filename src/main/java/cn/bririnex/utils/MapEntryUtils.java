/*
 * Sorts map entries by key in String order, which compares characters one by one, so "10" sorts
 * before "9". A null key throws.
 */
package cn.bririnex.utils;

import java.util.Comparator;
import java.util.Map;

public class MapEntryUtils {

    /** Orders map entries by their keys. */
    public static class EntryKeyComparator implements Comparator<Map.Entry<String, String>> {
        @Override
        public int compare(Map.Entry<String, String> e1, Map.Entry<String, String> e2) {
            return e1.getKey().compareTo(e2.getKey());
        }
    }
}
