/*
 * Holds one feed item read from JSON. The @SerializedName annotations show that Gson binds these
 * fields, matching every other key by field name. The two "summary" keys are the exceptions: the
 * item-level one goes to adsummary and the publisher-level one goes to the nested bean's summary.
 * WemediaInfoBean carries the publisher block and DislikeReasonsBean carries structured dislike
 * choices. Fields such as hasAdImpression, position and the monitor URL lists can also be changed
 * by callers after parsing. Every accessor reads or writes one field directly, with no checks,
 * defaults or copying.
 */
package com.tallalix.widget.newspage.entities.data.item;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TN_YiDianzixunItemBean extends BaseItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int duration;
    private String share_url;
    private String image;
    private int like;
    private String docid;
    private String itemid;
    private String impid;
    private String ex;
    private String category;
    private String dtype;
    private String date;
    private int comment_count;
    /**
     * Plain reason strings. This is a separate field from dislikeReasons, which holds
     * DislikeReasonsBean objects, so the two lists are filled and read independently and either
     * can be null while the other is set.
     */
    private List<String> dislike_reasons;
    private int play_count;
    private int template;
    private int aid;
    private String ctype;
    private int up;
    private List<String> image_urls;
    private String userid;
    private WemediaInfoBean wemedia_info;
    private String comment_url;
    private String pageid;
    private String adsfrom;
    /**
     * The JSON key "summary" lands in this field, and getAdsummary returns it. Renaming the field
     * does not change which key is read, but removing the annotation would.
     */
    @SerializedName("summary")
    private String adsummary;
    /**
     * Structured dislike choices, each with a reason and a selected flag. Gson matches it by the
     * key name dislikeReasons, unlike the snake_case dislike_reasons field above.
     */
    private List<DislikeReasonsBean> dislikeReasons;

    /**
     * Stays 0 when no expiry was parsed or set.
     */
    private long expireTime;
    /**
     * Public and also exposed through isHasAdImpression and setHasAdImpression, so writes through
     * the field and through the setter change the same flag. It starts false.
     */
    public boolean hasAdImpression;
    private int gallery_item_count;
    /**
     * The view and click monitor URL lists stay null until set or bound, so readers may get null
     * rather than an empty list.
     */
    private List<String> viewMonitorUrls;
    private List<String> clickMonitorUrls;

    /**
     * Stays 0 until setPosition is called or a key with the same name is bound.
     */
    private int position;

    public int getDuration() {
        return duration;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getImage() {
        return image;
    }

    public int getLike() {
        return like;
    }

    public String getDocid() {
        return docid;
    }

    public String getItemid() {
        return itemid;
    }

    public String getImpid() {
        return impid;
    }

    public String getEx() {
        return ex;
    }

    public String getCategory() {
        return category;
    }

    public String getDtype() {
        return dtype;
    }

    public String getDate() {
        return date;
    }

    public int getComment_count() {
        return comment_count;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result alter this
     * item.
     */
    public List<String> getDislike_reasons() {
        return dislike_reasons;
    }

    public int getPlay_count() {
        return play_count;
    }

    public int getTemplate() {
        return template;
    }

    public int getAid() {
        return aid;
    }

    public String getCtype() {
        return ctype;
    }

    public int getUp() {
        return up;
    }

    public List<String> getImage_urls() {
        return image_urls;
    }

    public String getUserid() {
        return userid;
    }

    public WemediaInfoBean getWemedia_info() {
        return wemedia_info;
    }

    public String getComment_url() {
        return comment_url;
    }

    public String getAdsfrom() {
        return adsfrom;
    }

    /**
     * Returns the value of the item's "summary" key, not the publisher's, which is read through
     * getWemedia_info().getSummaryX().
     */
    public String getAdsummary() {
        return adsummary;
    }

    public List<DislikeReasonsBean> getDislikeReasons() {
        return dislikeReasons;
    }


    public String getPageid() {
        return pageid;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getGallery_item_count() {
        return gallery_item_count;
    }

    public int getPosition() {
        return position;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public void setImpid(String impid) {
        this.impid = impid;
    }

    public void setEx(String ex) {
        this.ex = ex;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDtype(String dtype) {
        this.dtype = dtype;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setDislike_reasons(List<String> dislike_reasons) {
        this.dislike_reasons = dislike_reasons;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public void setUp(int up) {
        this.up = up;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getImage_urls.
     */
    public void setImage_urls(List<String> image_urls) {
        this.image_urls = image_urls;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setWemedia_info(WemediaInfoBean wemedia_info) {
        this.wemedia_info = wemedia_info;
    }

    public void setComment_url(String comment_url) {
        this.comment_url = comment_url;
    }

    public void setPageid(String pageid) {
        this.pageid = pageid;
    }

    public void setAdsfrom(String adsfrom) {
        this.adsfrom = adsfrom;
    }

    public void setAdsummary(String adsummary) {
        this.adsummary = adsummary;
    }

    public void setDislikeReasons(List<DislikeReasonsBean> dislikeReasons) {
        this.dislikeReasons = dislikeReasons;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setGallery_item_count(int gallery_item_count) {
        this.gallery_item_count = gallery_item_count;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isHasAdImpression() {
        return hasAdImpression;
    }

    public void setHasAdImpression(boolean hasAdImpression) {
        this.hasAdImpression = hasAdImpression;
    }

    public void setViewMonitorUrls(List<String> viewMonitorUrls) {
        this.viewMonitorUrls = viewMonitorUrls;
    }

    public List<String> getViewMonitorUrls() {
        return viewMonitorUrls;
    }

    public void setClickMonitorUrls(List<String> clickMonitorUrls) {
        this.clickMonitorUrls = clickMonitorUrls;
    }

    public List<String> getClickMonitorUrls() {
        return clickMonitorUrls;
    }


    /**
     * Publisher details nested under the wemedia_info key. Its summary is read and written through
     * getSummaryX and setSummaryX rather than getSummary and setSummary.
     */
    public static class WemediaInfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String fromId;
        private String image;
        private String name;
        private int plus_v;
        /**
         * Binds the nested object's own "summary" key, separate from the outer item's summary,
         * which goes to adsummary.
         */
        @SerializedName("summary")
        private String summary;
        private String type;


        public String getFromId() {
            return fromId;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public int getPlus_v() {
            return plus_v;
        }

        /**
         * Same field as the "summary" key; only the accessor name differs.
         */
        public String getSummaryX() {
            return summary;
        }

        public String getType() {
            return type;
        }

        public void setFromId(String fromId) {
            this.fromId = fromId;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlus_v(int plus_v) {
            this.plus_v = plus_v;
        }

        public void setSummaryX(String summary) {
            this.summary = summary;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One selectable dislike reason. selected starts false and changes only through setSelected or
     * binding.
     */
    public static class DislikeReasonsBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String reason;
        private boolean selected;

        public String getReason() {
            return reason;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
