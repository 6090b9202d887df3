/*
 * Holds an empty state's ConstraintLayout, an adjustFilters button, an image, a text and an int
 * kind, all stored exactly as the constructor receives them. getRoot returns rootLayout typed as
 * View.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class EmptyStateBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialButton adjustFilters;
    public final ImageView image;
    public final TextView text;
    /**
     * Stored as given; nothing in this class reads or checks it.
     */
    public final int kind;

    public EmptyStateBinding(ConstraintLayout rootLayout, MaterialButton adjustFilters, ImageView image, TextView text, int kind) {
        this.rootLayout = rootLayout;
        this.adjustFilters = adjustFilters;
        this.image = image;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
