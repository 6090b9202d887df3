package cz.ixlatia.ds.compose.core;

import androidx.compose.material3.Shapes;

public final class AppShapes {

    /**
     * The corner sizes grow 4, 6, 8, 10, 16; cornerShape reuses one of them.
     */
    public static final Shapes shapes = new Shapes(
            t.f_2.a(4),
            t.f_2.a(6),
            t.f_2.a(8),
            t.f_2.a(10),
            t.f_2.a(16)
    );

    public static final t.a_2 cornerShape = shapes.c;
}
