/*
 * Holds a confirmation widget's title and subtitle text views and its root, whose type is only
 * View, so any layout can serve as the root.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class ConfirmationWidgetBinding implements ViewBinding {
    public final View view;
    public final TextView subtitle;
    public final TextView title;

    public ConfirmationWidgetBinding(View view, TextView subtitle, TextView title) {
        this.view = view;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
