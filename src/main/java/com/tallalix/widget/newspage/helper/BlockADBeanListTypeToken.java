/*
 * Subclassing TypeToken keeps the generic type List<BlockADBean> at runtime, so Gson can build
 * typed elements instead of raw maps.
 */
package com.tallalix.widget.newspage.helper;

import com.tallalix.widget.newspage.entities.data.item.EngineBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BlockADBeanListTypeToken extends TypeToken<List<EngineBean.CommonConfigBean.BlockADBean>> {
    final SearchHelper searchHelper;

    /**
     * Package-private, so only this package can construct it.
     */
    BlockADBeanListTypeToken(SearchHelper searchHelper) {
        super();
        this.searchHelper = searchHelper;
    }
}
