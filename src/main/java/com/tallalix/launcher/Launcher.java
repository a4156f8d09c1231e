/*
 * Hosts the home screen. onCreate starts the shared LauncherModel's load and sends the user to the
 * first-run guide if it has not run; otherwise it builds the workspace grid, the clean widget and
 * the search container. The model hands the sorted app list to bindAllApplications on the main
 * thread, and from there it goes into the Workspace. While search is hidden, touches also pass
 * through a GestureDetector: a mostly vertical downward fling opens the search view through
 * onSwipeDown and LauncherStateTransitionAnimation, and back closes it. Other classes reach these
 * views through the getters, usually after getLauncher unwraps their context.
 */
package com.tallalix.launcher;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tallalix.boot.freemeboot.FirstRunActivity;
import com.tallalix.boot.freemeboot.LauncherGuideManager;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.swipedownsearch.BaseSearchView;

import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The home activity: shows the launchable apps (the process's model, in its workspace) and opens
 * the swipe-down search view on a downward swipe.
 */
@AndroidEntryPoint
public class Launcher extends Hilt_Launcher implements LauncherModel.Callbacks {
    private static final String TAG = "Launcher";
    public static final String ACTION_LAUNCHER_LOAD_COMPLETE = "com.tallalix.freemelite.action.LAUNCHER_LOAD_COMPLETE";

    private LauncherModel mModel;
    private Workspace mWorkspace;
    private View mWorkspaceRoot;
    /** Holds the swipe-down search view over the workspace. */
    private ViewGroup mSearchContainer;
    private BaseSearchView mSearchView;
    private final LauncherStateTransitionAnimation mStateTransitionAnimation = new LauncherStateTransitionAnimation();
    private GestureDetector mGestureDetector;

    /**
     * Walks down the chain of ContextWrapper base contexts until it reaches a Launcher. If the
     * chain holds no Launcher, it ends on a context that is not a wrapper and the cast throws
     * ClassCastException.
     */
    public static Launcher getLauncher(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Launcher)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Launcher) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The apps load beneath the first-run guide too: the process's first load tells the
        // application, which starts the modules only once the guide is done.
        mModel = LauncherAppState.getModel();
        // Runs before the first-run check, so the first load also starts when this instance
        // finishes at once; its result reaches this activity, and bindAllApplications checks
        // whether it is finishing.
        mModel.startLoader(this);
        if (!LauncherGuideManager.getInstance(this).hasRunFirstRunActivity()) {
            // First start: the first-run guide comes first and opens this activity again once the
            // user accepts its terms.
            startActivity(new Intent(this, FirstRunActivity.class));
            // After this early finish mWorkspace and the other views stay null.
            finish();
            return;
        }
        setContentView(R.layout.launcher);
        mWorkspaceRoot = findViewById(R.id.workspace_root);
        mWorkspace = findViewById(R.id.workspace);
        mSearchContainer = findViewById(R.id.search_container);
        ViewGroup cleanWidgetContainer = findViewById(R.id.clean_widget_container);
        cleanWidgetContainer.addView(new com.tallalix.cleanwidget.CleanWidgetView(this, mWorkspaceRoot));
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Search opens only for a downward fling whose vertical drag is larger than its
                // horizontal one. For example, dx 30 and dy 120 with velocityY 800 opens it, while
                // dx 150 and dy 120 does not. e1 can be null when the detector did not see the
                // gesture's down event.
                if (e1 != null && e2.getY() - e1.getY() > Math.abs(e2.getX() - e1.getX()) && velocityY > 0) {
                    return onSwipeDown();
                }
                return false;
            }
        });
        // The swipe-down search view, hidden until a swipe down opens it.
        mSearchView = new com.tallalix.swipedownsearch.SwipeSearchNewView(this);
        mSearchContainer.addView(mSearchView);
    }

    @Override
    public void bindAllApplications(List<AppInfo> apps) {
        // The load can end after this activity has finished, for example after it handed over to
        // the first-run guide, and mWorkspace is null then.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        mWorkspace.bindApps(apps);
        // The count is logged through DebugUtil's launch log.
        DebugUtil.debugLaunch(TAG, "loaded " + apps.size() + " apps");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Gestures are tracked only while search is hidden, and every event still goes to super,
        // so taps and scrolls in the grid keep working.
        if (!isSearchShowing() && mGestureDetector != null) {
            mGestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Opens the swipe-down search view; false when there is none or it is already open. */
    public boolean onSwipeDown() {
        if (mSearchView == null || isSearchShowing()) {
            return false;
        }
        // The container must be visible before the animation starts, because isSearchShowing needs
        // both the container and the search view visible.
        mSearchContainer.setVisibility(View.VISIBLE);
        mStateTransitionAnimation.swipdownsearchanimation(mWorkspaceRoot, mSearchView);
        mSearchView.slideIn();
        return true;
    }

    public boolean isSearchShowing() {
        // Checking mSearchView first also covers mSearchContainer, since onCreate sets both on the
        // same path.
        return mSearchView != null && mSearchContainer.getVisibility() == View.VISIBLE
                && mSearchView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onBackPressed() {
        // A home screen stays open on back; back only closes the search view.
        if (isSearchShowing()) {
            mSearchView.closeSearchView(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mSearchView != null) {
            // Runs on every resume, including the first one after onCreate.
            mSearchView.updateWallpaper();
        }
    }

    public LauncherModel getModel() {
        return mModel;
    }

    public Workspace getWorkspace() {
        return mWorkspace;
    }

    public BaseSearchView getBaseSearchView() {
        return mSearchView;
    }

    public LauncherStateTransitionAnimation getStateTransitionAnimation() {
        return mStateTransitionAnimation;
    }

    public View getWorkspaceRootView() {
        return mWorkspaceRoot;
    }
}
