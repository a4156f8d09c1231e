/*
 * Stand-in for the ByteDance content (DP, Douyin short-video) SDK (com.bytedance.sdk.dp), which no
 * registry serves (see README). Only the members the program calls; its draw widget is a plain page.
 */
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** The draw widget: a page naming its ad code id; its listener hears a refresh once it is shown. */
class DrawWidget implements IDPWidget {
    private final DPWidgetDrawParams params;
    private Fragment fragment;

    DrawWidget(DPWidgetDrawParams params) {
        this.params = params;
    }

    @Override
    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new DrawFragment();
            Bundle args = new Bundle();
            args.putString("text", "Douyin draw videos " + params.adCodeId);
            fragment.setArguments(args);
            ((DrawFragment) fragment).listener = params.listener;
        }
        return fragment;
    }

    public static class DrawFragment extends Fragment {
        IDPDrawListener listener;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setText(getArguments() == null ? "" : getArguments().getString("text"));
            return text;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (listener != null) {
                listener.onDPRefreshFinish();
            }
        }
    }
}
