package com.tallalix.launcher.config;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tallalix.thridprovider.downloadapk.DownloadUtil;
import com.tallalix.thridprovider.downloadapk._new.ItemBean;

/**
 * Details of a recommended app (the ItemBean in the "recommend_app" extra): icon, name, summary,
 * and an install button that downloads the app (after the mobile-data tip) and closes.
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
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(this);
        root.addView(icon, new LinearLayout.LayoutParams(pad * 4, pad * 4));
        Glide.with(this).load(bean.getIcons()).into(icon);
        TextView title = new TextView(this);
        title.setText(bean.getTitle());
        title.setTextSize(18);
        root.addView(title);
        TextView intro = new TextView(this);
        intro.setText(bean.getIntro());
        root.addView(intro);
        Button install = new Button(this);
        install.setText(com.tallalix.swipedownsearch.R.string.install);
        install.setOnClickListener(v -> DownloadUtil.showFlowTips(this, () -> {
            DownloadUtil.download(getApplicationContext(), bean.getDownloadUrl(), bean.getPackageName(), bean, null, null);
            finish();
        }, null));
        root.addView(install, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }
}
