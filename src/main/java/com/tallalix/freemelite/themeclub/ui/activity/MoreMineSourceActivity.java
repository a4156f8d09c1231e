/*
 * Shows the full grid of the user's own themes or wallpapers, as chosen by the "moremineflag"
 * extra. onCreate reads the flag, sets a light status bar and the view model, then sets the
 * layout. It passes the flag to the view model and binds the toolbar's event handler. Finally it
 * sets the title and builds the three-column list, whose adapter also receives the flag.
 */
package com.tallalix.freemelite.themeclub.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.common.util.StatusBarUtil;
import com.tallalix.freemelite.themeclub.databinding.ActivityMoreMineSourceBinding;
import com.tallalix.freemelite.themeclub.event.SubjectEventHandler;
import com.tallalix.freemelite.themeclub.ui.SpaceItemDecoration;
import com.tallalix.freemelite.themeclub.ui.adapter.MoreMineSourceAdapter;
import com.tallalix.freemelite.themeclub.viewmodel.MoreMineSourceViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MoreMineSourceActivity extends BaseAppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ActivityMoreMineSourceBinding binding;
    private MoreMineSourceViewModel viewModel;
    /**
     * Read from the "moremineflag" extra; MINE_THEME_FRAGMENT and MINE_WALLPAPER_FRAGMENT select a
     * title in initToolbar, and it is passed to the view model and the adapter.
     */
    private int sourceFlag;

    private void initRecyclerView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2887, new Class[0], Void.TYPE).isSupported) {
            // The adapter takes the view model, this activity and the flag.
            MoreMineSourceAdapter adapter = new MoreMineSourceAdapter(this.viewModel, this, this.sourceFlag);
            // The grid has three items per row.
            GridLayoutManager moreMineManager = new GridLayoutManager(this, 3);
            this.binding.moreMineThemeRecyclerview.setLayoutManager(moreMineManager);
            this.binding.moreMineThemeRecyclerview.setAdapter(adapter);
            // The spacing comes from a dimension resource, converted to whole pixels.
            this.binding.moreMineThemeRecyclerview.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.theme_club_mine_single_download_wallpaper_padding_bottom)));
        }
    }

    private void initToolbar() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2888, new Class[0], Void.TYPE).isSupported) {
            // The back control uses a selector drawable, so its look follows its pressed state.
            this.binding.moreMineThemeTopToolbar.ivSubjectThemeLeftBack.setBackgroundResource(R.drawable.theme_club_left_back_selector);
            // The own-themes flag gives the system theme title and the own-wallpapers flag the
            // system wallpaper title. Any other value leaves the title unset.
            if (this.sourceFlag != ThemeClubConfig.FragmentTag.MINE_THEME_FRAGMENT) {
                if (this.sourceFlag == ThemeClubConfig.FragmentTag.MINE_WALLPAPER_FRAGMENT) {
                    this.binding.moreMineThemeTopToolbar.tvSubjectThemeName.setText(getResources().getString(R.string.theme_club_system_wallpaper_title));
                }
            } else {
                this.binding.moreMineThemeTopToolbar.tvSubjectThemeName.setText(getResources().getString(R.string.theme_club_system_theme_title));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2886, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            Intent intent = getIntent();
            if (intent != null) {
                // With no intent or no extra, the flag is 0.
                this.sourceFlag = intent.getIntExtra("moremineflag", 0);
            }
            StatusBarUtil.StatusBarLightMode(this, true);
            this.viewModel = new ViewModelProvider(this).get(MoreMineSourceViewModel.class);
            this.viewModel.bindLifecycle(this);
            // The layout must be bound before the toolbar and recycler view are set up, since both
            // go through binding.
            this.binding = DataBindingUtil.setContentView(this, R.layout.activity_more_mine_source);
            // The flag reaches the view model before the adapter that reads it is built.
            this.viewModel.setSourceFlag(this.sourceFlag);
            // A SubjectEventHandler is bound to the toolbar layout to handle its clicks.
            this.binding.moreMineThemeTopToolbar.setSubjectEvent(new SubjectEventHandler());
            initToolbar();
            initRecyclerView();
        }
    }
}
