/*
 * Hands each submitted Runnable to ExecutorHolder.pools.executor for execution.
 */
package executors

import java.util.concurrent.Executor

class AppExecutor : Executor {

    override fun execute(runnable: Runnable) {
        ExecutorHolder.pools.executor.execute(runnable)
    }
}
