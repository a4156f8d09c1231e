/*
 * A public handle for one native ad slot that keeps the context, app id, slot id and ad type. It
 * creates a NativeAdsLoader only when setListener is called. onDestroyAd destroys and drops that
 * loader, and setAdSize passes the size to NativeAdsLoader keyed by slot id rather than to an
 * instance.
 */
package com.fenvezo.union;

import android.content.Context;

public final class NativeAds {

	private NativeAdsListener listener;
	private Context context;
	private NativeAdsLoader adImpl;
	private String slotId;
	private String appId;
	/**
	 * Defaults to 1 but is always overwritten by the constructor argument.
	 */
	private int adType = 1;


	public NativeAds(Context context, String appId, String slotId, int adType) {
		this.context = context;
		this.appId = appId;
		this.slotId = slotId;
		this.adType = adType;
	}

	public void onDestroyAd() {
		if (adImpl != null) {
			adImpl.onDestroy();
			adImpl = null;
		}
	}

	public void setAdSize(int width, int height) {
		NativeAdsLoader.setAdSize(slotId, width, height);
	}

	/**
	 * No loader exists until this is called, so onDestroyAd before it does nothing. Each call
	 * builds a new loader from the stored fields.
	 */
	public void setListener(NativeAdsListener listener) {
		this.listener = listener;
		adImpl = new NativeAdsLoader(context,this,appId,slotId,listener,adType);
	}
}
