/*
 * Holds a confirmation result's image, title and subtitle together with their ConstraintLayout
 * root. The caller passes all of them in, since no inflate or bind step exists here.
 */
package app.ui.binding4;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class ConfirmationResultBinding implements ViewBinding {
    public final ConstraintLayout view;
    public final AppCompatImageView image;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    public ConfirmationResultBinding(ConstraintLayout view, AppCompatImageView image, MaterialTextView subtitle, MaterialTextView title) {
        this.view = view;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public View getRoot() {
        // Returns the root as a plain View; read the view field to get the ConstraintLayout type.
        return view;
    }
}
