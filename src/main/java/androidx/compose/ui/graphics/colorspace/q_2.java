package androidx.compose.ui.graphics.colorspace;

import cz.ixlatia.app.ui.timeslots.TimeSlotsAdapter;

/**
 * The time-slot adapter's callback for an expanded delivery-time section, under the name the
 * build gave it: it holds the section's holder (d), whose listener the slot list's next-day
 * click reaches.
 */
public final class q_2 implements TimeSlotsAdapter.TimeSlotsAdapterCallback {
    public final Object d;

    public q_2(Object d) {
        this.d = d;
    }
}
