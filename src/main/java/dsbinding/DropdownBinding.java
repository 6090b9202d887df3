/*
 * Holds the views of a dropdown layout: a root view, a chevron image and a first text line, with
 * getRoot returning the root.
 */
package dsbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class DropdownBinding implements ViewBinding {
    public final View rootView;
    public final ImageView chevron;
    public final TextView firstLine;

    /**
     * Each view is stored as it is passed, with no checks.
     */
    public DropdownBinding(View rootView, ImageView chevron, TextView firstLine) {
        this.rootView = rootView;
        this.chevron = chevron;
        this.firstLine = firstLine;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
