/*
 * Builds JSON request bodies from device, screen, network and package data, posts them with OkHttp
 * to the recommendation, search, detail and report endpoints in Config.Url, and turns replies into
 * model objects or analytics events. Every public entry point takes the same path: a private
 * builder serializes a request object with Gson, buildRequest wraps it as a POST, and a fresh
 * client from buildOkHttpClient sends it. All calls except getSearchApps are enqueued, so
 * callbacks and AnalyticsUtils events fire on OkHttp worker threads, not the caller's thread. The
 * report methods stack: the list-based reportForAction builds JSON via createReportRequest, then
 * hands it to the string-based reportForAction, which sends it.
 */
package com.tallalix.thridprovider.downloadapk._new;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import androidx.annotation.RequiresPermission;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.BuildUtil;
import com.tallalix.freemelite.common.util.CommonUUID;
import com.tallalix.freemelite.common.util.DeviceInfoUtil;
import com.tallalix.freemelite.common.util.NetworkStateUtil;
import com.tallalix.freemelite.common.util.PackageUtil;
import com.tallalix.freemelite.common.util.PermissionUtil;
import com.tallalix.freemelite.common.util.RuntimePermissionRequest;
import com.tallalix.thridprovider.downloadapk.AnalyticsUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HttpService keeps no instance fields, so one instance can serve any number of calls; only the
 * static constants below are shared.
 */
public class HttpService {
    private static final String TAG = "HttpService";

    // Default CPU value reported for every device
    private static final String CPU_DEFAULT = "MTK";

    /**
     * Request code passed to RuntimePermissionRequest.checkPermission in getRecommendApp; it is
     * package-visible, so other code in this package can refer to the same value.
     */
    static final int PHONE_STATE_PERMISSION_REQUEST_CODE = 1010101;

    /**
     * Creates a new client for every call instead of reusing one, so no connection pool or
     * dispatcher is shared between requests; retryOnConnectionFailure lets OkHttp retry silently
     * when a connection attempt fails.
     */
    private OkHttpClient buildOkHttpClient() {
        return new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .build();
    }

