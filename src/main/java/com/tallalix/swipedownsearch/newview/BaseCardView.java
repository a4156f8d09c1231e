/*
 * Provides a CardView with no elevation, a corner radius from basecardview_radius and a background
 * from basecardview_bg. Each of the three constructors calls init after super, so this styling
 * overrides any elevation, radius or colour set through XML attributes.
 */
package com.tallalix.swipedownsearch.newview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.tallalix.swipedownsearch.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseCardView extends CardView {

    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseCardView(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * Public, so calling it again reapplies the styling; a hot patch that returns early leaves
     * CardView's defaults in place.
     */
    public void init(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8558, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setCardElevation(0f);
        setRadius(getResources().getDimension(R.dimen.basecardview_radius));
        setCardBackgroundColor(getResources().getColor(R.color.basecardview_bg));
    }

    public BaseCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
}
