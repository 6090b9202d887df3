package cz.ixlatia.common

import androidx.lifecycle.Observer

/**
 * Hands every value a LiveData delivers to the wrapped function.
 */
class LiveDataObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
