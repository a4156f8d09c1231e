/*
 * Read-only bean whose fields have getters but no setters, so nothing in this code fills them.
 * getBean and the nested getters return null when unset.
 */
package com.tallalix.swipedownsearch.data.hotwordbean;

/**
 * One hot search word as the hot-word server sends it: the shown title and its link and icon.
 */
public class HotWordShowBean {
    private String title;
    private Bean bean;

    public String getTitle() {
        return title;
    }

    public Bean getBean() {
        return bean;
    }

    public static class Bean {
        private String link;
        private String label_icon;

        public String getLink() {
            return link;
        }

        public String getLabel_icon() {
            return label_icon;
        }
    }
}
