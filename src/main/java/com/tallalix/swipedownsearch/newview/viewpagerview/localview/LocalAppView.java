/*
 * Builds the rows of the installed-apps search card. It uses the same pattern as the file card:
 * inflate a row per index of mDataList, highlight the first case-insensitive keyword match in the
 * app name and show its icon. Each row has two click targets. The row opens the app through its
 * launch intent, and the location button hands the package name to the host, reached through the
 * SearchPresenter given at construction. Both targets report to the two-argument analytics hook
 * before acting.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.localview;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.data.LocalApp;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;
import com.tallalix.swipedownsearch.databinding.LocalAppItemViewBinding;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.SearchPresenter;

/**
 * The installed-apps card: a tap on a row opens the app (click 1); the locate button shows where
 * the app sits on the home screen through the host (click 0).
 */
public class LocalAppView extends CommonSearchItemView {
    /**
     * Kept only so the locate button can reach the host callback at tap time.
     */
    private final SearchPresenter presenter;

    /** The host's "show this app on the home screen". */
    public interface ToLocalAppCallBack {
        void toLocalApp(String packageName);
    }

    public LocalAppView(BaseNewCardBinding binding, SearchPresenter presenter) {
        super(binding);
        this.presenter = presenter;
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.baseCardTop.leftText.setText(mContext.getResources().getString(R.string.local_app));
    }

    @Override
    public View getView(int index) {
        LocalAppItemViewBinding appBinding = DataBindingUtil.inflate(
                (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.local_app_item_view, mContainer, false);
        final LocalApp app = (LocalApp) mDataList.get(index);
        String name = app.getApkName() == null ? "" : app.getApkName();
        SpannableString text = new SpannableString(name);
        // Same highlight rule as the file card. An empty keyword or no match leaves the name
        // uncoloured.
        int start = name.toLowerCase().indexOf(mKeyword.toLowerCase());
        if (start != -1 && !mKeyword.isEmpty()) {
            text.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.keyword_text_color)),
                    start, start + mKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        appBinding.text.setText(text);
        appBinding.icon.setImageDrawable(app.getIcon());
        appBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two-argument overload declared below, not the base one-argument form. The
                // click is counted before the launch, so it is recorded even when the app cannot
                // be opened.
                onItemClickForAnalytics(1, app.getApkName());
                // This is null when the package has no launcher activity or is no longer
                // installed, and the tap then does nothing.
                Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                if (intent != null) {
                    // NEW_TASK is needed because mContext need not be an activity.
                    mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });
        appBinding.location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickForAnalytics(0, app.getApkName());
                // The host does the moving. This view only forwards the package name through the
                // presenter's callback, fetched fresh on every tap.
                presenter.getSearchHostCallBack().toLocalApp(app.getPackageName());
            }
        });
        // The row is returned unattached, as in the file card, and both listeners capture this
        // row's app.
        return appBinding.getRoot();
    }

    /** Called with 0 (locate) or 1 (open) and the app's name. */
    public void onItemClickForAnalytics(int click, String itemName) {
    }
}
