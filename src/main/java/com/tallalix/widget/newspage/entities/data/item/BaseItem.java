/*
 * Holds the title and url shared by the feed's card types; MultiTypeDataBoundAdapter shows the
 * title.
 */
package com.tallalix.widget.newspage.entities.data.item;

/** A card of the news feed: its title and the page it opens. */
public class BaseItem {
    protected String title;
    protected String url;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
