/*
 * Receives LifecycleOwner values and attaches a new DelegateCallbackInvoker, wrapping the shared
 * callback, to the lifecycle of each owner that differs from the one last seen. Null values are
 * ignored. Repeating the current owner is also ignored, so one owner does not get two invokers in
 * a row.
 */
package cz.ixlatia.common.lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;

public final class ViewLifecycleObserver implements Observer {
    public final ViewLifecycleCallback<Object> callback;
    /**
     * Used only for the identity check in onChanged; the weak reference does not keep the last
     * owner reachable.
     */
    private WeakReference<LifecycleOwner> registeredOwner;

    public ViewLifecycleObserver(ViewLifecycleCallback<Object> callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // Any non-null value that is not a LifecycleOwner throws ClassCastException here.
        LifecycleOwner viewLifecycleOwner = (LifecycleOwner) obj;
        if (viewLifecycleOwner != null) {
            // If the weak reference has been cleared, get() returns null, which never matches a
            // non-null owner, so that owner is registered again.
            if (registeredOwner != null && registeredOwner.get() == viewLifecycleOwner) {
                return;
            }
            registeredOwner = new WeakReference<>(viewLifecycleOwner);
            // Each new non-null owner registers a fresh observer wrapping the same callback.
            viewLifecycleOwner.getLifecycle()
                    .addObserver(new DelegateCallbackInvoker(callback));
        }
    }
}