    /**
     * Wraps an already serialized request string as a POST to url. header() replaces any earlier
     * value for a name while addHeader() appends, and Connection: close asks the server to close
     * the connection after the reply. The body carries requestStr verbatim with a JSON UTF-8 media
     * type, and every caller passes Gson output.
     */
    private Request buildRequest(String requestStr, String url) {
        return new Request.Builder()
                .header("contentType", "utf-8")
                .header("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("Connection", "close")
                .url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestStr))
                .build();
    }

    @RequiresPermission(allOf = {"android.permission.ACCESS_WIFI_STATE",
            "android.permission.INTERNET",
            "android.permission.READ_PHONE_STATE",
            "android.permission.ACCESS_COARSE_LOCATION"})
    private String createRecommnedRequest(List<String> list,
                                          ComponentName componentName,
                                          Activity context,
                                          int recommendNum) {
        RecommendAppRequest recommendAppRequest = new RecommendAppRequest(context);
        // getIPAddress(true) asks for an IPv4 address rather than an IPv6 one.
        recommendAppRequest.setIp(NetworkUtils.getIPAddress(true));
        recommendAppRequest.setApiLevel(String.valueOf(DeviceUtils.getSDKVersionCode()));
        recommendAppRequest.setOsv(DeviceUtils.getSDKVersionName());
        // The serial is read only when PermissionUtil.hasPermissions reports the phone-state
        // permissions granted, because PhoneUtils.getSerial needs them; otherwise an empty string
        // is sent.
        recommendAppRequest.setSerialno(PermissionUtil.hasPermissions(context, "android.permission.READ_PHONE_STATE",
                "android.permission.READ_PRIVILEGED_PHONE_STATE") ? PhoneUtils.getSerial() : "");
        recommendAppRequest.setSw(ScreenUtils.getScreenWidth());
        recommendAppRequest.setSh(ScreenUtils.getScreenHeight());
        // Density is a float scale factor and the cast truncates it, so a density of 2.75 is sent
        // as 2.
        recommendAppRequest.setDip((int) ScreenUtils.getScreenDensity());
        recommendAppRequest.setSo(1);
        recommendAppRequest.setNet(NetworkStateUtil.getNetworkState(context));
        recommendAppRequest.setUa(DeviceInfoUtil.getOsVersion());
        recommendAppRequest.setNum(recommendNum);
        // With no componentName both target-app fields stay null, and Gson with default settings
        // leaves null fields out of the JSON entirely.
        if (componentName == null) {
            recommendAppRequest.setRecomAppname(null);
            recommendAppRequest.setRecomApppkg(null);
        } else {
            // The app name is looked up from the component's package; the class part of
            // componentName is not used.
            recommendAppRequest.setRecomAppname(PackageUtil.getAppName(context, componentName.getPackageName()));
            recommendAppRequest.setRecomApppkg(componentName.getPackageName());
        }
        recommendAppRequest.setTallalixChannel(DeviceInfoUtil.getChannel(context));
        recommendAppRequest.setTallalixModel(DeviceInfoUtil.getPhoneModel());
        // The device UUID from CommonUUID fills the chip-id field; the same UUID is sent as uuid
        // in every report built below.
        recommendAppRequest.setTallalixChipid(CommonUUID.getDeviceUUID(context));
        recommendAppRequest.setTallalixCustomer(DeviceInfoUtil.getCustomer(context));
        recommendAppRequest.setClientPackage(context.getPackageName());
        // The ad size is fixed at 600 wide by 500 high, independent of the screen size sent above.
        recommendAppRequest.setAd_height(500);
        recommendAppRequest.setAd_width(600);
        // getCellInfo is called twice and indexed at 0 and 1, so it has to return an array with at
        // least two elements or this line throws.
        recommendAppRequest.setInfoLa(DeviceInfoUtil.getCellInfo(context)[0]);
        recommendAppRequest.setInfoCi(DeviceInfoUtil.getCellInfo(context)[1]);
        // The server receives the installed packages followed by the caller's list; List.addAll
        // appends, so a package that is both installed and in list appears twice. A null list
        // leaves only the installed packages.
        List<String> notDuplicateList = PackageUtil.getInstallList(context);
        if (list != null) {
            notDuplicateList.addAll(list);
        }
        recommendAppRequest.setNotDuplicatePkgList(notDuplicateList);
        return new Gson().toJson(recommendAppRequest);
    }

    /**
     * Serializes one ReportRequest.SingleReport per ItemBean into a JSON array. Action times,
     * coordinates, event and reportName apply to every item alike, while ids, channel, source,
     * package and category come from each bean. An empty list yields "[]", and the click type is
     * always 900 here; the nine-argument overload lets a caller choose another.
     */
    @RequiresPermission(allOf = {"android.permission.ACCESS_WIFI_STATE",
            "android.permission.INTERNET",
            "android.permission.READ_PHONE_STATE"})
    private String createReportRequest(Context context, List<ItemBean> dataBeanList,
                                       String actionStart, String actionEnd,
                                       String actionX, String actionY, int event,
                                       String reportName) {
        List<ReportRequest.SingleReport> singleReportList = new ArrayList<>();
        // Device details such as IMEI, MAC, screen size and version are re-read for each bean, so
        // a list of n items repeats the same lookups n times.
        for (ItemBean dataBean : dataBeanList) {
            ReportRequest.SingleReport singleReport = new ReportRequest.SingleReport();
            singleReport.setEnd(actionEnd);
            singleReport.setStart(actionStart);
            singleReport.setX(actionX);
            singleReport.setY(actionY);
            singleReport.setSequence(dataBean.getSequence());
            singleReport.setChannel(dataBean.getChannel());
            singleReport.setPackageName(dataBean.getPackageName());
            singleReport.setMode("app");
            singleReport.setAppId(dataBean.getAppId());
            singleReport.setRecommendId(dataBean.getRecommendId());
            singleReport.setSource(dataBean.getSource());
            singleReport.setApkId(dataBean.getApkId());
            singleReport.setInterfaceName(dataBean.getInterfaceName());
            // Each report carries either reportName or event, never both: beans of type
            // Config.ReportType.YING_YONG_BAO get the name, all others get the numeric event. A
            // YING_YONG_BAO bean reported with event -1 therefore sends only reportName.
            if (dataBean.getType() == Config.ReportType.YING_YONG_BAO) {
                singleReport.setReportName(reportName);
            } else {
                singleReport.setEvent(event);
            }
            singleReport.setClickType(900);
            singleReport.setAndroidId(DeviceUtils.getAndroidID());
            singleReport.setManufacture(DeviceInfoUtil
                    .getCustomer(context));
            singleReport.setHostVersionCode(BuildUtil
                    .getTallalixVersionCode(context));
            ReportRequest.SingleReport.InfoBean infoBean = new ReportRequest.SingleReport.InfoBean();
            // Reading IMEI or IMSI can throw, for example a SecurityException without phone-state
            // permission; the error is logged and the field stays an empty string, so one missing
            // identifier does not drop the whole report.
            String imei = "";
            try {
                imei = PhoneUtils.getIMEI();
            } catch (Exception e) {
                DebugUtil.debugRecommendE(TAG, "createReportRequest imei err:"
                        + e);
            }
            infoBean.setImei(imei);
            String imsi = "";
            try {
                imsi = PhoneUtils.getIMSI();
            } catch (Exception e) {
                DebugUtil.debugRecommendE(TAG, "createReportRequest imsi err:"
                        + e);
            }
            infoBean.setImsi(imsi);
            infoBean.setHsman(DeviceInfoUtil.getBrand());
            infoBean.setHstype(DeviceInfoUtil.getPhoneModel());
            infoBean.setOsver(DeviceInfoUtil.getOsVersion());
            infoBean.setSwidth(ScreenUtils.getScreenWidth());
            infoBean.setSheight(ScreenUtils.getScreenHeight());
            infoBean.setCpu(CPU_DEFAULT);
            // The ramsize field is filled with the available ROM size from the project's own
            // DeviceUtils; the fully qualified name selects it over the imported blankj
            // DeviceUtils.
            infoBean.setRamsize(com.tallalix.freemelite.common.util.DeviceUtils.getRomAvailableSizeInt(context));
            // String.valueOf turns the network-state value into text for this field, while
            // RecommendAppRequest receives the same value unconverted.
            infoBean.setNetwork(String.valueOf(NetworkStateUtil.getNetworkState(context)));
            infoBean.setMac(DeviceUtils.getMacAddress());
            infoBean.setDocid(dataBean.getDocid());
            infoBean.setSname(dataBean.getSname());
            infoBean.setVersionname(BuildUtil.getTallalixVersionName(context));
            infoBean.setVersioncode(BuildUtil.getTallalixVersionCode(context));
            infoBean.setCateid(dataBean.getCateid());
            infoBean.setCatename(dataBean.getCatename());
            infoBean.setUuid(CommonUUID.getDeviceUUID(context));
            infoBean.setIp(NetworkUtils.getIPAddress(true));
            infoBean.setUa(DeviceInfoUtil.getOsVersion());
            singleReport.setInfo(infoBean);
            singleReport.setType(dataBean.getType());

            singleReportList.add(singleReport);
        }

        // The bare array, with no wrapper object around it, is what reportForAction later posts to
        // the upload endpoint.
        return new Gson().toJson(singleReportList);
    }

    /**
     * Builds the same reports as the eight-argument overload, except that a positive clickType is
     * written into every report; reportActionOpenDetailForRecommendApp calls it with 200.
     */
    @RequiresPermission(allOf = {"android.permission.ACCESS_WIFI_STATE",
            "android.permission.INTERNET",
            "android.permission.READ_PHONE_STATE"})
    private String createReportRequest(Context context, List<ItemBean> dataBeanList,
                                       String actionStart, String actionEnd,
                                       String actionX, String actionY, int event,
                                       String reportName, int clickType) {
        List<ReportRequest.SingleReport> singleReportList = new ArrayList<>();
        for (ItemBean dataBean : dataBeanList) {
            ReportRequest.SingleReport singleReport = new ReportRequest.SingleReport();
            singleReport.setEnd(actionEnd);
            singleReport.setStart(actionStart);
            singleReport.setX(actionX);
            singleReport.setY(actionY);
            singleReport.setSequence(dataBean.getSequence());
            singleReport.setChannel(dataBean.getChannel());
            singleReport.setPackageName(dataBean.getPackageName());
            singleReport.setMode("app");
            singleReport.setAppId(dataBean.getAppId());
            singleReport.setRecommendId(dataBean.getRecommendId());
            singleReport.setSource(dataBean.getSource());
            singleReport.setApkId(dataBean.getApkId());
            singleReport.setInterfaceName(dataBean.getInterfaceName());
            if (dataBean.getType() == Config.ReportType.YING_YONG_BAO) {
                singleReport.setReportName(reportName);
            } else {
                singleReport.setEvent(event);
            }
            // Fall back to the default click type when none is given
            if (clickType > 0) {
                singleReport.setClickType(clickType);
            } else {
                singleReport.setClickType(900);
            }
            singleReport.setAndroidId(DeviceUtils.getAndroidID());
            singleReport.setManufacture(DeviceInfoUtil
                    .getCustomer(context));
            singleReport.setHostVersionCode(BuildUtil
                    .getTallalixVersionCode(context));
            ReportRequest.SingleReport.InfoBean infoBean = new ReportRequest.SingleReport.InfoBean();
            String imei = "";
            try {
                imei = PhoneUtils.getIMEI();
            } catch (Exception e) {
                DebugUtil.debugRecommendE(TAG, "createReportRequest imei err:"
                        + e);
            }
            infoBean.setImei(imei);
            String imsi = "";
            try {
                imsi = PhoneUtils.getIMSI();
            } catch (Exception e) {
                DebugUtil.debugRecommendE(TAG, "createReportRequest imsi err:"
                        + e);
            }
            infoBean.setImsi(imsi);
            infoBean.setHsman(DeviceInfoUtil.getBrand());
            infoBean.setHstype(DeviceInfoUtil.getPhoneModel());
            infoBean.setOsver(DeviceInfoUtil.getOsVersion());
            infoBean.setSwidth(ScreenUtils.getScreenWidth());
            infoBean.setSheight(ScreenUtils.getScreenHeight());
            infoBean.setCpu(CPU_DEFAULT);
            infoBean.setRamsize(com.tallalix.freemelite.common.util.DeviceUtils.getRomAvailableSizeInt(context));
            infoBean.setNetwork(String.valueOf(NetworkStateUtil.getNetworkState(context)));
            infoBean.setMac(DeviceUtils.getMacAddress());
            infoBean.setDocid(dataBean.getDocid());
            infoBean.setSname(dataBean.getSname());
            infoBean.setVersionname(BuildUtil.getTallalixVersionName(context));
            infoBean.setVersioncode(BuildUtil.getTallalixVersionCode(context));
            infoBean.setCateid(dataBean.getCateid());
            infoBean.setCatename(dataBean.getCatename());
            infoBean.setUuid(CommonUUID.getDeviceUUID(context));
            infoBean.setIp(NetworkUtils.getIPAddress(true));
            infoBean.setUa(DeviceInfoUtil.getOsVersion());
            singleReport.setInfo(infoBean);
            singleReport.setType(dataBean.getType());

            singleReportList.add(singleReport);
        }

        return new Gson().toJson(singleReportList);
    }

    /**
     * Wraps the package list in a WashPackagesRequest and serializes it with GsonUtils instead of
     * a new Gson; the list is logged first, and a null list is passed to setYybPackage unchanged.
     */
    @SuppressLint("MissingPermission")
    private String createWashPackagesRequest(Context context, List<String> list) {
        DebugUtil.debugRecommend(TAG,
                ">>>>>>>>>>>>>>>>>>>>>>>>createWashPackagesRequest:"
                        + list);
        WashPackagesRequest request = new WashPackagesRequest(context);
        request.setYybPackage(list);
        return GsonUtils.toJson(request);
    }

    /**
     * Sends the JSON of a RequestBase built from context to URL_APP_RECOMMEND_NEW2 and reports the
     * parsed RecommendAppModel or a failure through callback, recording a suc or fail event under
     * sourceDataType for each outcome.
     */
    public void getRecommendAggregation(final Context context, int num,
                                        final String sourceDataType,
                                        final RecommendAppCallback callback) {
        DebugUtil.debugRecommend(TAG,
                ">>>>>>>>>>>>>>>>>>>>getRecommendAggregation:" + num);
        String requestStr = new RequestBase(context).toJson();
        DebugUtil.debugRecommend(TAG,
                ">>>>>>>>>>>>>>>>>>>>getRecommendAggregation requestStr:"
                        + requestStr);
        Request request = buildRequest(requestStr,
                Config.Url.URL_APP_RECOMMEND_NEW2);
        OkHttpClient client = buildOkHttpClient();
        Call call = client.newCall(request);
        // enqueue returns at once; both methods below run later on an OkHttp worker thread, so the
        // caller's callback cannot touch Android views directly.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG,
                        ">>>>>>>>>>>>>>>>>>>>getRecommendAggregation onFailure:"
                                + e);
                // A transport failure such as no network, a timeout or a failed retry calls
                // callback.onFailure before the fail event is logged.
                callback.onFailure();
                AnalyticsUtils.onEventForGetAppDataState(context,
                        sourceDataType, "fail");
            }

            @SuppressLint("MissingPermission")
            @Override
            public void onResponse(Call call, Response response) {
                String json = null;
                try {
                    // string() reads and closes the body, so it can be called only once. Any HTTP
                    // status, including error codes, reaches onResponse and is parsed as if it
                    // were a success.
                    json = response.body().string();
                    DebugUtil.debugRecommend(TAG,
                            ">>>>>>>>>>>>>json>>>>>>getRecommendAggregation##onResponse:"
                                    + json);
                    Gson gson = new Gson();
                    // An empty body makes Gson return null, so callback.onResponse can receive a
                    // null model; malformed JSON throws and lands in the catch.
                    RecommendAppModel model = gson.fromJson(json,
                            RecommendAppModel.class);
                    // callback.onResponse runs inside the try, so an exception it throws is caught
                    // below: the suc event is skipped, and the fail event and callback.onFailure
                    // follow the success call.
                    callback.onResponse(model);
                    AnalyticsUtils.onEventForGetAppDataState(context,
                            sourceDataType, "suc");

                    DebugUtil.debugRecommend(TAG,
                            ">>>>>>>>>>>>>>>>>>>getRecommendAggregation##onResponse:"
                                    + model);
                } catch (Exception e) {
                    DebugUtil.debugRecommendE(TAG,
                            ">>>>>>>>>>>>>>>>>>>>>handle getRecommendAggregation  response error:"
                                    + e);
                    AnalyticsUtils.onEventForGetAppDataState(context,
                            sourceDataType, "fail");
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * Checks phone-state and coarse-location permissions, builds the recommendation request from
     * installed packages, the exclusion list and the category component, and posts it to
     * URL_RECOMMEND_LIST_NEW. Results and analytics flow back the same way as in
     * getRecommendAggregation.
     */
    @RequiresPermission(allOf = {"android.permission.ACCESS_WIFI_STATE",
            "android.permission.INTERNET", "android.permission.READ_PHONE_STATE",
            "android.permission.ACCESS_COARSE_LOCATION"})
    public void getRecommendApp(List<String> list, ComponentName category,
                                final Activity context, int num,
                                final String sourceDataType,
                                final RecommendAppCallback callback) {

        DebugUtil.debugRecommend(TAG,
                ">>>>>>>>>>>>>>>>>>>>getRecommendApp:" + num);
        boolean hasPermission = RuntimePermissionRequest.checkPermission(context, PHONE_STATE_PERMISSION_REQUEST_CODE,
                new String[]{android.Manifest.permission.READ_PHONE_STATE,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION});
        // When the check fails the method returns without calling callback, so a caller waiting
        // for onResponse or onFailure receives neither.
        if (!hasPermission) {
            return;
        }

        // Built on the calling thread, so the installed-package scan and device lookups in
        // createRecommnedRequest finish before enqueue is reached.
        final String requestStr = createRecommnedRequest(list, category,
                context, num);
        DebugUtil.debugRecommend(TAG,
                ">>>>>>>>>>>>>>>>>>>>getRecommendApp requestStr:" + requestStr);
        // Same endpoint as getRecommendShortcuts; the two differ only in the request body they
        // send.
        Request request = buildRequest(requestStr, Config.Url.URL_RECOMMEND_LIST_NEW);
        OkHttpClient client = buildOkHttpClient();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG,
                        ">>>>>>>>>>>>>>>>>>>>getRecommendApp onFailure:" + e);
                callback.onFailure();

                AnalyticsUtils.onEventForGetAppDataState(context,
                        sourceDataType, "fail");
            }

            @SuppressLint("MissingPermission")
            @Override
            public void onResponse(Call call, Response response) {
                String json = null;
                try {
                    json = response.body().string();
                    DebugUtil.debugRecommend(TAG,
                            ">>>>>>>>>>>>>json>>>>>>getRecommendApp##onResponse:"
                                    + json);
                    Gson gson = new Gson();
                    RecommendAppModel model = gson.fromJson(json,
                            RecommendAppModel.class);
                    callback.onResponse(model);
                    AnalyticsUtils.onEventForGetAppDataState(context,
                            sourceDataType, "suc");

                    DebugUtil.debugRecommend(TAG,
                            ">>>>>>>>>>>>>>>>>>>getRecommendApp##onResponse:"
                                    + model);
                } catch (Exception e) {
                    DebugUtil.debugRecommendE(TAG,
                            ">>>>>>>>>>>>>>>>>>>>>handle recommend apps response error:"
                                    + e);
                    AnalyticsUtils.onEventForGetAppDataState(context,
                            sourceDataType, "fail");
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * Sends the given package names as a wash-packages request to the same list endpoint as
     * getRecommendApp, with no permission check. Both outcomes are recorded under the fixed
     * analytics name WashPackageGetData instead of a caller-given source.
     */
    public void getRecommendShortcuts(final Context context,
                                      List<String> packageNames,
                                      final RecommendAppCallback callback) {

        String requestStr = createWashPackagesRequest(context, packageNames);
        DebugUtil.debugRecommend(TAG, "getRecommendShortcuts url>>>>:"
                + Config.Url.URL_RECOMMEND_LIST_NEW);
        DebugUtil.debugRecommend(TAG, "getRecommendShortcuts req>>>>:"
                + requestStr);
        Request request = buildRequest(requestStr, Config.Url.URL_RECOMMEND_LIST_NEW);
        OkHttpClient client = buildOkHttpClient();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DebugUtil.debugRecommendE(TAG,
                        ">>>>>>>>>>>>>>>>>>>>getRecommendShortcuts onFailure:"
                                + e);
                AnalyticsUtils.onEventForGetAppDataState(context,
                        "WashPackageGetData", "fail");
                callback.onFailure();
            }

            @SuppressLint("MissingPermission")
            @Override
            public void onResponse(Call call, Response response) {
                String json = null;
                try {
                    json = response.body().string();
                    DebugUtil.debugRecommend(TAG,
                            ">>>>>>>>>>>>>>>>>>>>>handle wash packages body:"
                                    + json);
                    Gson gson = new Gson();
                    RecommendAppModel model = gson.fromJson(json,
                            RecommendAppModel.class);
                    callback.onResponse(model);
                    AnalyticsUtils.onEventForGetAppDataState(context,
                            "WashPackageGetData", "suc");

                    DebugUtil.debugRecommend(TAG,
                            ">>>>>>>>>>>>>>>>>>>getRecommendShortcuts##onResponse:"
                                    + model);
                } catch (Exception e) {
                    DebugUtil.debugRecommendE(TAG,
                            ">>>>>>>>>>>>>>>>>>>>>handle wash packages response error:"
                                    + e);
                    // In this catch branch onFailure runs before the fail event is logged, the
                    // reverse order of the catch branches in getRecommendAggregation and
                    // getRecommendApp.
                    callback.onFailure();
                    AnalyticsUtils.onEventForGetAppDataState(context,
                            "WashPackageGetData", "fail");
                }
            }
        });
    }


    /**
     * Runs the search synchronously with execute(), blocking the calling thread until the reply
     * arrives, so it cannot be called on the Android main thread. Network errors and a reply
     * without data both surface as IOException; otherwise the app list from the data section is
     * returned.
     */
    public List<SearchAppItemBean> getSearchApps(Context context, String search, int num) throws IOException {
        SearchAppRequest request = new SearchAppRequest(context);
        request.setContext(new ArrayList<>());
        request.setSearch(search);
        // num becomes the page size of the single page requested.
        request.setPageSize(num);
        String requestStr = GsonUtils.toJson(request);
        DebugUtil.debugRecommend(TAG, "getSearchApps url>>>>:"
                + Config.Url.URL_RECOMMEND_SEARCH);
        DebugUtil.debugRecommend(TAG, "getSearchApps req>>>>:"
                + requestStr);
        Request httpRequest = buildRequest(requestStr, Config.Url.URL_RECOMMEND_SEARCH);
        OkHttpClient client = buildOkHttpClient();
        Call call = client.newCall(httpRequest);
        // execute() blocks here, and body().string() reads and closes the reply body.
        String body = call.execute().body().string();
        DebugUtil.debugRecommend(TAG,
                ">>>>>>>>>>>>>>>>>>>>>getSearchApps body:"
                        + body);
        SearchAppModel model = new Gson().fromJson(body, SearchAppModel.class);
        // An empty body, for which Gson returns null, and a reply with no data section both become
        // an IOException, so callers deal with a single error type.
        if (model == null || model.getData() == null) {
            throw new IOException("getSearchApps response has no data");
        }
        return model.getData().getAppList();
    }

    /**
     * Posts a detail request for detailPackageName and parses the reply into the caller-chosen
     * class clazz, so one method serves any response shape. Unlike the recommendation calls it
     * records no analytics; network, read and parse errors all end in callback.onFailure.
     */
    public <T> void getWashAndRecommendDetail(final Activity context, final String detailPackageName,
                                              final Class<T> clazz, final SimpleCallback<T> callback) {
        WashAndRecommendDetailRequest request = new WashAndRecommendDetailRequest(context);
        request.setDetailPackageName(detailPackageName);
        String requestStr = request.toJson();
        DebugUtil.debugRecommend(TAG,
                ">>>>>>>>>>>>>>>>>>>>getWashAndRecommendDetail req:"
                        + requestStr);
        Request washReq = buildRequest(requestStr, Config.Url.URL_WASH_AND_RECOMMEND_DETAIL_NEW);
        OkHttpClient client = buildOkHttpClient();
        Call call = client.newCall(washReq);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DebugUtil.debugRecommendE(TAG,
                        ">>>>>>>>>>>>>>>>>>>>getWashAndRecommendDetail onFailure:"
                                + e);
                callback.onFailure();
            }

            @SuppressLint("MissingPermission")
            @Override
            public void onResponse(Call call, Response response) {
                String json;
                try {
                    json = response.body().string();
                    DebugUtil.debugRecommend(TAG,
                            ">>>>>>>>>>>>>>>>>>>getWashAndRecommendDetail##body:"
                                    + json);
                    // Gson maps the body onto clazz at runtime; an empty body yields null, which
                    // is passed to callback.onResponse unchanged.
                    T model = new Gson().fromJson(json, clazz);
                    DebugUtil.debugRecommend(TAG,
                            ">>>>>>>>>>>>>>>>>>>getWashAndRecommendDetail##onResponse:"
                                    + model);
                    callback.onResponse(model);
                } catch (Exception e) {
                    DebugUtil.debugRecommendE(TAG,
                            ">>>>>>>>>>>>>>>>>>>>>handle wash detail packages ("
                                    + detailPackageName
                                    + ") response error:" + e);
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * Reports a click on a recommended app. YING_YONG_BAO beans get one report named REPORT_CLICK
     * with event -1, which createReportRequest leaves out for that type. All other beans get two
     * reports, ACTION_CLICK then ACTION_STAER_DOWNLOAD, sent as separate enqueued calls that may
     * reach the server in either order.
     */
    @SuppressLint("MissingPermission")
    public void reportActionForRecommendApp(Context context, ItemBean dataBean) {
        List<ItemBean> dataBeanList = new ArrayList<>();
        dataBeanList.add(dataBean);
        if (dataBean.getType() == Config.ReportType.YING_YONG_BAO) {
            // Start and end come from two separate clock reads, so they can differ by a
            // millisecond; the null coordinates are left out of the JSON.
            reportForAction(context, dataBeanList,
                    String.valueOf(System.currentTimeMillis()),
                    String.valueOf(System.currentTimeMillis()), null,
                    null, -1, Config.ReportName.REPORT_CLICK);
        } else {
            reportForAction(context, dataBeanList,
                    String.valueOf(System.currentTimeMillis()),
                    String.valueOf(System.currentTimeMillis()), null,
                    null, Config.Event.ACTION_CLICK, null);
            reportForAction(context, dataBeanList,
                    String.valueOf(System.currentTimeMillis()),
                    String.valueOf(System.currentTimeMillis()), null,
                    null, Config.Event.ACTION_STAER_DOWNLOAD, null);
        }
    }

    /**
     * Reports opening an app's detail page, and only for YING_YONG_BAO beans; other beans trigger
     * no request. It builds the JSON with click type 200 itself and passes the fixed tag
     * reportClick_200 and the bean's own package name to the sending overload.
     */
    @SuppressLint("MissingPermission")
    public void reportActionOpenDetailForRecommendApp(Context context, ItemBean dataBean) {
        List<ItemBean> dataBeanList = new ArrayList<>();
        dataBeanList.add(dataBean);
        if (dataBean.getType() == Config.ReportType.YING_YONG_BAO) {
            String reportStr = createReportRequest(context, dataBeanList,
                    String.valueOf(System.currentTimeMillis()),
                    String.valueOf(System.currentTimeMillis()), null,
                    null, -1, Config.ReportName.REPORT_CLICK, 200);
            reportForAction(context, reportStr, "reportClick_200", dataBean.getPackageName(), dataBean.dataType);
        }
    }

    /**
     * Builds the report JSON for dataBeanList and sends it through the string overload, deriving
     * an analytics tag, a package summary and a data type from the same list.
     */
    @RequiresPermission(allOf = {"android.permission.ACCESS_WIFI_STATE",
            "android.permission.INTERNET",
            "android.permission.READ_PHONE_STATE"})
    public void reportForAction(Context context,
                                List<ItemBean> dataBeanList,
                                String actionStart, String actionEnd,
                                String actionX, String actionY, int event,
                                String reportName) {
        DebugUtil.debugRecommend(TAG,
                ">>>>>>>>>>>>>>>>>reportForAction "
                        + Config.Url.URL_APP_RECOMMEND_NEW_DATA_UPLOAD_NEW
                        + ", reportName="
                        + reportName
                        + ", event="
                        + event
                        + ", dataBeans="
                        + (dataBeanList == null ? null : dataBeanList.size()));
        String requestStr = createReportRequest(context, dataBeanList,
                actionStart, actionEnd, actionX, actionY, event,
                reportName);

        // Tag examples: reportName null with event 5 gives "null_5", and reportName "x" with event
        // -1 gives "x_-1".
        String reportTag = reportName + "_" + event;
        // Each package name gets a leading comma, so beans for a and b give ",a,b", and an empty
        // list gives "".
        String packages = "";
        if (dataBeanList != null && dataBeanList.size() > 0) {
            for (ItemBean dataBean : dataBeanList) {
                packages += "," + dataBean.getPackageName();
            }
        }

        // Only the first bean's dataType is reported for the whole batch; with no beans it is -1.
        int dataType = (dataBeanList != null && dataBeanList.size() > 0) ? dataBeanList.get(0).dataType : -1;
        reportForAction(context, requestStr, reportTag, packages, dataType);
    }

    /**
     * Takes the same parameters as the list-based reportForAction; they are final so the Runnable
     * posted to AsyncHandler can capture them, and the report is built and sent when that Runnable
     * runs, not inside this call.
     */
    @RequiresPermission(allOf = {"android.permission.ACCESS_WIFI_STATE",
            "android.permission.INTERNET",
            "android.permission.READ_PHONE_STATE"})
    public void reportForActionAsync(final Context context,
                                     final List<ItemBean> dataBeanList, final String actionStart,
                                     final String actionEnd, final String actionX,
                                     final String actionY, final int event, final String reportName) {
        DebugUtil.debugRecommend(TAG,
                ">>>>>>>>>>>>>>>>>reportForActionAsync "
                        + Config.Url.URL_APP_RECOMMEND_NEW_DATA_UPLOAD_NEW
                        + ", reportName="
                        + reportName
                        + ", event="
                        + event
                        + ", dataBeans="
                        + (dataBeanList == null ? null : dataBeanList.size()));
        AsyncHandler.post(new Runnable() {
            @SuppressLint("MissingPermission")
            @Override
            public void run() {
                reportForAction(context, dataBeanList, actionStart,
                        actionEnd, actionX, actionY, event, reportName);
            }

        });
    }

    /**
     * Sends an already built report JSON to the upload endpoint and returns at once. There is no
     * caller callback; the outcome is recorded only through AnalyticsUtils as fail_ or suc_ plus
     * reportTag, together with packages and dataType.
     */
    @RequiresPermission(allOf = {"android.permission.ACCESS_WIFI_STATE",
            "android.permission.INTERNET",
            "android.permission.READ_PHONE_STATE"})
    public void reportForAction(final Context context,
                                String requestStr, final String reportTag,
                                final String packages, final int dataType) {
        DebugUtil.debugRecommend(TAG,
                "reportForAction url: "
                        + Config.Url.URL_APP_RECOMMEND_NEW_DATA_UPLOAD_NEW);
        DebugUtil.debugRecommend(TAG, "reportForAction request: "
                + requestStr);

        Request request = buildRequest(requestStr,
                Config.Url.URL_APP_RECOMMEND_NEW_DATA_UPLOAD_NEW);
        OkHttpClient client = buildOkHttpClient();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DebugUtil.debugRecommendE(TAG,
                        ">>>>>>>>>>>>>>>>>reportForAction onFailure:" + e);
                // A network failure records the same fail_ label as a non-200 reply, so analytics
                // cannot tell the two apart.
                AnalyticsUtils.onEventForRecommendAppForReportState(context,
                        packages, dataType, "fail_"
                                + reportTag);
            }

            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                // The body is read inside the log argument, so it is consumed and closed on every
                // response whether or not DebugUtil prints it, and it cannot be read again below.
                DebugUtil.debugRecommend(TAG,
                        ">>>>>>>>>>>>>>>>>reportForAction onResponse:"
                                + response.body().string());

                // Only an exact 200 counts as success; any other status, including other 2xx
                // codes, is recorded as a failure. For example, tag "x_-1" with status 204 records
                // "fail_x_-1".
                if (response.code() != 200) {
                    AnalyticsUtils.onEventForRecommendAppForReportState(
                            context, packages, dataType,
                            "fail_" + reportTag);
                } else {
                    AnalyticsUtils.onEventForRecommendAppForReportState(
                            context, packages, dataType, "suc_"
                                    + reportTag);
                }
            }
        });
    }


}
