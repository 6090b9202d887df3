package ui.icons;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.f_2;
import androidx.compose.ui.graphics.vector.n_2;
import androidx.compose.ui.graphics.w_2;

public final class CloseIcons
{

    public static ImageVector cachedCloseIcon;

    public static final ImageVector getCloseIcon()
    {
        // Later calls reuse the cached icon instead of rebuilding the path.
        if (cachedCloseIcon != null) return cachedCloseIcon;

        ImageVector.a_2 builder = new ImageVector.a_2("Filled.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
        int defaultValue = n_2.a;
        SolidColor fill = new SolidColor(w_2.b);
        PathBuilder path = new PathBuilder();
        // The points outline an X around (12, 12), with the centre notches 1.41 from it, for
        // example (12, 10.59).
        path.a(new f_2.f_3(19.0F, 6.41F));
        path.b(17.59F, 5.0F);
        path.b(12.0F, 10.59F);
        path.b(6.41F, 5.0F);
        path.b(5.0F, 6.41F);
        path.b(10.59F, 12.0F);
        path.b(5.0F, 17.59F);
        path.b(6.41F, 19.0F);
        path.b(12.0F, 13.41F);
        path.b(17.59F, 19.0F);
        path.b(19.0F, 17.59F);
        path.b(13.41F, 12.0F);
        path.a(f_2.b_2.c);
        ImageVector.a_2.c(builder, path.a, fill);

        return cachedCloseIcon = builder.d();
    }
}
