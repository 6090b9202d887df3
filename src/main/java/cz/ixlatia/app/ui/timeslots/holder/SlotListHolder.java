/*
 * Holds an hour row that shows a nested list of time slots. The constructor builds a
 * TimeslotListItemAdapter from the listener, the pool and the mode, and attaches both the pool and
 * the adapter to the inner list. The pool is passed in, so nested lists in different rows can
 * share recycled item views instead of each inflating its own.
 */
package cz.ixlatia.app.ui.timeslots.holder;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cz.ixlatia.app.ui.timeslots.TimeslotListItemAdapter;
import cz.ixlatia.app.ui.timeslots.TimeSlotRowsAdapter;
import cz.ixlatia.domain.model.slots.TimeSlot;
import app.ui.binding4.HourSlotBinding;

public final class SlotListHolder extends RecyclerView.ViewHolder {

    public final HourSlotBinding binding;

    public final int mode;

    public final TimeSlotRowsAdapter.TimeSlotsListener listener;

    public final TimeslotListItemAdapter adapter;

    public SlotListHolder(
            final HourSlotBinding binding,
            final int mode,
            final TimeSlotRowsAdapter.TimeSlotsListener listener,
            final RecyclerView.RecycledViewPool pool
    ) {
        super(binding.root);
        this.binding = binding;
        this.mode = mode;
        this.listener = listener;
        // The mode and the pool are passed to the inner adapter, so the slot items read the same
        // mode as this row.
        this.adapter = new TimeslotListItemAdapter(listener, pool, mode);
        // The same pool object goes to both the inner list and its adapter, so views recycled from
        // one row can be reused by another row.
        binding.timeSlotsList.setRecycledViewPool(pool);
        binding.timeSlotsList.setAdapter(adapter);
        // Change animations are turned off so that a changed slot rebinds in place with no
        // cross-fade. This is applied only when the animator is a SimpleItemAnimator; a null or
        // other animator is left as it is.
        final RecyclerView.ItemAnimator animator = binding.timeSlotsList.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    public static final int VIEW_TYPE = 0;

    public interface OnSlotListener {
        void onSlotSelected(final TimeSlot timeSlot);

        void onRetry();
    }
}
