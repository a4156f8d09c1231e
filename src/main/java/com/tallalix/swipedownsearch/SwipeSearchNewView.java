/*
 * A search panel view that lays its content out under the status bar, shares a SearchViewModel
 * with its activity and shows a ContentFragment while open. init builds the binding and registers
 * this view as a global-layout listener. slideIn shows the panel, runs lazyInit once and attaches
 * the fragment. backOnAnimationStart hides the panel, and backOnAnimationEnd clears the search
 * state and removes the fragment. closeSearchView uses the caller code and the keyboard state to
 * decide between hiding the keyboard and asking the host callback to slide out, and the slide,
 * close and layout methods rely on the binding and viewModel that init sets.
 */
package com.tallalix.swipedownsearch;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.tallalix.swipedownsearch.databinding.SwipeSearchNewLayoutBinding;
import com.tallalix.swipedownsearch.newview.ContentFragment;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.SearchPresenter;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.SearchViewModel;
import com.tallalix.swipedownsearch.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.ref.SoftReference;

import javax.inject.Inject;

@AndroidEntryPoint
public class SwipeSearchNewView extends Hilt_SwipeSearchNewView implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * PatchProxy reads this in the guarded methods; when it reports a call as supported, that
     * method returns at once without running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private SwipeSearchNewLayoutBinding binding;
    private SearchViewModel viewModel;
    /**
     * Becomes true after the first slideIn has run lazyInit, so lazyInit runs at most once and
     * backOnAnimationStart skips searchEdit until then.
     */
    private boolean lazyInited = false;
    /**
     * Starts out holding null; slideIn creates a ContentFragment when the reference is empty or
     * has been cleared by the garbage collector, and later calls reuse that fragment while it
     * survives.
     */
    private SoftReference<ContentFragment> contentFragmentRef = new SoftReference<>(null);

    /**
     * Set by SwipeSearchNewView_MembersInjector; closeSearchView uses it to reach the host
     * callback.
     */
    @Inject
    SearchPresenter searchPresenter;

    public SwipeSearchNewView(Context context) {
        super(context);
    }

    public SwipeSearchNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeSearchNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true consumes every touch, so taps on the panel never pass to views beneath it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8339, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.init();
        // Scoped to the activity's ViewModelStore, so other users of SearchViewModel in the same
        // activity get this same instance; the cast fails if activity is not a
        // ViewModelStoreOwner.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(SearchViewModel.class);
        // Inflates the layout and attaches it to this view, which is why binding.getRoot() is
        // observed below.
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.swipe_search_new_layout, this, true);
        // A top padding equal to the status bar height keeps the content below the status bar.
        binding.rootview.setPadding(0, Utils.getStatusBarHeight(context), 0, 0);

        // keep the bottom bar in sync with the navigation bar visibility
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(this);
        // The bar is sized only here; onGlobalLayout later just toggles its visibility.
        adjustBottomBarHeight();
    }

    /**
     * Copies the navigation bar height from Utils onto bottomBarView, so a 126 px navigation bar
     * gives a 126 px bottom bar.
     */
    private void adjustBottomBarHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8341, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int vavigatorBarHeight = Utils.getVavigatorBarHeight(context);
        ViewGroup.LayoutParams layoutParams = binding.bottomBarView.getLayoutParams();
        layoutParams.height = vavigatorBarHeight;

        binding.bottomBarView.setLayoutParams(layoutParams);
    }

    @Override
    public void lazyInit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8340, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.lazyInit();
        binding.searchEdit.lazyInit();
    }

    @Override
    public void slideIn() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8343, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Alpha is reset to 1 because backOnAnimationStart left it at 0.
        setVisibility(VISIBLE);
        setAlpha(1.0f);

        if (!lazyInited) {
            // The flag is set after the call, so if lazyInit throws, the next slideIn tries it
            // again.
            lazyInit();
            lazyInited = true;
        }
        binding.searchEdit.slideIn();

        ContentFragment contentFragment = contentFragmentRef.get();
        if (contentFragment == null) {
            contentFragmentRef = new SoftReference<>(new ContentFragment());
            contentFragment = contentFragmentRef.get();
        }

        // The cast needs context to be a FragmentActivity. commitNowAllowingStateLoss runs the
        // replace synchronously and does not throw after the state has been saved, so the fragment
        // is already in content_layout when slideIn returns.
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.content_layout, contentFragment);
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public void backOnAnimationStart(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 8344, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        setAlpha(0f);
        setVisibility(INVISIBLE);
        // searchEdit gets this call only after its own lazyInit has run.
        if (lazyInited) {
            binding.searchEdit.backOnAnimationStart();
        }
    }

    @Override
    public void backOnAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 8345, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        binding.searchEdit.closeClear();
        // Both texts are cleared so that the next slideIn starts empty.
        viewModel.searchText.setValue(null);
        viewModel.inputText.setValue(null);

        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        ContentFragment contentFragment = contentFragmentRef.get();
        // The fragment is removed only while the soft reference still holds it; the reference is
        // kept, so the next slideIn can attach the same instance again.
        if (contentFragment != null) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(contentFragment);
            transaction.commitNowAllowingStateLoss();
        }
    }

    @Override
    public boolean closeSearchView(int from) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(from)}, this, changeQuickRedirect, false, 8346, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        boolean hideSuccess = false;
        // Returns true whenever the panel was visible, even if it only hid the keyboard or from
        // matched no case; when the panel is not visible it returns false and does nothing.
        if (this.getVisibility() == VISIBLE) {
            hideSuccess = true;
            switch (from) {
                case 0:
                    // With from 0 and the keyboard up, only the keyboard is hidden and the panel
                    // stays open; a second call with the keyboard down slides the panel out.
                    if (Utils.isSoftShowing(activity)) {
                        viewModel.inputMethodStatus.setValue(false);
                    } else {
                        searchPresenter.getSearchHostCallBack().onSlideOut();
                    }
                    break;
                case 1:
                    // With from 1, the keyboard is hidden and the panel slides out in one step.
                    viewModel.inputMethodStatus.setValue(false);
                    searchPresenter.getSearchHostCallBack().onSlideOut();
                    break;
            }
        }
        return hideSuccess;
    }

    @Override
    public void move(float offset) {

    }

    @Override
    public void moveIn() {

    }

    @Override
    public void moveOut() {

    }

    @Override
    public void updateWallpaper() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8342, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setBackground(binding.background);
    }

    @Override
    public void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8347, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs on every layout pass; the visibility checks mean vavigatorBarShow is set only when
        // the bar appears or disappears, so many layouts with the bar shown set it to true just
        // once.
        if (Utils.isVavigatorBarShowing(context, binding.getRoot())) {
            if (binding.bottomBarView.getVisibility() != VISIBLE) {
                binding.bottomBarView.setVisibility(VISIBLE);
                viewModel.vavigatorBarShow.setValue(true);
            }
        } else {
            if (binding.bottomBarView.getVisibility() != GONE) {
                binding.bottomBarView.setVisibility(GONE);
                viewModel.vavigatorBarShow.setValue(false);
            }
        }
    }
}
