/*
 * Hosts short-video content in one of three layouts picked by showType: a single KsFragment, a
 * single draw-widget fragment, or a two-tab ViewPager holding both in either order. onCreate and
 * onResume both run resolveShowKey, which builds an analytics key from intent extras. That key is
 * compared with the static KsUtils.kd_lastType, so showContent rebuilds the screen only when the
 * key or the show type changes. onNewIntent only swaps the intent, and the next onResume acts on
 * it. onPause posts a delayed finish through the handler and onResume cancels it, so the screen
 * closes itself after 15 seconds in the background.
 */
package com.tallalix.widget.newspage.kd;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;
import com.tallalix.freemelite.common.analytics.LiteMcpReportManager;
import com.tallalix.freemelite.common.util.PreferencesUtil;
import com.tallalix.widget.newspage.Config;
import com.tallalix.widget.newspage.NewsPageApplication;
import com.tallalix.widget.newspage.R;
import com.tallalix.widget.newspage.databinding.ActivityKdBinding;
import com.tallalix.widget.newspage.tabnews.utils.AppUtil;
import com.tallalix.widget.newspage.tabnews.utils.LogUtil;
import com.tallalix.widget.newspage.utils.DPHolder;
import com.tallalix.widget.newspage.utils.StatusBarUtil;
import com.tallalix.widget.newspage.view.EnhanceTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class KdActivity extends AppCompatActivity {
    /**
     * Robust patch hook; while it is null, each PatchProxy.proxy check below reports isSupported
     * as false and the normal method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ActivityKdBinding binding;
    private IDPWidget drawWidget;
    public static final String FIRST_VIDEO_KS = "first_video_ks";
    public static final String FIRST_VIDEO_DY = "first_video_dy";
    /**
     * Intent extra key. Its value, FIRST_VIDEO_KS or FIRST_VIDEO_DY, overrides the stored show
     * type in resolveShowType.
     */
    public static final String FIRST_VIDEO_TYPE = "first_video_type";

    private ViewPager pager;
    private EnhanceTabLayout tabLayout;
    /**
     * Analytics event name and last-shown marker; resolveShowKey rebuilds it from this prefix on
     * every call.
     */
    private String showKey = "kd_show_";
    /**
     * Content id handed to KsFragment and mixed into the pager item ids.
     */
    private long contentId = KsUtils.COMMON_CONTENT_ID;
    /**
     * Start of the current visible span; onPause reports the time elapsed since then and onResume
     * resets it.
     */
    private long startTime = System.currentTimeMillis();
    /**
     * Layout selector read by showContent; any value other than 0, 2 or 3 gives the default
     * two-tab order.
     */
    private int showType = 1;

    /**
     * Message code and delay in milliseconds for the self-finish that onPause schedules.
     */
    private final int finishWhat = 1;
    private final long finishDelay = 15000;
    /**
     * Created with the activity, so it runs on the thread of that thread's looper, and finish() is
     * called there.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean handleMessage(Message msg) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11776, new Class[]{Message.class}, Boolean.TYPE);
            if (proxy.isSupported) {
                return (boolean) proxy.result;
            }
            // Only the finish message is acted on, and isFinishing keeps finish() from being
            // called twice.
            if (msg.what == finishWhat) {
                logInfo("handleMessage.");
                if (!isFinishing()) {
                    logInfo("handleMessage KEY_DO_FINISH");
                    finish();
                }
            }
            // Returning false lets Handler's own handleMessage run too, which does nothing in the
            // base class.
            return false;
        }
    });

    /**
     * Builds the two-tab layout. titles and fragments are indexed by the same position, so the two
     * arrays must be the same length.
     */
    private void setupTabs(String[] titles, Fragment[] fragments) {
        if (PatchProxy.proxy(new Object[]{titles, fragments}, this, changeQuickRedirect, false, 11760, new Class[]{String[].class, Fragment[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Calls NewsPageApplication.initDPSdk when Config.getDPSKDInitValue reports that it has
        // not run yet.
        if (!Config.getDPSKDInitValue(KdActivity.this)) {
            NewsPageApplication.initDPSdk(KdActivity.this);
        }

        pager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tab_layout);
        // Top padding equal to the status bar height keeps the tabs below the status bar.
        tabLayout.setPadding(0, AppUtil.getStatusBarHeight(this), 0, 0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Clears earlier tabs, so a second showContent call does not append duplicate titles.
        tabLayout.clear();

        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(titles[i]);
        }
        // Pager swipes move the tab selection through TabLayout's own page-change listener on the
        // inner TabLayout.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(pager);

        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getCount() {
                return fragments.length;
            }

            // Example: with contentId 5 and showType 1, page 0 gets (5*31+1)*31+0 = 4836 and page
            // 1 gets 4837.
            @Override
            public long getItemId(int position) {
                // The id names the page's fragment tag. It follows the content and its order, so a
                // switch shows the new pages while a recreated activity reuses its restored ones.
                return (contentId * 31 + showType) * 31 + position;
            }

            @Override
            public Fragment getItem(int position) {
                // Hands out the prebuilt fragments; FragmentPagerAdapter calls this only for an
                // item id it has no fragment for yet.
                return fragments[position];
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }

    /**
     * Package-visible wrapper around logDebug.
     */
    static void logInfo(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 11770, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        logDebug(msg);
    }

    private static void logDebug(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 11762, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // String.valueOf turns a null message into the text "null" before it is logged under a
        // fixed tag.
        LogUtil.d("ToutiaoDrawVideoActivity", String.valueOf(msg));
    }

    /**
     * Builds a new widget through DPHolder on every call and replaces drawWidget. showContent
     * reads its fragment right after this call.
     */
    private void initDrawWidget() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11761, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The listener only logs close, play, finish, page-change and refresh callbacks; none of
        // them changes activity state.
        drawWidget = DPHolder.getInstance().buildDrawWidget(
                DPWidgetDrawParams.obtain()
                        .adCodeId("945253359")
                        .hideClose(true, null)
                        .listener(new IDPDrawListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onDPClose() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11775, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                logInfo(">>>>>>onDPClose");
                            }

                            @Override
                            public void onDPVideoPlay(Map<String, Object> map) {
                                if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 11773, new Class[]{Map.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                logInfo(">>>>>>onDPVideoPlay");
                            }

                            @Override
                            public void onDPVideoOver(Map<String, Object> map) {
                                if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 11774, new Class[]{Map.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                logInfo(">>>>>>onDPVideoOver");
                            }

                            @Override
                            public void onDPPageChange(int position) {
                                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 11772, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                                    return;
                                }
                                logInfo(">>>>>>onDPPageChange: " + position);
                            }

                            @Override
                            public void onDPRefreshFinish() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11771, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                logInfo(">>>>>>onDPRefreshFinish");
                            }
                        }));
    }

    /**
     * Derives showKey and contentId from the current intent. Example: extra kd_content_id2 = 42
     * gives "kd_show_42"; without it, kd_show_event "tab" gives "kd_show_tab"; with neither,
     * showKey reuses KsUtils.kd_lastType. With no intent at all, contentId keeps its previous
     * value.
     */
    private void resolveShowKey() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11767, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resetting to the bare prefix keeps repeated calls from stacking suffixes.
        showKey = "kd_show_";
        if (getIntent() != null) {
            contentId = getIntent().getLongExtra("kd_content_id2", KsUtils.COMMON_CONTENT_ID);
            // An explicit id equal to COMMON_CONTENT_ID counts as absent, because getLongExtra
            // returns that same value as its default.
            if (contentId != KsUtils.COMMON_CONTENT_ID) {
                showKey = showKey + contentId;
            } else {
                String event = getIntent().getStringExtra("kd_show_event");
                if (!TextUtils.isEmpty(event)) {
                    showKey = showKey + event;
                } else {
                    // Falling back to the last key makes onResume see no key change, so the
                    // content already shown stays.
                    showKey = KsUtils.kd_lastType;
                }
            }
        } else {
            showKey = KsUtils.kd_lastType;
        }
    }


    /**
     * Starts from the stored preference (default 1), then lets the FIRST_VIDEO_TYPE extra override
     * it: FIRST_VIDEO_KS gives 1, FIRST_VIDEO_DY gives 3, and any other string keeps the
     * preference. Types 0 and 2 can come only from the preference.
     */
    private void resolveShowType() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11768, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showType = PreferencesUtil.getInt(this, "kd_show_type_new_version2", 1);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String key = intent.getStringExtra(FIRST_VIDEO_TYPE);
        if (!TextUtils.isEmpty(key)) {
            switch (key) {
                case FIRST_VIDEO_KS:
                    showType = 1;
                    break;
                case FIRST_VIDEO_DY:
                    showType = 3;
                    break;
            }
        }
    }

    /**
     * Sends one analytics event whose name is also the only key and value in its parameter map;
     * onResume passes showKey.
     */
    public void kdShowEvent(String event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 11759, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(event, event);
        AnalyticsDelegate.onEvent(this, event, map);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11758, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        // The binding must exist before showContent toggles its containers.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_kd);
        resolveShowKey();
        // Recording the key and id here means the first onResume finds them unchanged and does not
        // rebuild the content just shown.
        KsUtils.kd_lastType = showKey;
        KsUtils.kd_lastId = contentId;
        resolveShowType();
        showContent();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11764, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Drops a pending finish message, so it cannot fire after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 11766, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // Only stores the intent; the onResume that follows reads it and decides whether to
        // reload.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11763, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        logDebug("onPause");
        // Schedules finish after finishDelay, 15000 ms or 15 s, unless onResume removes the
        // message first.
        Message finish = handler.obtainMessage();
        finish.what = finishWhat;
        handler.sendMessageDelayed(finish, finishDelay);
        // Reports the milliseconds the screen was visible since startTime was last set.
        LiteMcpReportManager.onKdTimeReport(this, System.currentTimeMillis() - startTime);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11765, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        logDebug("onResume");

        // Coming back within 15 seconds cancels the self-finish queued in onPause.
        if (handler.hasMessages(finishWhat)) {
            logDebug("hasMessages onResume");
            handler.removeMessages(finishWhat);
        }

        resolveShowKey();
        kdShowEvent(showKey);
        logDebug("onResume umevent = " + showKey);
        logDebug("onResume KsUtils.kd_lastType = " + KsUtils.kd_lastType);
        logDebug("onResume KsUtils.kd_lastId = " + KsUtils.kd_lastId);

        // A new key means a new source: it is recorded, the show type is re-read and the content
        // is rebuilt. With the same key, the content is rebuilt only if the show type changed, for
        // example from 1 to 3 after the preference changed.
        if (!TextUtils.equals(showKey, KsUtils.kd_lastType)) {
            KsUtils.kd_lastType = showKey;
            KsUtils.kd_lastId = contentId;
            resolveShowType();
            showContent();
        } else {
            int lastType = showType;
            resolveShowType();
            if (lastType != showType) {
                showContent();
            }
        }
        // Starts the next visible span, which onPause measures.
        startTime = System.currentTimeMillis();
    }

    // 0: Kuaishou only, 2: Douyin only, 3: Douyin tab first, otherwise Kuaishou tab first
    private void showContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11769, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        logDebug("initByIdType flag= " + showType);
        // Each branch hides the containers it does not use and sets the one it uses to VISIBLE.
        // commitAllowingStateLoss lets the replace go through even after state has been saved.
        switch (showType) {
            // A single KsFragment; no draw widget is built in this case.
            case 0:
                binding.onlyKs.setVisibility(View.VISIBLE);
                binding.ksDy.setVisibility(View.GONE);
                binding.onlyDy.setVisibility(View.GONE);
                getSupportFragmentManager().beginTransaction().replace(R.id.only_ks, KsFragment.getInstance(contentId)).commitAllowingStateLoss();
                break;
            // initDrawWidget must run first, because drawWidget is read on the line that places
            // the fragment.
            case 2:
                binding.onlyDy.setVisibility(View.VISIBLE);
                binding.ksDy.setVisibility(View.GONE);
                binding.onlyKs.setVisibility(View.GONE);
                initDrawWidget();
                getSupportFragmentManager().beginTransaction().replace(R.id.only_dy, drawWidget.getFragment()).commitAllowingStateLoss();
                break;
            // Titles and fragments are built in matching order, so setupTabs pairs each title with
            // its fragment.
            case 3:
                binding.ksDy.setVisibility(View.VISIBLE);
                binding.onlyKs.setVisibility(View.GONE);
                binding.onlyDy.setVisibility(View.GONE);
                initDrawWidget();
                setupTabs(new String[]{getResources().getString(R.string.douyin), getResources().getString(R.string.kuaishou)},
                        new Fragment[]{drawWidget.getFragment(), KsFragment.getInstance(contentId)});
                break;
            // Covers 1 and every value not listed above.
            default:
                binding.ksDy.setVisibility(View.VISIBLE);
                binding.onlyKs.setVisibility(View.GONE);
                binding.onlyDy.setVisibility(View.GONE);
                initDrawWidget();
                setupTabs(new String[]{getResources().getString(R.string.kuaishou), getResources().getString(R.string.douyin)},
                        new Fragment[]{KsFragment.getInstance(contentId), drawWidget.getFragment()});
                break;
        }
    }
}
