package executors

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class ThreadPools {

    val executor: ExecutorService

    /** Creates a pool backed by a single thread; the argument only selects this variant. */
    constructor(single: Int) {
        // Thread names start at app_single_0; a thread replacing one that died takes the next
        // number.
        executor = Executors.newFixedThreadPool(1, SingleThreadFactory())
    }

    /** Creates a pool sized to twice the number of available processors. */
    constructor() {
        // With 4 processors this gives 8 threads, app_computation_io_0 to app_computation_io_7.
        executor = Executors.newFixedThreadPool(
            Runtime.getRuntime().availableProcessors() * 2,
            ComputationThreadFactory()
        )
    }

    class SingleThreadFactory : ThreadFactory {
        /**
         * One counter per factory, so each new pool restarts numbering at 0.
         */
        private val counter = AtomicInteger(0)
        override fun newThread(r: Runnable) = Thread(r).apply {
            name = String.format("app_single_%d", counter.getAndIncrement())
        }
    }

    class ComputationThreadFactory : ThreadFactory {
        private val counter = AtomicInteger(0)
        override fun newThread(r: Runnable) = Thread(r).apply {
            name = String.format("app_computation_io_%d", counter.getAndIncrement())
        }
    }

}
