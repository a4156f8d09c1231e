/*
 * Listener contract for PackageSubject events plus DataType int codes; added events carry a full
 * ItemBean, removed events only a package name.
 */
package com.tallalix.thridprovider.downloadapk._new;

public interface PackageCallback {
    class DataType {
        public static final int FOLDER_RECOMMEND_APP_DATA = 1; //文件夹下的精品和常用推荐数据
        public static final int FOLDER_WASH_PACKAGES_DATA = 2; //文件夹下的洗包数据
        public static final int DISCOVERY_DATA = 3; //发现tab最下方数据
        public static final int FOLDER_COMMON_PACKAGES_DATA = 4;
    }

    void onPackageAdded(ItemBean dataBean);
    void onPackageRemoved(String pkgName);

}
