/*
 * Holds a progress list item's title, subtitle and icon, with the ConstraintLayout field layout as
 * the root. The constructor sets all of them from views the caller found.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressListBinding implements ViewBinding {
    public final ConstraintLayout layout;
    public final TextView subtitle;
    /**
     * Typed as AppCompatTextView while subtitle is a plain TextView, so AppCompat methods are
     * reachable only on title.
     */
    public final AppCompatTextView title;
    public final AppCompatImageView icon;

    public ProgressListBinding(ConstraintLayout layout, TextView subtitle, AppCompatTextView title, AppCompatImageView icon) {
        this.layout = layout;
        this.subtitle = subtitle;
        this.title = title;
        this.icon = icon;
    }

    @Override
    public View getRoot() {
        return layout;
    }
}
