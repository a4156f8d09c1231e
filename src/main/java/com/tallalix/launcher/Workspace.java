/*
 * Shows the app list in a four-column GridView. bindApps copies the given list into mApps and
 * refreshes the adapter. getView draws each app as a TextView with its icon above the title, and a
 * tap starts the app through its intent. findAppLocationInScreen lets other code scroll to an app
 * by its package. getApps returns the live mApps list, not a copy.
 */
package com.tallalix.launcher;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's app grid: one icon with its title per app; a tap starts the app.
 */
public class Workspace extends GridView {
    private static final String TAG = "Workspace";
    /**
     * bindApps copies into this list instead of keeping the caller's list, so the model's
     * unmodifiable list is never changed here.
     */
    private final List<AppInfo> mApps = new ArrayList<>();
    private final int mIconSize;

    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mApps.size();
        }

        @Override
        public AppInfo getItem(int position) {
            return mApps.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so an id can point to another app after bindApps.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled TextView when the grid offers one.
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            AppInfo app = getItem(position);
            view.setText(app.title);
            view.setGravity(Gravity.CENTER_HORIZONTAL);
            view.setMaxLines(2);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // Draws a fresh mutable copy of the icon when it has a constant state, so setBounds
            // here leaves the AppInfo's shared drawable alone. Icons without a constant state are
            // used as they are.
            Drawable icon = app.icon == null ? null : app.icon.getConstantState() == null ? app.icon
                    : app.icon.getConstantState().newDrawable().mutate();
            if (icon != null) {
                icon.setBounds(0, 0, mIconSize, mIconSize);
            }
            view.setCompoundDrawables(null, icon, null, null);
            view.setTag(app);
            return view;
        }
    };

    public Workspace(Context context) {
        this(context, null);
    }

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 dp in pixels; for example, 144 px at density 3.0.
        mIconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setNumColumns(4);
        setAdapter(mAdapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startApp(mApps.get(position));
            }
        });
    }

    public void bindApps(List<AppInfo> apps) {
        mApps.clear();
        mApps.addAll(apps);
        mAdapter.notifyDataSetChanged();
    }

    public List<AppInfo> getApps() {
        return mApps;
    }

    void startApp(AppInfo app) {
        try {
            getContext().startActivity(app.getIntent());
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.e(TAG, "cannot start " + app, e);
        }
    }

    /**
     * Scrolls to the app of this package and marks it selected; returns its position in the grid,
     * or -1 when the home screen does not show it.
     */
    public int findAppLocationInScreen(String packageName) {
        // Linear search; when a package has several activities, the first one in the list wins.
        for (int i = 0; i < mApps.size(); i++) {
            if (mApps.get(i).componentName.getPackageName().equals(packageName)) {
                setSelection(i);
                smoothScrollToPosition(i);
                return i;
            }
        }
        return -1;
    }
}
