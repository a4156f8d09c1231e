/*
 * Carries an app listing as plain mutable data: a list of per-app records plus a separate total
 * count, with nested ApkInfosBean holding each app's descriptive, download and version fields.
 * Every member is a bare getter or setter with no validation, conversion or defaulting, so
 * whatever a caller or a deserializer puts in is read back unchanged. Nothing here links the outer
 * count to the list, and each record is filled field by field in any order.
 */
package com.tallalix.discovery.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class AppBean {
    /**
     * Held by reference: setApkInfos stores the caller's list as is and getApkInfos returns that
     * same object, so changes made through either side are shared; null until a setter runs.
     */
    private List<ApkInfosBean> apkInfos;
    /**
     * Kept apart from apkInfos and never recomputed from it, so the two can disagree, for example
     * totalsize 40 alongside a list of 10 entries.
     */
    private int totalsize;

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<ApkInfosBean> getApkInfos() {
        return this.apkInfos;
    }

    public int getTotalsize() {
        return this.totalsize;
    }

    public void setApkInfos(List<ApkInfosBean> apkInfos) {
        this.apkInfos = apkInfos;
    }

    public void setTotalsize(int totalsize) {
        this.totalsize = totalsize;
    }

    /**
     * One app record; an unset String field reads null and an unset int field reads 0, since no
     * constructor or setter supplies defaults.
     */
    public static class ApkInfosBean {
        private String sname;
        /**
         * An int left unset reads 0, which looks the same as an explicit 0, and the same holds for
         * charge, downloadnum, docid and company_type.
         */
        private int hot;
        private String filemd5;
        private int docid;
        private String packagename;
        /**
         * Stored as text rather than a number, so any size arithmetic or numeric sorting has to
         * parse it first.
         */
        private String filesize;
        private int charge;
        private String iconurl;
        private String version;
        private String releasedate;
        private int downloadnum;
        /**
         * A single String, not a list; nothing in this class splits or checks it.
         */
        private String apkimgurls;
        private String cateid;
        private String catename;
        private String brief;
        private int company_type;
        private String filename;
        private String url;
        private String description;
        /**
         * Text-typed, so comparing two records with String.compareTo orders by characters: "9"
         * sorts after "10".
         */
        private String versioncode;
        private String platform;

        public static ChangeQuickRedirect changeQuickRedirect;
        public String getSname() {
            return this.sname;
        }

        public int getHot() {
            return this.hot;
        }

        public String getFilemd5() {
            return this.filemd5;
        }

        public int getDocid() {
            return this.docid;
        }

        public String getPackagename() {
            return this.packagename;
        }

        public String getFilesize() {
            return this.filesize;
        }

        public int getCharge() {
            return this.charge;
        }

        public String getIconurl() {
            return this.iconurl;
        }

        public String getVersion() {
            return this.version;
        }

        public String getReleasedate() {
            return this.releasedate;
        }

        public int getDownloadnum() {
            return this.downloadnum;
        }

        public String getApkimgurls() {
            return this.apkimgurls;
        }

        public String getCateid() {
            return this.cateid;
        }

        public String getCatename() {
            return this.catename;
        }

        public String getBrief() {
            return this.brief;
        }

        public int getCompany_type() {
            return this.company_type;
        }

        public String getFilename() {
            return this.filename;
        }

        public String getUrl() {
            return this.url;
        }

        public String getDescription() {
            return this.description;
        }

        public String getVersioncode() {
            return this.versioncode;
        }

        public String getPlatform() {
            return this.platform;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        public void setFilemd5(String filemd5) {
            this.filemd5 = filemd5;
        }

        public void setDocid(int docid) {
            this.docid = docid;
        }

        public void setPackagename(String packagename) {
            this.packagename = packagename;
        }

        public void setFilesize(String filesize) {
            this.filesize = filesize;
        }

        public void setCharge(int charge) {
            this.charge = charge;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setReleasedate(String releasedate) {
            this.releasedate = releasedate;
        }

        public void setDownloadnum(int downloadnum) {
            this.downloadnum = downloadnum;
        }

        public void setApkimgurls(String apkimgurls) {
            this.apkimgurls = apkimgurls;
        }

        public void setCateid(String cateid) {
            this.cateid = cateid;
        }

        public void setCatename(String catename) {
            this.catename = catename;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setCompany_type(int company_type) {
            this.company_type = company_type;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setVersioncode(String versioncode) {
            this.versioncode = versioncode;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }
    }
}
