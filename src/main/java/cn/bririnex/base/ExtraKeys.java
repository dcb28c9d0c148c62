/*
 * Intent extra key names for ids, amounts and categories.
 */
package cn.bririnex.base;

public class ExtraKeys {
    public static String idKey = "id";
    public static String amountKey = "amount";
    public static String categoryKey = "category";
}
