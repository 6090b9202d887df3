/*
 * Both sync step handlers must finish a Progress: each marks it complete, leaves it uncancelled,
 * and completes its updates stream.
 */
package cz.ixlatia.app.sync

import cz.ixlatia.app.data.Progress
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A sync step, whatever its outcome, ends its progress, so the sync manager moves on. */
class ProgressHandlersTest {

    @Test
    fun aSucceededStepCompletesItsProgressAndEndsItsUpdates() {
        val progress = Progress()
        // The updates stream is subscribed before the handler runs, so its completion event is
        // observed.
        val updates = progress.updates.test()
        ProgressSuccessHandler(progress).invoke(true)
        assertTrue(progress.complete)
        assertFalse(progress.cancelled)
        updates.assertComplete()
    }

    @Test
    fun aFailedStepCompletesItsProgressUncancelledAndEndsItsUpdates() {
        val progress = Progress()
        // The flag is set beforehand, so the test shows that the error handler clears a cancelled
        // flag rather than merely leaving it false.
        progress.cancelled = true
        val updates = progress.updates.test()
        ProgressErrorHandler(progress).invoke(IllegalStateException("offline"))
        assertTrue(progress.complete)
        assertFalse(progress.cancelled)
        updates.assertComplete()
    }
}
