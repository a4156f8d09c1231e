package com.tallalix.business.airfind;

import com.tallalix.business.CommonBean;
import com.tallalix.business.TagBean;
import com.tallalix.freemelite.common.util.encrypt.MD5Util;
import com.tallalix.strategy.AppRequestStrategy;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for paged app recommendations, serialized by Gson.
 */
public class AppRecommendRequestBean {
    private CommonBean common; // 公共需要的数据
    private TagBean tag;
    /**
     * Gson writes this field under the key "to", carrying strategy.to unchanged.
     */
    @SerializedName("to")
    private int count;
    private int from;         // 起始查询记录

    /**
     * Changes the given CommonBean by overwriting its sign, so a CommonBean shared between
     * requests keeps the sign of the latest one.
     */
    public static final AppRecommendRequestBean newAppRecommendRequestBean(CommonBean common, TagBean tag,
                                                                           AppRequestStrategy strategy){
        AppRecommendRequestBean bean = new AppRecommendRequestBean();

        bean.setCommon(common);
        bean.setTag(tag);
        bean.setCount(strategy.to);
        bean.setFrom(strategy.from);

        // The input is from and count joined as decimal text, e.g. from 0 and count 20 give "020".
        String sign = MD5Util.encypt("" + strategy.from + bean.getCount());
        common.setSign(sign);

        return bean;
    }

    /**
     * @return the common
     */
    public CommonBean getCommon() {
        return common;
    }

    /**
     * @return the count
     */
    public int getCount() {
        return count;
    }

    /**
     * @return the from
     */
    public int getFrom() {
        return from;
    }

    /**
     * @return the tag
     */
    public TagBean getTag() {
        return tag;
    }

    /**
     * @param common the common to set
     */
    public void setCommon(CommonBean common) {
        this.common = common;
    }

    /**
     * @param count the count to set
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * @param from the from to set
     */
    public void setFrom(int from) {
        this.from = from;
    }

    /**
     * @param tag the tag to set
     */
    public void setTag(TagBean tag) {
        this.tag = tag;
    }
}
