package com.fenvezo.polyunion.bean;

import org.json.JSONObject;

public class AdFeedbackInfo {
    private JSONObject payload = null;

    /**
     * Only the keys "error" and "dislike" add a field. Any other key leaves the payload empty, and
     * a null value is stored as "".
     */
    public AdFeedbackInfo(String key, String value){
        try{
            payload = new JSONObject();
            if("error".equals(key)) {
                payload.put("err_msg", value == null ? "":value);
            }else if("dislike".equals(key)){
                payload.put("dislike", value == null ? "":value);
            }
        }catch (Exception e){

        }
    }

    public JSONObject getPayload() {
        return payload;
    }
}
