/*
 * Builds its layout in code from the ItemBean passed in EXTRA_RECOMMEND_APP, and finishes at once
 * if the extra is missing. The views first show the bean's own title and intro. A detail request
 * for the bean's package fills a DataBean seeded from the bean; on a successful answer, the title,
 * the meta line and the description are updated on the UI thread. The install button goes through
 * DownloadUtil.showFlowTips, whose confirm action starts the download and closes the activity.
 */
package com.tallalix.launcher.config;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tallalix.thridprovider.downloadapk.DownloadUtil;
import com.tallalix.thridprovider.downloadapk._new.HttpService;
import com.tallalix.thridprovider.downloadapk._new.ItemBean;
import com.tallalix.thridprovider.downloadapk._new.SimpleCallback;
import com.tallalix.thridprovider.downloadapk._new.WashAndRecommendDetailResponse;

import java.util.Date;

/**
 * Details of a recommended app (the ItemBean in the "recommend_app" extra): icon, name, summary,
 * and an install button that downloads the app (after the mobile-data tip) and closes. The detail
 * server's answer for its package adds the author, rating, publish date and description; without
 * an answer the item's own name and summary stay.
 */
public class DialogActivity extends Activity {
    public static final String EXTRA_RECOMMEND_APP = "recommend_app";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ItemBean bean = (ItemBean) getIntent().getSerializableExtra(EXTRA_RECOMMEND_APP);
        if (bean == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels; the icon gets four times that, 64 dp (192 px at density 3.0).
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(this);
        root.addView(icon, new LinearLayout.LayoutParams(pad * 4, pad * 4));
        Glide.with(this).load(bean.getIcons()).into(icon);
        final TextView title = new TextView(this);
        title.setText(bean.getTitle());
        title.setTextSize(18);
        root.addView(title);
        final TextView meta = new TextView(this);
        // Stays hidden until a detail answer supplies the author, the rating and the date.
        meta.setVisibility(View.GONE);
        root.addView(meta);
        final TextView intro = new TextView(this);
        intro.setText(bean.getIntro());
        root.addView(intro);
        // Seeded from the list item before the request is sent.
        final WashAndRecommendDetailResponse.DataBean detail = new WashAndRecommendDetailResponse.DataBean();
        detail.setDataFromMainModel(bean);
        new HttpService().getWashAndRecommendDetail(this, bean.getPackageName(), WashAndRecommendDetailResponse.class,
                new SimpleCallback<WashAndRecommendDetailResponse>() {
                    @Override
                    public void onFailure() {
                    }

                    @Override
                    public void onResponse(WashAndRecommendDetailResponse answer) {
                        if (answer == null || !answer.isSuccess() || answer.getData() == null) {
                            return;
                        }
                        // The views change only on the UI thread, whichever thread runs this
                        // callback.
                        runOnUiThread(() -> {
                            detail.setData(answer.getData());
                            title.setText(detail.getTitle());
                            // The meta line reads "author  ★ rating  date", with the publish time
                            // taken as epoch milliseconds and shown in the device's date format.
                            meta.setText(detail.getAuthorName() + "  \u2605 " + detail.getAverageRating() + "  "
                                    + DateFormat.getDateFormat(DialogActivity.this).format(new Date(detail.getApkPublishTime())));
                            meta.setVisibility(View.VISIBLE);
                            intro.setText(detail.getDescription());
                        });
                    }
                });
        Button install = new Button(this);
        install.setText(com.tallalix.swipedownsearch.R.string.install);
        install.setOnClickListener(v -> DownloadUtil.showFlowTips(this, () -> {
            // Uses the application context because the download outlives this activity, which
            // finishes right after starting it.
            DownloadUtil.download(getApplicationContext(), bean.getDownloadUrl(), bean.getPackageName(), bean, null, null);
            finish();
        }, null));
        root.addView(install, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }
}
