package ui.icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class CloseIcons
{

    public static ImageVector cachedCloseIcon;

    /**
     * The filled "Close" icon (24 x 24, black fill): an X around (12, 12), with the centre notches
     * 1.41 from it, as the material icons build it.
     */
    public static final ImageVector getCloseIcon()
    {
        // Later calls reuse the cached icon instead of rebuilding the path.
        if (cachedCloseIcon != null) return cachedCloseIcon;

        return cachedCloseIcon = CloseKt.getClose(Icons.Filled.INSTANCE);
    }
}
