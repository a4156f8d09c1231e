/*
 * Abstract receiver for native ad results: an overall response or failure tied to a show index,
 * and a per-source response or error, each passed with the reporter for event tracking.
 */
package com.fenvezo.polyunion.view;

import com.fenvezo.polyunion.bean.AdReporter;

public abstract class NativeAdsCallback {

    public abstract void onResponse(NativeAdsResponse response , int showIndex, AdReporter eventReporter);

    public abstract void onResponseFromSource(String source, NativeAdsResponse response, AdReporter eventReporter);

    public abstract void  onErrorResponse(String source, String msg, NativeAdsResponse response, AdReporter eventReporter);

    public abstract void onFailure(NativeAdsResponse response, int showIndex, AdReporter eventReporter);

}
