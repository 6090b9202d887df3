/*
 * Holds the views of one benefit row: a checked image, an image and a title, all inside the
 * ConstraintLayout that serves as the root.
 */
package premiumbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BenefitBinding implements ViewBinding {
    public final ConstraintLayout view;
    public final ImageView checked;
    public final ImageView image;
    public final TextView title;

    public BenefitBinding(ConstraintLayout view, ImageView checked, ImageView image, TextView title) {
        this.view = view;
        this.checked = checked;
        this.image = image;
        this.title = title;
    }

    /**
     * Returns the ConstraintLayout given first to the constructor, so that layout is the view to
     * attach.
     */
    @Override
    public View getRoot() {
        return view;
    }
}
