/*
 * Forwards values into a MediatorLiveData but drops consecutive duplicates: the first value always
 * passes, and later ones pass only when Objects.equals finds they differ from the last value
 * forwarded.
 */
package cz.ixlatia.common;

import java.util.Objects;

public final class DistinctObserver implements androidx.lifecycle.Observer<Object> {
    public final androidx.lifecycle.MediatorLiveData liveData;
    public boolean initialized = false;
    public Object lastValue = null;

    public DistinctObserver(androidx.lifecycle.MediatorLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object value) {
        // The separate flag is needed because lastValue starts null, so a first null would
        // otherwise look like a repeat and be dropped.
        if (!initialized) {
            initialized = true;
            lastValue = value;
            liveData.setValue(value);
            return;
        }

        if (!Objects.equals(lastValue, value)) {
            lastValue = value;
            liveData.setValue(value);
        }
    }
}
