/*
 * Captures List<TN_CommonBeanForO> as a Gson TypeToken, so a JSON array parses into typed beans;
 * construction is package-private.
 */
package com.tallalix.widget.newspage.v2.server.helper;

import com.tallalix.swipedownsearch.http.response.TN_CommonBeanForO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CommonBeanListToken extends TypeToken<List<TN_CommonBeanForO>> {

    final V2SearchHelper searchHelper;

    CommonBeanListToken(V2SearchHelper helper) {
        searchHelper = helper;
    }
}
