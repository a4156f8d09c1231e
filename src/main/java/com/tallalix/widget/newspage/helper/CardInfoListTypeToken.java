/*
 * Captures List<Card.CardInfo> as a runtime type for Gson by subclassing TypeToken. Only this
 * package can construct it.
 */
package com.tallalix.widget.newspage.helper;

import com.tallalix.widget.newspage.entities.data.Card;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CardInfoListTypeToken extends TypeToken<List<Card.CardInfo>> {
    final SearchHelper searchHelper;

    CardInfoListTypeToken(SearchHelper searchHelper) {
        super();
        this.searchHelper = searchHelper;
    }
}
