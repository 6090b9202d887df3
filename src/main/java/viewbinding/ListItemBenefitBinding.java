/*
 * Holds a benefit list row's root, its text and its image as passed to the constructor. There is
 * no inflate or bind, so the creator finds the views itself, and getRoot returns the view field.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class ListItemBenefitBinding implements ViewBinding {
    public final ConstraintLayout view;
    public final MaterialTextView content;
    public final ImageView image;

    public ListItemBenefitBinding(ConstraintLayout view, MaterialTextView content, ImageView image) {
        this.view = view;
        this.content = content;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
