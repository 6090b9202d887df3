/*
 * Accepts the edited text only when it has 1 to 230 characters inclusive, so both empty text and
 * 231 characters are rejected.
 */
package cz.ixlatia.app.ui.utils

internal class MaxLengthPredicate : Function1<app.binding2.TextViewAfterTextChangeEvent, Boolean> {

    val maxLength: Int = 230

    override fun invoke(event: app.binding2.TextViewAfterTextChangeEvent): Boolean {
        val textLength = event.editable.toString().length
        return textLength > 0 && textLength <= maxLength
    }
}
