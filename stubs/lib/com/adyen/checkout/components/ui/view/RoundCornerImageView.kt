// Stands in for Adyen Checkout's RoundCornerImageView (com.adyen.checkout:components-core), which no
// version served here provides: the payment method's logo. The app only holds it, so it is a
// plain image view here.
package com.adyen.checkout.components.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class RoundCornerImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
