/*
 * Models a search response envelope: code, message and success describe the outcome, and data
 * holds a DataDTO with the list of SearchAppItemBean results and paging counts. Nothing here
 * checks consistency, so success can be true while data or its appList is null, and a reader must
 * null-check both before using the results.
 */
package com.tallalix.thridprovider.downloadapk._new;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SearchAppModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int code;
    private DataDTO data;
    private String message;
    private boolean success;

    public int getCode() {
        return this.code;
    }

    public DataDTO getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO dataDTO) {
        this.data = dataDTO;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataDTO {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<SearchAppItemBean> appList;
        /**
         * Same List<Integer> type as SearchAppRequest.context, so it can be passed to setContext
         * without conversion.
         */
        private List<Integer> contextData;
        /**
         * An int rather than a boolean, and it also reads 0 when the value was never set.
         */
        private int hasNext;
        private int ret;
        private int totalCount;

        public List<SearchAppItemBean> getAppList() {
            return this.appList;
        }

        public List<Integer> getContextData() {
            return this.contextData;
        }

        public int getHasNext() {
            return this.hasNext;
        }

        public int getRet() {
            return this.ret;
        }

        public int getTotalCount() {
            return this.totalCount;
        }

        public void setAppList(List<SearchAppItemBean> appList) {
            this.appList = appList;
        }

        public void setContextData(List<Integer> contextData) {
            this.contextData = contextData;
        }

        public void setHasNext(int hasNext) {
            this.hasNext = hasNext;
        }

        public void setRet(int ret) {
            this.ret = ret;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
