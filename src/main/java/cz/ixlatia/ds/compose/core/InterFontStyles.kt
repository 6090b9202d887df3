/*
 * Gives text styles the Inter font family at a fixed weight. One FontFamily maps four weights to
 * bundled font resources. Each helper returns a copy of the given style with that family and
 * weight, and leaves the input style unchanged.
 */
package cz.ixlatia.ds.compose.core

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle

import com.sezamo.app.R

object InterFontStyles {
    /**
     * A style asking for one of these four weights uses the matching file, so the helpers only
     * need to set the weight.
     */
    @JvmField
    val interFamily: FontFamily = FontFamily(
            listOf(
                    Font(R.font.inter_reg, FontWeight.Normal),
                    Font(R.font.inter_semi_bo, FontWeight.SemiBold),
                    Font(R.font.inter_bl, FontWeight.Black),
                    Font(R.font.inter_bo, FontWeight.Bold)
            ))

    /**
     * The four helpers differ only in the weight argument. Each copies the given style and passes
     * the same family.
     */
    @JvmStatic
    fun toRegular(x_2Var: TextStyle): TextStyle {
        return x_2Var.copy(fontWeight = FontWeight.Normal, fontFamily = interFamily)
    }

    @JvmStatic
    fun toSemiBold(x_2Var: TextStyle): TextStyle {
        return x_2Var.copy(fontWeight = FontWeight.SemiBold, fontFamily = interFamily)
    }

    @JvmStatic
    fun toBlack(x_2Var: TextStyle): TextStyle {
        return x_2Var.copy(fontWeight = FontWeight.Black, fontFamily = interFamily)
    }

    @JvmStatic
    fun toBold(x_2Var: TextStyle): TextStyle {
        return x_2Var.copy(fontWeight = FontWeight.Bold, fontFamily = interFamily)
    }
}
