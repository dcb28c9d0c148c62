// Stand-in for the indexlistview library's string matcher (obfuscated as com.zeno.indexlistview.d),
// which no registry serves: a(value, keyword) tells whether value starts with keyword, ignoring case.
package com.zeno.indexlistview;

public class d {

    public static boolean a(String value, String keyword) {
        return value != null && keyword != null && value.toUpperCase().startsWith(keyword.toUpperCase());
    }
}
