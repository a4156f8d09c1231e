package com.fenvezo.polyunion.bean;

import com.fenvezo.polyunion.view.AdUiUtils;

public class ReportParams {
    String baseUrl;
    String params;

    public ReportParams(){
        baseUrl = "";
        params = "";
    }

    /**
     * Blank input is ignored. Entries are joined with ';', so "a=1" then "b=2" gives "a=1;b=2".
     */
    public void appendParam(String appendParam){
        if(!AdUiUtils.isNotBlank(appendParam)){
            return;
        }

        String break_str = "";
        if(!this.params.equals("")){
            break_str = ";";
        }
        this.params = getParams() + break_str + appendParam;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Null is ignored, which keeps params non-null for the equals check in appendParam.
     */
    public void setParams(String params){
        if(params == null){
            return;
        }
        this.params = params;
    }
    public String getParams() {
        return params;
    }
}
