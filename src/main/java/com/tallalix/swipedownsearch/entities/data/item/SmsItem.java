package com.tallalix.swipedownsearch.entities.data.item;

/**
 * A message that matched the local search: the news page's SmsItem (same fields), under the name
 * the search code uses.
 */
public class SmsItem extends com.tallalix.widget.newspage.entities.data.item.SmsItem {
}
