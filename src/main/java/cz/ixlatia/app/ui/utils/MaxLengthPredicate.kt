package cz.ixlatia.app.ui.utils

/**
 * Accepts text from 1 to 230 characters inclusive. Empty text fails.
 */
internal class MaxLengthPredicate : Function1<si.b_2, Boolean> {

    val maxLength: Int = 230

    override fun invoke(event: si.b_2): Boolean {
        val textLength = event.b.toString().length
        return textLength > 0 && textLength <= maxLength
    }
}
