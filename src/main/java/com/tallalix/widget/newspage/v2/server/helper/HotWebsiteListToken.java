/*
 * Gson TypeToken holding the generic type List<HotWebsiteItem> for parsing a JSON array; only this
 * package can construct it.
 */
package com.tallalix.widget.newspage.v2.server.helper;

import com.tallalix.widget.newspage.entities.data.item.HotWebsiteItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class HotWebsiteListToken extends TypeToken<List<HotWebsiteItem>> {

    final V2SearchHelper searchHelper;

    HotWebsiteListToken(V2SearchHelper helper) {
        searchHelper = helper;
    }
}
