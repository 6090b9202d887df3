// Stands in for the PDF view pager library's image source (not served here; the app names it
// images.BitmapSource): the rendered page bitmap that SubsamplingScaleImageView shows.
package images;

import android.graphics.Bitmap;

public final class BitmapSource {
    private final Bitmap bitmap;

    public BitmapSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
