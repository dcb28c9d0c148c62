// Stand-in for the PG library (com.baoyz.pg.PG), which no registry serves: wraps a bean in its
// generated Bean$$Parcelable subclass, so it can go into an Intent or Bundle and come back as the bean.
package com.baoyz.pg;

public class PG {

    /**
     * Returns obj itself when it is already an android.os.Parcelable (or null), else a new
     * obj-class$$Parcelable made from obj; throws IllegalArgumentException when that class is missing.
     */
    public static android.os.Parcelable convertParcelable(Object obj) {
        if (obj == null || obj instanceof android.os.Parcelable) {
            return (android.os.Parcelable) obj;
        }
        try {
            Class<?> type = Class.forName(obj.getClass().getName() + "$$Parcelable", true,
                    obj.getClass().getClassLoader());
            return (android.os.Parcelable) type.getConstructor(obj.getClass()).newInstance(obj);
        } catch (Exception e) {
            throw new IllegalArgumentException("No parcelable wrapper for " + obj.getClass().getName(), e);
        }
    }
}
