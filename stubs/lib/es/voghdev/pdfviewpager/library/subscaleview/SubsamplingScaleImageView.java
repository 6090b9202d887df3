// Stands in for the PDF view pager library's SubsamplingScaleImageView (not served here): an
// image view that shows the page bitmap it is given; it does not tile or zoom.
package es.voghdev.pdfviewpager.library.subscaleview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;
import images.BitmapSource;

public class SubsamplingScaleImageView extends AppCompatImageView {

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(BitmapSource source) {
        setImageBitmap(source.getBitmap());
    }
}
