/*
 * Holds, per package name, the download state and the item bean in static maps shared across the
 * process; ApkReceiver reads and updates both and drops the state once the package is installed.
 */
package com.tallalix.thridprovider.downloadapk;

import com.tallalix.thridprovider.downloadapk._new.IDataBean;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;

public class ConstantConfig {

    public static enum DownLoadState{
        IDLE,                // 未加入下载队列
        LOADING,
        STOP,
        COMPLETE;

        public static ChangeQuickRedirect changeQuickRedirect;
    }
        // 是否在下载中
    public static HashMap<String, DownLoadState> downLoadState = new HashMap<>();

    public static HashMap<String, IDataBean> downLoadBeans = new HashMap<>();
}
