/*
 * Holds one selectable time slot item. It keeps its mode, the listener for selection and retry,
 * and a mutable selectedTimeSlot field that the binding code can read and set.
 */
package cz.ixlatia.app.ui.timeslots.holder;

import androidx.recyclerview.widget.RecyclerView;

import cz.ixlatia.app.ui.components.CheckableConstraintLayout;
import cz.ixlatia.app.ui.timeslots.TimeSlotRowsAdapter;
import cz.ixlatia.domain.model.slots.TimeSlot;
import app.ui.binding4.TimeSlotItemBinding;

public final class TimeSlotHolder extends RecyclerView.ViewHolder {

    public final TimeSlotItemBinding binding;

    public final int mode;

    /**
     * This is the only non-final field, and it stays null until code outside the constructor
     * assigns it.
     */
    public TimeSlot selectedTimeSlot;

    /**
     * The assignment compiles only because TimeSlotsListener is an OnTimeSlotListener.
     */
    public final OnTimeSlotListener listener;

    public TimeSlotHolder(
            final TimeSlotItemBinding binding,
            final int mode,
            final TimeSlotRowsAdapter.TimeSlotsListener listener
    ) {
        // The holder's item view is rootLayout, not the binding root, and it must be a
        // CheckableConstraintLayout.
        super((CheckableConstraintLayout) binding.rootLayout);
        this.binding = binding;
        this.mode = mode;
        this.listener = listener;
    }

    public static final int VIEW_TYPE = 0;

    public interface OnTimeSlotListener {
        void onSlotSelected(final TimeSlot timeSlot);

        void onRetry();
    }

}
