package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.n0_2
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

    override fun g() {
        source.f(observer)
    }

    override fun h() {
        source.j(observer)
    }

    object ForwardingLiveDataFactory {
        @StaticFactory
        fun <T> wrap(source: LiveData<T?>): ForwardingLiveData<T?> {
            return ForwardingLiveData(source)
        }
    }

    inner class SourceObserver : n0_2<T?> {
        override fun z0(value: T?) {
            i(value)
        }
    }

    companion object {
        const val ZERO = 0
    }
}
