/*
 * Shows a settings screen with six per-source search toggles and one master toggle.
 * SearchSwitchDecorator builds each toggle from a bound view, a key string, a title and, for the
 * six, a description. Every child toggle's listener recomputes the master state, while the
 * master's listener pushes its new state onto all six children. The back view closes the screen.
 * onCreate must inflate the binding before initView reads its views.
 */
package com.tallalix.swipedownsearch.newview;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.ActivitySwitchSettingsBinding;

public class SwitchSettingsActivity extends AppCompatActivity {

    /**
     * Key strings passed to SearchSwitchDecorator with each switch; being public, other classes
     * can refer to the same keys.
     */
    public static final String LOCALAPP_SWITCH = "localapp_switch";
    public static final String LOCALSETTING_SWITCH = "localsetting_switch";
    public static final String FILE_SWITCH = "file_switch";
    public static final String SMS_SWITCH = "sms_switch";
    public static final String CONTACT_SWITCH = "contact_switch";
    public static final String THEME_SWITCH = "theme_switch";
    public static final String ALL_SWITCH = "all_switch";
    /**
     * The six child switches, which initView assigns before the master's listener or
     * refreshAllSwitch can read them.
     */
    private SettingCustomSwitch localAppSwitch;
    private SettingCustomSwitch localSettingSwitch;
    private SettingCustomSwitch fileSwitch;
    private SettingCustomSwitch smsSwitch;
    private SettingCustomSwitch contactSwitch;
    private SettingCustomSwitch themeSwitch;
    private SettingCustomSwitch allSwitch;

    private ActivitySwitchSettingsBinding binding;

    /**
     * Builds the seven switches in a fixed order: the six children first, because the master's
     * listener and the final refreshAllSwitch call dereference them. Then it builds the master and
     * syncs it to the children's loaded states.
     */
    private void initView() {

        localAppSwitch = SearchSwitchDecorator.INSTANCE(binding.localApp, LOCALAPP_SWITCH)
                .withTitle(getResources().getString(R.string.local_app))
                .withContent(getResources().getString(R.string.local_app_description))
                .withToggleListener(createToggleListener())
                .decorate();

        localSettingSwitch = SearchSwitchDecorator.INSTANCE(binding.localSetting, LOCALSETTING_SWITCH)
                .withTitle(getResources().getString(R.string.local_setting))
                .withContent(getResources().getString(R.string.local_setting_description))
                .withToggleListener(createToggleListener())
                .decorate();

        fileSwitch = SearchSwitchDecorator.INSTANCE(binding.fileManager, FILE_SWITCH)
                .withTitle(getResources().getString(R.string.local_file))
                .withContent(getResources().getString(R.string.local_file_description))
                .withToggleListener(createToggleListener())
                .decorate();

        smsSwitch = SearchSwitchDecorator.INSTANCE(binding.sms, SMS_SWITCH)
                .withTitle(getResources().getString(R.string.local_sms))
                .withContent(getResources().getString(R.string.local_sms_description))
                .withToggleListener(createToggleListener())
                .decorate();

        contactSwitch = SearchSwitchDecorator.INSTANCE(binding.contact, CONTACT_SWITCH)
                .withTitle(getResources().getString(R.string.local_contact))
                .withContent(getResources().getString(R.string.local_contact_description))
                .withToggleListener(createToggleListener())
                .decorate();

        themeSwitch = SearchSwitchDecorator.INSTANCE(binding.theme, THEME_SWITCH)
                .withTitle(getResources().getString(R.string.local_theme))
                .withContent(getResources().getString(R.string.local_theme_description))
                .withToggleListener(createToggleListener())
                .decorate();

        // The master has no description. Its listener copies its new state onto all six children,
        // so unchecking it unchecks every child whatever their earlier states.
        allSwitch = SearchSwitchDecorator.INSTANCE(binding.all, ALL_SWITCH).withTitle(getResources().getString(R.string.all))
                .withToggleListener(new SettingCustomSwitch.ToggleListener() {
                    @Override
                    public void onToggled(CompoundButton button, boolean isChecked) {
                        localAppSwitch.setChecked(isChecked);
                        localSettingSwitch.setChecked(isChecked);
                        fileSwitch.setChecked(isChecked);
                        smsSwitch.setChecked(isChecked);
                        contactSwitch.setChecked(isChecked);
                        themeSwitch.setChecked(isChecked);
                    }
                }).decorate();

        // Runs once, after every switch exists, so the master starts out consistent: it is checked
        // only if all six children are checked.
        refreshAllSwitch();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before initView, which reads binding.localApp and the other views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_switch_settings);

        initView();
        initBackButton();
    }

    /**
     * Computes the logical AND of the six child states and writes it to the master only when it
     * differs, so a master that already matches is left alone. For example, five children checked
     * and sms unchecked gives false, which unchecks a checked master.
     */
    private void refreshAllSwitch() {
        boolean allChecked = true;
        allChecked &= localAppSwitch.isChecked();
        allChecked &= localSettingSwitch.isChecked();
        allChecked &= fileSwitch.isChecked();
        allChecked &= smsSwitch.isChecked();
        allChecked &= contactSwitch.isChecked();
        allChecked &= themeSwitch.isChecked();
        if (allSwitch.isChecked() != allChecked) allSwitch.setChecked(allChecked);
    }

    /**
     * Each call returns a new listener, and each one only resynchronizes the master, so toggling
     * any single child can check or uncheck the master.
     */
    private SettingCustomSwitch.ToggleListener createToggleListener() {
        return new SettingCustomSwitch.ToggleListener() {
            @Override
            public void onToggled(CompoundButton button, boolean isChecked) {
                refreshAllSwitch();
            }
        };
    }

    private void initBackButton() {
        // Tapping the back view ends the activity.
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
