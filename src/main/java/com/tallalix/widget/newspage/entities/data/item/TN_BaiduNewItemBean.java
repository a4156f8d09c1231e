/*
 * Models one response envelope: a status code and message, a baiduid string, a list of ad entries,
 * a list of typed items and an untyped contentInfo value. AdsBean reuses every field of
 * TN_BaiduBaseItem and adds an image source, a search key, a size and a list of notice URLs.
 * ItemsBean carries each item's payload as a raw String in data next to a type string, so the
 * payload stays undecoded at this level.
 */
package com.tallalix.widget.newspage.entities.data.item;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TN_BaiduNewItemBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<AdsBean> ads;
    private String baiduid;
    private BaseResponseBean baseResponse;
    /**
     * Declared as Object, so Gson's default handling gives whatever the JSON holds: a map, a list,
     * a string, a number as a Double, or a boolean.
     */
    private Object contentInfo;
    private List<ItemsBean> items;

    /**
     * Extends TN_BaiduBaseItem, so an ad entry has the same id, brief, category and dislike fields
     * as a feed entry, plus the four below.
     */
    public static class AdsBean extends TN_BaiduBaseItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String imageSrc;
        private String searchKey;
        private SizeBean size;
        /**
         * A list, so one ad can carry several URLs. It is null when the key is absent.
         */
        private List<String> winNoticeUrl;

        /**
         * Width and height as plain ints. The class stores them without checking for zero or
         * negative values.
         */
        public static class SizeBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            private int height;
            private int width;

            public int getHeight() {
                return this.height;
            }

            public int getWidth() {
                return this.width;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }

        public String getImageSrc() {
            return this.imageSrc;
        }

        public String getSearchKey() {
            return this.searchKey;
        }

        public SizeBean getSize() {
            return this.size;
        }

        public List<String> getWinNoticeUrl() {
            return this.winNoticeUrl;
        }

        public void setImageSrc(String imageSrc) {
            this.imageSrc = imageSrc;
        }

        public void setSearchKey(String searchKey) {
            this.searchKey = searchKey;
        }

        public void setSize(SizeBean size) {
            this.size = size;
        }

        public void setWinNoticeUrl(List<String> winNoticeUrl) {
            this.winNoticeUrl = winNoticeUrl;
        }
    }

    /**
     * Status part of the response. This class stores code and msg without interpreting them.
     */
    public static class BaseResponseBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int code;
        private String msg;

        public int getCode() {
            return this.code;
        }

        public String getMsg() {
            return this.msg;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * One entry of items: a comment count, a type string and a payload kept as text.
     */
    public static class ItemsBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int commentCounts;
        /**
         * Has a getter but no setter, so Gson's field binding or other reflection is the only way
         * to fill it.
         */
        private String data;
        private String type;

        public int getCommentCounts() {
            return this.commentCounts;
        }

        public String getData() {
            return this.data;
        }

        public String getType() {
            return this.type;
        }

        public void setCommentCounts(int commentCounts) {
            this.commentCounts = commentCounts;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public List<AdsBean> getAds() {
        return this.ads;
    }

    public String getBaiduid() {
        return this.baiduid;
    }

    public BaseResponseBean getBaseResponse() {
        return this.baseResponse;
    }

    /**
     * Callers need instanceof checks before using the value, since its runtime type follows the
     * JSON shape.
     */
    public Object getContentInfo() {
        return this.contentInfo;
    }

    public List<ItemsBean> getItems() {
        return this.items;
    }

    public void setAds(List<AdsBean> ads) {
        this.ads = ads;
    }

    public void setBaiduid(String baiduid) {
        this.baiduid = baiduid;
    }

    public void setBaseResponse(BaseResponseBean baseResponse) {
        this.baseResponse = baseResponse;
    }

    public void setContentInfo(Object contentInfo) {
        this.contentInfo = contentInfo;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }
}
