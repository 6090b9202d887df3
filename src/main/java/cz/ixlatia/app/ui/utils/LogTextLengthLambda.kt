package cz.ixlatia.app.ui.utils

/**
 * Only the length is logged, never the entered text.
 */
object LogTextLengthLambda : Function1<si.b_2, Unit> {
    override fun invoke(event: si.b_2) {
        timber.log.Timber.Forest.d("length: %d", event.b.toString().length)
    }
}
