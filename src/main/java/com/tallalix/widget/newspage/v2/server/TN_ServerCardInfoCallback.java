/*
 * Declares the nine notifications that a card-info source calls; only onTaobaoSwitchOk carries a
 * value, the new switch state.
 */
package com.tallalix.widget.newspage.v2.server;

public interface TN_ServerCardInfoCallback {

    void onCardManageOk();

    void onEngineLogoOk();

    void onHeaderBGOk();

    void onHotWordOk();

    void onLogoOk();

    void onTabSlidChanged();

    void onTaobaoOk();

    void onTaobaoSwitchOk(boolean switchOn);

    void onWebsiteOK();
}
