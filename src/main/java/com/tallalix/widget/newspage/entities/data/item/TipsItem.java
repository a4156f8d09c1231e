/*
 * Observable tip model holding a type, a display string and a colour choice. dsp and textColor are
 * @Bindable, and their setters notify bound views after the same PatchProxy early-return check
 * used by the other items.
 */
package com.tallalix.widget.newspage.entities.data.item;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.tallalix.widget.newspage.BR;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TipsItem extends BaseObservable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int SCROLL_TO_TOP_REFRESH_TIPS = 0;
    public static final int BOTTOM_TIPS = 1;
    public static final int COLOR_NORMAL = 0;
    public static final int COLOR_PRIMARY = 1;

    /**
     * Current type, {@link TipsItem#SCROLL_TO_TOP_REFRESH_TIPS};{@link TipsItem#BOTTOM_TIPS}
     */
    private int type;
    private String dsp;
    /**
     * Defaults to COLOR_PRIMARY (1), so a new tip uses the primary colour until setTextColor
     * selects COLOR_NORMAL (0).
     */
    private int textColor = COLOR_PRIMARY;

    @Bindable
    public String getDsp() {
        return dsp;
    }

    @Bindable
    public int getTextColor() {
        return textColor;
    }

    public int getType() {
        return type;
    }

    public void setDsp(String dsp) {
        if (PatchProxy.proxy(new Object[]{dsp}, this, changeQuickRedirect, false, 11636, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.dsp = dsp;
        notifyPropertyChanged(BR.dsp);
    }

    public void setTextColor(int textColor) {
        if (PatchProxy.proxy(new Object[]{new Integer(textColor)}, this, changeQuickRedirect, false, 11637, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.textColor = textColor;
        notifyPropertyChanged(com.tallalix.widget.newspage.BR.textColor);
    }

    public void setType(int type) {
        this.type = type;
    }
}
