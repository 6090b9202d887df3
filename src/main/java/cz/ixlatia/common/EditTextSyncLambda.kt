/*
 * Writes the encoded value into the EditText only when it differs from the current text. It then
 * moves the cursor to the end and notifies the receiver.
 */
package cz.ixlatia.common

import android.widget.EditText

internal class EditTextSyncLambda(
    private val encoder: (Any?) -> CharSequence?,
    private val editText: EditText,
    private val receiver: ((EditText) -> Unit)?
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        encoder.invoke(p1)?.takeIf { it != editText.text.toString() }?.let {
            editText.setText(it)
            editText.setSelection(it.length)
            receiver?.invoke(editText)
        }
    }
}
