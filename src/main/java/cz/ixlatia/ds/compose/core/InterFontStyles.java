package cz.ixlatia.ds.compose.core;

import androidx.compose.foundation.layout.t1_2;
import androidx.compose.ui.text.font.q_2;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.TextStyle;

import com.sezamo.app.R;

import kotlin.collections.ArraysKt;

public final class InterFontStyles {
    /**
     * Each font resource is mapped to one weight. A weight used by the helpers below needs an
     * entry here.
     */
    public static final q_2 interFamily = new q_2(
            ArraysKt.asList(new androidx.compose.ui.text.font.Font[]{
                    t1_2.e(R.font.inter_reg, FontWeight.i),
                    t1_2.e(R.font.inter_semi_bo, FontWeight.k),
                    t1_2.e(R.font.inter_bl, FontWeight.m),
                    t1_2.e(R.font.inter_bo, FontWeight.l)
            }));

    /**
     * The four helpers differ only in the weight argument. Each copies the given style and passes
     * the same family and trailing integer.
     */
    public static final TextStyle toRegular(TextStyle x_2Var) {
        return TextStyle.a(x_2Var, 0L, FontWeight.i, interFamily, 0L, null, 0L, null, 4194267);
    }

    public static final TextStyle toSemiBold(TextStyle x_2Var) {
        return TextStyle.a(x_2Var, 0L, FontWeight.k, interFamily, 0L, null, 0L, null, 4194267);
    }

    public static final TextStyle toBlack(TextStyle x_2Var) {
        return TextStyle.a(x_2Var, 0L, FontWeight.m, interFamily, 0L, null, 0L, null, 4194267);
    }

    public static final TextStyle toBold(TextStyle x_2Var) {
        return TextStyle.a(x_2Var, 0L, FontWeight.l, interFamily, 0L, null, 0L, null, 4194267);
    }
}
