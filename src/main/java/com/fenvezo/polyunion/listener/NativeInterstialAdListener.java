package com.fenvezo.polyunion.listener;

/**
 * Callbacks for a native interstitial ad: onAdFailed reports a failed load, while onError reports
 * a failed show.
 */
public interface NativeInterstialAdListener {

    /**
     * 广告请求成功
     */
    void onAdReady();

    /**
     * 原生插屏广告加载失败回调
     * @param error error
     */
    void onAdFailed(String error);

    /**
     * 原生插屏广告展示成功回调
     */
    void onAdShow();

    /**
     * 原生插屏广告展示失败回调
     * @param error error
     */
    void onError(String error);

    /**
     * 原生插屏广告点击回调
     * @param clickPosition 点击位置
     */
    void onAdClick(String clickPosition);

    /**
     * 原生插屏广告关闭回调
     */
    void onAdDismissed();

}
