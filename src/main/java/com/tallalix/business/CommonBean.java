package com.tallalix.business;

import android.content.Context;

public class CommonBean {
    private String requestTime; // 请求时间搓
    private String language; // 语言
    private int appVersion; // app 版本号
    private String sign;  // 签名

    /**
     * Builds the shared request header. The time is the current epoch milliseconds as text, the
     * version is fixed at 1, and the sign starts empty until a request builder sets it.
     */
    public static final CommonBean newCommonBean(Context context) {
        CommonBean bean = new CommonBean();

        long time = System.currentTimeMillis();
        bean.setRequestTime("" + time);
        bean.setAppVersion(1);
        bean.setSign("");
        // Takes the language code of the current locale only, such as "en"; the region is dropped.
        String language = context.getResources().getConfiguration().locale.getLanguage();
        bean.setLanguage(language);


        return bean;
    }

    /**
     * @return the appVersion
     */
    public int getAppVersion() {
        return appVersion;
    }

    /**
     * @return the language
     */
    public String getLanguage() {
        return language;
    }

    /**
     * @return the requestTime
     */
    public String getRequestTime() {
        return requestTime;
    }

    /**
     * @return the sign
     */
    public String getSign() {
        return sign;
    }

    /**
     * @param appVersion the appVersion to set
     */
    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * @param language the language to set
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * @param requestTime the requestTime to set
     */
    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    /**
     * @param sign the sign to set
     */
    public void setSign(String sign) {
        this.sign = sign;
    }
}
