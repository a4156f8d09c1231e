/*
 * Groups a recommend section and a wash section, each a nested static bean of folder or package
 * name lists plus numeric settings with plain accessors. Lists are stored by reference and stay
 * null until set. The outer toString concatenates both nested beans, so printing it runs each
 * nested toString in turn. Every toString first offers the call to PatchProxy.proxy and returns
 * its result when supported.
 */
package com.tallalix.launcher.folder.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class FolderControl {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both sections are null until set, and toString then prints them as null.
     */
    private RecommendBean recommend;
    private WashBean      wash;

    public RecommendBean getRecommend() {
        return this.recommend;
    }

    public WashBean getWash() {
        return this.wash;
    }

    public void setRecommend(RecommendBean recommendBean) {
        this.recommend = recommendBean;
    }

    public void setWash(WashBean washBean) {
        this.wash = washBean;
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7160, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // String concatenation calls each nested toString, so the output looks like
        // FolderControl{recommend=RecommendBean{...}, wash=WashBean{...}}.
        return "FolderControl{recommend=" + this.recommend + ", wash=" + this.wash + '}';
    }

    /**
     * showNumber defaults to 0 and updateTimeInterval to 0.0; no range or unit is enforced here.
     */
    public static class WashBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<String> folders;
        private List<String> packages;
        private int showNumber;
        private double updateTimeInterval;

        public List<String> getFolders() {
            return this.folders;
        }

        public List<String> getPackages() {
            return this.packages;
        }

        public int getShowNumber() {
            return this.showNumber;
        }

        public double getUpdateTimeInterval() {
            return this.updateTimeInterval;
        }

        public void setFolders(List<String> folders) {
            this.folders = folders;
        }

        public void setPackages(List<String> packages) {
            this.packages = packages;
        }

        public void setShowNumber(int showNumber) {
            this.showNumber = showNumber;
        }

        public void setUpdateTimeInterval(double updateTimeInterval) {
            this.updateTimeInterval = updateTimeInterval;
        }

        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7162, new Class[0], String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            // A fresh bean given showNumber 3 and updateTimeInterval 1.5 prints
            // WashBean{showNumber=3, updateTimeInterval=1.5, folders=null, packages=null}.
            return "WashBean{showNumber=" + this.showNumber + ", updateTimeInterval=" + this.updateTimeInterval + ", folders=" + this.folders + ", packages=" + this.packages + '}';
        }
    }

    /**
     * available defaults to false and showTimeInterval to 0.0 until set.
     */
    public static class RecommendBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean available;
        private List<String> folders;
        private double showTimeInterval;

        public List<String> getFolders() {
            return this.folders;
        }

        public double getShowTimeInterval() {
            return this.showTimeInterval;
        }

        public boolean isAvailable() {
            return this.available;
        }

        public void setAvailable(boolean available) {
            this.available = available;
        }

        public void setFolders(List<String> folders) {
            this.folders = folders;
        }

        public void setShowTimeInterval(double showTimeInterval) {
            this.showTimeInterval = showTimeInterval;
        }

        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7161, new Class[0], String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            // A freshly created bean prints RecommendBean{showTimeInterval=0.0, available=false,
            // folders=null}.
            return "RecommendBean{showTimeInterval=" + this.showTimeInterval + ", available=" + this.available + ", folders=" + this.folders + '}';
        }
    }
}
