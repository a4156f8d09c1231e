/*
 * Groups fixed service endpoint strings as static constants under a nested URL class.
 */
package com.tallalix.business;

public class BusinessConfig {
    public static class URL {
        public static final String URL_APP_RECOMMEND = "http://ss.appserver.example/adsense/exploration";// 应用推荐接口URL
    }
}
