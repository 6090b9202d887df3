/*
 * Settings for a BitmapPool. Callers set width, height and preloadRange after construction, while
 * config is fixed to the ARGB_8888 default.
 */
package pdf;

import android.graphics.Bitmap;

public final class BitmapPoolSpec {
    public static final Bitmap.Config defaultConfig = Bitmap.Config.ARGB_8888;
    public final Bitmap.Config config;
    public int height;
    public int preloadRange;
    public int width;

    public BitmapPoolSpec() {
        this.config = defaultConfig;
    }
}
