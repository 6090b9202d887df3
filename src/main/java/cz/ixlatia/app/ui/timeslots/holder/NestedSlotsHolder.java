/*
 * Holds a row that contains its own nested list of restrictions. Each holder builds one
 * RestrictionAdapter in its constructor, gives it the shared listener and attaches it to the
 * nested RecyclerView.
 */
package cz.ixlatia.app.ui.timeslots.holder;

import androidx.recyclerview.widget.RecyclerView;

import cz.ixlatia.app.ui.timeslots.RestrictionAdapter;
import cz.ixlatia.app.ui.timeslots.TimeSlotRowsAdapter;
import app.ui.binding4.TimeslotRestrictionBinding;

public final class NestedSlotsHolder extends RecyclerView.ViewHolder {

    public final TimeslotRestrictionBinding binding;

    public NestedSlotsHolder(
            final TimeslotRestrictionBinding binding,
            final TimeSlotRowsAdapter.TimeSlotsListener listener
    ) {
        super(binding.root);
        this.binding = binding;
        // The adapter is created once per holder and outlives rebinds, so new data for a row has
        // to be given to this adapter rather than by replacing it.
        final RestrictionAdapter adapter = new RestrictionAdapter(listener);
        ((RecyclerView) binding.icon).setAdapter(adapter);
    }

    public static final int VIEW_TYPE = 0;

}
