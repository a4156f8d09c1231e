/*
 * newInstance stores the source flag in the fragment's arguments. onViewCreated reads the flag
 * back and gets a MoreMineSourceViewModel scoped to this fragment. It binds the view model to the
 * view's lifecycle and passes it the flag, which starts the wallpaper scan when that flag is
 * chosen. It then attaches a three-column grid with the adapter and spacing. The bind and the flag
 * must both come before the adapter, which observes with the bound owner.
 */
package com.tallalix.freemelite.themeclub.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.ui.SpaceItemDecoration;
import com.tallalix.freemelite.themeclub.ui.adapter.MoreMineSourceAdapter;
import com.tallalix.freemelite.themeclub.viewmodel.MoreMineSourceViewModel;

/**
 * A page of the main screen: the grid of own themes or own wallpapers, as in MoreMineSourceActivity.
 */
public class MineSourceFragment extends Fragment {

    public static MineSourceFragment newInstance(int sourceFlag) {
        MineSourceFragment fragment = new MineSourceFragment();
        Bundle args = new Bundle();
        // Arguments are restored when the system recreates the fragment, so the flag survives
        // where a constructor parameter would not.
        args.putInt(ThemeClubConfig.FragmentTag.FRAGMENT_TAG_KEY, sourceFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.themeclub_mine_source_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        int sourceFlag = requireArguments().getInt(ThemeClubConfig.FragmentTag.FRAGMENT_TAG_KEY);
        MoreMineSourceViewModel viewModel = new ViewModelProvider(this).get(MoreMineSourceViewModel.class);
        // The view's lifecycle owner ends with the view, so the adapter's observers go away when
        // the view is destroyed. The view model itself lives on and is rebound to each new view.
        viewModel.bindLifecycle(getViewLifecycleOwner());
        // For the wallpaper flag each call scans the download folder again, so every new view gets
        // a fresh list.
        viewModel.setSourceFlag(sourceFlag);
        // The layout's root must be a RecyclerView, or this cast throws ClassCastException.
        RecyclerView list = (RecyclerView) view;
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        list.setAdapter(new MoreMineSourceAdapter(viewModel, requireContext(), sourceFlag));
        // The dimension in pixels is the full space, and SpaceItemDecoration splits it into halves
        // at the sides.
        list.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.theme_club_mine_single_download_wallpaper_padding_bottom)));
    }
}
