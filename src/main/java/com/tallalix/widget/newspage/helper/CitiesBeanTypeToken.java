/*
 * Captures the nested CitiesBean type for Gson by subclassing TypeToken, so that a single
 * CitiesBean object can be parsed. Construction is package-private.
 */
package com.tallalix.widget.newspage.helper;

import com.tallalix.widget.newspage.http.response.TN_LocationResponse;
import com.google.gson.reflect.TypeToken;

public class CitiesBeanTypeToken extends TypeToken<TN_LocationResponse.DataBean.CitiesBean> {
    final SearchHelper searchHelper;

    CitiesBeanTypeToken(SearchHelper searchHelper) {
        super();
        this.searchHelper = searchHelper;
    }
}
