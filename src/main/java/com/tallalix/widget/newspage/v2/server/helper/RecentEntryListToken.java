/*
 * Gson TypeToken for List<RecentEntry>, letting a JSON array become a typed list; the constructor
 * is visible only inside this package.
 */
package com.tallalix.widget.newspage.v2.server.helper;

import com.tallalix.widget.newspage.entities.data.item.RecentEntry;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class RecentEntryListToken extends TypeToken<List<RecentEntry>> {

    final V2SearchHelper searchHelper;

    RecentEntryListToken(V2SearchHelper helper) {
        searchHelper = helper;
    }
}
