package com.tallalix.widget.newspage.helper;

/**
 * The first version's server config helper; the given type tokens (CardInfoListTypeToken,
 * BlockADBeanListTypeToken, CitiesBeanTypeToken) keep a reference to it.
 */
public class SearchHelper {
}
