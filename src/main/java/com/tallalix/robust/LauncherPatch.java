/*
 * Holds the patch server's answer with getters only: no setters and no constructor that sets
 * fields. Until the code that fills it sets them, code is 0 and the other fields are null.
 */
package com.tallalix.robust;

/**
 * The patch server's answer: code 0 and the patch to load (its address and MD5).
 */
public class LauncherPatch {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String patchUrl;
        private String md5;

        public String getPatchUrl() {
            return patchUrl;
        }

        public String getMd5() {
            return md5;
        }
    }
}
