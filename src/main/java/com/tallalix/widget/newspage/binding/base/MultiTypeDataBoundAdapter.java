/*
 * Feeds a RecyclerView from one untyped list of cards. Every kind of card uses the same
 * tn_item_news_card layout, and each item's runtime type decides the title and text. setItems,
 * addItems, removeItem and removeItemForBigNews each change the list and send the matching notify
 * call, so call them on the main thread and never change the list any other way. A tap on the
 * dislike button reports the item and its current adapter position to the OnDislikeListener.
 */
package com.tallalix.widget.newspage.binding.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.widget.newspage.R;
import com.tallalix.widget.newspage.entities.data.item.BaseItem;
import com.tallalix.widget.newspage.entities.data.item.BigNewsItem;
import com.tallalix.widget.newspage.entities.data.item.TN_BaiduBaseItem;
import com.tallalix.widget.newspage.v2.website.bean.BigNewsDataBeanMigu;
import com.tallalix.widget.newspage.v2.website.bean.BigNewsItemMigu;

import java.util.ArrayList;
import java.util.List;

/**
 * The feed's adapter over cards of several kinds (news items, the big-news card, the Migu card).
 * Each card shows a title, a line of text and a "dislike" button.
 */
public class MultiTypeDataBoundAdapter extends RecyclerView.Adapter<MultiTypeDataBoundAdapter.CardHolder> {
    /**
     * Holds cards of any type; onBindViewHolder picks what to show, and objects of types it does
     * not handle show empty title and text.
     */
    private final List<Object> items = new ArrayList<>();
    private OnDislikeListener dislikeListener;

    /**
     * Receives the item and the position it had when tapped; removing it, for example with
     * removeItem, is up to the listener.
     */
    public interface OnDislikeListener {
        void onDislike(Object item, int position);
    }

    public void setOnDislikeListener(OnDislikeListener listener) {
        this.dislikeListener = listener;
    }

    /** Replaces the cards with list. */
    public void setItems(List<?> list) {
        // An empty list clears every card; a null list throws at addAll after the clear, which
        // leaves the adapter empty.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /** Adds list after the cards shown. */
    public void addItems(List<?> list) {
        // start is read before adding, so the notice covers exactly the new rows: with 5 cards and
        // 3 added it reports 3 inserted from position 5.
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public void removeItem(int position) {
        // position must lie in 0 to size-1, or List.remove throws IndexOutOfBoundsException.
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Puts a big-news card at position: it takes the place of a big-news or Migu card there, else
     * it is inserted (at the end when position is past it).
     */
    public void removeItemForBigNews(Object item, int position) {
        // Replaces only when the card already at position is a big-news or Migu card, so a second
        // call at the same place swaps the card instead of stacking a second one.
        if (position < items.size() && isBigNews(items.get(position))) {
            items.set(position, item);
            notifyItemChanged(position);
        } else {
            // Clamping keeps the insert legal: position 2 on a one-card list inserts at 1, the
            // end.
            int at = Math.min(position, items.size());
            items.add(at, item);
            notifyItemInserted(at);
        }
    }

    private static boolean isBigNews(Object item) {
        return item instanceof BigNewsItem || item instanceof BigNewsDataBeanMigu;
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same layout, because getItemViewType is not overridden and
        // every item reports type 0.
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tn_item_news_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final CardHolder holder, int position) {
        Object item = items.get(position);
        String title = "";
        String text = "";
        // A Migu card takes its title from item 1 and its text from items 2 and 3 joined by a
        // space. A missing item gives "", so the text can be a lone space.
        if (item instanceof BigNewsDataBeanMigu) {
            BigNewsDataBeanMigu migu = (BigNewsDataBeanMigu) item;
            title = name(migu.getItemMigu1());
            text = name(migu.getItemMigu2()) + " " + name(migu.getItemMigu3());
        } else if (item instanceof BaseItem) {
            title = ((BaseItem) item).getTitle();
            // Only TN_BaiduBaseItem cards carry a brief; other BaseItem cards show an empty text
            // line.
            if (item instanceof TN_BaiduBaseItem) {
                text = ((TN_BaiduBaseItem) item).getBrief();
            }
        }
        holder.title.setText(title);
        holder.text.setText(text);
        holder.dislike.setVisibility(item instanceof TN_BaiduBaseItem ? View.VISIBLE : View.GONE);
        holder.dislike.setOnClickListener(v -> {
            // The position is read at tap time, not at bind time, because cards may have moved or
            // been removed since binding. NO_POSITION means the holder is no longer in the list,
            // so the tap is ignored.
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION && dislikeListener != null) {
                dislikeListener.onDislike(items.get(at), at);
            }
        });
    }

    /**
     * Returns "" when the Migu entry or its name is null, so the card shows empty text instead of
     * "null".
     */
    private static String name(BigNewsItemMigu migu) {
        return migu == null || migu.getName() == null ? "" : migu.getName();
    }

    public static class CardHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView text;
        final View dislike;

        CardHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tn_news_title);
            text = view.findViewById(R.id.tn_news_text);
            dislike = view.findViewById(R.id.tn_news_dislike);
        }
    }
}
