/*
 * Full-screen, non-cancelable dialog showing an XyMainView filled from an XyMainUtil. The view is
 * built and filled in the constructor; onCreate makes the window match the screen and draw behind
 * system bars, and each focus change pads the root's bottom by the navigation bar height so the
 * buttons sit above that bar.
 */
package com.tallalix.commonxy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.tallalix.commonxy.R;
import com.tallalix.commonxy.XyMainUtil;
import com.tallalix.commonxy.view.XyMainView;

public class XyMainDialog extends Dialog {

    private Context context;
    private XyMainView mainView;

    public XyMainDialog(@NonNull Context context, XyMainUtil util) {
        super(context, R.style.XyMainDialogStyle);
        this.context = context;
        mainView = new XyMainView(context);
        mainView.init(util);
        // Back key and outside touches don't close it; only code, such as the view's callbacks,
        // can.
        setCancelable(false);
    }

    /**
     * The platform dimension is looked up by name at runtime; the result is in pixels.
     */
    private int getNavigationBarHeight() {
        Resources resources = getContext().getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mainView);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus change; setting the same padding again changes nothing.
        super.onWindowFocusChanged(hasFocus);
        View view = mainView.findViewById(R.id.root);
        int bheight = getNavigationBarHeight();
        view.setPadding(0, 0, 0, bheight);
    }
}
