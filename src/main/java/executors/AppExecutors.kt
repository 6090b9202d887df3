package executors

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The app's shared executors: background work, network calls, storage (one thread, so reads and
 * writes keep their order) and the main thread.
 */
object AppExecutors {

    @JvmField
    val background: Executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors().coerceAtLeast(2))

    @JvmField
    val networkIo: Executor = Executors.newFixedThreadPool(3)

    @JvmField
    val storage: Executor = Executors.newSingleThreadExecutor()

    @JvmField
    val mainThread: Executor = object : Executor {
        private val handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }
}
