/*
 * Fragment that embeds a Ks content page for one content id, so KdActivity can place it in a pager
 * tab or a plain container. getInstance stores the id, and onCreateView inflates fragment_ks.
 * onViewCreated then calls init, which reads the id back from the arguments, gets the page from
 * KsUtils and adds the page's fragment as a child.
 */
package com.tallalix.widget.newspage.kd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tallalix.widget.newspage.R;
import com.tallalix.widget.newspage.tabnews.utils.LogUtil;
import com.kwad.sdk.api.KsContentPage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class KsFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    private KsContentPage contentPage;
    /**
     * Fallback used when the arguments lack the id.
     */
    private long contentId = KsUtils.COMMON_CONTENT_ID;

    private static final String ARG_CONTENT_ID = "content_id";

    public static KsFragment getInstance(long contentId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(contentId)}, null, changeQuickRedirect, true, 11786, new Class[]{Long.TYPE}, KsFragment.class);
        if (proxy.isSupported) {
            return (KsFragment) proxy.result;
        }
        KsFragment fragment = new KsFragment();
        // The id is held in this field and in the arguments, so a fragment that the system
        // recreates from saved state keeps it.
        Bundle args = new Bundle();
        args.putLong(ARG_CONTENT_ID, contentId);
        fragment.setArguments(args);
        fragment.contentId = contentId;
        return fragment;
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11789, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Bundle args = getArguments();
        if (args != null) {
            // The field is the default, so a missing key keeps the value set in getInstance or
            // COMMON_CONTENT_ID.
            contentId = args.getLong(ARG_CONTENT_ID, contentId);
        }
        LogUtil.d("TestSubAdFragment", ">>>>>>>>>>KD mKdId = " + contentId);
        // getActivity is set here, because init runs from onViewCreated while the fragment is
        // attached.
        contentPage = KsUtils.getInstance(getActivity()).getKsContentPage(contentId);
        // The container is in this fragment's own view, so its child manager places the page.
        // The container must already be in the view, so this runs from onViewCreated.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, contentPage.getFragment()).commitAllowingStateLoss();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 11787, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Inflated without a parent; the fragment manager adds the returned view to its container.
        return View.inflate(getContext(), R.layout.fragment_ks, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 11788, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        init();
    }
}
