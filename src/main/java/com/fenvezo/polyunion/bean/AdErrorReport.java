package com.fenvezo.polyunion.bean;

import com.jd.ad.sdk.model.error.JadError;
import com.qq.e.comm.util.AdError;
import com.sogou.feedads.api.opensdk.SGAdError;

import org.json.JSONObject;

/**
 * Error details that toString renders as a flat JSON string. errCode stays "-99" when no error
 * object or code is given.
 */
public class AdErrorReport {
    String errCode = "-99";
    String errMsg = "";

    String method = "unknown";


    public AdErrorReport(String method, AdError error){
        this.method = method;
        if(null != error){
            this.errMsg = error.getErrorMsg();
            this.errCode = error.getErrorCode() + "";
        }
    }

    public AdErrorReport(String method, JadError error){
        this.method = method;
        if(null != error){
            this.errMsg = error.getMessage() ;
            this.errCode = String.valueOf(error.getCode()) + "";
        }
    }

    public AdErrorReport(String method, SGAdError error){
        this.method = method;
        if(null != error){
            this.errMsg = error.getErrorMessage() ;
            this.errCode = error.getErrorCode() + "";
        }
    }

    /**
     * method stays "unknown" here. A null message becomes empty.
     */
    public AdErrorReport(String errMsg, int errCode){
        this.errMsg = "";
        if(errMsg != null)this.errMsg = errMsg;
        this.errCode = errCode + "";
    }

    public AdErrorReport(String method, String errMsg, int errCode){
        this.errMsg = "";
        if(errMsg != null)this.errMsg = errMsg;
        this.method = method;
        this.errCode = errCode + "";
    }

    /**
     * errCode keeps its "-99" default with this constructor.
     */
    public AdErrorReport(String method, String errMsg){
        this.errMsg = "";
        this.method = method;
        if(errMsg != null)this.errMsg = errMsg;
    }

    /**
     * Constructors can store a null method, so this falls back to "unknown".
     */
    public String getMethod(){
        return null == this.method ? "unknown" : this.method;
    }

    public String getErrCode(){
        return this.errCode;
    }

    public String getErrMsg(){
        return null == this.errMsg ? "" : this.errMsg;
    }

    /**
     * Failures from put are swallowed. The result may lack keys, but it is always a JSON object
     * string.
     */
    public String toString(){
        JSONObject jsonObject = new JSONObject();
        try{

            jsonObject.put("method", this.getMethod());
            jsonObject.put("err_code", this.getErrCode());
            jsonObject.put("err_msg", this.getErrMsg());

        }catch (Exception e){
        }
        return jsonObject.toString();

    }

}
