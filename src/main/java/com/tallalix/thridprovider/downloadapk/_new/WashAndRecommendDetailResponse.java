/*
 * Models an API response envelope (code, message, success flag) whose payload DataBean extends
 * ItemBean with detail fields such as screenshots, rating, file size and privacy text. DataBean
 * can be filled in two steps. setDataFromMainModel copies every field of a plain ItemBean as it
 * is, and setData merges a parsed detail DataBean over the result, keeping existing text wherever
 * the detail's text is empty. The plain setters and getters only assign and return. The
 * changeQuickRedirect fields and PatchProxy calls let an installed patch take over a method before
 * its own body runs.
 */
package com.tallalix.thridprovider.downloadapk._new;

import android.text.TextUtils;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class WashAndRecommendDetailResponse {
    /**
     * Static hook read by PatchProxy. It is null by default, and while it is null the proxied
     * methods run their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private int code;
    private DataBean data;
    private String message;
    private boolean success;

    public int getCode() {
        return this.code;
    }

    public DataBean getData() {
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

    public void setData(DataBean dataBean) {
        this.data = dataBean;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Detail payload that inherits the common item fields (icon, title, package, download and
     * tracking data) from ItemBean and adds detail-only fields.
     */
    public static class DataBean extends ItemBean implements IDataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private long apkPublishTime;
        private String authorName;
        private int averageRating;
        private String description;
        private String fileSize;
        private String privacyAgreement;
        /**
         * setData replaces this list with the detail's list as it is, including null.
         */
        private List<String> screenshots;

        public long getApkPublishTime() {
            return this.apkPublishTime;
        }

        public String getAuthorName() {
            return this.authorName;
        }

        public int getAverageRating() {
            return this.averageRating;
        }

        public String getDescription() {
            return this.description;
        }

        public String getFileSize() {
            return this.fileSize;
        }

        public String getPrivacyAgreement() {
            return this.privacyAgreement;
        }

        public List<String> getScreenshots() {
            return this.screenshots;
        }

        public void setApkPublishTime(long apkPublishTime) {
            this.apkPublishTime = apkPublishTime;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public void setAverageRating(int averageRating) {
            this.averageRating = averageRating;
        }

        /**
         * Merges a freshly fetched detail over this object, and dataBean must be non-null because
         * it is dereferenced at once. Icons, title, package, description, version name, author and
         * category replace current values only when non-empty, so values copied earlier by
         * setDataFromMainModel survive a blank detail. Screenshots, publish time, rating, file
         * size and privacy text are always overwritten, even with null or 0.
         */
        public void setData(DataBean dataBean) {
            // When a patch handles this call it has already done the work, so the original body is
            // skipped.
            if (PatchProxy.proxy(new Object[]{dataBean}, this, changeQuickRedirect, false, 9242, new Class[]{DataBean.class}, Void.TYPE).isSupported) {
                return;
            }
            if (!TextUtils.isEmpty(dataBean.getIcons())) {
                setIcons(dataBean.getIcons());
            }
            String title = dataBean.getTitle();
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
            if (!TextUtils.isEmpty(dataBean.getPackageName())) {
                setPackageName(dataBean.getPackageName());
            }
            if (!TextUtils.isEmpty(dataBean.getDescription())) {
                setDescription(dataBean.getDescription());
            }
            if (!TextUtils.isEmpty(dataBean.getVersionName())) {
                setVersionName(dataBean.getVersionName());
            }
            if (!TextUtils.isEmpty(dataBean.getAuthorName())) {
                setAuthorName(dataBean.getAuthorName());
            }
            setScreenshots(dataBean.getScreenshots());
            setApkPublishTime(dataBean.getApkPublishTime());
            setAverageRating(dataBean.getAverageRating());
            setFileSize(dataBean.getFileSize());
            if (!TextUtils.isEmpty(dataBean.getCatename())) {
                setCatename(dataBean.getCatename());
            }
            // Runs after the copy so the category is non-empty either way; for example, a category
            // blank in both the detail and this object ends up as the fixed default label.
            if (TextUtils.isEmpty(getCatename())) {
                setCatename("其他");
            }
            setPrivacyAgreement(dataBean.getPrivacyAgreement());
        }

        /**
         * Seeds this detail object from an ItemBean, copying every field unconditionally, nulls
         * included, and the item's intro becomes the description. itemBean must be non-null
         * because getTitle is called on it for the debug log first.
         */
        public void setDataFromMainModel(ItemBean itemBean) {
            if (PatchProxy.proxy(new Object[]{itemBean}, this, changeQuickRedirect, false, 9241, new Class[]{ItemBean.class}, Void.TYPE).isSupported) {
                return;
            }
            DebugUtil.debugRecommendE(">>>>>", "><<<<>>setDataFromMainModel:" + itemBean.getTitle());
            setIcons(itemBean.getIcons());
            setDownloadUrl(itemBean.getDownloadUrl());
            setTitle(itemBean.getTitle());
            setVersionName(itemBean.getVersionName());
            setDescription(itemBean.getIntro());
            setCatename(itemBean.getCatename());
            setTotalDownloadTimes(itemBean.getTotalDownloadTimes());
            setPackageName(itemBean.getPackageName());
            setApkMd5(itemBean.getApkMd5());
            setChannel(itemBean.getChannel());
            setSequence(itemBean.getSequence());
            setDocid(itemBean.getDocid());
            setSname(itemBean.getSname());
            setVersioncode(itemBean.getVersioncode());
            setCateid(itemBean.getCateid());
            setRecommendId(itemBean.getRecommendId());
            setSource(itemBean.getSource());
            setApkId(itemBean.getApkId());
            setAppId(itemBean.getAppId());
            setInterfaceName(itemBean.getInterfaceName());
            setType(itemBean.getType());
            setImpression_log_url(itemBean.getImpression_log_url());
            setClick_monitor_url(itemBean.getClick_monitor_url());
            setApp_download(itemBean.getApp_download());
            setFolderCategoryType(itemBean.getFolderCategoryType());
            setDataType(itemBean.getDataType());
            setSourceType(itemBean.getSourceType());
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public void setPrivacyAgreement(String privacyAgreement) {
            this.privacyAgreement = privacyAgreement;
        }

        public void setScreenshots(List<String> screenshots) {
            this.screenshots = screenshots;
        }
    }
}
