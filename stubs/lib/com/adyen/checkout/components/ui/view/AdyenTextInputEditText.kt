// Stands in for Adyen Checkout's AdyenTextInputEditText (com.adyen.checkout:components-core), which no
// version served here provides: the checkout's text field, and the listener told of its text changes.
package com.adyen.checkout.components.ui.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

open class AdyenTextInputEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextInputEditText(context, attrs) {

    /** Told the field's text after each change. */
    interface Listener {
        fun onTextChanged(editable: Editable)
    }
}
