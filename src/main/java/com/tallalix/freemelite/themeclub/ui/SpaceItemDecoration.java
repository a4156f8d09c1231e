/*
 * Gives every item the same spacing: half a space at each side and a full space below.
 */
package com.tallalix.freemelite.themeclub.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same space around every item of a grid: half of it on each side, so two neighbours are one
 * space apart, and the whole space below.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With space 16, each item gets 8 left and 8 right, so neighbours sit 16 apart while edge
        // items keep only 8. An odd 15 gives 7 and 7 through integer division.
        outRect.left = space / 2;
        outRect.right = space / 2;
        outRect.bottom = space;
    }
}
