/*
 * A character span that draws its text in colorPrimary and makes it bold, while keeping the
 * paint's current typeface family.
 */
package spans

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.CharacterStyle
import androidx.core.content.ContextCompat
import com.sezamo.app.R

/**
 * Draws its text bold in the app's primary colour.
 */
class PrimaryBoldSpan(context: Context) : CharacterStyle() {
    /**
     * The colour is resolved once, from the context given at construction.
     */
    private val color = ContextCompat.getColor(context, R.color.colorPrimary)

    override fun updateDrawState(paint: TextPaint) {
        paint.color = color
        // A null typeface yields the default family in bold.
        paint.typeface = Typeface.create(paint.typeface, Typeface.BOLD)
    }
}
