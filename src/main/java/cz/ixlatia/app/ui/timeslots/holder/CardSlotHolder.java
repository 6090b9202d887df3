/*
 * Wraps a date range item binding in a RecyclerView row holder, so an adapter can reach the card's
 * child views through the public binding when it binds data.
 */
package cz.ixlatia.app.ui.timeslots.holder;

import androidx.recyclerview.widget.RecyclerView;

import cz.ixlatia.app.ui.components.CheckableMaterialCardView;
import cz.ixlatia.app.ui.timeslots.TimeSlotRowsAdapter;
import app.ui.binding4.DateRangeItemBinding;

public final class CardSlotHolder extends RecyclerView.ViewHolder {

    public final DateRangeItemBinding binding;

    public CardSlotHolder(
            final DateRangeItemBinding binding,
            final TimeSlotRowsAdapter.TimeSlotsListener listener
    ) {
        // The binding's root is cast to CheckableMaterialCardView, so a layout with any other root
        // type fails here with a ClassCastException.
        super((CheckableMaterialCardView) binding.root);
        this.binding = binding;
    }

    public static final int VIEW_TYPE = 0;
}
