/*
 * The constructor gets Room's theme LiveData at once, whatever the flag. setSourceFlag with the
 * wallpaper flag starts one background scan of DownloadConfig.getSaveDownloadPath and posts the
 * image paths it finds. The stored lifecycle owner is what MoreMineSourceAdapter observes with, so
 * bindLifecycle must come before the adapter is built.
 */
package com.tallalix.freemelite.themeclub.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tallalix.freemelite.themeclub.common.AsyncHandler;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.db.ThemeClubDatabase;
import com.tallalix.freemelite.themeclub.db.entity.ThemeEntity;
import com.tallalix.freemelite.themeclub.download.DownloadConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Own themes (flag 10: the installed rows of the theme table, kept current by Room) or own
 * wallpapers (flag 11: the pictures in the download folder).
 */
public class MoreMineSourceViewModel extends AndroidViewModel {
    public LiveData<List<ThemeEntity>> mThemeList;
    public final MutableLiveData<List<String>> mWallpaperList = new MutableLiveData<>();
    private LifecycleOwner lifecycleOwner;
    private int sourceFlag;

    public MoreMineSourceViewModel(@NonNull Application application) {
        super(application);
        // The theme LiveData exists for both flags, but the adapter only observes it when the
        // wallpaper flag is not set.
        mThemeList = ThemeClubDatabase.getInstance(application).themeDao().getAllTheme(1);
    }

    public void bindLifecycle(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public int getSourceFlag() {
        return sourceFlag;
    }

    public void setSourceFlag(int flag) {
        this.sourceFlag = flag;
        // Only the wallpaper flag starts work, and every such call scans the folder again. Any
        // other flag is just stored.
        if (flag == ThemeClubConfig.FragmentTag.MINE_WALLPAPER_FRAGMENT) {
            AsyncHandler.post(new Runnable() {
                @Override
                public void run() {
                    List<String> paths = new ArrayList<>();
                    // listFiles returns null when the path is missing or is not a directory, and
                    // that case ends with an empty list.
                    File[] files = new File(DownloadConfig.getSaveDownloadPath()).listFiles();
                    if (files != null) {
                        // File compares by pathname, so within the folder a.png comes before
                        // b.jpg.
                        Arrays.sort(files);
                        for (File file : files) {
                            // Lower-casing lets SEA.JPG match, while other endings such as .webp
                            // are skipped.
                            String name = file.getName().toLowerCase();
                            if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                                paths.add(file.getAbsolutePath());
                            }
                        }
                    }
                    // A list is always posted, even an empty one, so observers receive a value
                    // after every scan.
                    mWallpaperList.postValue(paths);
                }
            });
        }
    }
}
