/*
 * Wraps the search input row: the constructors inflate the layout and fetch the SearchViewModel
 * shared through the hosting activity, and lazyInit() must then be called once to create the
 * debounce executor, listeners and observers. Typing flows into viewModel.inputText, at once when
 * inputText is empty and otherwise debounced by 200 ms on a background executor. The search button
 * or the keyboard's search action runs performSearch(), which sets viewModel.searchText. The
 * searchText observer writes that text back into the field and saves it to history. Two flags
 * shared between these callbacks, searchTextApplied and skipTextWatch, tell the text watcher how
 * to treat the next change.
 */
package com.tallalix.swipedownsearch.newview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.SearchEdittextViewBinding;
import com.tallalix.swipedownsearch.newview.getdata.HintAnimUtils;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.SearchViewModel;
import com.tallalix.swipedownsearch.sql.SQLUtil;
import com.tallalix.swipedownsearch.tabnews.utils.LogUtil;
import com.tallalix.swipedownsearch.utils.AppUtils;
import com.tallalix.swipedownsearch.utils.Utils;
import com.tallalix.zxing.android.CaptureActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SearchEditText extends LinearLayout {
    /**
     * Each method and callback first passes its arguments to PatchProxy; when the result reports
     * isSupported, the method returns at once, returning the proxy's result if it has one, and its
     * own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private SearchEdittextViewBinding binding;
    private Context context;
    private SearchViewModel viewModel;
    private Activity activity;
    // Set when the text was written from the view model's search text, so the watcher doesn't debounce it
    private boolean searchTextApplied = false;
    /**
     * Two-thread pool used only for debounced inputText updates; it stays null until lazyInit()
     * runs initSearchEdit().
     */
    private ScheduledThreadPoolExecutor executor;
    // Set by closeClear() so the next text change is ignored
    private boolean skipTextWatch = false;

    public SearchEditText(Context context) {
        super(context);
        init(context);
    }

    public SearchEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Only the searchText observer calls this, and only with non-empty text.
     */
    private void setHistory(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 8606, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        SQLUtil.insertHistory(context, text);
    }

    public void backOnAnimationStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8598, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HintAnimUtils.stopAnimStatic();
    }

    /**
     * The watcher's afterTextChanged runs inside setText, so the flag must be set first; the
     * watcher then resets it and leaves inputText holding its previous value.
     */
    public void closeClear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8597, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        skipTextWatch = true;
        binding.searchEdit.setText("");
    }

    /**
     * Calling this again would add a second text watcher and a second pair of observers, so it is
     * meant to run once per view. Until it runs, performSearch paths and the executor do not
     * exist.
     */
    public void lazyInit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8600, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        bindClickListeners();
        initSearchEdit();
        observeViewModel();
    }

    public void slideIn() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8596, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Starts the hot-word hint animation on the field; backOnAnimationStart() stops it.
        HintAnimUtils.getInstance()
                .init(context, binding.searchEdit)
                .getHotwords();
        // The keyboard is opened in a posted task, so it runs after this method returns and after
        // requestFocus below.
        binding.searchEdit.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8609, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                Utils.openInputMethod(binding.searchEdit);
            }
        });
        binding.searchEdit.requestFocus();
        // This clear is not flagged, so the watcher handles it: inputText becomes "" at once if it
        // was already empty, otherwise "" is posted after the 200 ms debounce.
        binding.searchEdit.setText("");
    }

    private void initBinding() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8601, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Attaches the inflated layout directly to this LinearLayout (attachToParent is true).
        binding = DataBindingUtil.inflate(
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.search_edittext_view, this, true);
        // Scoped to the activity, so every component asking the same activity for SearchViewModel
        // shares this instance and its LiveData.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(SearchViewModel.class);
        binding.searchEdit.setPaintColor(getResources().getColor(R.color.hint_text_color));
    }

    private void observeViewModel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8604, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Tied to the activity's lifecycle, so the observer stops receiving updates when the
        // activity is destroyed.
        viewModel.searchText.observe((LifecycleOwner) activity, new Observer<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(String text) {
                if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 8616, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A null searchText is ignored entirely; an empty string still clears the field
                // but is not saved to history.
                if (text == null) {
                    return;
                }
                // Must be set before setText, because the watcher runs synchronously inside it and
                // uses the flag to skip the debounce.
                searchTextApplied = true;
                binding.searchEdit.setText(text);
                // Moves the cursor to the end of the text written back.
                binding.searchEdit.setSelection(text.length());
                if (!TextUtils.isEmpty(text)) {
                    setHistory(text);
                }
            }
        });
        viewModel.inputMethodStatus.observe((LifecycleOwner) activity, new Observer<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Boolean opened) {
                if (PatchProxy.proxy(new Object[]{opened}, this, changeQuickRedirect, false, 8618, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only a false value acts, closing the keyboard; true is ignored here.
                if (!opened) {
                    Utils.closeInputMethod(binding.searchEdit);
                }
            }
        });
    }

    private void performSearch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8605, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: typed "  cat " searches "cat" with via "1"; an empty field searches the trimmed
        // animated hint word with via "2", which can itself be empty.
        String text = binding.searchEdit.getText().toString().trim();
        String searchBtnVia = "1";
        if (TextUtils.isEmpty(text)) {
            // Fall back to the animated hint word
            text = binding.searchEdit.getAnimHintString().toString().trim();
            searchBtnVia = "2";
        }
        Map<String, Object> map = AnalyticsDelegate.getSearchNewMcpMap("homepage_searchword", System.currentTimeMillis(), searchBtnVia, text);
        AnalyticsDelegate.onSearchNewsClickEvent(context, "SearchBtnEvent",
                "swpie_search_btn_click", map);
        // setValue delivers synchronously on the main thread, so the searchText observer above
        // rewrites the field and records history before this returns.
        viewModel.searchText.setValue(text);
    }

    private void initSearchEdit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8603, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        executor = new ScheduledThreadPoolExecutor(2);
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 8613, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The flag set by closeClear() is consumed by exactly one change.
                if (skipTextWatch) {
                    skipTextWatch = false;
                    return;
                }
                if (s != null) {
                    // Text written back from searchText goes straight to inputText without
                    // debouncing; if the field ends up not matching searchText, the flag stays set
                    // and the change falls through to the normal path.
                    if (searchTextApplied) {
                        if (TextUtils.equals(viewModel.searchText.getValue(), s.toString())) {
                            viewModel.inputText.setValue(s.toString().trim());
                            searchTextApplied = false;
                            return;
                        }
                    }
                    LogUtil.d("SwipeDownSearchViewobserve", "onTextChanged = " + viewModel.inputText.getValue());
                    // The first change after inputText is empty is applied at once. Example:
                    // typing "ab" sets "a" immediately, then schedules "ab"; typing "c" within 200
                    // ms drops that task, so only "abc" is posted.
                    if (TextUtils.isEmpty(viewModel.inputText.getValue())) {
                        viewModel.inputText.setValue(s.toString().trim());
                    } else {
                        // Debounce: drop pending updates and post the latest text after 200 ms
                        executor.getQueue().clear();
                        executor.schedule(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8614, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                // postValue is needed because this runs on an executor thread. s
                                // is read when the task runs, so it posts the field's text at that
                                // moment.
                                viewModel.inputText.postValue(s.toString().trim());
                            }
                        }, 200L, TimeUnit.MILLISECONDS);
                    }
                    LogUtil.d("SwipeDownSearchViewobserve", "onTextChanged = end");
                }
            }
        });
        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 8615, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                }
                // Only the keyboard's search action is handled and consumed; any other action
                // returns false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.closeInputMethod(binding.searchEdit);
                    performSearch();
                    return true;
                }
                return false;
            }
        });
        binding.searchEdit.setHintString(getResources().getString(R.string.default_hint));
    }

    /**
     * Runs from every constructor; context must be stored before findActivity and initBinding use
     * it.
     */
    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 8599, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        this.activity = AppUtils.findActivity(this.context);
        initBinding();
    }

    private void bindClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8602, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The settings and scan icons each log an analytics click event before starting their
        // activity.
        binding.setting.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8610, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Map<String, Object> map = AnalyticsDelegate.getSearchNewMcpMap("homepage_seticon", System.currentTimeMillis(), "", "");
                AnalyticsDelegate.onSearchNewsClickEvent(context, "SearchSettingEvent",
                        "swpie_search_setting_click", map);
                context.startActivity(new Intent(context, SettingActivity.class));
            }
        });
        binding.scan.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8611, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Map<String, Object> map = AnalyticsDelegate.getSearchNewMcpMap("homepage_scanicon", System.currentTimeMillis(), "", "");
                AnalyticsDelegate.onSearchNewsClickEvent(context, "SearchScanEvent",
                        "swpie_search_scan_click", map);
                context.startActivity(new Intent(context, CaptureActivity.class));
            }
        });
        binding.searchEditIv.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8612, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Unlike the keyboard search action, this path does not close the input method
                // before searching.
                performSearch();
            }
        });
    }
}
