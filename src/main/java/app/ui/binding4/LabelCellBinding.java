/*
 * Holds a ConstraintLayout root and one label TextView for a simple cell. kind is stored, but
 * getRoot returns the root for every kind without casting.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LabelCellBinding implements ViewBinding {
    // Selects which of the layouts sharing this class is bound.
    public final int kind;
    public final ConstraintLayout root;
    public final TextView label;

    public LabelCellBinding(ConstraintLayout root, TextView label, int kind) {
        this.kind = kind;
        this.root = root;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
