package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Payload and footer are untyped, so callers cast them according to kind. getRoot ignores kind
 * because the root is a ConstraintLayout for all kinds.
 */
public final class SectionCellBinding implements ViewBinding {
    // Selects which of the layouts sharing this class is bound.
    public final int kind;
    public final Object payload;
    public final ConstraintLayout root;
    public final View footer;
    public final TextView label;

    public SectionCellBinding(ConstraintLayout root, TextView label, Object titleText, View footer, int kind) {
        this.kind = kind;
        this.root = root;
        this.label = label;
        this.payload = titleText;
        this.footer = footer;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
