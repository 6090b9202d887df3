package cz.ixlatia.app.ui.map.marker

import sheet.PickupPlaceItem
import java.util.concurrent.locks.ReadWriteLock

/**
 * Applies changes in list order, each inside its own writeLock().lock() and try block, then runs a
 * single manager.d() for the whole batch.
 */
class DiffResultApplier(
    private val manager: yh.c_2<PickupPlaceItem>
) : (List<ListChange>) -> Unit {
    override fun invoke(changes: List<ListChange>) {
        changes.forEach {
            when (it.type) {
                ListChange.Type.ADD -> {
                    val algorithm = manager.d
                    (algorithm.e as ReadWriteLock).writeLock().lock()
                    try {
                        algorithm.a(it.what)
                    } finally {
                        // Runs in finally, so it follows the lock even when a or c throws.
                        algorithm.k()
                    }
                }
                ListChange.Type.REMOVE -> {
                    val algorithm = manager.d
                    (algorithm.e as ReadWriteLock).writeLock().lock()
                    try {
                        algorithm.c(it.what)
                    } finally {
                        algorithm.k()
                    }
                }
            }
        }
        // Trigger a re-cluster pass once all changes are applied.
        manager.d()
    }
}
