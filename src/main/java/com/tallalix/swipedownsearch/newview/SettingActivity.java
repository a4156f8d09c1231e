/*
 * Shows the search settings screen: three persisted toggles for recent apps, search history and
 * hot words, a header for the search type section, a button that opens SwitchSettingsActivity and
 * a back control that finishes this activity. Each toggle is set up through SearchSwitchDecorator
 * with one binding view and one of the keys declared here. Turning any of the three off sends an
 * analytics event with its own tag and event names. The hot word toggle also starts or stops the
 * hint animation on its checked changes. onCreate inflates the binding before initView and
 * bindButtonListeners, since both read views from it.
 */
package com.tallalix.swipedownsearch.newview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.ActivitySettingBinding;
import com.tallalix.swipedownsearch.newview.getdata.HintAnimUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class SettingActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key strings; SettingCustomSwitch.initChecked reads and writes a boolean under the key it is
     * given, defaulting to on.
     */
    public static final String RECENTAPP_SWITCH = "recent_switch";
    public static final String HISTORY_SWITCH = "history_switch";
    public static final String HOTWORD_SWITCH = "hotword_switch";
    private ActivitySettingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8637, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // DataBindingUtil sets the layout and returns the binding that the two calls below read,
        // so they must follow it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        initView();
        bindButtonListeners();
    }

    private void bindButtonListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8639, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        binding.button.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8644, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Starts SwitchSettingsActivity on top; this screen stays on the back stack
                // underneath.
                startActivity(new Intent(SettingActivity.this, SwitchSettingsActivity.class));
            }
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8645, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8638, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each chain sets title and description from string resources, attaches listeners, then
        // ends with decorate().
        SearchSwitchDecorator.INSTANCE(binding.recentApp, RECENTAPP_SWITCH)
                .withTitle(getResources().getString(R.string.recent_app))
                .withContent(getResources().getString(R.string.recent_app_description))
                .withToggleListener(new SettingCustomSwitch.ToggleListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onToggled(CompoundButton button, boolean isOn) {
                        // The boolean goes into the proxy's argument array as a Byte, 1 for on and
                        // 0 for off.
                        if (PatchProxy.proxy(new Object[]{button, new Byte(isOn ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8640, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Only switching off is reported; turning it on sends nothing. onToggled
                        // comes from SettingCustomSwitch.toggle, so it follows taps, not
                        // setChecked calls that restore stored state.
                        if (!isOn) {
                            // The tag is passed with the current time and two empty strings, and
                            // the map goes out with this toggle's own event names.
                            Map<String, Object> searchNewMcpMap = AnalyticsDelegate.getSearchNewMcpMap("seachset_closeapp", System.currentTimeMillis(), "", "");
                            AnalyticsDelegate.onSearchSettingClickEvent(getApplicationContext(), "SearchSettingCloseCommonEvent", "search_setting_close_common_click", searchNewMcpMap);
                        }

                    }
                })
                .decorate();
        SearchSwitchDecorator.INSTANCE(binding.history, HISTORY_SWITCH)
                .withTitle(getResources().getString(R.string.search_history))
                .withContent(getResources().getString(R.string.search_history_description))
                .withToggleListener(new SettingCustomSwitch.ToggleListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onToggled(CompoundButton button, boolean isOn) {
                        if (PatchProxy.proxy(new Object[]{button, new Byte(isOn ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8641, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (!isOn) {
                            Map<String, Object> searchNewMcpMap = AnalyticsDelegate.getSearchNewMcpMap("seachset_closehistory", System.currentTimeMillis(), "", "");
                            AnalyticsDelegate.onSearchSettingClickEvent(getApplicationContext(), "SearchSettingCloseHistoryEvent", "search_setting_close_history_click", searchNewMcpMap);
                        }

                    }
                })
                .decorate();
        SearchSwitchDecorator.INSTANCE(binding.hotword, HOTWORD_SWITCH)
                .withTitle(getResources().getString(R.string.search_hotword))
                .withContent(getResources().getString(R.string.search_hotword_description))
                .withToggleListener(new SettingCustomSwitch.ToggleListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onToggled(CompoundButton button, boolean isOn) {
                        if (PatchProxy.proxy(new Object[]{button, new Byte(isOn ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8643, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (!isOn) {
                            Map<String, Object> searchNewMcpMap = AnalyticsDelegate.getSearchNewMcpMap("seachset_closehot", System.currentTimeMillis(), "", "");
                            AnalyticsDelegate.onSearchSettingClickEvent(getApplicationContext(), "SearchSettingCloseHotwordEvent", "search_setting_close_hotword_click", searchNewMcpMap);
                        }

                    }
                })
                .withCustomCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Handles both directions, so the hint animation follows the hot word switch
                    // whenever this listener is told of a change.
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8642, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (isChecked) {
                            HintAnimUtils.startAnimStatic();
                        } else {
                            HintAnimUtils.stopAnimStatic();
                        }
                    }
                })
                .decorate();
        // Header text for the search type section, set after the three switches.
        binding.textTitle.setText(getResources().getString(R.string.search_type_manager));
        binding.textContent.setText(getResources().getString(R.string.search_type_manager_description));
    }
}
