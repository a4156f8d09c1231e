/*
 * Holds the fields shared by the feed entries that extend it: an id, an appid, brief text, a
 * category, a list of dislike reasons, a showDc string and two flags. CatInfoBean and
 * DislikeReasonsBean are nested value types that Gson fills from nested JSON objects and arrays.
 * Subclasses write the protected fields directly, as the deserializing constructor of
 * TN_BaiduImageItem does.
 */
package com.tallalix.widget.newspage.entities.data.item;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class TN_BaiduBaseItem extends BaseItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected String appid;
    protected String brief;
    protected CatInfoBean catInfo;
    protected List<DislikeReasonsBean> dislikeReasons;
    protected String id;
    /**
     * Starts false and changes only through setHasAdImpression or direct writes by subclasses.
     */
    protected boolean hasAdImpression = false;
    /**
     * Starts true, unlike hasAdImpression, so isPostDislike reports true until
     * setPostDislike(false) is called.
     */
    private boolean isPostDislike = true;
    protected String showDc;

    /**
     * A category made of an id and a name. TN_BaiduImageItem also reuses it for its source object.
     */
    public static class CatInfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private long id;
        private String name;

        public long getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Takes an int but stores into the long field. A value outside the int range can therefore
         * come only from Gson, which writes fields directly rather than through setters.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public String getAppid() {
        return this.appid;
    }

    public String getBrief() {
        return this.brief;
    }

    public CatInfoBean getCatInfo() {
        return this.catInfo;
    }

    public List<DislikeReasonsBean> getDislikeReasons() {
        return this.dislikeReasons;
    }

    public String getId() {
        return this.id;
    }

    public String getShowDc() {
        return this.showDc;
    }

    public boolean isHasAdImpression() {
        return this.hasAdImpression;
    }

    public boolean isPostDislike() {
        return this.isPostDislike;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setCatInfo(CatInfoBean catInfo) {
        this.catInfo = catInfo;
    }

    public void setDislikeReasons(List<DislikeReasonsBean> dislikeReasons) {
        this.dislikeReasons = dislikeReasons;
    }

    public void setHasAdImpression(boolean hasAdImpression) {
        this.hasAdImpression = hasAdImpression;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPostDislike(boolean postDislike) {
        this.isPostDislike = postDislike;
    }

    public void setShowDc(String showDc) {
        this.showDc = showDc;
    }

    public static class DislikeReasonsBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Gson reads the JSON key "id" into idX and writes idX back under "id" when serializing.
         */
        @SerializedName("id")
        private String idX;
        private String reason;
        /**
         * Defaults to false and is left out of toString.
         */
        private boolean selected;

        public String getIdX() {
            return this.idX;
        }

        public String getReason() {
            return this.reason;
        }

        public boolean isSelected() {
            return this.selected;
        }

        public void setIdX(String idX) {
            this.idX = idX;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11613, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return "DislikeReasonsBean{idX='" + this.idX + "', reason='" + this.reason + "'}";
        }

        /**
         * Sets only reason, so idX stays null and selected stays false.
         */
        public DislikeReasonsBean(String reason) {
            this.reason = reason;
        }
    }
}
