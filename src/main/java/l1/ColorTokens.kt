package l1

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The design system's colour tokens: [Resolver] resolves a colour resource against a context's theme. */
object ColorTokens {
    object Resolver {
        @JvmStatic
        fun getColor(context: Context, @ColorRes res: Int): Int = ContextCompat.getColor(context, res)
    }
}
