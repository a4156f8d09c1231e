/*
 * Gson TypeToken for List<EngineBean.CommonConfigBean.BlockADBean>, letting a JSON array become
 * typed block entries; only this package can construct one.
 */
package com.tallalix.widget.newspage.v2.server.helper;

import com.tallalix.widget.newspage.entities.data.item.EngineBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BlockAdListToken extends TypeToken<List<EngineBean.CommonConfigBean.BlockADBean>> {

    final V2SearchHelper searchHelper;

    BlockAdListToken(V2SearchHelper helper) {
        searchHelper = helper;
    }
}
