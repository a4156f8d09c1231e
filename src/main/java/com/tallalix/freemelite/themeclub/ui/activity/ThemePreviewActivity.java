/*
 * Shows a full-screen, swipeable preview of theme images that opens at a chosen page. The view
 * model supplies the image path list, the start position and a package value. The list's LiveData
 * is observed from onStart and drives setupViewPager, which installs a fresh adapter each time the
 * list changes. Each page either loads its path with Glide directly or, when a package value is
 * set, gets a bitmap for that path from the view model and hands Glide its JPEG bytes. Tapping an
 * image closes the screen.
 */
package com.tallalix.freemelite.themeclub.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.databinding.ActivityThemePreviewBinding;
import com.tallalix.freemelite.themeclub.viewmodel.ThemePreviewViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ThemePreviewActivity extends BaseAppCompatActivity {
    /**
     * Filled in onCreate from the layout. setupViewPager and the adapter read it later, which
     * works because onCreate runs before onStart.
     */
    ActivityThemePreviewBinding binding;
    private int position;
    private ArrayList<String> imagePaths;
    private ThemePreviewViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When a loaded patch covers this method, PatchProxy reports it as supported and the
        // method returns at once without running its own body. The same guard opens the other
        // methods here.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2970,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_theme_preview);
        viewModel = new ViewModelProvider(this).get(ThemePreviewViewModel.class);
        viewModel.bindLifecycle(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2971, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // The observer lives until destroy, so a later start adds no second one.
        if (viewModel.mImagePathList.hasObservers()) {
            return;
        }
        viewModel.mImagePathList.observe(this, new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(@Nullable ArrayList<String> strings) {
                if (PatchProxy.proxy(new Object[]{strings}, this, changeQuickRedirect, false, 2974,
                        new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The adapter and setupViewPager read both fields, so they are set before the
                // pager is rebuilt. Each new list also moves the pager back to the view model's
                // stored position.
                imagePaths = strings;
                position = viewModel.mPositionLive.getValue();
                setupViewPager();
            }
        });
    }

    private void setupViewPager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2972, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A new adapter for each list update makes the pager drop its old pages and call getCount
        // and instantiateItem again.
        ThemePreViewPageAdapter adapter = new ThemePreViewPageAdapter();
        binding.vpThemePreview.setAdapter(adapter);
        // A limit equal to the list size keeps every page attached once it is created, so swiping
        // back does not reload its image. ViewPager raises a limit below 1 to 1, so an empty list
        // still gets a valid limit.
        binding.vpThemePreview.setOffscreenPageLimit(imagePaths.size());
        // For example, with 5 paths and position 2 the pager opens on the third image.
        binding.vpThemePreview.setCurrentItem(position);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Pages are keyed by their own root view. instantiateItem returns the inflated view and
     * isViewFromObject compares by identity, so destroyItem can remove the key directly as a View.
     */
    public class ThemePreViewPageAdapter extends PagerAdapter {
        ThemePreViewPageAdapter() {}

        @Override
        public void destroyItem(ViewGroup view, int position, Object value) {
            if (PatchProxy.proxy(new Object[]{view, new Integer(position), value}, this, changeQuickRedirect, false,
                    2977, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            view.removeView((View) value);
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2976,
                    new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // A null list, as before the first LiveData value, gives zero pages.
            return imagePaths != null ? imagePaths.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this,
                    changeQuickRedirect, false, 2978, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            View view = getLayoutInflater().inflate(R.layout.themeclub_preview_page_item, container, false);
            ImageView previewImageView = view.findViewById(R.id.theme_preview_image);
            previewImageView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2979,
                            new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    finish();
                }
            });

            // A null or empty package value means Glide loads the path as it is. Otherwise the
            // view model turns the path into a bitmap first.
            if (TextUtils.isEmpty(viewModel.mPackageValue.getValue())) {
                Glide.with(ThemePreviewActivity.this).load(imagePaths.get(position)).placeholder(R.mipmap.theme_club_recommend_theme_default).fitCenter().into(previewImageView);
            } else {
                try {
                    Bitmap previewBitmap = viewModel.getThemePreBitmap(imagePaths.get(position));
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // Quality 100 keeps the JPEG as close to the bitmap as the format allows.
                    // Glide then decodes the in-memory bytes, with the same placeholder and
                    // fitCenter as the direct branch.
                    previewBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                    Glide.with(ThemePreviewActivity.this).load(outputStream.toByteArray())
                            .placeholder(R.mipmap.theme_club_recommend_theme_default)
                            .fitCenter()
                            .into(previewImageView);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // The page is attached to the container before it is returned as its key.
            container.addView(view, 0);
            return view;
        }
    }
}
