package cz.ixlatia.app.ui.utils

/**
 * Empty text always fails, even when minLength is 0 or negative.
 */
internal class MinLengthPredicate(private val minLength: Int) : Function1<si.b_2, Boolean> {
    override fun invoke(event: si.b_2): Boolean {
        val textLength = event.b.toString().length
        return textLength > 0 && textLength >= minLength
    }
}
