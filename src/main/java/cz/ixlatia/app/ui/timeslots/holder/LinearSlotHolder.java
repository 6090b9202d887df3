/*
 * Wraps a footer binding with a LinearLayout root in a RecyclerView row holder, and keeps the
 * adapter's listener so a footer action can be reported through onAction.
 */
package cz.ixlatia.app.ui.timeslots.holder;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cz.ixlatia.app.ui.timeslots.TimeSlotRowsAdapter;
import app.ui.binding4.TimeslotFooterBinding;

public final class LinearSlotHolder extends RecyclerView.ViewHolder {

    public final TimeslotFooterBinding binding;

    /**
     * The TimeSlotsListener passed to the constructor is stored here, which compiles only because
     * that type is an OnActionListener.
     */
    public final OnActionListener listener;

    public LinearSlotHolder(
            final TimeslotFooterBinding binding,
            final TimeSlotRowsAdapter.TimeSlotsListener listener
    ) {
        super((LinearLayout) binding.root);
        this.binding = binding;
        this.listener = listener;
    }

    public static final int VIEW_TYPE = 0;

    /**
     * This is a single-method callback for the footer's action, with no arguments.
     */
    public interface OnActionListener {
        void onAction();
    }

}
