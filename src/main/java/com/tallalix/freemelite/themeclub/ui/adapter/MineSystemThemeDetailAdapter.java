/*
 * The constructor takes the view model's current theme once and asks ThemeInitUtils.getPicList for
 * its preview asset names. Each bind decodes one name with ThemeInitUtils.getThemePreview. A tap
 * hands the whole name list, the tapped position and the package to ThemePreviewActivity, whose
 * ThemePreviewViewModel reads those extras. With no names, one placeholder item shows the theme's
 * stored thumbnail instead.
 */
package com.tallalix.freemelite.themeclub.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.util.ThemeInitUtils;
import com.tallalix.freemelite.themeclub.db.entity.ThemeEntity;
import com.tallalix.freemelite.themeclub.ui.activity.ThemePreviewActivity;
import com.tallalix.freemelite.themeclub.viewmodel.MineSystemThemeDetailViewModel;
import com.tallalix.freemelite.themeclub.viewmodel.ThemePreviewViewModel;

import java.util.ArrayList;

/**
 * The preview pictures of the shown theme, read from its package's assets (its thumbnail when the
 * package has none); a tap opens the full-screen preview at that picture.
 */
public class MineSystemThemeDetailAdapter extends RecyclerView.Adapter<MineSystemThemeDetailAdapter.Holder> {
    private final Context context;
    private final ThemeEntity theme;
    private final ArrayList<String> pictures;

    public MineSystemThemeDetailAdapter(MineSystemThemeDetailViewModel viewModel, Context context) {
        this.context = context;
        // The value is read once, and later changes of mSystemThemeBean are not followed, so the
        // adapter must be built after the theme is set.
        this.theme = viewModel.mSystemThemeBean.getValue();
        // A null theme or a null list both become an empty list, which selects the single
        // placeholder item.
        ArrayList<String> list = theme == null ? null : ThemeInitUtils.getPicList(context, theme.getPackageName());
        this.pictures = list == null ? new ArrayList<String>() : list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.themeclub_detail_preview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        ImageView image = (ImageView) holder.itemView;
        // This branch serves the lone item that getItemCount reports for an empty list. It uses
        // the thumbnail bytes, or the default mipmap when there are none, and attaches no click
        // listener.
        if (pictures.isEmpty()) {
            byte[] thumb = theme == null ? null : theme.getThumb();
            if (thumb != null) {
                image.setImageBitmap(BitmapFactory.decodeByteArray(thumb, 0, thumb.length));
            } else {
                image.setImageResource(R.mipmap.theme_club_recommend_theme_default);
            }
            return;
        }
        // Pictures are only non-empty when theme was non-null at construction, so theme cannot be
        // null here.
        image.setImageBitmap(ThemeInitUtils.getThemePreview(context, theme.getPackageName(), pictures.get(position)));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ThemePreviewActivity.class);
                // EXTRA_PACKAGE travels with the names so the preview decodes them from this
                // package's assets rather than treating them as file paths.
                intent.putStringArrayListExtra(ThemePreviewViewModel.EXTRA_IMAGE_LIST, pictures);
                intent.putExtra(ThemePreviewViewModel.EXTRA_POSITION, position);
                intent.putExtra(ThemePreviewViewModel.EXTRA_PACKAGE, theme.getPackageName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, 0 pictures give 1 placeholder item and 3 pictures give 3 items.
        return pictures.isEmpty() ? 1 : pictures.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
