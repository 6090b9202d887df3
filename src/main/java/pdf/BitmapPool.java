/*
 * A fixed number of reusable bitmap slots that share one size and config; callers fill the slots
 * as needed.
 */
package pdf;

import android.graphics.Bitmap;

public final class BitmapPool {
    public final Bitmap[] bitmaps;
    public final Bitmap.Config config;
    public final int width;
    public final int height;

    public BitmapPool(BitmapPoolSpec bitmapPoolSpec) {
        // The pool holds preloadRange pages on each side plus the current page, so preloadRange 1
        // gives 3 slots, all starting null.
        this.size = (bitmapPoolSpec.preloadRange * 2) + 1;
        this.width = bitmapPoolSpec.width;
        this.height = bitmapPoolSpec.height;
        this.config = bitmapPoolSpec.config;
        this.bitmaps = new Bitmap[this.size];
    }

    public final int size;
}
