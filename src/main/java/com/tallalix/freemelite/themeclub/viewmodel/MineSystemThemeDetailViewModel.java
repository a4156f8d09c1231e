/*
 * bindLifecycle sets mSystemThemeBean in one of two ways: at once from the intent extra, or later
 * from a background scan of all theme rows for the package Settings reports in use. Observers must
 * therefore cope with the value arriving after binding, or never arriving.
 */
package com.tallalix.freemelite.themeclub.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.tallalix.freemelite.themeclub.common.AsyncHandler;
import com.tallalix.freemelite.themeclub.db.ThemeClubDatabase;
import com.tallalix.freemelite.themeclub.db.entity.ThemeEntity;
import com.tallalix.launcher.config.Settings;

import java.io.Serializable;

/**
 * The theme the detail screen shows: the ThemeEntity of the extra EXTRA_THEME_ENTITY, else the row
 * of the theme in use.
 */
public class MineSystemThemeDetailViewModel extends AndroidViewModel {
    public static final String EXTRA_THEME_ENTITY = "themeEntity";

    public final MutableLiveData<ThemeEntity> mSystemThemeBean = new MutableLiveData<>();

    public MineSystemThemeDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public void bindLifecycle(LifecycleOwner owner) {
        // Once a theme is set, later calls keep it and do not look it up again.
        if (mSystemThemeBean.getValue() != null) {
            return;
        }
        // Only an Activity owner has an intent to read, so any other owner goes straight to the
        // lookup.
        Serializable extra = owner instanceof Activity ? ((Activity) owner).getIntent().getSerializableExtra(EXTRA_THEME_ENTITY) : null;
        if (extra instanceof ThemeEntity) {
            mSystemThemeBean.setValue((ThemeEntity) extra);
            return;
        }
        // The package in use is read before posting, on the caller's thread.
        final String inUse = Settings.getThemePackageName(getApplication());
        AsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ThemeEntity entity : ThemeClubDatabase.getInstance(getApplication()).themeDao().getAllTheme()) {
                    if (entity.getPackageName().equals(inUse)) {
                        // postValue may be called from any thread, which suits this loop inside
                        // AsyncHandler's task. The first matching row wins, and with no match the
                        // value stays null.
                        mSystemThemeBean.postValue(entity);
                        return;
                    }
                }
            }
        });
    }
}
