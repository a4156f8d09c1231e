/*
 * The adapter lists either own themes or own wallpapers, chosen by sourceFlag at construction. It
 * observes only the matching LiveData of MoreMineSourceViewModel, using the view model's stored
 * lifecycle owner. Each change replaces the held list and rebinds everything. Binding and taps
 * differ by flag. A theme opens MineSystemThemeDetailActivity with the entity as a Serializable
 * extra. A wallpaper opens ThemePreviewActivity with all paths and the tapped position.
 */
package com.tallalix.freemelite.themeclub.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.db.entity.ThemeEntity;
import com.tallalix.freemelite.themeclub.ui.activity.MineSystemThemeDetailActivity;
import com.tallalix.freemelite.themeclub.ui.activity.ThemePreviewActivity;
import com.tallalix.freemelite.themeclub.viewmodel.MineSystemThemeDetailViewModel;
import com.tallalix.freemelite.themeclub.viewmodel.MoreMineSourceViewModel;
import com.tallalix.freemelite.themeclub.viewmodel.ThemePreviewViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of own themes (flag 10: thumbnail and name; a tap opens the theme's detail) or own
 * wallpapers (flag 11: the picture; a tap opens the preview pager). Follows the view model's lists.
 */
public class MoreMineSourceAdapter extends RecyclerView.Adapter<MoreMineSourceAdapter.Holder> {
    private final Context context;
    /**
     * This must match the flag given to the view model's setSourceFlag, or the observed list is
     * never filled.
     */
    private final int sourceFlag;
    /**
     * Both lists start empty, so getItemCount is 0 until the first value arrives.
     */
    private List<ThemeEntity> themes = new ArrayList<>();
    private ArrayList<String> wallpapers = new ArrayList<>();

    public MoreMineSourceAdapter(MoreMineSourceViewModel viewModel, Context context, int sourceFlag) {
        this.context = context;
        this.sourceFlag = sourceFlag;
        if (sourceFlag == ThemeClubConfig.FragmentTag.MINE_WALLPAPER_FRAGMENT) {
            // observe needs a non-null owner, so bindLifecycle must be called on the view model
            // before this adapter is built.
            viewModel.mWallpaperList.observe(viewModel.getLifecycleOwner(), new Observer<List<String>>() {
                @Override
                public void onChanged(List<String> list) {
                    // The list is copied into an ArrayList because putStringArrayListExtra in the
                    // click handler accepts only an ArrayList. A null list becomes an empty one.
                    wallpapers = list == null ? new ArrayList<String>() : new ArrayList<>(list);
                    notifyDataSetChanged();
                }
            });
        } else {
            viewModel.mThemeList.observe(viewModel.getLifecycleOwner(), new Observer<List<ThemeEntity>>() {
                @Override
                public void onChanged(List<ThemeEntity> list) {
                    // The theme list is kept as delivered, since it is only read by index.
                    themes = list == null ? new ArrayList<ThemeEntity>() : list;
                    notifyDataSetChanged();
                }
            });
        }
    }

    private boolean isWallpaper() {
        return sourceFlag == ThemeClubConfig.FragmentTag.MINE_WALLPAPER_FRAGMENT;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.themeclub_source_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        if (isWallpaper()) {
            // The label is the file's last path segment, so a path ending in /sea.png shows
            // sea.png.
            String path = wallpapers.get(position);
            holder.name.setText(new File(path).getName());
            // Glide loads the file asynchronously and shows the default mipmap until the picture
            // is ready.
            Glide.with(context).load(path).placeholder(R.mipmap.theme_club_recommend_theme_default).into(holder.image);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ThemePreviewActivity.class);
                    // No EXTRA_PACKAGE is sent, so the preview treats the entries as file paths
                    // rather than asset names. The list is read when the tap happens, so it is the
                    // latest delivered list.
                    intent.putStringArrayListExtra(ThemePreviewViewModel.EXTRA_IMAGE_LIST, wallpapers);
                    intent.putExtra(ThemePreviewViewModel.EXTRA_POSITION, position);
                    context.startActivity(intent);
                }
            });
            return;
        }
        final ThemeEntity theme = themes.get(position);
        holder.name.setText(theme.getName());
        byte[] thumb = theme.getThumb();
        if (thumb != null) {
            // A theme row without thumbnail bytes falls back to the default mipmap.
            holder.image.setImageBitmap(BitmapFactory.decodeByteArray(thumb, 0, thumb.length));
        } else {
            holder.image.setImageResource(R.mipmap.theme_club_recommend_theme_default);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MineSystemThemeDetailActivity.class);
                // The entity travels as a Serializable extra. MineSystemThemeDetailViewModel finds
                // it with getSerializableExtra and then skips its database lookup.
                intent.putExtra(MineSystemThemeDetailViewModel.EXTRA_THEME_ENTITY, theme);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the same flag test as binding, so the list that is counted is the one
        // that is indexed.
        return isWallpaper() ? wallpapers.size() : themes.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder, not on every bind.
            image = itemView.findViewById(R.id.themeclub_source_item_image);
            name = itemView.findViewById(R.id.themeclub_source_item_name);
        }
    }
}
