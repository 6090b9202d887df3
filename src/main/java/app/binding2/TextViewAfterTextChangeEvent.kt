/*
 * Pairs a text view with its editable text, which may be null.
 */
package app.binding2

import android.text.Editable
import android.widget.TextView

data class TextViewAfterTextChangeEvent(
    val view: TextView,
    val editable: Editable?,
)
