/*
 * Ties the delegate's observer on the fragment's view-lifecycle-owner LiveData to the host's
 * started state.
 */
package cz.ixlatia.common.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DelegateLifecycleObserver(private val delegate: ViewLifecycleCallback<Any>) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        // observeForever ignores lifecycle, so the matching removeObserver in onStop is what stops
        // delivery.
        delegate.fragment.viewLifecycleOwnerLiveData.observeForever(delegate.observer)
    }

    override fun onStop(owner: LifecycleOwner) {
        // Without this, each start would leave one more registration and callbacks would continue
        // after stop.
        delegate.fragment.viewLifecycleOwnerLiveData.removeObserver(delegate.observer)
    }
}
