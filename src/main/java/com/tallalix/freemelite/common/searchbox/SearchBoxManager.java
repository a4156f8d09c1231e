/*
 * Routes links to the external search-box package. viewIntent builds an ACTION_VIEW intent pinned
 * to that package; searchboxEnable asks the package manager whether anything there resolves it;
 * searchClick starts it, tagged with the sender's entry code.
 */
package com.tallalix.freemelite.common.searchbox;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a search or a link to the external search-box app when it is installed.
 */
public class SearchBoxManager {
    public static final String EXTRA_FROM = "from";

    private static Intent viewIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(SearchboxConfig.ToSearchBox.SEARCH_BOX_PACKAGE_NAME);
        return intent;
    }

    /** True when the search-box app is installed and can open links. */
    public boolean searchboxEnable(Context context) {
        return context.getPackageManager().resolveActivity(viewIntent("https://"), 0) != null;
    }

    /** Opens url in the search-box app; from tells it which entry sent the link. */
    public void searchClick(Context context, String url, int from) {
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // view.
        Intent intent = viewIntent(url).putExtra(EXTRA_FROM, from).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // A failed start is printed and swallowed, so the caller gets no sign that nothing
            // opened.
            e.printStackTrace();
        }
    }
}
