/*
 * Runs the theme club's main screen, a ViewPager whose pages are tied to a tab layout. On first
 * use the screen shows only a protocol dialog. Agreeing records acceptance, runs init and selects
 * a tab; cancelling finishes the activity. init requests storage permission, creates the view
 * model, sets the layout and observes the tab list, and each emitted list rebuilds the pager and
 * then the tabs. The "themeclubtype" extra picks the starting tab, at most once per intent, gated
 * by defaultPage. Every method first asks PatchProxy.proxy, and when it reports isSupported the
 * body is skipped.
 */
package com.tallalix.freemelite.themeclub.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.tallalix.commonxy.XyMainUtil;
import com.tallalix.commonxy.dialog.XyMainDialog;
import com.tallalix.commonxy.view.XyMainView;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.RuntimePermissionRequest;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.common.util.ThemeClubUtil;
import com.tallalix.freemelite.themeclub.databinding.ActivityMainThemeClubBinding;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubBottomTabItemBinding;
import com.tallalix.freemelite.themeclub.model.TabModel;
import com.tallalix.freemelite.themeclub.ui.adapter.ThemeClubPagerAdapter;
import com.tallalix.freemelite.themeclub.viewmodel.MainViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MainActivity extends BaseFragmentActivity {
    /**
     * Hook passed to every PatchProxy.proxy call in this class; each anonymous class declares its
     * own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ActivityMainThemeClubBinding binding;
    private LayoutInflater inflater;
    /**
     * Created only while the protocol is unaccepted; both of its callbacks cancel it.
     */
    private XyMainDialog dialog;

    private MainViewModel viewModel;

    /**
     * -1 means the tab for the current intent was already selected. Any other value re-arms
     * selection; it is 0 at start and after onNewIntent.
     */
    private int defaultPage = 0;

    /**
     * 延迟初始化
     */
    private void init() {
        // A supported proxy result means the call was handled elsewhere, so nothing below runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2860, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RuntimePermissionRequest.checkPermission(this, ThemeClubConfig.PermissionCode.STORAGE_REQUEST_CODE, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        viewModel.bindLifecycle(this);
        // The binding is created before the observer is registered because setupViewPager and
        // setupTabs both dereference it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_theme_club);
        viewModel.mTabInfosWrapper.observe(this, new Observer<List<TabModel>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(@Nullable List<TabModel> tabModels) {
                if (!PatchProxy.proxy(new Object[]{tabModels}, this, changeQuickRedirect, false, 2874, new Class[]{List.class}, Void.TYPE).isSupported) {
                    // The pager goes first: setupTabs calls setupWithViewPager, which takes its
                    // tabs from this adapter.
                    MainActivity.this.setupViewPager(tabModels);
                    MainActivity.this.setupTabs(tabModels);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2859, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Until acceptance is stored, no layout is set and init does not run, so binding and
        // viewModel stay null.
        if (!ThemeClubUtil.getFirstProtocolIsOK(this)) {
            SpannableStringBuilder themeTitleStr = ThemeClubUtil.getSpannableStringBuilder(this);
            this.dialog = new XyMainDialog(this, new XyMainUtil.Builder().content1(getResources().getString(R.string.themeclub_protocol_greet_text)).content2(getResources().getString(R.string.theme_club_app_name)).content3(getResources().getString(R.string.themeclub_protocol_introduction_text)).icon(getDrawable(R.drawable.lite_rom_themeclub)).spann(themeTitleStr).viewInterface(new XyMainView.XyMainViewInterface() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void agree() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2872, new Class[0], Void.TYPE).isSupported) {
                        // Acceptance is saved before init so later onResume calls pass their gate
                        // and select tabs.
                        ThemeClubUtil.setFirstProtocolIsOK(MainActivity.this, true);
                        MainActivity.this.dialog.cancel();
                        MainActivity.this.init();
                        // onResume skipped tab selection while acceptance was unrecorded, so it is
                        // done here instead.
                        if (MainActivity.this.getIntent() != null) {
                            MainActivity.this.selectTabFromIntent(MainActivity.this.getIntent());
                        }
                    }
                }

                @Override
                public void cancel() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2873, new Class[0], Void.TYPE).isSupported) {
                        MainActivity.this.dialog.cancel();
                        // The check avoids calling finish on an activity that is already
                        // finishing.
                        if (!MainActivity.this.isFinishing()) {
                            MainActivity.this.finish();
                        }
                    }
                }
            }).build());
            this.dialog.show();
            // Returning here defers init until the user agrees.
            return;
        }
        init();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 2864, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            super.onNewIntent(intent);
            // setIntent makes onResume read the new extra, and resetting defaultPage from -1 lets
            // selection run again.
            setIntent(intent);
            this.defaultPage = 0;
            DebugUtil.debugTheme("MainActivity", ">>>>>MainActivity onNewIntent:" + intent);
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2863, new Class[0], Void.TYPE).isSupported) {
            super.onResume();
            // The acceptance check guards against the null binding that exists before init has
            // run.
            if (ThemeClubUtil.getFirstProtocolIsOK(this) && getIntent() != null) {
                selectTabFromIntent(getIntent());
            }
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2862, new Class[0], Void.TYPE).isSupported) {
            super.onStart();
        }
    }

    private void setupViewPager(List<TabModel> tabs) {
        if (!PatchProxy.proxy(new Object[]{tabs}, this, changeQuickRedirect, false, 2865, new Class[]{List.class}, Void.TYPE).isSupported) {
            ThemeClubPagerAdapter adapter = new ThemeClubPagerAdapter(getSupportFragmentManager(), tabs);
            this.binding.mainViewpapger.setAdapter(adapter);
            // Raising the limit to the tab count keeps every page's fragment alive; with 3 tabs
            // the limit is 3.
            this.binding.mainViewpapger.setOffscreenPageLimit(tabs.size());
        }
    }

    /**
     * Selects the tab named by the "themeclubtype" extra (default 0). It acts once per intent: after
     * a selection defaultPage stays -1 and later calls do nothing until onNewIntent resets it. Any
     * exception is logged and swallowed.
     */
    private void selectTabFromIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 2861, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (this.defaultPage != -1) {
                this.defaultPage = intent.getIntExtra("themeclubtype", 0);
                // Example: an extra of 2 with 3 tabs selects tab 2. An extra of 5, or one whose
                // tab is null, falls back to tab 0.
                DebugUtil.debugTheme("MainActivity", ">>>>>MainActivity onResume defaultPage:" + this.defaultPage + ",TabCount():" + this.binding.mainTablayout.getTabCount());
                if (this.binding.mainTablayout.getTabCount() > this.defaultPage && this.binding.mainTablayout.getTabAt(this.defaultPage) != null) {
                    this.binding.mainViewpapger.setCurrentItem(this.defaultPage);
                    this.binding.mainTablayout.getTabAt(this.defaultPage).select();
                } else {
                    this.binding.mainViewpapger.setCurrentItem(0);
                    this.binding.mainTablayout.getTabAt(0).select();
                }
                this.defaultPage = -1;
            }
        } catch (Exception e) {
            DebugUtil.debugTheme("MainActivity", ">>>>>MainActivity onResume err:" + e.toString());
        }
    }

    private void setupTabs(List<TabModel> tabInfos) {
        if (!PatchProxy.proxy(new Object[]{tabInfos}, this, changeQuickRedirect, false, 2866, new Class[]{List.class}, Void.TYPE).isSupported) {
            // A color of 0 is fully transparent, which hides the selected-tab indicator.
            this.binding.mainTablayout.setSelectedTabIndicatorColor(0);
            // setupWithViewPager creates one tab per adapter page, so the loop runs over the tab
            // count and replaces each default view with a custom one.
            this.binding.mainTablayout.setupWithViewPager(this.binding.mainViewpapger);
            if (tabInfos != null) {
                for (int i = 0; i < this.binding.mainTablayout.getTabCount(); i++) {
                    // Tab i takes its name and icon from entry i of the same list that built the
                    // adapter.
                    TabModel info = tabInfos.get(i);
                    this.binding.mainTablayout.getTabAt(i).setCustomView(createTabView(info.getTabName(), Integer.valueOf(info.getTabIcon())));
                }
            }
        }
    }

    private View createTabView(String tName, Integer iconResId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tName, iconResId}, this, changeQuickRedirect, false, 2867, new Class[]{String.class, Integer.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // The inflater is created once and reused for every tab view.
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this);
        }
        // attachToRoot is false: the TabLayout serves only for layout params, and setCustomView
        // does the attaching.
        View view = this.inflater.inflate(R.layout.themeclub_bottom_tab_item, this.binding.mainTablayout, false);
        ThemeclubBottomTabItemBinding itemBinding = DataBindingUtil.bind(view);
        itemBinding.ivMainTabIcon.setImageResource(iconResId.intValue());
        itemBinding.tvMainTabName.setText(tName);
        return view;
    }
}
