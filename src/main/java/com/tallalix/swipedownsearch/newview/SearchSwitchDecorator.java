/*
 * Builds up optional title, content text and two switch listeners for one settings row, then
 * decorate() writes them into the row's binding and returns its switch. The switch's checked state
 * comes from initChecked(key). Each INSTANCE call creates a new builder, and the with-methods
 * return it for chaining.
 */
package com.tallalix.swipedownsearch.newview;

import android.view.View;
import android.widget.CompoundButton;

import com.tallalix.swipedownsearch.databinding.SearchSettingsViewBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SearchSwitchDecorator {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final SearchSettingsViewBinding binding;
    private final String key;
    private String title;
    private String content;
    private SettingCustomSwitch.ToggleListener toggleListener;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    private SearchSwitchDecorator(SearchSettingsViewBinding binding, String key) {
        this.binding = binding;
        this.key = key;
    }

    public static SearchSwitchDecorator INSTANCE(SearchSettingsViewBinding binding, String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{binding, key}, null, changeQuickRedirect, true, 8620, new Class[]{SearchSettingsViewBinding.class, String.class}, SearchSwitchDecorator.class);
        if (proxyResult.isSupported) {
            return (SearchSwitchDecorator) proxyResult.result;
        }
        return new SearchSwitchDecorator(binding, key);
    }

    /**
     * Fields are read only here, so every with-method call must come before decorate(); later
     * calls have no effect on the returned switch.
     */
    public SettingCustomSwitch decorate() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8621, new Class[0], SettingCustomSwitch.class);
        if (proxyResult.isSupported) {
            return (SettingCustomSwitch) proxyResult.result;
        }
        // A null title keeps the layout's own title text, while null content hides the content
        // line instead.
        if (title != null) {
            binding.textTitle.setText(title);
        }
        if (content != null) {
            binding.textContent.setText(content);
        } else {
            binding.textContent.setVisibility(View.GONE);
        }
        // Listeners that were never supplied are passed on as null. Both are attached before
        // initChecked(key) sets the starting state.
        binding.switchButtonLock.setToggleListener(toggleListener);
        binding.switchButtonLock.setCustomCheckedChangeListener(checkedChangeListener);
        binding.switchButtonLock.initChecked(key);
        return binding.switchButtonLock;
    }

    public SearchSwitchDecorator withContent(String content) {
        this.content = content;
        return this;
    }

    public SearchSwitchDecorator withCustomCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
        return this;
    }

    public SearchSwitchDecorator withTitle(String title) {
        this.title = title;
        return this;
    }

    public SearchSwitchDecorator withToggleListener(SettingCustomSwitch.ToggleListener toggleListener) {
        this.toggleListener = toggleListener;
        return this;
    }
}
