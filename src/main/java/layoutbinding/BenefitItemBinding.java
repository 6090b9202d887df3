/*
 * Binds a benefit row: a ConstraintLayout root holding an icon and a text, laid out between start
 * and end guidelines, plus an int kind; getRoot returns the root.
 */
package layoutbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class BenefitItemBinding implements ViewBinding {
    public final ConstraintLayout view;
    public final ImageView benefitIcon;
    public final TextView benefitText;
    public final Guideline guideEnd;
    public final Guideline guideStart;
    /**
     * Stored as passed; nothing in this class reads it.
     */
    public final int kind;

    /**
     * The end guideline comes before the start guideline in the parameters, so callers must pass
     * them in that order.
     */
    public BenefitItemBinding(ConstraintLayout view, ImageView benefitIcon, TextView benefitText, Guideline guideEnd, Guideline guideStart, int kind) {
        this.view = view;
        this.benefitIcon = benefitIcon;
        this.benefitText = benefitText;
        this.guideEnd = guideEnd;
        this.guideStart = guideStart;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
