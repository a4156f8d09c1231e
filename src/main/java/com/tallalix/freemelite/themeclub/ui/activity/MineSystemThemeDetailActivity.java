/*
 * Shows a system theme's detail screen. onCreate sets a light status bar, the layout and the view
 * model, and wires the apply button. onStart observes mSystemThemeBean, and each emitted entity is
 * stored, written into the toolbar and used to build the horizontal preview list. The apply button
 * sends the stored entity's package name to ThemeApplyUtils.applyNewTheme, so it depends on the
 * observer having delivered an entity first.
 */
package com.tallalix.freemelite.themeclub.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.util.StatusBarUtil;
import com.tallalix.freemelite.themeclub.common.util.ThemeApplyUtils;
import com.tallalix.freemelite.themeclub.databinding.ActivityMineSystemThemeDetailBinding;
import com.tallalix.freemelite.themeclub.db.entity.ThemeEntity;
import com.tallalix.freemelite.themeclub.event.ThemeDetailEventHandler;
import com.tallalix.freemelite.themeclub.ui.adapter.MineSystemThemeDetailAdapter;
import com.tallalix.freemelite.themeclub.viewmodel.MineSystemThemeDetailViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MineSystemThemeDetailActivity extends BaseAppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private MineSystemThemeDetailViewModel viewModel;
    ActivityMineSystemThemeDetailBinding binding;
    /**
     * The last entity from the observer, read by the apply click.
     */
    private ThemeEntity themeEntity;

    private void initRecyclerView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2879, new Class[0], Void.TYPE).isSupported) {
            // A new adapter is built on each emission and is given the view model as its data
            // source.
            this.binding.rvSystemThemePreview.setAdapter(new MineSystemThemeDetailAdapter(this.viewModel, this));
            LinearLayoutManager manager = new LinearLayoutManager(this);
            // Horizontal orientation makes the previews scroll sideways.
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.binding.rvSystemThemePreview.setLayoutManager(manager);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2876, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            StatusBarUtil.StatusBarLightMode(this, true);
            this.binding = DataBindingUtil.setContentView(this, R.layout.activity_mine_system_theme_detail);
            this.viewModel = new ViewModelProvider(this).get(MineSystemThemeDetailViewModel.class);
            this.viewModel.bindLifecycle(this);
            // Applies the theme whose package name is held in themeEntity when the listener fires,
            // not the one held when the listener was set.
            this.binding.sysytemThemeDetailAply.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2883, new Class[]{View.class}, Void.TYPE).isSupported) {
                        ThemeApplyUtils.applyNewTheme(MineSystemThemeDetailActivity.this, MineSystemThemeDetailActivity.this.themeEntity.getPackageName());
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2880, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2878, new Class[0], Void.TYPE).isSupported) {
            super.onStart();
            // The observer is registered in onStart, after onCreate has set up the binding that
            // bindThemeInfo writes to.
            this.viewModel.mSystemThemeBean.observe(this, new Observer<ThemeEntity>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(@Nullable ThemeEntity bean) {
                    if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 2884, new Class[]{ThemeEntity.class}, Void.TYPE).isSupported) {
                        // The entity is stored before the toolbar and list are filled, so the
                        // apply button always uses the entity currently shown.
                        MineSystemThemeDetailActivity.this.themeEntity = bean;
                        MineSystemThemeDetailActivity.this.bindThemeInfo(bean);
                        MineSystemThemeDetailActivity.this.initRecyclerView();
                    }
                }
            });
        }
    }

    private void bindThemeInfo(ThemeEntity entity) {
        if (!PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 2877, new Class[]{ThemeEntity.class}, Void.TYPE).isSupported) {
            this.binding.systemThemeDetailTopToolbar.tvThemeDetailThemeName.setText(entity.getName());
            // This screen hides the share and uninstall controls, which also frees their space.
            this.binding.systemThemeDetailTopToolbar.ivThemeDetailShare.setVisibility(View.GONE);
            this.binding.systemThemeDetailTopToolbar.rlThemeDetailUninstall.setVisibility(View.GONE);
            // A ThemeDetailEventHandler is bound to the toolbar layout and handles its click
            // events.
            this.binding.systemThemeDetailTopToolbar.setThemeDetailEvent(new ThemeDetailEventHandler());
        }
    }
}
