/*
 * Abstract ConstraintLayout base for a swipe-down search panel whose subclasses supply the motion,
 * closing and wallpaper-drawing behaviour. Every constructor calls init to cache the context and
 * the hosting activity, and a separate lazyInit call then asks for storage permissions, obtains a
 * SearchHelper, loads its data and redraws the wallpaper. While the view is attached to a window,
 * a broadcast receiver for wallpaper changes calls the subclass's updateWallpaper, and detaching
 * unregisters it. Static helpers read and write the "launcher_settings" preferences, and
 * setBackground blurs the system wallpaper into an ImageView.
 */
package com.tallalix.swipedownsearch;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tallalix.freemelite.common.util.BitmapUtils;
import com.tallalix.swipedownsearch.helper.SearchHelper;
import com.tallalix.swipedownsearch.utils.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import jp.wasabeef.blurry.Blurry;

public abstract class BaseSearchView extends ConstraintLayout {
    /**
     * Preference keys exposed to other code. Only SEARCH_BUTTON_TYPE is written in this class,
     * through put_search_button_type.
     */
    public static final String PREFER_SEARCH_LIKE_APP_SHOW = "search_like_app_show";
    public static final String SWIPEDOWNSEARCH_LIKEAPP_CONFIG = "launcher_swipedownsearch_likeapp_config";
    public static final String SEARCH_BUTTON_TYPE = "launcher_swipedownsearch_search_button_type";
    /**
     * Static, so one value is shared by all instances. It is passed to each PatchProxy.proxy call
     * below, and whenever that call reports isSupported the method returns at once, or returns the
     * proxy's result, without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from getContext() in init, which every constructor calls, so it is available to all
     * later methods, including the receiver registration.
     */
    protected Context context;
    /**
     * May be null when AppUtils.findActivity finds no activity; requestPermissions then skips the
     * request.
     */
    protected Activity activity;
    /**
     * Null until lazyInit runs, so getSearchHelper returns null before then.
     */
    protected SearchHelper searchHelper;

    /**
     * Non-null from the first attach until detach. onDetachedFromWindow clears it, so the next
     * attach builds a fresh receiver.
     */
    private WallpaperReceiver wallpaperReceiver;

    public BaseSearchView(Context context) {
        super(context);
        init();
    }

