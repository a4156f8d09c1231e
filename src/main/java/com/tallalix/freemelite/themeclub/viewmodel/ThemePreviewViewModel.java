/*
 * bindLifecycle copies the three intent extras into LiveData once per view model, and the preview
 * activity observes those values. getThemePreBitmap then decodes asset names against the stored
 * package.
 */
package com.tallalix.freemelite.themeclub.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.tallalix.freemelite.themeclub.common.util.ThemeInitUtils;

import java.util.ArrayList;

/**
 * The pictures of the preview pager, from the starting intent: EXTRA_IMAGE_LIST (picture paths,
 * or asset names of the theme package EXTRA_PACKAGE when that is given) and EXTRA_POSITION.
 */
public class ThemePreviewViewModel extends AndroidViewModel {
    public static final String EXTRA_IMAGE_LIST = "themePreviewImages";
    public static final String EXTRA_POSITION = "themePreviewPosition";
    public static final String EXTRA_PACKAGE = "themePreviewPackage";

    public final MutableLiveData<ArrayList<String>> mImagePathList = new MutableLiveData<>();
    /**
     * Holds the starting page, which is 0 when the intent has no position extra.
     */
    public final MutableLiveData<Integer> mPositionLive = new MutableLiveData<>();
    public final MutableLiveData<String> mPackageValue = new MutableLiveData<>();

    public ThemePreviewViewModel(@NonNull Application application) {
        super(application);
    }

    public void bindLifecycle(LifecycleOwner owner) {
        // A set list means the view model is already bound. A non-Activity owner has no intent, so
        // nothing is set.
        if (mImagePathList.getValue() != null || !(owner instanceof Activity)) {
            return;
        }
        Intent intent = ((Activity) owner).getIntent();
        // The activity reads the position when the list arrives, so it is set first.
        mPositionLive.setValue(intent.getIntExtra(EXTRA_POSITION, 0));
        // A missing extra leaves the package null.
        mPackageValue.setValue(intent.getStringExtra(EXTRA_PACKAGE));
        ArrayList<String> list = intent.getStringArrayListExtra(EXTRA_IMAGE_LIST);
        // A missing list becomes an empty one, so observers never receive null.
        mImagePathList.setValue(list != null ? list : new ArrayList<String>());
    }

    /**
     * A preview picture of the theme package, decoded from its assets.
     */
    public Bitmap getThemePreBitmap(String name) {
        // The package comes from the value bindLifecycle set, so this is only meaningful after
        // binding with a package present.
        return ThemeInitUtils.getThemePreview(getApplication(), mPackageValue.getValue(), name);
    }
}
