package guard

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * The Facebook SDK's crash shield ([CrashShieldHandler]) as the ANR report classes call it: an
 * owner that has thrown once is marked, and its work is skipped from then on.
 */
object CrashGuard {
    /** Whether [owner] has thrown before, so that its work is skipped. */
    @JvmStatic
    fun isDisabled(owner: Any): Boolean = CrashShieldHandler.isObjectCrashing(owner)

    /** Marks [owner] as crashing and hands [e] to the crash shield instead of the caller. */
    @JvmStatic
    fun handleException(owner: Any, e: Throwable) {
        CrashShieldHandler.handleThrowable(e, owner)
    }
}
