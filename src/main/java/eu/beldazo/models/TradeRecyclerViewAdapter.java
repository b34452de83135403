package eu.beldazo.models;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * trade adapter
 *
 * @param <T> model
 * @param <V> holder that contains widgets and the view.
 */
public abstract class TradeRecyclerViewAdapter<T, V extends TradeViewHolder> extends RecyclerView.Adapter<V> {

    private final @NonNull ArrayList<T> items;

    /**
     * The list is copied, so later changes to the caller's list do not show until setItems is
     * called.
     */
    public TradeRecyclerViewAdapter(@NonNull List<T> items) {
        this.items = new ArrayList<>();
        this.items.addAll(items);
    }

    public abstract int getCount();

    @Override public int getItemCount() {
        return items.size();
    }

    protected T getItem(int position) {
        // Positions past the end give null; a negative position still throws.
        return position >= items.size() ? null : items.get(position);
    }

    /**
     * sets items and updates ui.
     */
    public void setItems(@NonNull List<T> items) {
        // The list is cleared and refilled in place because the field is final.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
