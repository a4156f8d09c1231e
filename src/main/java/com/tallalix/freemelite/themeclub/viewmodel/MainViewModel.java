/*
 * bindLifecycle fills mTabInfosWrapper once with two TabModels, each holding a title, an icon and
 * a tag. Those tags later become the pages' source flags.
 */
package com.tallalix.freemelite.themeclub.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.model.TabModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of the theme club's main screen: own themes and own wallpapers.
 */
public class MainViewModel extends AndroidViewModel {
    public final MutableLiveData<List<TabModel>> mTabInfosWrapper = new MutableLiveData<>();

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    public void bindLifecycle(LifecycleOwner owner) {
        // After the first call the value is set, so a repeated call, as from a recreated screen
        // sharing this view model, keeps the existing list and sends no new value.
        if (mTabInfosWrapper.getValue() != null) {
            return;
        }
        Application app = getApplication();
        List<TabModel> tabs = new ArrayList<>();
        tabs.add(new TabModel(app.getString(R.string.theme_club_system_theme_title), R.drawable.themeclub_tab_theme, ThemeClubConfig.FragmentTag.MINE_THEME_FRAGMENT));
        tabs.add(new TabModel(app.getString(R.string.theme_club_system_wallpaper_title), R.drawable.themeclub_tab_wallpaper, ThemeClubConfig.FragmentTag.MINE_WALLPAPER_FRAGMENT));
        // setValue must run on the main thread, so bindLifecycle has to be called there.
        mTabInfosWrapper.setValue(tabs);
    }
}
