package app.shoppinglist.product

import android.content.Context
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

/**
 * Asks for a whole number, starting from [defaultValue]; confirming hands the typed value to
 * [onValue], and an empty or unreadable entry hands on nothing.
 */
fun Context.showNumericValueDialog(title: String, defaultValue: Int, onValue: (Int) -> Unit) {
    val input = EditText(this).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        setText(defaultValue.toString())
        setSelection(text.length)
    }
    AlertDialog.Builder(this)
        .setTitle(title)
        .setView(input)
        .setPositiveButton(android.R.string.ok) { _, _ -> input.text.toString().toIntOrNull()?.let(onValue) }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
