/*
 * Wraps an express slot binding whose root is a checkable constraint layout, and stores a mode
 * value that the binding code reads when it fills the row's views.
 */
package cz.ixlatia.app.ui.timeslots.holder;

import androidx.recyclerview.widget.RecyclerView;

import cz.ixlatia.app.ui.components.CheckableConstraintLayout;
import cz.ixlatia.app.ui.timeslots.TimeSlotRowsAdapter;
import app.ui.binding4.ExpressSlotBinding;

public final class CheckableSlotHolder extends RecyclerView.ViewHolder {

    public final ExpressSlotBinding binding;

    /**
     * The mode is fixed when the holder is created, so rows that need another mode need a new
     * holder.
     */
    public final int mode;

    public CheckableSlotHolder(
            final ExpressSlotBinding binding,
            final int mode,
            final TimeSlotRowsAdapter.TimeSlotsListener listener
    ) {
        // The root must be a CheckableConstraintLayout, or the cast throws a ClassCastException.
        super((CheckableConstraintLayout) binding.root);
        this.binding = binding;
        this.mode = mode;
    }

    public static final int VIEW_TYPE = 0;
}
