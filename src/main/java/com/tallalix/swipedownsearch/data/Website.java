/*
 * Plain mutable bean. Both fields start null, and the setters accept any value, null included,
 * without checks.
 */
package com.tallalix.swipedownsearch.data;

/**
 * A bookmarked website of the bundled websites database: its title and address.
 */
public class Website {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