    public BaseSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Writes into the same private "launcher_settings" file that the getters read. apply() updates
     * the in-memory preferences at once and writes to disk in the background, so a later getString
     * or getBoolean in the same process already sees the value.
     */
    private static void putInt(@NonNull Context context,
                               @NonNull String key,
                               int intValue) {
        // The int is boxed into an Integer for the Object[] argument array, while Integer.TYPE
        // records the primitive parameter type.
        if (PatchProxy.proxy(new Object[]{context, key, new Integer(intValue)}, null, changeQuickRedirect, true, 8312, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final SharedPreferences.Editor sp = context.getSharedPreferences("launcher_settings", Context.MODE_PRIVATE).edit();
        sp.putInt(key, intValue);
        sp.apply();
    }

    public abstract boolean closeSearchView(int from);

    public abstract void move(float offset);

    public abstract void moveIn();

    public abstract void moveOut();

    public abstract void backOnAnimationEnd(Animator animator);

    public abstract void backOnAnimationStart(Animator animator);

    /**
     * Called by lazyInit and again by the wallpaper receiver each time the system wallpaper
     * changes.
     */
    public abstract void updateWallpaper();

    public abstract void slideIn();

    /**
     * Creates the receiver object only if none exists but registers it on every call, so each
     * registration must be matched by the unregister in onDetachedFromWindow.
     */
    private void registerWallpaperReceiver() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8307, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null == wallpaperReceiver) {
            wallpaperReceiver = new WallpaperReceiver(new WallpaperReceiver.ReceiveCallBack() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void callback() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8318, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // The qualified BaseSearchView.this reaches the outer view from inside the
                    // anonymous callback, which has no updateWallpaper of its own.
                    BaseSearchView.this.updateWallpaper();
                }
            });
        }

        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        // Uses the context cached by init, which the constructors have already run before the view
        // can be attached.
        context.registerReceiver(wallpaperReceiver, intentFilter);
    }

    public static boolean getBoolean(@NonNull Context context,
                                     @NonNull String key,
                                     boolean defaultValue) {
        // The boolean is passed to PatchProxy as a Byte holding 1 or 0, while paramTypes records
        // it as Boolean.TYPE.
        Object[] args = {context, key, new Byte(defaultValue ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect quickRedirect = changeQuickRedirect;
        Class[] paramTypes = new Class[3];
        paramTypes[0] = Context.class;
        paramTypes[1] = String.class;
        paramTypes[2] = Boolean.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(args, null, quickRedirect, true, 8316, paramTypes, Boolean.TYPE);
        if (proxy.isSupported) {
            // A handled call returns the proxy's boxed Boolean instead of reading preferences.
            return ((Boolean) proxy.result).booleanValue();
        }
        SharedPreferences sp = context.getSharedPreferences("launcher_settings", Context.MODE_PRIVATE);
        // Returns defaultValue when the key is absent from "launcher_settings".
        return sp.getBoolean(key, defaultValue);
    }

    public static String getString(@NonNull Context context,
                                   @NonNull String key,
                                   @NonNull String defValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, key, defValue}, null, changeQuickRedirect, true, 8314, new Class[]{Context.class, String.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        SharedPreferences sp = context.getSharedPreferences("launcher_settings", Context.MODE_PRIVATE);
        // Returns defValue when the key is absent. SharedPreferences throws ClassCastException if
        // the key holds a value of another type.
        return sp.getString(key, defValue);
    }

    public static void putBoolean(@NonNull Context context,
                                  @NonNull String key,
                                  boolean boolValue) {
        if (PatchProxy.proxy(new Object[]{context, key, new Byte(boolValue ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8317, new Class[]{Context.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences.Editor sp = context.getSharedPreferences("launcher_settings", Context.MODE_PRIVATE).edit();
        sp.putBoolean(key, boolValue);
        // apply() makes the value visible to getBoolean immediately and persists it
        // asynchronously.
        sp.apply();
    }

    public static void putString(@NonNull Context context,
                                 @NonNull String key,
                                 @NonNull String value) {
        if (PatchProxy.proxy(new Object[]{context, key, value}, null, changeQuickRedirect, true, 8315, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences.Editor sp = context.getSharedPreferences("launcher_settings", Context.MODE_PRIVATE).edit();
        sp.putString(key, value);
        sp.apply();
    }

    public SearchHelper getSearchHelper() {
        return searchHelper;
    }

    public Context getmContext() {
        return context;
    }

    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8304, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Caches getContext() and resolves the hosting activity once, since the permission request
        // needs an Activity and not a wrapped context.
        context = getContext();
        activity = AppUtils.findActivity(context);
    }

    public void lazyInit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8305, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // ActivityCompat.requestPermissions returns at once and the answer arrives later through
        // the activity, so data loading below does not wait for the user's choice.
        requestPermissions();
        // From here on getSearchHelper returns this instance.
        searchHelper = SearchHelper.getHelper(context);
        searchHelper.loadSearchData();
        // Runs after the helper has loaded its data, so a subclass redrawing the wallpaper can
        // already rely on searchHelper being set.
        updateWallpaper();
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8308, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The superclass is notified before the receiver starts listening.
        super.onAttachedToWindow();
        registerWallpaperReceiver();
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8309, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // the call is guarded. Clearing the field afterwards lets the next attach create and
        // register a new receiver.
        if (null != wallpaperReceiver) {
            context.unregisterReceiver(wallpaperReceiver);
            wallpaperReceiver = null;
        }
    }

    /**
     * Stores the type under SEARCH_BUTTON_TYPE in "launcher_settings" through the private putInt
     * helper.
     */
    public void put_search_button_type(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 8311, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        putInt(context, SEARCH_BUTTON_TYPE, type);
    }

    /**
     * Plain holder that pairs an index with a list of package names. It has no logic and no
     * defaults beyond 0 and null.
     */
    public static class GetPkg {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int index;
        private List<String> packages;

        public int getIndex() {
            return index;
        }

        public List<String> getPackages() {
            return packages;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setPackages(List<String> packages) {
            this.packages = packages;
        }
    }

    public void requestPermissions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8306, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both storage permissions are requested whenever either one is missing. Nothing is
        // requested when no activity was found.
        if (activity != null && (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {

            // The request goes through the activity resolved in init, so a wrapped context works. The
            // activity's permission result callback receives request code 1123.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1123);
        }
    }

    /**
     * Reads the current system wallpaper, scales it down to about half the screen size and draws a
     * blurred copy into imageView. A null imageView or a missing read permission leaves the view
     * unchanged.
     */
    public void setBackground(ImageView imageView) {
        DisplayMetrics metrics;
        if (PatchProxy.proxy(new Object[]{imageView}, this, changeQuickRedirect, false, 8310, new Class[]{ImageView.class}, Void.TYPE).isSupported || imageView == null) {
            return;
        }
        // Reading the wallpaper drawable here depends on READ_EXTERNAL_STORAGE, so without it the
        // method returns before touching WallpaperManager.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager
                .PERMISSION_GRANTED) {
            return;
        }
        WallpaperManager manager = WallpaperManager.getInstance(context);
        Drawable wallpaperDrawable = manager.getDrawable();
        // A live or missing wallpaper has no bitmap to blur.
        Bitmap bitmap = wallpaperDrawable instanceof BitmapDrawable ? ((BitmapDrawable) wallpaperDrawable).getBitmap() : null;
        if (bitmap != null) {
            // A recycled bitmap can no longer be drawn or scaled, so it is skipped.
            if (!bitmap.isRecycled()) {
                metrics = context.getResources().getDisplayMetrics();
                // Targets half the display size: on a 1080x2340 screen the request is 540x1170.
                // The helper's result may be null, which the next check handles.
                bitmap = BitmapUtils.decodeSampleFromBitmap(bitmap, metrics.widthPixels / 2, metrics.heightPixels / 2, "SearchView");

                if (bitmap != null) {
                    // sampling(10) shrinks the bitmap by that factor before a radius-30 blur, so a
                    // 540x1170 input is blurred at about 54x117 and then shown in imageView.
                    Blurry.with(context)
                            .radius(30)
                            .sampling(10)
                            .from(bitmap)
                            .into(imageView);
                }
            }
        }
    }
}
