/*
 * RecyclerView adapter base whose items live in an AsyncListDiffer. submitList hands a new list to
 * the differ, which diffs it off the main thread and reports the changes to this adapter, while
 * getItem and getItemCount read the differ's current list. Binding runs onBindViewHolder, then
 * bindItem, then the holder's bind, passing the item, its position and any Parcelable stored in
 * stateCache under the position-based id. Attach and detach flip each holder's bound flag and call
 * its hooks, and detach and recycle store null in stateCache under the holder's id.
 */
package cz.ixlatia.framework.base;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseListAdapter<ITEM, VH extends BaseListAdapter.BindableViewHolder<ITEM>> extends RecyclerView.Adapter {
    /**
     * AdapterListUpdateCallback turns the differ's computed inserts, removals, moves and changes
     * into notify calls on this adapter.
     */
    public final androidx.recyclerview.widget.AsyncListDiffer<ITEM> differ = new androidx.recyclerview.widget.AsyncListDiffer<>(
            new androidx.recyclerview.widget.AdapterListUpdateCallback(this),
            new androidx.recyclerview.widget.AsyncDifferConfig.Builder<>(new androidx.recyclerview.widget.DiffUtil.ItemCallback<ITEM>() {
                @Override
                public final boolean areItemsTheSame(ITEM oldItem, ITEM newItem) {
                    // Items count as the same item only when equal. An edited item that is no
                    // longer equal is therefore treated as a removal plus an insertion rather than
                    // a change, and areContentsTheSame is consulted only for equal pairs.
                    return oldItem.equals(newItem);
                }

                @Override
                public final boolean areContentsTheSame(ITEM oldItem, ITEM newItem) {
                    // Leaves the content comparison to the subclass, which decides whether an
                    // equal item needs rebinding.
                    return BaseListAdapter.this.areContentsSame(oldItem, newItem);
                }
            }).build());

    /**
     * Maps item ids to saved Parcelable view state. bindItem reads from it, and the detach and
     * recycle callbacks write null under a holder's id.
     */
    public final StateCache stateCache = new StateCache();

    public abstract boolean areContentsSame(ITEM oldItem, ITEM newItem);

    public ITEM getItem(final int position) {
        // Reads the differ's current list, so position must be below the count returned by getItemCount().
        return differ.getCurrentList().get(position);
    }

    /**
     * Called from onBindViewHolder. The holder receives null as its state when stateCache has no
     * entry for the id.
     */
    public void bindItem(final VH vh, final int position) {
        final ITEM item = getItem(position);
        // Saved view state is looked up by the item's id. That id is the position, because getItemId
        // returns it.
        final long viewId = getItemId(position);
        vh.bind(item, position, (Parcelable) stateCache.states.get(viewId, null));
    }

    /**
     * The diff runs in the background, so getItem and getItemCount keep seeing the previous list
     * until it commits. Passing the same List instance again does nothing, and null as the commit
     * callback means nothing is notified when it lands.
     */
    public void submitList(List<ITEM> items) {
        differ.submitList(items, null);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //noinspection unchecked
        bindItem((VH) holder, position);
    }

    @Override
    public final void onViewAttachedToWindow(final RecyclerView.ViewHolder holder) {
        // Every holder this adapter sees must be a BindableViewHolder, or the cast throws
        // ClassCastException.
        final BaseViewHolder viewHolder = (BindableViewHolder<?>) holder;
        // Only moves false to true, so a second attach without a detach leaves the flag set.
        viewHolder.bound.compareAndSet(false, true);
        viewHolder.onViewAttached();
    }

    @Override
    public final void onViewDetachedFromWindow(final RecyclerView.ViewHolder holder) {
        final BindableViewHolder<?> viewHolder = (BindableViewHolder<?>) holder;
        final long viewId = viewHolder.getItemId();
        // Overwrites any saved state for this id with null, so the next bind under the same id
        // receives null.
        stateCache.states.put(viewId, null);
        // Only moves true to false, matching the attach step.
        viewHolder.bound.compareAndSet(true, false);
        viewHolder.onViewDetached();
    }

    @Override
    public final void onViewRecycled(final RecyclerView.ViewHolder holder) {
        final RecyclerView.ViewHolder viewHolder = (BindableViewHolder<?>) holder;
        final long viewId = viewHolder.getItemId();
        stateCache.states.put(viewId, null);
    }

    /**
     * Positions double as ids, so an id follows the slot rather than the item. If an item sits at
     * position 2 and one item is inserted at 0, that item is now bound under id 3 and looks up the
     * state saved for 3.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public static final class StateCache {
        public final androidx.collection.LongSparseArray<Parcelable> states = new androidx.collection.LongSparseArray<>();
    }

    /**
     * bound is true between the adapter's attach and detach callbacks for this holder.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public final AtomicBoolean bound = new AtomicBoolean(false);

        public BaseViewHolder(View view) {
            super(view);
        }

        public final Context getViewContext() {
            return itemView.getContext();
        }

        /** The order review's section holders read the context under this name. */
        public final Context getContext() {
            return itemView.getContext();
        }

        /** The courier section's holders read the context under this name. */
        public final Context context() {
            return itemView.getContext();
        }

        /** The order review's section holders read their view under this name. */
        public final View getView() {
            return itemView;
        }

        /**
         * Called by the adapter right after bound becomes true on attach; subclasses override it
         * for attach-time work.
         */
        public void onViewAttached() {
            // no-op
        }

        /**
         * Called by the adapter right after bound becomes false on detach.
         */
        public void onViewDetached() {
            // no-op
        }
    }

    /**
     * VH must transfer ITEM's properties into its Views
     *
     * @param <ITEM> the item type
     */
    public static abstract class BindableViewHolder<ITEM> extends BaseViewHolder {
        /**
         * states is whatever stateCache holds for this position's id, and null when nothing is
         * stored.
         */
        public abstract void bind(ITEM item, final int position, Parcelable states);

        protected BindableViewHolder() {
            super(null);
        }

        protected BindableViewHolder(View view) {
            super(view);
        }
    }
}
