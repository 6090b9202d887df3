/*
 * Holds the rate widget's views: a MotionLayout container and four labels running from very
 * negative to very positive. All are passed to the constructor, since nothing here inflates or
 * looks them up. The root is kept as a plain View rather than a layout type, and getRoot returns
 * it unchanged.
 */
package viewbinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

public final class WidgetRateBinding implements ViewBinding {
    public final View rootView;
    public final AppCompatTextView negativeLabel;
    public final AppCompatTextView positiveLabel;
    public final MotionLayout rateMotionContainer;
    public final AppCompatTextView veryNegativeLabel;
    public final AppCompatTextView veryPositiveLabel;

    public WidgetRateBinding(View rootView, AppCompatTextView negativeLabel, AppCompatTextView positiveLabel, MotionLayout rateMotionContainer, AppCompatTextView veryNegativeLabel, AppCompatTextView veryPositiveLabel) {
        this.rootView = rootView;
        this.negativeLabel = negativeLabel;
        this.positiveLabel = positiveLabel;
        this.rateMotionContainer = rateMotionContainer;
        this.veryNegativeLabel = veryNegativeLabel;
        this.veryPositiveLabel = veryPositiveLabel;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
