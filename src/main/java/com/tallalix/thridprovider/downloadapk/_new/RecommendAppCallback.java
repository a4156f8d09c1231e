/*
 * Receives a parsed RecommendAppModel via onResponse, or onFailure with no details.
 */
package com.tallalix.thridprovider.downloadapk._new;

public interface RecommendAppCallback {
    void onResponse(RecommendAppModel recommendAppModel);
    void onFailure();
}
