package cz.ixlatia.app.ui.utils

/**
 * Only the length is logged, never the entered text.
 */
object LogTextLengthLambda : Function1<si.b_2, Unit> {
    override fun invoke(event: si.b_2) {
        px.a_2.a.a("length: %d", event.b.toString().length)
    }
}
