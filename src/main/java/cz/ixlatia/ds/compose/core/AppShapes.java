/*
 * Defines one Shapes set of rounded corners whose sizes rise from 4 to 16 across its five slots,
 * and exposes its medium slot as cornerShape.
 */
package cz.ixlatia.ds.compose.core;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Shapes;

public final class AppShapes {

    public static final Shapes shapes = new Shapes(
            RoundedCornerShapeKt.RoundedCornerShape(4),
            RoundedCornerShapeKt.RoundedCornerShape(6),
            RoundedCornerShapeKt.RoundedCornerShape(8),
            RoundedCornerShapeKt.RoundedCornerShape(10),
            RoundedCornerShapeKt.RoundedCornerShape(16)
    );

    /**
     * Reads shapes, so it must stay declared after that field. The medium slot is the third
     * constructor argument, size 8.
     */
    public static final CornerBasedShape cornerShape = shapes.getMedium();
}
