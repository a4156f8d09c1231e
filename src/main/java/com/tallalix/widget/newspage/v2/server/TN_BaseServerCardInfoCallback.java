/*
 * Gives every card-info notification an empty body, so a listener can extend this class and
 * override only the notifications it cares about instead of implementing all nine interface
 * methods.
 */
package com.tallalix.widget.newspage.v2.server;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class TN_BaseServerCardInfoCallback implements TN_ServerCardInfoCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    public void onTaobaoSwitchOk(boolean switchOn) {
    }

    public void onTabSlidChanged() {
    }

    public void onCardManageOk() {
    }

    public void onHotWordOk() {
    }

    public void onTaobaoOk() {
    }

    public void onEngineLogoOk() {
    }

    public void onHeaderBGOk() {
    }

    public void onLogoOk() {
    }

    public void onWebsiteOK() {
    }
}
