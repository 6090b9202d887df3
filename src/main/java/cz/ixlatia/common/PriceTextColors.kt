package cz.ixlatia.common

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.sezamo.app.R

/**
 * The text colours of a slot's price button; they follow the button's states as its icon tint
 * does (`slot_price_icon_tint_normal`: selected, disabled, normal).
 */
fun priceTextColors(context: Context): ColorStateList =
    ContextCompat.getColorStateList(context, R.color.slot_price_icon_tint_normal)!!
