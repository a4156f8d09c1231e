/*
 * Holds a list of category records, each with an integer id, a name and a second integer, as plain
 * mutable data with getters and setters only.
 */
package com.tallalix.discovery.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CategoryBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stored and returned by reference; null until setCategorys runs.
     */
    private List<CategorysBean> categorys;


    public List<CategorysBean> getCategorys() {
        return this.categorys;
    }

    public void setCategorys(List<CategorysBean> categorys) {
        this.categorys = categorys;
    }

    public static class CategorysBean {
        private int categoryid;
        private String categoryname;
        /**
         * Defaults to 0 when never set, and no method checks it against any categoryid in the
         * list.
         */
        private int categorypid;

        public static ChangeQuickRedirect changeQuickRedirect;
        public int getCategoryid() {
            return this.categoryid;
        }

        public String getCategoryname() {
            return this.categoryname;
        }

        public int getCategorypid() {
            return this.categorypid;
        }

        public void setCategoryid(int categoryid) {
            this.categoryid = categoryid;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }

        public void setCategorypid(int categorypid) {
            this.categorypid = categorypid;
        }
    }
}
