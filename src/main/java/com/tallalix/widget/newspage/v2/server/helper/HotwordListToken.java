/*
 * Captures List<HotwordItem> for Gson, so a JSON array deserializes into typed hot words;
 * construction is package-private.
 */
package com.tallalix.widget.newspage.v2.server.helper;

import com.tallalix.widget.newspage.entities.data.item.HotwordItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class HotwordListToken extends TypeToken<List<HotwordItem>> {

    final V2SearchHelper searchHelper;

    HotwordListToken(V2SearchHelper helper) {
        searchHelper = helper;
    }
}
