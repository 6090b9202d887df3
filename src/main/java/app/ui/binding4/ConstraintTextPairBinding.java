/*
 * Pairs a ConstraintLayout root with a title TextView and a subtitle TextView. kind records which
 * layout the pair came from, and getRoot always returns the root.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextPairBinding implements ViewBinding {
    // Selects which of the layouts sharing this class is bound.
    public final int kind;
    public final ConstraintLayout root;
    public final TextView subtitle;
    public final TextView title;

    /**
     * subtitle comes before title in the argument list, so swapping the arguments swaps the fields
     * without any error.
     */
    public ConstraintTextPairBinding(ConstraintLayout rootView, TextView subtitle, TextView title, int kind) {
        this.kind = kind;
        this.root = rootView;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
