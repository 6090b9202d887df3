/*
 * Builds interFamily from four Inter font resources, each paired with its own z_2 constant. Each
 * of the four to* methods calls x_2.a with the given value, one of those z_2 constants,
 * interFamily and the same trailing int. The calls differ only in the z_2 constant, so each method
 * matches one font entry: toRegular uses z_2.i like inter_reg, and toBold uses z_2.l like
 * inter_bo.
 */
package cz.ixlatia.ds.compose.core;

import androidx.compose.foundation.layout.t1_2;
import androidx.compose.ui.text.font.q_2;
import androidx.compose.ui.text.font.z_2;
import androidx.compose.ui.text.x_2;

import com.sezamo.app.R;

import kotlin.collections.m_2;

public final class InterFontStyles {
    public static final q_2 interFamily = new q_2(
            m_2.P0(new androidx.compose.ui.text.font.j_2[]{
                    t1_2.e(R.font.inter_reg, z_2.i),
                    t1_2.e(R.font.inter_semi_bo, z_2.k),
                    t1_2.e(R.font.inter_bl, z_2.m),
                    t1_2.e(R.font.inter_bo, z_2.l)
            }));

    public static final x_2 toRegular(x_2 x_2Var) {
        return x_2.a(x_2Var, 0L, z_2.i, interFamily, 0L, null, 0L, null, 4194267);
    }

    public static final x_2 toSemiBold(x_2 x_2Var) {
        return x_2.a(x_2Var, 0L, z_2.k, interFamily, 0L, null, 0L, null, 4194267);
    }

    public static final x_2 toBlack(x_2 x_2Var) {
        return x_2.a(x_2Var, 0L, z_2.m, interFamily, 0L, null, 0L, null, 4194267);
    }

    public static final x_2 toBold(x_2 x_2Var) {
        return x_2.a(x_2Var, 0L, z_2.l, interFamily, 0L, null, 0L, null, 4194267);
    }
}
