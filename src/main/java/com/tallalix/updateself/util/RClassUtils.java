package com.tallalix.updateself.util;

import android.content.res.Resources;

import java.lang.reflect.Field;

/**
 * 使用java reflect获取R文件中对应的变量的RUtils类
 * 类似 com.java.xxxx.R.drawable.test  com.java.xxxx.R.string.test  这类的格式获得变量值
 */
public class RClassUtils {

    private static final String RCOLOR = "color";
    private static final String RDRAWABLE = "drawable";
    private static final String RDIMEN = "dimen";
    private static final String RID = "id";

    private RClassUtils() {
    }


    /**
     * 根据给定的包名和值名获取值变量，默认从color类中获得对应的值变量。
     * 使用了java反射机制获得
     *
     * @param packageName 包名
     * @param name        名
     * @return int 颜色值的int
     */
    public static int getColorByName(String packageName, String name) {
        // Returns the R.color field, which is a resource id, not a resolved ARGB color.
        return getRFieldByNames(packageName, RCOLOR, name);
    }

    /**
     * 根据给定的包名和值名获取值变量，从dimen类中获得对应的值变量。
     * 使用了java反射机制获得
     *
     * @param packageName 包名
     * @param name        名
     * @return int 尺寸对应的int
     */
    public static int getDimenByName(String packageName, String name) {
        return getRFieldByNames(packageName, RDIMEN, name);
    }

    /**
     * 根据给定的包名和值名获取值变量，默认从drawable类中获得对应的值变量。
     * 通过系统Resources的getIdentifier获得
     *
     * @param packageName 包名
     * @param name        名
     * @return int drawable对应的int
     */
    public static int getDrawableByName(String packageName, String name) {
        return getResourceByName(name, RDRAWABLE, packageName);
    }

    /**
     * 返回按顺序优先的第一个，全部找不到则抛出NoSuchFieldException，没有给出名字则返回-1
     *
     * @param packageName 包名
     * @param names       名
     * @return int
     */
    public static int getDrawableByNames(String packageName, String... names) {
        return getRFieldByNames(packageName, RDRAWABLE, names);
    }

    /**
     * 根据给定的包名和值名获取值变量，从id类中获得对应的值变量。
     * 使用了java反射机制获得
     *
     * @param packageName 包名
     * @param name        名
     * @return id 值对应的int
     */
    public static int getIdByName(String packageName, String name)
            throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        return getRFieldByName(packageName, RID, name);
    }

    /**
     * 根据给定的包名，值的类别和值名获取值变量。
     * 使用了java反射机制获得
     *
     * @param packageName 包名
     * @param type        如"drawable"
     * @param name        名
     * @return 值对应的int
     */
    public static int getRFieldByName(String packageName, String type, String name)
            throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {

        // Nested R classes use '$' in their binary name; for example, "com.example" and "drawable"
        // give "com.example.R$drawable".
        Class rClass = Class.forName(packageName + ".R$" + type);
        Field field = rClass.getField(name);
        if (field != null) {
            // The field is static, so null is passed as the instance.
            return field.getInt(null);
        }
        return -1;
    }

    /**
     * 按顺序优先的第一个，全部找不到则抛出NoSuchFieldException，没有给出名字则返回-1
     *
     * @param packageName 包名
     * @param type        类型 如"drawable"
     * @param names       名
     * @return int
     */
    public static int getRFieldByNames(String packageName, String type, String... names) {
        try {
            Class rClass = Class.forName(packageName + ".R$" + type);

            // Only the latest miss is kept, so when every name fails, the thrown exception names
            // the last candidate.
            NoSuchFieldException exception = null;
            Field field;
            // Names are tried in the given order and the first existing field wins. An empty array
            // skips the loop and yields -1.
            for (String name : names) {
                field = null;
                try {
                    field = rClass.getField(name);
                } catch (NoSuchFieldException e) {
                    exception = e;
                }
                if (field != null) {
                    return field.getInt(null);
                }
            }
            if (exception != null) {
                throw exception;
            }
            return -1;
        } catch (Throwable e) {
            // Checked reflection exceptions are rethrown unwrapped, so callers need not declare
            // them.
            throw sneakyThrow(e);
        }
    }

    /**
     * The unchecked cast erases to Throwable, so the original exception is thrown as is. The
     * RuntimeException return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * 根据给定的包名，值名 ，值名所属类别获取对应的值变量
     *
     * @param name        值名
     * @param type        值类别
     * @param packageName 包名
     * @return int
     */
    public static int getResourceByName(String name, String type, String packageName) {
        // Arguments are used by position: the first is the entry name and the last is the package.
        // Resources.getSystem() sees only framework resources, and a miss returns 0.
        return Resources.getSystem().getIdentifier(name, type, packageName);
    }

}
