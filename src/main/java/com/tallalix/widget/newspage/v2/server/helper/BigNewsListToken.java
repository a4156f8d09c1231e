/*
 * Captures the generic type List<BigNewsItem> for Gson deserialization; the package-private
 * constructor limits creation to this package.
 */
package com.tallalix.widget.newspage.v2.server.helper;

import com.tallalix.widget.newspage.entities.data.item.BigNewsItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BigNewsListToken extends TypeToken<List<BigNewsItem>> {

    final V2SearchHelper searchHelper;

    BigNewsListToken(V2SearchHelper helper) {
        searchHelper = helper;
    }
}
