package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.annotations.StaticFactory

/**
 * Passes on every value source delivers to its one observer. g attaches that observer to source
 * and h detaches it.
 */
class ForwardingLiveData<T>(private val source: LiveData<T?>) : LiveData<T?>() {
    /**
     * The same instance is handed to both f and j, so detaching removes exactly what was attached.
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

    object ForwardingLiveDataFactory {
        @StaticFactory
        fun <T> wrap(source: LiveData<T?>): ForwardingLiveData<T?> {
            return ForwardingLiveData(source)
        }
    }

    inner class SourceObserver : Observer<T?> {
        override fun onChanged(value: T?) {
            i(value)
        }
    }

    companion object {
        const val ZERO = 0
    }
}
