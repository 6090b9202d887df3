/*
 * Debounces edits by rescheduling a callback on each change, so onDebouncedTextChanged receives
 * only the last Editable of a burst, on the main thread.
 */
package cz.ixlatia.app.ui.common;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;


import com.google.android.material.internal.TextWatcherAdapter;

public abstract class DebouncedTextWatcher extends TextWatcherAdapter
{
    public final Handler handler;
    
    public DebouncedTextWatcher() {
        this.handler = new Handler(Looper.getMainLooper());
    }
    
    public abstract void onDebouncedTextChanged(final Editable p0);
    
    // Every change restarts the 500 ms delay
    @Override
    public final void afterTextChanged(final Editable editable) {
        // Passing null clears every pending callback and message on this instance's handler.
        this.handler.removeCallbacksAndMessages(null);
        this.handler.postDelayed(() -> onDebouncedTextChanged(editable), 500L);
    }
}
