/*
 * Contract for displaying the image at a URI inside a given ImageView.
 */
package app.image2;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageLoader {

    void load(Context context, ImageView imageView, Uri uri);

}
