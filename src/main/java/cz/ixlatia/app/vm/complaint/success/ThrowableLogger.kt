package cz.ixlatia.app.vm.complaint.success

/**
 * Handles errors on the item stream by passing them to px.a_2.a.b.
 */
object ThrowableLogger : (Throwable) -> Unit by { px.a_2.a.b(it) }
