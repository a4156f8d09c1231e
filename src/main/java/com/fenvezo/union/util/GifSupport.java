/*
 * Reports whether the GIF view library is on the classpath and logs an integration error when it
 * is not; identity returns its argument unchanged.
 */
package com.fenvezo.union.util;

public class GifSupport {

    public static boolean isGifLibraryAvailable() {
        try {
            Class<?> cls = Class.forName("pl.droidsonroids.gif.GifImageView");
            return cls != null;
        } catch (Throwable e) {
            AdLog.error("fenvezo", "集成ADroi SDK需要依赖gif库，请参考相关接入文档");
            return false;
        }
    }

    public static String identity(String var) {
        return var;
    }
}
