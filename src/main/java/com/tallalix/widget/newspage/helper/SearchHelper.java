package com.tallalix.widget.newspage.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallalix.widget.newspage.entities.data.Card;
import com.tallalix.widget.newspage.entities.data.item.EngineBean;
import com.tallalix.widget.newspage.http.response.TN_LocationResponse;

import java.util.List;

/**
 * The first version's server config: card places, blocked ads and the chosen city, kept as JSON
 * in the preferences "tn_search_helper" and read back with their type tokens (null when absent or
 * broken).
 */
public class SearchHelper {
    public static final String KEY_CARDS = "card_infos";
    public static final String KEY_BLOCK_AD = "block_ads";
    public static final String KEY_CITY = "city";
    private static volatile SearchHelper helper;
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private SearchHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("tn_search_helper", Context.MODE_PRIVATE);
    }

    public static SearchHelper getHelper(Context context) {
        if (helper == null) {
            synchronized (SearchHelper.class) {
                if (helper == null) {
                    helper = new SearchHelper(context);
                }
            }
        }
        return helper;
    }

    public void save(String key, String json) {
        prefs.edit().putString(key, json).apply();
    }

    private <T> T read(String key, TypeToken<T> token) {
        String json = prefs.getString(key, null);
        try {
            return json == null ? null : gson.fromJson(json, token.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public List<Card.CardInfo> getCardInfos() {
        return read(KEY_CARDS, new CardInfoListTypeToken(this));
    }

    public List<EngineBean.CommonConfigBean.BlockADBean> getBlockAds() {
        return read(KEY_BLOCK_AD, new BlockADBeanListTypeToken(this));
    }

    public TN_LocationResponse.DataBean.CitiesBean getCity() {
        return read(KEY_CITY, new CitiesBeanTypeToken(this));
    }
}
