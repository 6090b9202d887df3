package cz.ixlatia.app.vm.complaint.success

/**
 * Handles errors on the item stream by passing them to timber.log.Timber.Forest.b.
 */
object ThrowableLogger : (Throwable) -> Unit by { timber.log.Timber.Forest.e(it) }
