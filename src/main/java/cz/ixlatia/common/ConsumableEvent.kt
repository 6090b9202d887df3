package cz.ixlatia.common

import androidx.compose.runtime.Composable
import androidx.lifecycle.Observer

class ConsumableEvent<out T : Any>(val what: T) {
    var handled = false
        private set

    fun handleIfNotHandled(block: (T) -> Unit) {
        if (!handled) {
            // Marked handled before the block runs, so a reentrant call skips it.
            handled = true
            block(what)
        }
    }

    /** The same as [handleIfNotHandled], under the name the complaint success screen calls. */
    fun getContentIfNotHandled(block: (T) -> Unit) = handleIfNotHandled(block)

    @Composable
    fun handleComposable(
        block: @Composable (T) -> Unit
    ) {
        if (!handled) {
            handled = true
            block(what)
        }
    }

    /** How an observer treats an event: consume it once, peek at it while unhandled, or always run. */
    enum class Strategy { ALWAYS, PEEK, CONSUME }

    class ConsumableEventObserver<T : Any>(
        private val strategy: Strategy,
        val block: (T) -> Unit
    ) : Observer<ConsumableEvent<T>> {

        override fun onChanged(value: ConsumableEvent<T>) {
            when (strategy) {
                Strategy.CONSUME -> value.handleIfNotHandled(block)
                // PEEK runs the block without marking it handled, so a later CONSUME observer
                // still gets it.
                Strategy.PEEK -> value.what
                        .takeIf { !value.handled }
                        ?.let(block)
                // ALWAYS ignores the handled flag.
                Strategy.ALWAYS -> block(value.what)
            }
        }

    }

    /** The screens' form of the observer: the strategy by its number, consuming by default. */
    class EventObserver<T : Any>(strategy: Int = Strategy.CONSUME.ordinal, block: (T) -> Unit) :
        Observer<ConsumableEvent<T>> by ConsumableEventObserver(Strategy.entries[strategy], block)
}

/** Wraps the value in a one-shot event (the view models' error and navigation events). */
fun <T : Any> T.wrapEvent(): ConsumableEvent<T> = ConsumableEvent(this)
