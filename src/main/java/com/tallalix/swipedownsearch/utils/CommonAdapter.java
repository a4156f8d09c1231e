/*
 * Adapter base for lists whose rows all use one DataBinding layout. It holds the item list,
 * inflates layoutId for each new holder and keeps the generated binding in ListViewHolder.
 * Subclasses implement onBindViewHolder, reading rows through getItem and writing through
 * itemBinding. setItems swaps the list and redraws every row.
 */
package com.tallalix.swipedownsearch.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are one DataBinding layout; subclasses fill each row's binding
 * in onBindViewHolder.
 */
public abstract class CommonAdapter extends RecyclerView.Adapter<CommonAdapter.ListViewHolder> {
    protected Context context;
    private final int layoutId;
    private List items;

    public CommonAdapter(Context context, int layoutId, List items) {
        this.context = context;
        this.layoutId = layoutId;
        // A null list becomes an empty one, so getItemCount and getItem never run on null.
        this.items = items != null ? items : new ArrayList();
    }

    public Object getItem(int position) {
        // There is no bounds check, so position must be below getItemCount.
        return items.get(position);
    }

    public void setItems(List items) {
        this.items = items != null ? items : new ArrayList();
        // Redraws every row, because there is no finer change notice.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Attach is false because RecyclerView adds the holder's view to the parent itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        return new ListViewHolder(binding);
    }

    public static class ListViewHolder extends RecyclerView.ViewHolder {
        /**
         * Held as the general binding type, so subclasses cast it to their own generated binding
         * class.
         */
        public ViewDataBinding itemBinding;

        public ListViewHolder(ViewDataBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }
}
