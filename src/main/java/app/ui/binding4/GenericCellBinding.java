/*
 * Binds small cells from several layouts, with kind choosing the root's class in getRoot: kind 1
 * is a LinearLayout and every other kind a ConstraintLayout.
 */
package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class GenericCellBinding implements ViewBinding {
    // Selects which of the layouts sharing this class is bound.
    public final int kind;
    public final ViewGroup root;
    public final Object payload;
    public final TextView title;

    /**
     * categoryTitle is stored as the untyped payload and categorySubtitle as title. The field
     * names, not the parameter names, say where each view ends up.
     */
    public GenericCellBinding(ViewGroup rootView, Object categoryTitle, TextView categorySubtitle, int kind) {
        this.kind = kind;
        this.root = rootView;
        this.payload = categoryTitle;
        this.title = categorySubtitle;
    }

    public ConstraintLayout asConstraintLayout() {
        ConstraintLayout layout = (ConstraintLayout) root;
        return layout;
    }

    @Override
    public View getRoot() {
        switch (kind) {
            case 0:
                return asConstraintLayout();
            case 1:
                return (LinearLayout) root;
            case 2:
                return asConstraintLayout();
            default:
                return asConstraintLayout();
        }
    }

}
