/*
 * Holds an add-photo list item with two ConstraintLayouts and an int kind. getRoot returns
 * rootView while getAddPhotoContainer returns layout, so the two can be different views.
 */
package app.ui.binding4;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemComplaintAddPhotoBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout layout;
    /**
     * Stored as given; nothing in this class reads it.
     */
    public final int kind;

    public ListItemComplaintAddPhotoBinding(ConstraintLayout rootView, ConstraintLayout layout, int kind) {
        this.rootView = rootView;
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** The tile's tappable area, under the name the photos adapter reads it by. */
    public ConstraintLayout getAddPhotoContainer() {
        return layout;
    }
}
