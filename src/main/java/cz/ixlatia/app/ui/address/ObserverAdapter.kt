package cz.ixlatia.app.ui.address

import androidx.lifecycle.Observer

/**
 * Wraps a one-argument function as a LiveData Observer that forwards each value.
 */
class ObserverAdapter<T : Any?>(private val callback: (T) -> Unit) : Observer<T> {

    override fun onChanged(value: T) = callback(value)
}
