/*
 * Response envelope for app recommendations: a success flag, code and message wrap a DataBean
 * whose appList holds the ItemBean entries. getApplist and setApplist reach through data, so
 * callers can read or replace the list without handling a missing DataBean themselves. The SOURCE
 * enum is the type of ItemBean.sourceType.
 */
package com.tallalix.thridprovider.downloadapk._new;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommendAppModel implements Serializable{

    /**
     * Prints every top-level field and, through data, the DataBean string, e.g.
     * RecommendAppModel{success=true, code=0, message='ok', data=DataBean{ret=0, appList=[...]}};
     * a null data prints as data=null.
     */
    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9228, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9228, new Class[0],
                    String.class);
        }
        return "RecommendAppModel{" +
                "success=" + success +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Constants are serialized by name by both Java serialization and Gson, so renaming one breaks
     * reading previously stored or received values.
     */
    public enum SOURCE {
        DEFAULT,
        COMMON_FOLDER,
        BOUTIQUE_FOLDER,
        NECESSARY_FOLDER,
        FOLDER_BELOW_DISCOVERY,
        SEARCH_LIKE_APP;

        public static ChangeQuickRedirect changeQuickRedirect;
    }
    private boolean success;
    private int code;
    private String message;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns a new empty list when data is null, but returns null when data exists and its
     * appList was never set. The empty list is detached, so adding to it stores nothing; use
     * setApplist to change the model.
     */
    public List<ItemBean> getApplist() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9230, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9230, new Class[0],
                    List.class);
        }
        return this.data != null ? data.getAppList() : new ArrayList<>();
    }

    public void setApplist(List<ItemBean> applist) {
        if (PatchProxy.isSupport(new Object[]{applist}, this, changeQuickRedirect, false, 9229, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{applist}, this, changeQuickRedirect, false, 9229, new Class[]{List.class}, Void.TYPE);
        } else if(data != null) data.setAppList(applist);
        else {
            // With no DataBean yet, one is created so the list has somewhere to live; its ret
            // stays 0.
            data = new DataBean();
            data.setAppList(applist);
        }
    }


    /**
     * Serializable nested type, so the whole model, list included, can go through Java
     * serialization; its toString prints ret and then each ItemBean through ItemBean.toString.
     */
    public static class DataBean implements Serializable {
        private List<ItemBean> appList; //文件夹下推荐数据
        private int ret;


        public List<ItemBean> getAppList() {
            return appList;
        }

        public int getRet() {
            return ret;
        }

        public void setAppList(List<ItemBean> appList) {
            this.appList = appList;
        }

        public void setRet(int ret) {
            this.ret = ret;
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9231, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9231, new Class[0],
                        String.class);
            }
            return "DataBean{" +
                    "ret=" + ret +
                    ", appList=" + appList +
                    '}';
        }
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
