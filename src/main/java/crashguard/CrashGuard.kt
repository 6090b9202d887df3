package crashguard

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * The Facebook SDK's crash shield (CrashShieldHandler) with the guarded object first: an object
 * that once threw is skipped, and a throwable is handed to the shield instead of the caller.
 */
object CrashGuard {
    fun isCrashing(guarded: Any): Boolean = CrashShieldHandler.isObjectCrashing(guarded)

    fun handleThrowable(guarded: Any, throwable: Throwable) = CrashShieldHandler.handleThrowable(throwable, guarded)
}
