package com.fenvezo.polyunion.bean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.fenvezo.polyunion.util.AdFilter;
import com.fenvezo.polyunion.util.DownloadStateTracker;
import com.fenvezo.polyunion.util.AsyncRunner;
import com.fenvezo.polyunion.util.FastHttpClientProvider;
import com.fenvezo.polyunion.util.GlobalConfig;
import com.fenvezo.polyunion.view.AdView;
import com.fenvezo.polyunion.view.AdUiUtils;
import com.fenvezo.polyunion.view.HttpPoster;
import com.fenvezo.polyunion.view.PolyLog;
import com.fenvezo.sdk.ecommerce.impl.GoodsItem;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.huawei.hms.ads.nativead.NativeAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.sogou.feedads.api.opensdk.SGBannerAd;
import com.sogou.feedads.api.opensdk.SGFeedAd;
import com.sogou.feedads.api.opensdk.SGInsertAd;
import com.sogou.feedads.api.opensdk.SGSplashAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdReporter
{
	/**
	 * Always the application context, because both constructors call getApplicationContext; used
	 * for package lookups, device info, download trackers and HTTP posts.
	 */
	Context context;
	/**
	 * One JSON object per reported ad, in the order the report methods appended them;
	 * setAppStatus, setAppProgress and reportEventForIndex address entries by position in this
	 * array.
	 */
	JSONArray adInfos;
	JSONObject mediaInfo;
	JSONObject adParams;
	/**
	 * Holds exactly one adInfos entry for an indexed report; the body sends it instead of the full
	 * adInfos when hasParam is true.
	 */
	JSONArray selectedAds;
	/**
	 * Event-specific fields for the report being sent; each public entry point replaces it with a
	 * fresh object, so fields never leak from one event to the next.
	 */
	JSONObject eventData;
	/**
	 * Filled only by addTtExpressAd; an ad's position here is the index its download events use to
	 * pick an adInfos entry.
	 */
	private ArrayList<Object> adList;
	/**
	 * Keyed by ad object identity and seeded with false for each ad passed to addTtExpressAd, as
	 * are the two maps below.
	 */
	private HashMap<Object, Boolean> clickedMap;
	private HashMap<Object, Boolean> showedMap;
	private HashMap<Object, Boolean> closedMap;
	/**
	 * These four values are set only by the slot-based constructor and feed buildSlotAdParams.
	 */
	String slotId = "";
	String searchId = "";
	int criteriaId = -99;
	int dspCode = -100;
	/**
	 * Elapsed-realtime of the first AD_SHOW; while it is -1, click and close events carry no
	 * show_click_diff or show_close_diff.
	 */
	long showTime = -1;
	/**
	 * Set only by the channel constructor; the slot constructor leaves -1, so its
	 * AD_SOURCE_RESPONSE events omit req_res_diff.
	 */
	long requestTime = -1;
	/**
	 * Read in sendReport and sent as refresh_show "1" or "0" on AD_SHOW events.
	 */
	boolean refreshed = false;
	/**
	 * Attached as display_type to show, click and close events.
	 */
	private String displayType = "-1";
	/**
	 * Bit values 0, 1, 8, 16 and 32 (0x0010 is 16, 0x0020 is 32), so distinct flags occupy
	 * distinct bits.
	 */
	public static int FLAG_NONE = 0;
	public static int FLAG_BIT_1 = 0x0001;
	public static int FLAG_BIT_8 = 0x0008;
	public static int FLAG_BIT_16 = 0x0010;
	public static int FLAG_BIT_32 = 0x0020;
	/**
	 * Source of every adParams field in buildAdParams; stays null when the slot-based constructor
	 * is used.
	 */
	AdSlotGroup.AdChannel listener = null;

	/**
	 * Fills mediaInfo with the host app's version, package and configured client and channel ids.
	 * The two try blocks are separate so a failed package lookup still leaves clientid and channel
	 * in place.
	 */
	private void buildMediaInfo()
	{
		mediaInfo = new JSONObject();
		try
		{
			// Flags 0 requests only the basic PackageInfo fields, which is all that versionCode
			// and versionName need.
			PackageInfo pi=context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			mediaInfo.put("v_code", pi.versionCode);
			mediaInfo.put("v_name", pi.versionName);
			mediaInfo.put("package", context.getPackageName());
		}
		catch (Exception ex)
		{

		}

		try
		{
			mediaInfo.put("clientid", GlobalConfig.clientId);
			mediaInfo.put("channel", GlobalConfig.channelId);
		}
		catch (Exception ex)
		{

		}
	}

	/**
	 * Writes app_status into an existing adInfos entry in place; later reports of that entry carry
	 * the new value because selectedAds holds the same object. For a length of 2, index 2 fails
	 * the check (2 < 3) and returns. A negative index passes the check, optJSONObject yields null,
	 * and the resulting exception is swallowed.
	 */
	public void setAppStatus(int adIndex, int appStatus)
	{
		if (adInfos == null || adInfos.length() < adIndex + 1){return;}
		try
		{
			JSONObject jo = adInfos.optJSONObject(adIndex);
			jo.put("app_status", appStatus);
		}
		catch (Exception ex)
		{

		}
	}

	/**
	 * Same in-place update as setAppStatus, for app_progress, with the same bounds rule.
	 */
	public void setAppProgress(int adIndex, int progress)
	{
		if (adInfos == null || adInfos.length() < adIndex + 1){return;}
		try
		{
			JSONObject jo = adInfos.optJSONObject(adIndex);
			jo.put("app_progress", progress);
		}
		catch (Exception ex)
		{

		}
	}

	/**
	 * Builds adParams from the channel listener, with dspcode taken from the listener's priority.
	 * It must run after listener is assigned. Any exception is swallowed and leaves adParams
	 * holding only the fields put before it.
	 */
	private void buildAdParams()
	{
		adParams = new JSONObject();
		try
		{
			adParams.put("appid", GlobalConfig.appId);
			adParams.put("slotid", listener.getPosId());
			adParams.put("third_appid", listener.getAppId());
			adParams.put("third_slotid", listener.getSlotId());
			adParams.put("channel", listener.getChannel());
			adParams.put("criteriaid", listener.getCriteriaId());
			adParams.put("searchid", listener.getSdkSearchId());
			adParams.put("dspcode", listener.getPriority());
			adParams.put("sdk_ver", AdView.getSDKVersion());
		}
		catch (Exception ex)
		{

		}
	}

	/**
	 * Slot-based counterpart of buildAdParams: channel is fixed at -1, there are no third-party
	 * ids, and the other values come from the constructor arguments.
	 */
	private void buildSlotAdParams()
	{
		adParams = new JSONObject();
		try
		{
			adParams.put("appid", GlobalConfig.appId);
			adParams.put("slotid", slotId);
			adParams.put("channel", -1);
			adParams.put("criteriaid", criteriaId);
			adParams.put("searchid", searchId);
			adParams.put("dspcode", dspCode);
			adParams.put("sdk_ver", AdView.getSDKVersion());
		}
		catch (Exception ex)
		{

		}
	}

	/**
	 * Slot-level reporter; the fields must be assigned before buildSlotAdParams reads them.
	 * requestTime is left at -1.
	 */
	public AdReporter(@NonNull Context context, String slotId, String searchId, int criteriaId, int dspCode)
	{
		this.context = context.getApplicationContext();
		this.slotId = slotId;
		this.searchId = searchId;
		this.criteriaId = criteriaId;
		this.dspCode = dspCode;
		adInfos = new JSONArray();
		buildMediaInfo();
		buildSlotAdParams();
	}

	/**
	 * Channel-level reporter. listener is set before buildAdParams reads it. requestTime is taken
	 * last, so req_res_diff measures from construction.
	 */
	public AdReporter(@NonNull Context context, @NonNull AdSlotGroup.AdChannel adListener)
    {
	    this.context = context.getApplicationContext();
		listener = adListener;
		adInfos = new JSONArray();
		buildMediaInfo();
		buildAdParams();
		requestTime = SystemClock.elapsedRealtime();
    }

	/**
	 * Sends AD_REQ_TIMEOUT, with the message as reason, only when errorType is 1. For any other
	 * value eventData is rebuilt but nothing is sent, and the next report call replaces it.
	 */
	public void reportRequestFailure(int errorType, String errorMsg)
	{
		String eid = null;
		if (errorType == 1)
		{
			eid = "AD_REQ_TIMEOUT";
		}
		try
		{
			eventData = new JSONObject();
			eventData.put("reason", errorMsg);
		}
		catch (Exception ex)
		{

		}
		if (eid != null)
		{
			sendReport(eid, "", false);
		}
	}

	/**
	 * Reports the routing outcome. A non-first result uses AD_RESPONSE1, which sendReport renames
	 * to AD_RESPONSE with success "0". Null routes give an empty route array, and null items are
	 * skipped.
	 */
	public void reportRouteResult(boolean isFirst, String timeout, String error, ArrayList<RouteItem> routes)
	{
		String eid = "AD_RESPONSE";
		if (!isFirst)
		{
			eid = "AD_RESPONSE1";
		}

		try
		{
			eventData = new JSONObject();
			// Concatenating "" turns a null timeout into the text "null" rather than dropping the
			// key.
			eventData.put("config_timeout", timeout + "");
			eventData.put("config_error", error);
			JSONArray jaRoutes = new JSONArray();
			if (routes != null)
			{
				for (RouteItem routeItem: routes)
				{
					if (routeItem == null){continue;}
					JSONObject jo = new JSONObject();
					jo.put("sdk_appid", routeItem.getSdkAppId());
					jo.put("sdk_slotid", routeItem.getSdkSlotId());
					jo.put("channel", routeItem.getChannel());
					jo.put("result", routeItem.getResult());
					jaRoutes.put(jo);
				}
			}
			eventData.put("route", jaRoutes);
		}
		catch (Exception ex)
		{
			PolyLog.info(ex);
		}

		sendReport(eid, "", false);
	}

	/**
	 * Appends one entry per non-null ad and sends AD_SOURCE_RESPONSE carrying adInfos position i.
	 * For a list [a, b], two entries are added and two events are sent, for positions 0 and 1.
	 */
	public void reportHuaweiAds(List<NativeAd> list)
	{
		if (list == null){return;}
		for (int i = 0; i < list.size(); i++)
		{
			NativeAd ad = list.get(i);
			if (ad == null){continue;}
			try
			{
				JSONObject jo = new JSONObject();
				jo.put("render_type", 0);
				jo.put("title", ad.getTitle());
				jo.put("desc", ad.getDescription());
				if (ad.getVideo() != null)
				{
					jo.put("duration", ad.getVideo().getDuration());
				}
				jo.put("source", ad.getAdSource());
				jo.put("ad_index", i);
				adInfos.put(jo);
			}
			catch (Exception ex)
			{

			}
			String eid = "AD_SOURCE_RESPONSE";
			// Sent outside the try block, so the event goes out even if building the entry failed.
			reportEventForIndex(eid, i);
		}
	}

	/**
	 * Like the Huawei path, but an empty list returns at once, and entries reuse
	 * buildEcommerceJson with render_type 1.
	 */
	public void reportEcommerceAds(List<GoodsItem> list)
	{
		if (list == null || list.size() == 0){return;}
		for (int i = 0; i < list.size(); i++)
		{
			GoodsItem goodsItem = list.get(i);
			if (goodsItem == null){continue;}
			try
			{
				JSONObject jo = buildEcommerceJson(goodsItem);
				jo.put("render_type", 1);
				jo.put("ad_index", i);
				adInfos.put(jo);
			}
			catch (Exception ex)
			{
				PolyLog.error(ex);
			}
			String eid = "AD_SOURCE_RESPONSE";
			reportEventForIndex(eid, i);
		}
	}

	/**
	 * Static helper with no reporter state. A null item yields an empty object, img_list is
	 * present only when image URLs exist, and an exception leaves whatever fields were put before
	 * it.
	 */
	public static JSONObject buildEcommerceJson(GoodsItem goodsItem)
	{
		JSONObject jo = new JSONObject();
		if (goodsItem != null)
		{
			try
			{
				jo.put("title", goodsItem.getName());
				jo.put("desc", goodsItem.getDesc());
				jo.put("logo", goodsItem.getThumbnailUrl());
				jo.put("shopType", goodsItem.getShopType());
				List<String> imageUrls = goodsItem.getImageUrls();
				if (imageUrls != null && !imageUrls.isEmpty())
				{
					JSONArray jaImgList = new JSONArray();
					for (String imageUrl: imageUrls)
					{
						jaImgList.put(imageUrl);
					}
					jo.put("img_list", jaImgList);
				}
			}
			catch (Exception ex)
			{

			}
		}
		return jo;
	}

	/**
	 * Describes unified native ads: action is 3 for app ads (with package, count, score and
	 * optional price) and 2 otherwise. The pattern type picks media fields: 3 is an image group
	 * (media_style 3), 1 and 4 are a single image (style 0), 2 is video with duration, and
	 * anything else gives media_type -1 with no style.
	 */
	public void reportGdtUnifiedAds(List<NativeUnifiedADData> list)
	{
		if (list == null || list.size() == 0){return;}
		for (int i = 0; i < list.size(); i++)
		{
			NativeUnifiedADData ad = list.get(i);
			if (ad == null){continue;}
			try
			{
				JSONObject jo = new JSONObject();
				jo.put("render_type", 1);
				jo.put("title", ad.getTitle());
				jo.put("desc", ad.getDesc());
				jo.put("icon", ad.getIconUrl());
				jo.put("img", ad.getImgUrl());
				jo.put("ecpm_level", ad.getECPMLevel());
				jo.put("ecpm", ad.getECPM());
				if (ad.isAppAd())
				{
					jo.put("action", 3);
					jo.put("app_pkg", AdFilter.extractPkgName(ad.getApkInfoUrl()));
					jo.put("app_count", ad.getDownloadCount() + "");
					// Appending "" and reparsing turns the score into a float whatever numeric
					// type the getter returns.
					jo.put("app_score", Float.parseFloat(ad.getAppScore() + ""));
					// JSONObject.put rejects NaN doubles, so a NaN price is skipped instead of
					// aborting the whole entry.
					if (!Double.isNaN(ad.getAppPrice()))
						jo.put("app_price", ad.getAppPrice());
				}
				else
				{
					jo.put("action", 2);
				}
				switch (ad.getAdPatternType())
				{
					case 3:
						jo.put("media_type", 1);
						jo.put("media_style", 3);
						jo.put("img_list", ad.getImgList());
						break;
					case 1:
						jo.put("media_type", 1);
						jo.put("media_style", 0);
						break;
					case 4:
						jo.put("media_type", 1);
						jo.put("media_style", 0);
						break;
					case 2:
						jo.put("media_type", 2);
						jo.put("media_style", 0);
						jo.put("duration", ad.getVideoDuration());
						break;
					default:
						jo.put("media_type", -1);
						break;
				}
				jo.put("ad_index", i);
				adInfos.put(jo);
			}
			catch (Exception ex)
			{
				PolyLog.info(ex);
			}
			String eid = "AD_SOURCE_RESPONSE";
			reportEventForIndex(eid, i);
		}
	}

	/**
	 * Describes template-rendered ads from their bound data and hooks each view's video callbacks
	 * to indexed events. The list is final because the listener captures it. Callbacks resolve the
	 * index with list.indexOf(adView), which is -1 for a view that is not in the list; opt(-1)
	 * then puts a null entry.
	 */
	public void reportGdtExpressAds(final List<NativeExpressADView> list)
	{
		if (list == null){return;}
		for (int i = 0; i < list.size(); i++)
		{
			final NativeExpressADView ad = list.get(i);
			if (ad == null){continue;}
			AdData adData = ad.getBoundData();
			try
			{
				JSONObject jo = new JSONObject();
				jo.put("render_type", 0);
				if (adData != null)
				{
					jo.put("title", adData.getTitle());
					jo.put("desc", adData.getDesc());
					jo.put("ecpm_level", adData.getECPMLevel());
					// list.get(i) is the same view as ad, so the package comes from the view
					// itself rather than from adData.
					jo.put("app_pkg", AdFilter.extractPkgName(list.get(i).getApkInfoUrl()));
					jo.put("ecpm", adData.getECPM());
					switch (adData.getAdPatternType())
					{
						case 3:
							jo.put("media_type", 1);
							jo.put("media_style", 3);
							break;
						case 1:
							jo.put("media_type", 1);
							jo.put("media_style", 0);
							break;
						case 4:
							jo.put("media_type", 1);
							jo.put("media_style", 0);
							break;
						case 2:
							jo.put("media_type", 2);
							jo.put("media_style", 0);
							jo.put("duration", adData.getVideoDuration());
							break;
						default:
							jo.put("media_type", -1);
							break;
					}
				}
				jo.put("ad_index", i);
				adInfos.put(jo);
			}
			catch (Exception ex)
			{

			}
			ad.setMediaListener(new NativeExpressMediaListener()
			{
				@Override
				public void onVideoInit(NativeExpressADView adView)
				{
					reportEventForIndex("VIDEO_INIT", list.indexOf(adView));
				}

				@Override
				public void onVideoLoading(NativeExpressADView adView)
				{
					reportEventForIndex("VIDEO_LOADING", list.indexOf(adView));
				}

				@Override
				public void onVideoReady(NativeExpressADView adView, long videoDuration)
				{
					reportEventForIndex("VIDEO_READY", list.indexOf(adView));
				}

				@Override
				public void onVideoStart(NativeExpressADView adView)
				{
					reportEventForIndex("VIDEO_START", list.indexOf(adView));
				}

				@Override
				public void onVideoPause(NativeExpressADView adView)
				{
					reportEventForIndex("VIDEO_PAUSE", list.indexOf(adView));
				}

				@Override
				public void onVideoComplete(NativeExpressADView adView)
				{
					reportEventForIndex("VIDEO_COMPLETE", list.indexOf(adView));
				}

				@Override
				public void onVideoError(NativeExpressADView adView, AdError error)
				{
					AdErrorReport adErrorReport = new AdErrorReport("onVideoError", error);
					reportEventForIndexWithInfo("VIDEO_ERROR", adErrorReport.toString(), list.indexOf(adView));
				}

				@Override
				public void onVideoPageOpen(NativeExpressADView adView)
				{
					reportEventForIndex("VIDEO_PAGE_OPEN", list.indexOf(adView));
				}

				@Override
				public void onVideoPageClose(NativeExpressADView adView)
				{
					reportEventForIndex("VIDEO_PAGE_CLOSE", list.indexOf(adView));
				}

				@Override
				public void onVideoCached(NativeExpressADView adView)
				{
					// A cached video is reported as VIDEO_LOAD_RESULT, which sendReport marks with
					// success "1".
					reportEventForIndex("VIDEO_LOAD_RESULT", list.indexOf(adView));
				}
			});
			String eid = "AD_SOURCE_RESPONSE";
			reportEventForIndex(eid, i);
		}
	}

	/**
	 * isTemplate selects render_type 0 and a second media mapping from the style type. This
	 * mapping overwrites the material-based media_type. For example, style 33 gives type 1, style
	 * 2; style 37 gives type 2, style 0; an unlisted style such as 40 gives type -1, style 0.
	 */
	public void reportBaiduAds(List<NativeResponse> list, boolean isTemplate)
	{
		if (list == null || list.size() == 0){return;}
		for (int i = 0; i < list.size(); i++)
		{
			NativeResponse ad = list.get(i);
			if (ad == null){continue;}
			try
			{
				JSONObject jo = new JSONObject();
				jo.put("render_type", isTemplate ? 0 : 1);
				jo.put("title", ad.getTitle());
				jo.put("desc", ad.getDesc());
				jo.put("icon", ad.getIconUrl());
				jo.put("img", ad.getImageUrl());
				jo.put("source", ad.getBrandName());
				jo.put("logo", ad.getBaiduLogoUrl());
				if (AdFilter.hasAppInfo(ad))
				{
					jo.put("action", 3);
					jo.put("app_size", ad.getAppSize());
					jo.put("app_pkg", ad.getAppPackage());
					jo.put("app_ver", ad.getAppVersion());
				}
				else
				{
					jo.put("action", 2);
				}
				jo.put("img_list", ad.getMultiPicUrls());
				// Only a material value equal to "video" counts as video; the video branch also
				// adds duration and video_url.
				if ("video".equals(ad.getMaterialType().getValue()))
				{
					jo.put("media_type", 2);
					jo.put("duration", ad.getDuration());
					jo.put("video_url", ad.getVideoUrl());
				}
				else
				{
					jo.put("media_type", 1);
				}
				if (isTemplate)
				{
					int mediaType = 1;
					int mediaStyle = 3;
					switch (ad.getStyleType())
					{
						case 28:
						case 29:
						case 30:
							mediaStyle = 1;
							break;
						case 33:
						case 34:
							mediaStyle = 2;
							break;
						case 35:
						// 35 and 36 keep the defaults, media_type 1 and media_style 3.
						case 36:
							break;
						case 37:
							mediaStyle = 0;
							mediaType = 2;
							break;
						default:
							mediaStyle = 0;
							mediaType = -1;
							break;
					}
					jo.put("media_type", mediaType);
					jo.put("media_style", mediaStyle);
				}
				jo.put("ecpm_level", ad.getECPMLevel());
				jo.put("ad_index", i);
				adInfos.put(jo);
			}
			catch (Exception ex)
			{

			}
			String eid = "AD_SOURCE_RESPONSE";
			reportEventForIndex(eid, i);
		}
	}

	/**
	 * Describes self-rendered feed ads. Interaction 4 maps to action 3 with app score and size, 5
	 * to 4, 2 to 1, 3 to 2, and anything else to 0. Image mode 5 and 15 are video, 16 is a single
	 * image, 2 is style 2, 4 is style 3, 3 is style 1, and anything else is -1. buildTtExpressJson
	 * uses the same tables.
	 */
	public void reportTtFeedAds(List<TTFeedAd> list)
	{
		if (list == null || list.size() == 0){return;}
		for (int i = 0; i < list.size(); i++)
		{
			TTFeedAd ad = list.get(i);
			if (ad == null){continue;}
			try
			{
				JSONObject jo = new JSONObject();
				jo.put("render_type", 1);
				jo.put("title", ad.getTitle());
				jo.put("desc", ad.getDescription());
				jo.put("source", ad.getSource());
				// The feed ad is passed as the second argument; the express-ad path passes it as
				// the first.
				jo.put("app_pkg", AdFilter.getAdPackageName(null, ad));
				if (ad.getIcon() != null)
				{
					jo.put("icon", ad.getIcon().getImageUrl());
				}
				if (ad.getImageList() != null)
				{
					JSONArray jaImgList = new JSONArray();
					for (TTImage image: ad.getImageList())
					{
						if (image == null){continue;}
						jaImgList.put(image.getImageUrl());
					}
					jo.put("img_list", jaImgList);
				}
				switch (ad.getInteractionType())
				{
					case 4:
						jo.put("action", 3);
						jo.put("app_score", Float.parseFloat(ad.getAppScore() + ""));
						jo.put("app_size", ad.getAppSize());
						break;
					case 5:
						jo.put("action", 4);
						break;
					case 2:
						jo.put("action", 1);
						break;
					case 3:
						jo.put("action", 2);
						break;
					default:
						jo.put("action", 0);
				}
				switch (ad.getImageMode())
				{
					case 5:
						jo.put("media_type", 2);
						jo.put("media_style", 0);
						break;
					case 15:
						jo.put("media_type", 2);
						jo.put("media_style", 0);
						break;
					case 16:
						jo.put("media_type", 1);
						jo.put("media_style", 0);
						break;
					case 2:
						jo.put("media_type", 1);
						jo.put("media_style", 2);
						break;
					case 4:
						jo.put("media_type", 1);
						jo.put("media_style", 3);
						break;
					case 3:
						jo.put("media_type", 1);
						jo.put("media_style", 1);
						break;
					default:
						jo.put("media_type", -1);
				}
				jo.put("ad_index", i);
				adInfos.put(jo);
			}
			catch (Exception ex)
			{
			}
			String eid = "AD_SOURCE_RESPONSE";
			reportEventForIndex(eid, i);
		}
	}

	/**
	 * Appends an entry holding only the mapped action, sends AD_SOURCE_RESPONSE with the full
	 * adInfos, then attaches download tracking. Download callbacks send unindexed APP_* events; a
	 * failure goes out as APP_DOWNLOAD_RESULT1, which becomes APP_DOWNLOAD_RESULT with success
	 * "0".
	 */
	public void reportTtFullScreenAd(TTFullScreenVideoAd ad)
	{
		if (ad == null){return;}
		try
		{
			JSONObject jo = new JSONObject();
			switch (ad.getInteractionType())
			{
				case 4:
					jo.put("action", 3);
					break;
				case 5:
					jo.put("action", 4);
					break;
				case 2:
					jo.put("action", 1);
					break;
				case 3:
					jo.put("action", 2);
					break;
				default:
					jo.put("action", 0);
			}
			adInfos.put(jo);
		}
		catch (Exception ex)
		{

		}
		String eid = "AD_SOURCE_RESPONSE";
		reportEvent(eid);

		if (ad.getMediaExtraInfo() != null)
		{
			PolyLog.info("TTFullScreenVideoAd getMediaExtraInfo: " + ad.getMediaExtraInfo());
		}

		ad.setDownloadListener(new DownloadStateTracker(context, new DownloadStateTracker.DownloadCallback()
		{
			@Override
			public void onDownloadStart()
			{
				reportEvent("APP_DOWNLOAD_START");
			}

			@Override
			public void onDownloadFinished()
			{
				reportEvent("APP_DOWNLOAD_RESULT");
			}

			@Override
			public void onIdle()
			{

			}

			@Override
			public void onDownloadPaused()
			{
				reportEvent("APP_DOWNLOAD_PAUSE");
			}

			@Override
			public void onInstalled()
			{
				reportEvent("APP_INSTALL_SUCCESS");
			}

			@Override
			public void onDownloadFailed()
			{
				reportEvent("APP_DOWNLOAD_RESULT1");
			}
		}));
	}

	/**
	 * Like reportTtFullScreenAd, with reward_type also mapped: ad type 0 gives 1, 1 gives 2, 2
	 * gives 3, and anything else gives 0. Here the download tracker is attached before
	 * AD_SOURCE_RESPONSE is sent.
	 */
	public void reportTtRewardVideoAd(TTRewardVideoAd ad)
	{
		if (ad == null){return;}
		if (ad.getMediaExtraInfo() != null)
		{
			PolyLog.info("TTRewardVideoAd getMediaExtraInfo: " + ad.getMediaExtraInfo());
		}
		try
		{
			JSONObject jo = new JSONObject();
			switch (ad.getInteractionType())
			{
				case 4:
					jo.put("action", 3);
					break;
				case 5:
					jo.put("action", 4);
					break;
				case 2:
					jo.put("action", 1);
					break;
				case 3:
					jo.put("action", 2);
					break;
				default:
					jo.put("action", 0);
			}
			switch (ad.getRewardVideoAdType())
			{
				case 1:
					jo.put("reward_type", 2);
					break;
				case 2:
					jo.put("reward_type", 3);
					break;
				case 0:
					jo.put("reward_type", 1);
					break;
				default:
					jo.put("reward_type", 0);
			}
			adInfos.put(jo);
		}
		catch (Exception ex)
		{

		}

		ad.setDownloadListener(new DownloadStateTracker(context, new DownloadStateTracker.DownloadCallback()
		{
			@Override
			public void onDownloadStart()
			{
				reportEvent("APP_DOWNLOAD_START");
			}

			@Override
			public void onDownloadFinished()
			{
				reportEvent("APP_DOWNLOAD_RESULT");
			}

			@Override
			public void onIdle()
			{

			}

			@Override
			public void onDownloadPaused()
			{
				reportEvent("APP_DOWNLOAD_PAUSE");
			}

			@Override
			public void onInstalled()
			{
				reportEvent("APP_INSTALL_SUCCESS");
			}

			@Override
			public void onDownloadFailed()
			{
				reportEvent("APP_DOWNLOAD_RESULT1");
			}
		}));

		String eid = "AD_SOURCE_RESPONSE";
		reportEvent(eid);
	}

	/**
	 * Appends only the mapped action and sends AD_SOURCE_RESPONSE with the full adInfos.
	 */
	public void reportTtSplashAd(TTSplashAd ad)
	{
		if (ad == null){return;}
		try
		{
			JSONObject jo = new JSONObject();
			switch (ad.getInteractionType())
			{
				case 4:
					jo.put("action", 3);
					break;
				case 5:
					jo.put("action", 4);
					break;
				case 2:
					jo.put("action", 1);
					break;
				case 3:
					jo.put("action", 2);
					break;
				default:
					jo.put("action", 0);
			}
			adInfos.put(jo);
		}
		catch (Exception ex)
		{

		}

		String eid = "AD_SOURCE_RESPONSE";
		reportEvent(eid);
	}

	/**
	 * Records only the ecpm level; a failure is logged, and the event is still sent.
	 */
	public void reportGdtSplashAd(SplashAD ad)
	{
		if (ad == null){return;}
		try
		{
			JSONObject jo = new JSONObject();
			jo.put("ecpm_level", ad.getECPMLevel());
			adInfos.put(jo);
		}
		catch (Exception ex)
		{
			PolyLog.error(ex);
		}

		String eid = "AD_SOURCE_RESPONSE";
		reportEvent(eid);
	}

	/**
	 * Adds nothing to adInfos, so the event carries whatever entries earlier reports left there.
	 */
	public void reportGdtBannerAd(UnifiedBannerView ad)
	{
		if (ad == null){return;}
		String eid = "AD_SOURCE_RESPONSE";
		reportEvent(eid);
	}

	/**
	 * Same shape as reportGdtSplashAd.
	 */
	public void reportGdtInterstitialAd(UnifiedInterstitialAD ad)
	{
		if (ad == null){return;}
		try
		{
			JSONObject jo = new JSONObject();
			jo.put("ecpm_level", ad.getECPMLevel());
			adInfos.put(jo);
		}
		catch (Exception ex)
		{
			PolyLog.error(ex);
		}
		String eid = "AD_SOURCE_RESPONSE";
		reportEvent(eid);
	}

	/**
	 * Records ecpm, duration and the remaining time before expiry.
	 */
	public void reportGdtRewardVideoAd(RewardVideoAD ad)
	{
		if (ad == null){return;}
		try
		{
			JSONObject jo = new JSONObject();
			jo.put("ecpm_level", ad.getECPMLevel());
			jo.put("ecpm", ad.getECPM());
			jo.put("duration", ad.getVideoDuration());
			// Subtracts the current elapsed-realtime from the expire timestamp; for example,
			// 500000 - 380000 gives 120000.
			jo.put("expired_time", ad.getExpireTimestamp() - SystemClock.elapsedRealtime());
			adInfos.put(jo);
		}
		catch (Exception ex)
		{
			PolyLog.error(ex);
		}

		String eid = "AD_SOURCE_RESPONSE";
		reportEvent(eid);
	}

	/**
	 * Sogou feed entries carry only render_type 0 and their index.
	 */
	public void reportSogouFeedAds(List<SGFeedAd> list)
	{
		if (list == null || list.size() == 0){return;}
		for (int i = 0; i < list.size(); i++)
		{
			SGFeedAd ad = list.get(i);
			if (ad == null){continue;}
			try
			{
				JSONObject jo = new JSONObject();
				jo.put("render_type", 0);
				jo.put("ad_index", i);
				adInfos.put(jo);
			}
			catch (Exception ex)
			{

			}
			String eid = "AD_SOURCE_RESPONSE";
			reportEventForIndex(eid, i);
		}
	}

	/**
	 * The Sogou splash, banner and insert paths add nothing to adInfos before sending.
	 */
	public void reportSogouSplashAd(SGSplashAd ad)
	{
		if (ad == null){return;}
		String eid = "AD_SOURCE_RESPONSE";
		reportEvent(eid);
	}

	public void reportSogouBannerAd(SGBannerAd ad)
	{
		if (ad == null){return;}
		String eid = "AD_SOURCE_RESPONSE";
		reportEvent(eid);
	}

	public void reportSogouInsertAd(SGInsertAd ad)
	{
		if (ad == null){return;}
		String eid = "AD_SOURCE_RESPONSE";
		reportEvent(eid);
	}

	/**
	 * Kuaishou feed entries carry ecpm, render_type 0 and their index.
	 */
	public void reportKsFeedAds(List<KsFeedAd> list)
	{
		if (list == null || list.size() == 0){return;}

		for (int i = 0; i < list.size(); i++)
		{
			KsFeedAd ad = list.get(i);
			if (ad == null){continue;}
			JSONObject jo = new JSONObject();
			try
			{
				jo.put("ecpm", ad.getECPM());
				jo.put("render_type", 0);
				jo.put("ad_index", i);
				adInfos.put(jo);
			}
			catch (Exception ex)
			{

			}
			String eid = "AD_SOURCE_RESPONSE";
			reportEventForIndex(eid, i);
		}
	}

	/**
	 * Records whether the splash is video (media_type 2, otherwise 1) and whether the ad is
	 * enabled.
	 */
	public void reportKsSplashAd(KsSplashScreenAd ad)
	{
		if (ad == null){return;}
		try
		{
			JSONObject jo = new JSONObject();
			jo.put("media_type", ad.isVideo() ? 2 : 1);
			jo.put("ad_enable", ad.isAdEnable());
			adInfos.put(jo);
		}
		catch (Exception ex)
		{

		}
		String eid = "AD_SOURCE_RESPONSE";
		reportEvent(eid);
	}

	/**
	 * ecpm and enabled flag only; reportKsRewardVideoAd below has the same shape.
	 */
	public void reportKsFullScreenAd(KsFullScreenVideoAd ad)
	{
		if (ad == null){return;}
		try
		{
			JSONObject jo = new JSONObject();
			jo.put("ecpm", ad.getECPM());
			jo.put("ad_enable", ad.isAdEnable());
			adInfos.put(jo);
		}
		catch (Exception ex)
		{

		}
		String eid = "AD_SOURCE_RESPONSE";
		reportEvent(eid);
	}

	public void reportKsRewardVideoAd(KsRewardVideoAd ad)
	{
		if (ad == null){return;}
		try
		{
			JSONObject jo = new JSONObject();
			jo.put("ecpm", ad.getECPM());
			jo.put("ad_enable", ad.isAdEnable());
			adInfos.put(jo);
		}
		catch (Exception ex)
		{

		}
		String eid = "AD_SOURCE_RESPONSE";
		reportEvent(eid);
	}

	/**
	 * Material type 1 is video with URL, duration and optional cover image. Type 2 is a single
	 * image taken from the first list element. Type 3 is a group of all non-null images with
	 * media_style 3. Interaction 1 adds app details under action 3, 2 gives action 2, and anything
	 * else gives 0.
	 */
	public void reportKsNativeAds(final List<KsNativeAd> list)
	{
		if (list == null || list.size() == 0){return;}
		for (int i = 0; i < list.size(); i++)
		{
			KsNativeAd ad = list.get(i);
			if (ad == null){continue;}
			try
			{
				JSONObject jo = new JSONObject();
				jo.put("render_type", 1);
				List<KsImage> imageList = ad.getImageList();
				switch (ad.getMaterialType())
				{
					case 1:
						jo.put("media_type", 2);
						jo.put("media_style", 0);
						jo.put("video_url", ad.getVideoUrl());
						jo.put("duration", ad.getVideoDuration());
						if (ad.getVideoCoverImage() != null)
						{
							jo.put("img", ad.getVideoCoverImage().getImageUrl());
						}
						break;
					case 2:
						jo.put("media_type", 1);
						jo.put("media_style", 0);
						if (imageList != null && imageList.size() > 0)
						{
							KsImage ksImage = imageList.get(0);
							if (ksImage != null)
							{
								jo.put("img", ksImage.getImageUrl());
							}
						}
						break;
					case 3:
						jo.put("media_type", 1);
						jo.put("media_style", 3);
						if (imageList != null)
						{
							JSONArray jaImgList = new JSONArray();
							for (KsImage image: imageList)
							{
								if (image == null){continue;}
								jaImgList.put(image.getImageUrl());
							}
							jo.put("img_list", jaImgList);
						}
						break;
					default:
						jo.put("media_type", -1);
						break;
				}
				jo.put("desc", ad.getAdDescription());
				jo.put("source", ad.getAdSource());
				// title is filled from the action description, as the code stands.
				jo.put("title", ad.getActionDescription());
				if (ad.getInteractionType() == 1)
				{
					jo.put("action", 3);
					jo.put("icon", ad.getAppIconUrl());
					jo.put("app_name", ad.getAppName());
					jo.put("app_pkg", ad.getAppPackageName());
					jo.put("app_size", ad.getAppPackageSize());
					jo.put("app_count", ad.getAppDownloadCountDes());
					jo.put("app_score", ad.getAppScore());
					jo.put("app_ver", ad.getAppVersion());
				}
				else if (ad.getInteractionType() == 2)
				{
					jo.put("action", 2);
				}
				else
				{
					jo.put("action", 0);
				}
				jo.put("ecpm", ad.getECPM());
				jo.put("ad_index", i);
				adInfos.put(jo);
			}
			catch (Exception ex)
			{

			}
			String eid = "AD_SOURCE_RESPONSE";
			reportEventForIndex(eid, i);
		}
	}

	/**
	 * Builds each entry from buildTtExpressJson, then adds render type, index and package before
	 * sending an indexed AD_SOURCE_RESPONSE.
	 */
	public void reportTtExpressAds(List<TTNativeExpressAd> list)
	{
		if (list == null || list.size() == 0){return;}

		for (int i = 0; i < list.size(); i++)
		{
			TTNativeExpressAd ad = list.get(i);
			if (ad == null){continue;}
			try
			{
				JSONObject jo = buildTtExpressJson(ad, null);
				jo.put("render_type", 0);
				jo.put("ad_index", i);
				jo.put("app_pkg", AdFilter.getAdPackageName(ad, null));
				adInfos.put(jo);
			}
			catch (Exception ex)
			{
				PolyLog.error(ex);
			}
			String eid = "AD_SOURCE_RESPONSE";
			reportEventForIndex(eid, i);
		}
	}

	/**
	 * Attaches video and download listeners that send unindexed events, then appends one entry and
	 * sends AD_SOURCE_RESPONSE with the full adInfos.
	 */
	public void bindTtExpressVideo(final TTNativeExpressAd ad)
	{
		if (ad == null){return;}
		if (ad.getMediaExtraInfo() != null)
		{
			PolyLog.info("TTInsertAd getMediaExtraInfo: " + ad.getMediaExtraInfo());
		}
		ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener()
		{
			@Override
			public void onVideoLoad()
			{
				reportEvent("VIDEO_LOAD_RESULT");
			}

			@Override
			public void onVideoError(int errorCode, int extraCode)
			{
				// extraCode is passed as text and errorCode as a number to build the error report
				// that sendReport parses.
				AdErrorReport adErrorReport = new AdErrorReport("onVideoError", extraCode + "", errorCode);
				reportEventWithInfo("VIDEO_ERROR", adErrorReport.toString());
			}

			@Override
			public void onVideoAdStartPlay()
			{
				reportEvent("VIDEO_START");
			}

			@Override
			public void onVideoAdPaused()
			{
				reportEvent("VIDEO_PAUSE");
			}

			@Override
			public void onVideoAdContinuePlay()
			{
				reportEvent("VIDEO_RESUME");
			}

			@Override
			public void onProgressUpdate(long current, long duration)
			{

			}

			@Override
			public void onVideoAdComplete()
			{
				reportEvent("VIDEO_COMPLETE");
			}

			@Override
			public void onClickRetry()
			{
				reportEvent("VIDEO_RETRY");
			}
		});
		ad.setDownloadListener(new DownloadStateTracker(context, new DownloadStateTracker.DownloadCallback()
		{
			@Override
			public void onDownloadStart()
			{
				reportEvent("APP_DOWNLOAD_START");
			}

			@Override
			public void onDownloadFinished()
			{
				reportEvent("APP_DOWNLOAD_RESULT");
			}

			@Override
			public void onIdle()
			{

			}

			@Override
			public void onDownloadPaused()
			{
				reportEvent("APP_DOWNLOAD_PAUSE");
			}

			@Override
			public void onInstalled()
			{
				reportEvent("APP_INSTALL_SUCCESS");
			}

			@Override
			public void onDownloadFailed()
			{
				reportEvent("APP_DOWNLOAD_RESULT1");
			}
		}));
		try
		{
			JSONObject jo = buildTtExpressJson(ad, null);
			adInfos.put(jo);
		}
		catch (Exception ex)
		{

		}

		String eid = "AD_SOURCE_RESPONSE";
		reportEvent(eid);
	}

	/**
	 * Sends eid with an empty eventData and the full adInfos array.
	 */
	public void reportEvent(String eid)
	{
		eventData = new JSONObject();
		sendReport(eid, "", false);
	}

	/**
	 * Sends eid with only the adInfos entry at index. An out-of-range index, including -1, puts a
	 * null element rather than throwing.
	 */
	public void reportEventForIndex(String eid, int index)
	{
		try
		{
			eventData = new JSONObject();
			selectedAds = new JSONArray();
			selectedAds.put(adInfos.opt(index));
		}
		catch (Exception ex)
		{
			PolyLog.info(ex);
		}
		sendReport(eid, "", true);
	}

	/**
	 * msg must be a JSON object string; sendReport copies only its dislike, err_msg and err_code
	 * keys.
	 */
	public void reportEventWithInfo(String eid, String msg)
	{
		eventData = new JSONObject();
		sendReport(eid, msg, false);
	}

	public void reportEventForIndexWithInfo(String eid, String msg, int index)
	{
		try
		{
			eventData = new JSONObject();
			selectedAds = new JSONArray();
			selectedAds.put(adInfos.opt(index));
		}
		catch (Exception ex)
		{
			PolyLog.info(ex);
		}
		sendReport(eid, msg, true);
	}

	/**
	 * Decorates eventData for eid and posts the report. The message keys are copied first. Then
	 * come the timing fields: show time, click and close diffs, and request-to-response diff.
	 * Finally, ids with a trailing "1" are renamed and a success or isauto flag is set. The body
	 * is serialized before the background post.
	 */
	private void sendReport(String eid, String msg, boolean hasParam)
	{
		if (eventData == null)
		{
			eventData = new JSONObject();
		}
		try
		{
			if (AdUiUtils.isNotBlank(msg))
			{
				// A msg that is not valid JSON throws here; the exception is logged and the report
				// continues without those fields.
				JSONObject jo = new JSONObject(msg);
				if (jo.has("dislike"))
				{
					eventData.put("dislike", jo.optString("dislike", ""));
				}
				if (jo.has("err_msg"))
				{
					eventData.put("err_msg", jo.optString("err_msg", ""));
				}
				if (jo.has("err_code"))
				{
					eventData.put("err_code", jo.optString("err_code", ""));
				}
			}
		}
		catch (Exception ex)
		{
			PolyLog.error(ex);
		}

		if ("AD_SHOW".equals(eid))
		{
			// Only the first AD_SHOW sets showTime, so later diffs are measured from the first
			// display.
			if (showTime == -1)
			{
				showTime = SystemClock.elapsedRealtime();
			}
			try
			{
				eventData.put("refresh_show", refreshed ? "1" : "0");
				eventData.put("display_type", displayType);
			}
			catch (Exception ex)
			{

			}
		}

		try
		{
			if ("AD_CLOSE".equals(eid) && showTime != -1)
			{
				// For example, a show at 10000 and a close at 13500 give "3500", sent as a string.
				eventData.put("show_close_diff", (SystemClock.elapsedRealtime() - showTime) + "");
				eventData.put("display_type", displayType);
			}
		}
		catch (Exception ex)
		{

		}

		try
		{
			if ("AD_CLICK".equals(eid) && showTime != -1)
			{
				eventData.put("show_click_diff", (SystemClock.elapsedRealtime() - showTime) + "");
				eventData.put("display_type", displayType);
			}
		}
		catch (Exception ex)
		{

		}

		try
		{
			// This check runs before the rename below, so both the success and failure variants
			// carry req_res_diff.
			if ("AD_SOURCE_RESPONSE".equals(eid) || "AD_SOURCE_RESPONSE1".equals(eid))
			{
				if (requestTime != -1)
				{
					eventData.put("req_res_diff", (SystemClock.elapsedRealtime() - requestTime) + "");
				}
			}
		}
		catch (Exception ex)
		{

		}

		// Event ids ending in "1" are sent under the base id as the failed (or automatic) variant
		if (eid != null)
		switch (eid)
		{
			case "AD_RENDER_RESULT":
				try
				{
					eventData.put("success", "1");
				}
				catch (Exception ex)
				{
				}
				break;
			case "AD_RENDER_RESULT1":
				eid = "AD_RENDER_RESULT";
				try
				{
					eventData.put("success", "0");
				}
				catch (Exception ex) {}
				break;
			case "AD_RESPONSE":
				try
				{
					eventData.put("success", "1");
				}
				catch (Exception ex) {}
				break;
			case "AD_RESPONSE1":
				eid = "AD_RESPONSE";
				try
				{
					eventData.put("success", "0");
				}
				catch (Exception ex) {}
				break;
			case "AD_SOURCE_RESPONSE":
				try
				{
					eventData.put("success", "1");
				}
				catch (Exception ex) {}
				break;
			case "AD_SOURCE_RESPONSE1":
				eid = "AD_SOURCE_RESPONSE";
				try
				{
					eventData.put("success", "0");
				}
				catch (Exception ex) {}
				break;
			case "APP_DOWNLOAD_RESULT":
				try
				{
					eventData.put("success", "1");
				}
				catch (Exception ex) {}
				break;
			case "APP_DOWNLOAD_RESULT1":
				eid = "APP_DOWNLOAD_RESULT";
				try
				{
					eventData.put("success", "0");
				}
				catch (Exception ex) {}
				break;
			case "AD_CLOSE":
				try
				{
					eventData.put("isauto", "0");
				}
				catch (Exception ex) {}
				break;
			// The close-timing check above ran on the unrenamed id, so an AD_CLOSE1 event carries
			// isauto "1" but no show_close_diff.
			case "AD_CLOSE1":
				eid = "AD_CLOSE";
				try
				{
					eventData.put("isauto", "1");
				}
				catch (Exception ex) {}
				break;
			case "VIDEO_LOAD_RESULT":
				try
				{
					eventData.put("success", "1");
				}
				catch (Exception ex) {}
				break;
			case "VIDEO_LOAD_RESULT1":
				eid = "VIDEO_LOAD_RESULT";
				try
				{
					eventData.put("success", "0");
				}
				catch (Exception ex) {}
				break;
		}
		// Serializing here captures eventData and selectedAds now, so a later report that replaces
		// those fields cannot change this body.
		final String body = buildReportBody(eid, hasParam);
		// eid was reassigned in the switch, so the anonymous Runnable needs this separate final
		// copy.
		final String finalEid = eid;
		AsyncRunner.executeInBackground(new Runnable()
		{
			@Override
			public void run()
			{
				// The endpoint base comes from the "launcher.server" system property, falling back
				// to a built-in default, with "/send" appended.
				ReportParams reportParams = HttpPoster.postJson(context, FastHttpClientProvider.getClient(), System.getProperty("launcher.server", "https://ads-report.example") + "/send", body);
				PolyLog.info("[" + finalEid + "]--POST--req: " + body + "--res: " + reportParams.getBaseUrl()+ "--msg: " + reportParams.getParams());
			}
		});
	}

	/**
	 * Assembles the report envelope. time is wall-clock milliseconds, while the diff fields use
	 * elapsed-realtime. If serialization fails the error is logged and "" is returned, and
	 * sendReport still posts that empty body.
	 */
	private String buildReportBody(String eid, boolean hasParam)
	{
		String body = "";
		try
		{
			JSONObject jo = new JSONObject();
			jo.put("time", System.currentTimeMillis());
			jo.put("device", com.fenvezo.union.AdView.getDeviceInfo(context));
			jo.put("media", mediaInfo);
			jo.put("adparam", adParams);
			// hasParam selects the single selected entry; otherwise every ad collected so far is
			// sent.
			jo.put("adinfo", hasParam ? selectedAds : adInfos);
			jo.put("eid", eid);
			jo.put("edata", eventData);
			body = jo.toString();
		}
		catch (Exception ex)
		{
			PolyLog.error(ex);
		}
		return body;
	}

	/**
	 * Registers one ad for indexed reporting. It lazily creates the list and maps, appends the ad
	 * and seeds its flags, attaches download tracking, and appends one adInfos entry. Its adList
	 * position serves as its adInfos index, which lines up only when adInfos was empty before the
	 * first add. Adding the same ad twice resolves to its first position.
	 */
	public void addTtExpressAd(final TTNativeExpressAd ad)
	{
		if (ad == null){return;}
		if (adList == null)
		{
			adList = new ArrayList<>();
		}
		if (clickedMap == null)
		{
			clickedMap = new HashMap<>();
		}
		if (showedMap == null)
		{
			showedMap = new HashMap<>();
		}
		if (closedMap == null)
		{
			closedMap = new HashMap<>();
		}
		adList.add(ad);
		clickedMap.put(ad, false);
		showedMap.put(ad, false);
		closedMap.put(ad, false);
		ad.setDownloadListener(new DownloadStateTracker(context, new DownloadStateTracker.DownloadCallback()
		{
			@Override
			public void onDownloadStart()
			{
				reportEventForIndex("APP_DOWNLOAD_START", adList.indexOf(ad));
			}

			@Override
			public void onDownloadFinished()
			{
				reportEventForIndex("APP_DOWNLOAD_RESULT", adList.indexOf(ad));
			}

			@Override
			public void onIdle()
			{

			}

			@Override
			public void onDownloadPaused()
			{
				reportEventForIndex("APP_DOWNLOAD_PAUSE", adList.indexOf(ad));
			}

			@Override
			public void onInstalled()
			{
				reportEventForIndex("APP_INSTALL_SUCCESS", adList.indexOf(ad));
			}

			@Override
			public void onDownloadFailed()
			{
				reportEventForIndex("APP_DOWNLOAD_RESULT1", adList.indexOf(ad));
			}
		}));
		try
		{
			JSONObject jo = buildTtExpressJson(ad, null);
			adInfos.put(jo);
		}
		catch (Exception ex)
		{

		}
		String eid = "AD_SOURCE_RESPONSE";
		reportEventForIndex(eid, adList.indexOf(ad));
	}

	/**
	 * Adds media fields from the image mode and action from the interaction type. These use the
	 * same tables as reportTtFeedAds. A caller-supplied object is filled in place; a null one is
	 * replaced with a new object.
	 */
	public JSONObject buildTtExpressJson(TTNativeExpressAd ad, JSONObject jo)
	{
		try
		{
			if (jo == null)
			{
				jo = new JSONObject();
			}
			switch (ad.getImageMode())
			{
				case 5:
					jo.put("media_type", 2);
					jo.put("media_style", 0);
					break;
				case 15:
					jo.put("media_type", 2);
					jo.put("media_style", 0);
					break;
				case 16:
					jo.put("media_type", 1);
					jo.put("media_style", 0);
					break;
				case 2:
					jo.put("media_type", 1);
					jo.put("media_style", 2);
					break;
				case 4:
					jo.put("media_type", 1);
					jo.put("media_style", 3);
					break;
				case 3:
					jo.put("media_type", 1);
					jo.put("media_style", 1);
					break;
				default:
					jo.put("media_type", -1);
			}
			switch (ad.getInteractionType())
			{
				case 4:
					jo.put("action", 3);
					break;
				case 5:
					jo.put("action", 4);
					break;
				case 2:
					jo.put("action", 1);
					break;
				case 3:
					jo.put("action", 2);
					break;
				default:
					jo.put("action", 0);
			}
		}
		catch (Exception ex)
		{
			PolyLog.error(ex);
			// On any exception, including a null ad, partial fields are discarded and an empty
			// object is returned, even in place of a caller-supplied one.
			jo = new JSONObject();
		}
		return jo;
	}
}
