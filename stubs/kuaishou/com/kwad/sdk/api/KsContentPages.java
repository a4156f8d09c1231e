/*
 * Stand-in for the Kuaishou content SDK (com.kwad.sdk.api), which no registry serves (see README).
 * Only the members the program calls; its content and feed pages are plain pages.
 */
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** The stand-in's pages: each names its kind and the scene's content id. */
class KsContentPages {
    static Fragment page(String kind, long posId) {
        PageFragment fragment = new PageFragment();
        Bundle args = new Bundle();
        args.putString("text", "Kuaishou " + kind + " " + posId);
        fragment.setArguments(args);
        return fragment;
    }

    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setText(getArguments() == null ? "" : getArguments().getString("text"));
            return text;
        }
    }
}
