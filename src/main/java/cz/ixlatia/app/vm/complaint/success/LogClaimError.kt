package cz.ixlatia.app.vm.complaint.success

/**
 * Passes the throwable to px.a_2.a.d; no state is changed.
 */
object LogClaimError : (Throwable) -> Unit by { px.a_2.a.d(it) }
