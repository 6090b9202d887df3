package formatting

import android.content.Context
import android.text.style.TextAppearanceSpan
import com.sezamo.app.R
import cz.ixlatia.common.StringSpanWrapper

/**
 * The minutes left of a slot reservation ("12 minutes"), in the countdown's emphasised style.
 */
fun remainingTimeSpan(context: Context, minutes: Int): StringSpanWrapper =
    StringSpanWrapper(
        context.resources.getQuantityString(R.plurals.slot_reservation_duration, minutes, minutes),
        TextAppearanceSpan(context, R.style.App_Custom_TextAppearance_Body_S_Semibold_PrimaryColor),
    )
