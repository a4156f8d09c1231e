/*
 * Shows a single Ks feed page. onCreate sets the activity_ks_double_feed layout, then loadFeedPage
 * reads the ksd_content_id2 extra, falling back to FEED_CONTENT_ID, gets the page from KsUtils and
 * puts its fragment in R.id.container.
 */
package com.tallalix.widget.newspage.kd;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tallalix.widget.newspage.R;
import com.tallalix.widget.newspage.utils.StatusBarUtil;
import com.kwad.sdk.api.KsFeedPage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class KsDoubleFeedActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keeps the page object referenced for as long as the activity lives.
     */
    private KsFeedPage feedPage;

    private void loadFeedPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11785, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long contentId = KsUtils.FEED_CONTENT_ID;
        if (getIntent() != null) {
            contentId = getIntent().getLongExtra("ksd_content_id2", KsUtils.FEED_CONTENT_ID);
        }
        feedPage = KsUtils.getInstance(this).getKsFeedPage(contentId);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, feedPage.getFragment()).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11784, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set first, because loadFeedPage replaces into its container.
        setContentView(R.layout.activity_ks_double_feed);
        StatusBarUtil.transparencyBar(this);
        loadFeedPage();
    }
}
