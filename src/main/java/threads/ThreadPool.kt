package threads

import java.util.concurrent.CopyOnWriteArrayList

/** The SDK's worker pool of [size] threads, with the handlers registered with it. */
class ThreadPool(val size: Int) {
    val handlers = CopyOnWriteArrayList<Any>()

    fun register(handler: Any) {
        handlers.addIfAbsent(handler)
    }
}
