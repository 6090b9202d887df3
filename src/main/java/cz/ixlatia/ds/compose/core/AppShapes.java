package cz.ixlatia.ds.compose.core;

import androidx.compose.material3.d3_2;

public final class AppShapes {

    /**
     * The corner sizes grow 4, 6, 8, 10, 16; cornerShape reuses one of them.
     */
    public static final d3_2 shapes = new d3_2(
            t.f_2.a(4),
            t.f_2.a(6),
            t.f_2.a(8),
            t.f_2.a(10),
            t.f_2.a(16)
    );

    public static final t.a_2 cornerShape = shapes.c;
}
