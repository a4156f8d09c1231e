/*
 * A plain data holder that Gson fills from the server's Migu answer, matching fields by name.
 */
package com.tallalix.widget.newspage.v2.website.bean;

/** One Migu programme of the Migu big-news card. */
public class BigNewsItemMigu {
    private String name;
    private String imgUrl;
    private String url;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public String toString() {
        // imgUrl is left out of the text form.
        return "BigNewsItemMigu{name='" + name + "', url='" + url + "'}";
    }
}
