/*
 * Data holder for the parsed check-update reply: a status code and message, plus a DataBean
 * holding the list of updates and a list of version entries, with helpers that tolerate missing
 * parts.
 */
package com.tallalix.freemelite.checkupdate.http.bean;

import java.util.List;

public class CheckUpdateResponse {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * True only when data exists and its update list has at least one entry; null data, a null
     * list or an empty list all give false.
     */
    public boolean hasData() {
        if (getData() == null) {
            return false;
        }
        if (getData().getSystemApplicationCheckUpdates() == null) {
            return false;
        }
        return getData().getSystemApplicationCheckUpdates().size() > 0;
    }

    public static class DataBean {
        private List<SystemApplicationCheckUpdatesBean> systemApplicationCheckUpdates;
        private List<VersionBean> version;

        public List<SystemApplicationCheckUpdatesBean> getSystemApplicationCheckUpdates() {
            return systemApplicationCheckUpdates;
        }

        public List<VersionBean> getVersion() {
            return version;
        }

        public void setSystemApplicationCheckUpdates(List<SystemApplicationCheckUpdatesBean> systemApplicationCheckUpdates) {
            this.systemApplicationCheckUpdates = systemApplicationCheckUpdates;
        }

        public void setVersion(List<VersionBean> version) {
            this.version = version;
        }

    }


    /**
     * Returns the first version entry whose model equals systemApplicationCheckUpdate, else null.
     * For models ["x", "systemApplicationCheckUpdate"] the second entry is returned. Entries with
     * a null model are skipped without error because the literal is the receiver of equals.
     */
    public VersionBean getCheckUpdateVersion() {
        if (getData() != null) {
            List<VersionBean> version = getData().getVersion();
            if (version != null && version.size() > 0) {
                for (VersionBean bean : version) {
                    if ("systemApplicationCheckUpdate".equals(bean.getModel())) {
                        return bean;
                    }
                }
            }
        }
        return null;
    }
}
