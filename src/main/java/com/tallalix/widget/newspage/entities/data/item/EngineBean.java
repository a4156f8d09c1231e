/*
 * Maps the server's engine answer as nested beans, read as getCommonConfig().getBlockAD(), where
 * each entry gives one url.
 */
package com.tallalix.widget.newspage.entities.data.item;

import java.util.List;

/** The search-engine config of the server; its common config lists the blocked ad pages. */
public class EngineBean {
    private CommonConfigBean commonConfig;

    public CommonConfigBean getCommonConfig() {
        return commonConfig;
    }

    public static class CommonConfigBean {
        /**
         * Gson leaves this field null when the answer has no blockAD list, so check for null
         * before iterating.
         */
        private List<BlockADBean> blockAD;

        public List<BlockADBean> getBlockAD() {
            return blockAD;
        }

        /** A page (url, matched as a prefix) whose ads are blocked. */
        public static class BlockADBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
