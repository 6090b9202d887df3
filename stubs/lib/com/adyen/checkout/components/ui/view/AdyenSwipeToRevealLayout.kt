// Stands in for Adyen Checkout's AdyenSwipeToRevealLayout (com.adyen.checkout:components-core), which no
// version served here provides: the stored payment method row that holds its content and the
// action behind it. The app only uses it as a layout root, so it is a plain FrameLayout here.
package com.adyen.checkout.components.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class AdyenSwipeToRevealLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
