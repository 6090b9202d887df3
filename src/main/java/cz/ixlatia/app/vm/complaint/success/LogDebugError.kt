package cz.ixlatia.app.vm.complaint.success

/**
 * Passes the throwable to timber.log.Timber.Forest.d; no state is changed.
 */
object LogDebugError : (Throwable) -> Unit by { timber.log.Timber.Forest.v(it) }
