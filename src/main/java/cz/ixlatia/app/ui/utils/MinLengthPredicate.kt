/*
 * Accepts non-empty text that is at least minLength characters long, so a minLength of 0 or 1
 * accepts any non-empty text.
 */
package cz.ixlatia.app.ui.utils

internal class MinLengthPredicate(private val minLength: Int) : Function1<app.binding2.TextViewAfterTextChangeEvent, Boolean> {
    override fun invoke(event: app.binding2.TextViewAfterTextChangeEvent): Boolean {
        val textLength = event.editable.toString().length
        return textLength > 0 && textLength >= minLength
    }
}
