package executors

/**
 * Holds the shared [ThreadPools] that [AppExecutor] hands its tasks to, made on first use. Nothing
 * shows which of the two pools it holds; the general one (twice as many threads as processors)
 * is taken.
 */
object ExecutorHolder {

    @JvmStatic
    val pools: ThreadPools by lazy { ThreadPools() }
}
