/*
 * Switch that keeps its checked state under a caller-given key and offers two extra callbacks.
 * initChecked installs a checked-change listener that stores every change through
 * BaseSearchView.putBoolean and then forwards it to the auxiliary listener. Only after that does
 * it apply the stored value, defaulting to true. toggle() passes the new state to ToggleListener
 * after the flip.
 */
package com.tallalix.swipedownsearch.newview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.tallalix.swipedownsearch.BaseSearchView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 自定义开关
 */
public class SettingCustomSwitch extends Switch {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnCheckedChangeListener checkedChangeListener;
    private ToggleListener toggleListener;

    public SettingCustomSwitch(Context context) {
        super(context);
    }

    public void initChecked(String switchFlag) {
        if (PatchProxy.proxy(new Object[]{switchFlag}, this, changeQuickRedirect, false, 8647, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // This replaces any checked-change listener set earlier, and setOnCheckedChangeListener
        // calls made later replace it, which would stop the saving.
        setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8648, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                BaseSearchView.putBoolean(getContext(), switchFlag, isChecked);
                //辅助回调
                if (checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
        // Set after the listener is installed, so restoring a value that differs from the current
        // state also stores it and notifies the auxiliary listener. A value equal to the current
        // state triggers no callback.
        setChecked(BaseSearchView.getBoolean(getContext(), switchFlag, true));
    }

    /**
     * 辅助回调，在保存开关状态后额外回调
     */
    public void setCustomCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    /**
     * 点击回调
     */
    public interface ToggleListener {
        void onToggled(CompoundButton button, boolean isOn);
    }

    /**
     * CompoundButton calls toggle() on a click, so this listener follows taps rather than
     * setChecked calls.
     */
    public void setToggleListener(ToggleListener listener) {
        this.toggleListener = listener;
    }

    @Override
    public void toggle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8646, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.toggle flips the state through setChecked, so the saving listener runs before
        // onToggled sees the new value.
        super.toggle();
        if (toggleListener != null) {
            toggleListener.onToggled(this, isChecked());
        }
    }

    public SettingCustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingCustomSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SettingCustomSwitch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
