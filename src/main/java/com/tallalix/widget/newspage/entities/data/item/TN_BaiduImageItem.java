/*
 * Models one image entry of the feed, adding author, image lists, tags, counters and timestamps to
 * the fields of TN_BaiduBaseItem. The constructor that takes a (JsonElement,
 * JsonDeserializationContext) pair reads each scalar by key from a JSON object. It maps a few keys
 * to fields with other names. It hands nested objects and lists back to the context, which decodes
 * them into the nested bean classes. The no-argument constructor and the setters give a second way
 * to fill the same fields.
 */
package com.tallalix.widget.newspage.entities.data.item;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TN_BaiduImageItem extends TN_BaiduBaseItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String author;
    private int authorized;
    private String bigPicUrl;
    private String clickDc;
    private long clusterNo;
    private int colImageCount;
    private ExtBean ext;
    private int ifImageNews;
    /**
     * Filled from the JSON key "imageList" by the deserializing constructor.
     */
    private List<ImageListBean> imageListX;
    private int isTop;
    private int readCounts;
    private int recommend;
    private String reportUrl;
    /**
     * Reuses the category bean for the JSON "source" object, so it holds only an id and a name.
     */
    private CatInfoBean sourceX;
    private String showDc;
    private List<ImageListBean> smallImageList;
    private List<TagListBean> tagList;
    private List<TagsBean> tags;
    private String updateTime;

    /**
     * Leaves every field at its default for the setters to fill.
     */
    public TN_BaiduImageItem() {
    }

    /**
     * Wraps the single outid string of a nested ext object.
     */
    public static class ExtBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String outid;

        public String getOutid() {
            return this.outid;
        }

        public void setOutid(String outid) {
            this.outid = outid;
        }
    }

    /**
     * Wraps one imageUrl and serves as the element type of both imageListX and smallImageList.
     */
    public static class ImageListBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String imageUrl;

        public String getImageUrl() {
            return this.imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * One tag with an id, a name and two int codes, showNegative and type, which this class stores
     * without checking.
     */
    public static class TagListBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The JSON key "id" maps onto idX.
         */
        @SerializedName("id")
        private int idX;
        private String name;
        private int showNegative;
        private int type;

        public int getIdX() {
            return this.idX;
        }

        public String getName() {
            return this.name;
        }

        public int getShowNegative() {
            return this.showNegative;
        }

        public int getType() {
            return this.type;
        }

        public void setIdX(int idX) {
            this.idX = idX;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShowNegative(int showNegative) {
            this.showNegative = showNegative;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * A lighter tag holding only an id and a text. It is separate from TagListBean even though
     * both read "id" into idX.
     */
    public static class TagsBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Gson reads the JSON key "id" into idX.
         */
        @SerializedName("id")
        private int idX;
        private String text;

        public int getIdX() {
            return this.idX;
        }

        public String getText() {
            return this.text;
        }

        public void setIdX(int idX) {
            this.idX = idX;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public String getAuthor() {
        return this.author;
    }

    public int getAuthorized() {
        return this.authorized;
    }

    public String getBigPicUrl() {
        return this.bigPicUrl;
    }

    public String getBrief() {
        return this.brief;
    }

    public String getClickDc() {
        return this.clickDc;
    }

    public long getClusterNo() {
        return this.clusterNo;
    }

    public int getColImageCount() {
        return this.colImageCount;
    }

    public ExtBean getExt() {
        return this.ext;
    }

    public int getIfImageNews() {
        return this.ifImageNews;
    }

    public List<ImageListBean> getImageListX() {
        return this.imageListX;
    }

    public int getIsTop() {
        return this.isTop;
    }

    public int getReadCounts() {
        return this.readCounts;
    }

    public int getRecommend() {
        return this.recommend;
    }

    public String getReportUrl() {
        return this.reportUrl;
    }

    public String getShowDc() {
        return this.showDc;
    }

    public List<ImageListBean> getSmallImageList() {
        return this.smallImageList;
    }

    public CatInfoBean getSourceX() {
        return this.sourceX;
    }

    public List<TagListBean> getTagList() {
        return this.tagList;
    }

    public List<TagsBean> getTags() {
        return this.tags;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorized(int authorized) {
        this.authorized = authorized;
    }

    public void setBigPicUrl(String bigPicUrl) {
        this.bigPicUrl = bigPicUrl;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setClickDc(String clickDc) {
        this.clickDc = clickDc;
    }

    public void setClusterNo(long clusterNo) {
        this.clusterNo = clusterNo;
    }

    public void setColImageCount(int colImageCount) {
        this.colImageCount = colImageCount;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public void setIfImageNews(int ifImageNews) {
        this.ifImageNews = ifImageNews;
    }

    public void setImageListX(List<ImageListBean> imageListX) {
        this.imageListX = imageListX;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setReadCounts(int readCounts) {
        this.readCounts = readCounts;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public void setShowDc(String showDc) {
        this.showDc = showDc;
    }

    public void setSmallImageList(List<ImageListBean> smallImageList) {
        this.smallImageList = smallImageList;
    }

    public void setSourceX(CatInfoBean sourceX) {
        this.sourceX = sourceX;
    }

    public void setTagList(List<TagListBean> tagList) {
        this.tagList = tagList;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * A non-object element makes getAsJsonObject throw IllegalStateException. For scalars, a
     * missing key makes get return null and the chained call throw NullPointerException, and a
     * JSON null makes getAsString throw UnsupportedOperationException. The constructor therefore
     * expects every key it reads to be present and non-null.
     */
    public TN_BaiduImageItem(JsonElement element, JsonDeserializationContext context) {
        JsonObject asJsonObject = element.getAsJsonObject();
        this.author = asJsonObject.get("author").getAsString();
        this.authorized = asJsonObject.get("authorized").getAsInt();
        this.brief = asJsonObject.get("brief").getAsString();
        // Nested values go back through the context, so deserializers registered on the Gson
        // instance apply to them. Passing a missing key's null here yields a null field rather
        // than an exception.
        this.catInfo = (CatInfoBean) context.deserialize(asJsonObject.get("catInfo"), CatInfoBean.class);
        this.clusterNo = asJsonObject.get("clusterNo").getAsLong();
        this.colImageCount = asJsonObject.get("colImageCount").getAsInt();
        // The JSON key "detailUrl" fills the inherited url field.
        this.url = asJsonObject.get("detailUrl").getAsString();
        // The anonymous TypeToken subclass keeps the List element type that erasure would drop, so
        // each element decodes as a DislikeReasonsBean rather than as a generic map.
        this.dislikeReasons = (List) context.deserialize(asJsonObject.get("dislikeReasons"), new TypeToken<List<DislikeReasonsBean>>() {
        }.getType());
        this.id = asJsonObject.get("id").getAsString();
        // The key "imageList" fills imageListX. The next statement decodes "smallImageList" with
        // the same element type.
        this.imageListX = (List) context.deserialize(asJsonObject.get("imageList"), new TypeToken<List<ImageListBean>>() {
        }.getType());
        this.smallImageList = (List) context.deserialize(asJsonObject.get("smallImageList"), new TypeToken<List<ImageListBean>>() {
        }.getType());
        this.isTop = asJsonObject.get("isTop").getAsInt();
        this.readCounts = asJsonObject.get("readCounts").getAsInt();
        this.reportUrl = asJsonObject.get("reportUrl").getAsString();
        // The key "source" is decoded with the category bean into sourceX.
        this.sourceX = (CatInfoBean) context.deserialize(asJsonObject.get("source"), CatInfoBean.class);
        this.tagList = (List) context.deserialize(asJsonObject.get("tagList"), new TypeToken<List<TagListBean>>() {
        }.getType());
        // title, like url, is declared in neither this class nor TN_BaiduBaseItem, so it is
        // inherited from higher up.
        this.title = asJsonObject.get("title").getAsString();
        // Fields that are not read here, such as appid, showDc, ext, tags, bigPicUrl, clickDc,
        // ifImageNews and recommend, keep their defaults unless a setter fills them.
        this.updateTime = asJsonObject.get("updateTime").getAsString();
    }
}
