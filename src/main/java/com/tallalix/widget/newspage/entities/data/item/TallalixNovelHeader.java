/*
 * Builds the reader page links and placeholder hot words for a novel section header, all during
 * construction. The constructor serialises a TN_TallalixNovelRequest to JSON, URL-encodes it, and
 * appends the same ip and encoded request to six base page links; one more link is a fixed
 * constant. After that the class is a plain holder whose getters and setters neither notify
 * observers nor rebuild the links.
 */
package com.tallalix.widget.newspage.entities.data.item;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.tallalix.widget.newspage.http.request.TN_TallalixNovelRequest;
import com.meituan.robust.ChangeQuickRedirect;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class TallalixNovelHeader extends BaseObservable {
    /**
     * Each base page link already carries a query string, so the constructor adds more parameters
     * with "&" rather than "?".
     */
    private static String TALLALIX_NOVEL_BOOK_URL = "http://novel.example/reader/tushu.html?custom=1&sex=3";

    private static String TALLALIX_NOVEL_RANKING_URL = "http://novel.example/reader/paihang.html?custom=1&sex=3";

    private static String TALLALIX_NOVEL_SEARCH_URL = "http://novel.example/reader/booksearch.html?custom=1&sex=1";

    private static String TALLALIX_NOVEL_SHELF_URL = "http://novel.example/reader/bookshelf.html?custom=1&sex=1";

    private static String TALLALIX_NOVEL_SORT_URL = "http://novel.example/reader/booksortlist.html?custom=1&sex=1";

    private static String TALLALIX_NOVEL_WELFARE_URL = "http://novel.example/reader/fuli.html?custom=1&sex=3";

    public static ChangeQuickRedirect changeQuickRedirect;

    private String bookUrl;

    private String catofogaryUrl;

    private String rankingUrl;

    private String searchRightUrl;

    private String searchUrl;

    private String shelfUrl;

    /**
     * Hot-word entries shown by the header; the constructor fills it with six generated items.
     */
    private List<HotwordItem> textList;

    private String welfareUrl;

    public TallalixNovelHeader(Context context, String ip, String extra) {
        // The one-argument URLEncoder.encode uses the platform default charset. Encoding once here
        // lets the same value feed all six links.
        String all = URLEncoder.encode((new TN_TallalixNovelRequest(context, true, true, true)).toJsonStr());
        // ip is concatenated without encoding, so a null ip becomes the text "null" in every link.
        this.searchUrl = TALLALIX_NOVEL_SEARCH_URL + "&ip=" + ip + "&all=" + all;
        this.shelfUrl = TALLALIX_NOVEL_SHELF_URL + "&ip=" + ip + "&all=" + all;
        this.catofogaryUrl = TALLALIX_NOVEL_SORT_URL + "&ip=" + ip + "&all=" + all;
        this.rankingUrl = TALLALIX_NOVEL_RANKING_URL + "&ip=" + ip + "&all=" + all;
        this.bookUrl = TALLALIX_NOVEL_BOOK_URL + "&ip=" + ip + "&all=" + all;
        this.welfareUrl = TALLALIX_NOVEL_WELFARE_URL + "&ip=" + ip + "&all=" + all;
        this.searchRightUrl = "https://interaction.clotfun.online/gameHtml?appkey=YOUR_APP_KEY&adSpaceKey=YOUR_AD_SPACE_KEY&from=H5&1=1";
        this.textList = new ArrayList<>();
        // Adds six items whose keywords are a fixed prefix plus the index 0 to 5; for example, the
        // fourth item ends in " 3".
        for (int i = 0; i < 6; i++) {
            HotwordItem hotwordItem = new HotwordItem();
            hotwordItem.setKeyword("测试 " + i);
            this.textList.add(hotwordItem);
        }
    }

    public String getBookUrl() {
        return this.bookUrl;
    }

    public String getCatofogaryUrl() {
        return this.catofogaryUrl;
    }

    public String getRankingUrl() {
        return this.rankingUrl;
    }

    public String getSearchRightUrl() {
        return this.searchRightUrl;
    }

    public String getSearchUrl() {
        return this.searchUrl;
    }

    public String getShelfUrl() {
        return this.shelfUrl;
    }

    public List<HotwordItem> getTextList() {
        return this.textList;
    }

    public String getWelfareUrl() {
        return this.welfareUrl;
    }

    public void setBookUrl(String bookUrl) {
        this.bookUrl = bookUrl;
    }

    public void setCatofogaryUrl(String catofogaryUrl) {
        this.catofogaryUrl = catofogaryUrl;
    }

    public void setRankingUrl(String rankingUrl) {
        this.rankingUrl = rankingUrl;
    }

    public void setSearchRightUrl(String searchRightUrl) {
        this.searchRightUrl = searchRightUrl;
    }

    public void setSearchUrl(String searchUrl) {
        this.searchUrl = searchUrl;
    }

    public void setShelfUrl(String shelfUrl) {
        this.shelfUrl = shelfUrl;
    }

    public void setTextList(List<HotwordItem> textList) {
        this.textList = textList;
    }

    public void setWelfareUrl(String welfareUrl) {
        this.welfareUrl = welfareUrl;
    }
}
