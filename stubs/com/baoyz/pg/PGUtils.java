// Stand-in for the PG library (com.baoyz.pg.PGUtils), which no registry serves: what the generated
// Bean$$Parcelable classes call to copy a bean's fields into themselves and to write and read those
// fields (inherited ones too) to and from a Parcel. Lists and nested plain beans are written field by
// field; strings, numbers, booleans and Parcelables go through Parcel.writeValue.
package com.baoyz.pg;

import android.os.Parcel;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class PGUtils {

    private static final int NULL = 0;
    private static final int VALUE = 1;
    private static final int LIST = 2;
    private static final int BEAN = 3;

    /** Copies every field of from (a bean) into to (the bean's $$Parcelable subclass). */
    public static void clone(Object from, Object to) {
        try {
            for (Field field : fields(from.getClass())) {
                field.set(to, field.get(from));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void write(Object source, Parcel parcel) {
        try {
            for (Field field : fields(source.getClass())) {
                writeObject(field.get(source), parcel);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void read(Object target, Parcel parcel) {
        try {
            for (Field field : fields(target.getClass())) {
                field.set(target, readObject(parcel));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void writeObject(Object value, Parcel parcel) {
        if (value == null) {
            parcel.writeInt(NULL);
        } else if (value instanceof List) {
            parcel.writeInt(LIST);
            parcel.writeInt(((List<?>) value).size());
            for (Object item : (List<?>) value) {
                writeObject(item, parcel);
            }
        } else if (value instanceof android.os.Parcelable || value.getClass().getName().startsWith("java.")) {
            parcel.writeInt(VALUE);
            parcel.writeValue(value);
        } else {
            parcel.writeInt(BEAN);
            parcel.writeString(value.getClass().getName());
            write(value, parcel);
        }
    }

    private static Object readObject(Parcel parcel) throws Exception {
        switch (parcel.readInt()) {
            case VALUE:
                return parcel.readValue(PGUtils.class.getClassLoader());
            case LIST:
                int size = parcel.readInt();
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readObject(parcel));
                }
                return list;
            case BEAN:
                Constructor<?> constructor = Class.forName(parcel.readString()).getDeclaredConstructor();
                constructor.setAccessible(true);
                Object bean = constructor.newInstance();
                read(bean, parcel);
                return bean;
            default:
                return null;
        }
    }

    /** The instance fields of type and its superclasses, in a fixed order. */
    private static List<Field> fields(Class<?> type) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            Field[] declared = c.getDeclaredFields();
            Arrays.sort(declared, new Comparator<Field>() {
                @Override
                public int compare(Field a, Field b) {
                    return a.getName().compareTo(b.getName());
                }
            });
            for (Field field : declared) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    result.add(field);
                }
            }
        }
        return result;
    }
}
