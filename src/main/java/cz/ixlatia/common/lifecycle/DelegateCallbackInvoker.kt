/*
 * On stop, runs the delegate's callback on its current value, then clears that value.
 */
package cz.ixlatia.common.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DelegateCallbackInvoker(private val delegate: ViewLifecycleCallback<Any>) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        val receiver = delegate.value
        val function = delegate.callback
        // Runs only when both are set, and before clearing, so the callback still sees the value.
        if (function != null && receiver != null) function(receiver)
        // Cleared even when no callback ran, so a later stop never reuses an old value.
        delegate.value = null
    }
}
