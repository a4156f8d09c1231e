/*
 * Builds a developer screen for the ad module. It has read-only rows for product, channel,
 * customer, project, brand, IMSI and IMEI from AdParams, three switches bound to the controller's
 * offline mode, test mode and global switch, and one clickable row per ad strategy. Each switch is
 * first set from the controller's current value and then writes changes straight back. Toggling
 * test mode also refreshes the IMEI row, because AdParams.getImeiForAd answers differently in test
 * mode. Clicking a strategy row starts AdDetailActivity with that strategy's id. Every method
 * first offers the call to PatchProxy and skips its body when a patch handles it.
 */
package com.tallalix.admob;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.tallalix.freemelite.common.preference.TallalixPreference;
import com.tallalix.freemelite.common.preference.SettingBaseActivity;
import com.tallalix.freemelite.common.view.InfoItemLayout;
import com.tallalix.freemelite.common.view.Titlebar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class AdDeveloperActivity extends SettingBaseActivity {
    /**
     * This is the patch hook that the PatchProxy.proxy calls in this class read; each anonymous
     * listener declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ViewGroup container;
    private TallalixPreference globalSwitchPreference;
    private InfoItemLayout imeiItem;
    private TallalixPreference offlineModePreference;
    private TallalixPreference testModePreference;
    private Titlebar titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 183, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_developer_activity);
        setupViews();
    }

    private void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 184, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.titleBar = (Titlebar) findViewById(R.id.titlebar);
        this.titleBar.setDividerVisible(true);
        this.titleBar.setBackListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 190, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                AdDeveloperActivity.this.finish();
            }
        });
        ((InfoItemLayout) findViewById(R.id.product)).setDescription(AdParams.getProductName(this));
        ((InfoItemLayout) findViewById(R.id.channel)).setDescription(AdParams.getChannelName(this));
        ((InfoItemLayout) findViewById(R.id.customer)).setDescription(AdParams.getCustomerName(this));
        ((InfoItemLayout) findViewById(R.id.project)).setDescription(AdParams.getProjectName(this));
        ((InfoItemLayout) findViewById(R.id.brand)).setDescription(AdParams.getBrandName(this));
        ((InfoItemLayout) findViewById(R.id.imsi)).setDescription(AdParams.getImsiForAd(this));
        this.imeiItem = (InfoItemLayout) findViewById(R.id.imei);
        this.imeiItem.setDescription(AdParams.getImeiForAd(this));
        this.container = (ViewGroup) findViewById(R.id.container);
        this.offlineModePreference = (TallalixPreference) findViewById(R.id.offlineMode);
        // The checked state is set before the listener is attached, so loading the current value
        // cannot trigger a write back to the controller.
        this.offlineModePreference.setChecked(TallalixAdController.isAdOffLineMode());
        this.offlineModePreference.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The boolean is boxed as a Byte, 1 for true and 0 for false, so that it can
                // travel in the Object[] argument list.
                if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 191, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                TallalixAdController.setOfflineMode(isChecked);
            }
        });
        this.testModePreference = (TallalixPreference) findViewById(R.id.testMode);
        this.testModePreference.setChecked(TallalixAdController.isAdTestMode());
        this.testModePreference.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 192, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                TallalixAdController.setTestMode(isChecked);
                // The row is refreshed after the mode change, so it shows what getImeiForAd
                // returns in the new mode.
                AdDeveloperActivity.this.refreshImei();
            }
        });
        this.globalSwitchPreference = (TallalixPreference) findViewById(R.id.global_switch);
        // The switch is inverted relative to the stored flag: checked means the global switch is
        // not off, and unchecking it turns the flag on.
        this.globalSwitchPreference.setChecked(!TallalixAdController.isGlobalSwitchOff());
        this.globalSwitchPreference.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 193, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                TallalixAdController.setGlobalSwitchOff(!isChecked);
            }
        });
        // Strategy rows are appended to container after the fixed rows.
        addStrategyItems();
    }

    private void refreshImei() {
        // The guard is inverted here: the body runs only when no patch has handled the call.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 185, new Class[0], Void.TYPE).isSupported) {
            this.imeiItem.setDescription(AdParams.getImeiForAd(this));
        }
    }

    private void addStrategyItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 186, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        for (final Map.Entry<Integer, AdStragety> entry : TallalixAdController.copyStrategies().entrySet()) {
            // Inflating with attachToRoot false gives the row the container's layout params
            // without adding it; addView adds it once, below.
            final TallalixPreference preference = (TallalixPreference) inflater.inflate(R.layout.ad_strategy_item, this.container, false);
            // The strategy is captured as a final local, so each row's click listener opens its
            // own strategy.
            final AdStragety strategy = entry.getValue();
            preference.setTitle(strategy.getDescription());
            preference.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 194, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Only the id travels to AdDetailActivity, which looks the strategy up again
                    // by that id.
                    AdDeveloperActivity.this.openDetail(strategy);
                }
            });
            this.container.addView(preference);
        }
    }

    private void openDetail(AdStragety strategy) {
        if (!PatchProxy.proxy(new Object[]{strategy}, this, changeQuickRedirect, false, 187, new Class[]{AdStragety.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(this, AdDetailActivity.class);
            // This id is the key that AdDetailActivity reads back with getIntExtra.
            intent.putExtra(AdParams.AD_POSITION, strategy.getId());
            startActivity(intent);
        }
    }
}
