package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Passes on every value source delivers to its one observer. onActive attaches that observer to
 * source and onInactive detaches it.
 */
class ForwardingLiveData<T>(private val source: LiveData<T?>) : LiveData<T?>() {
    /**
     * The same instance is handed to observeForever and removeObserver, so detaching removes exactly what was attached.
     */
    private val observer: SourceObserver

    init {
        observer = SourceObserver()
    }

    override fun onActive() {
        source.observeForever(observer)
    }

    override fun onInactive() {
        source.removeObserver(observer)
    }

    object Factory {
        @JvmStatic
        fun <T> from(source: LiveData<T?>): ForwardingLiveData<T?> {
            return ForwardingLiveData(source)
        }
    }

    inner class SourceObserver : Observer<T?> {
        override fun onChanged(value: T?) {
            setValue(value)
        }
    }

    companion object {
        const val ZERO = 0
    }
}
