/*
 * Binds a toolbar either as the whole layout (kind 0) or inside a ConstraintLayout root (other
 * kinds). getRoot casts the root to match.
 */
package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class MaterialToolbarBinding implements ViewBinding {
    // Selects which of the layouts sharing this class is bound.
    public final int kind;
    public final ViewGroup root;
    public final View toolbar;

    public MaterialToolbarBinding(int kind, View toolbar, ViewGroup root) {
        this.kind = kind;
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        switch (kind) {
            case 0:
                return (MaterialToolbar) root;
            case 1:
                return asConstraintLayout();
            default:
                return asConstraintLayout();
        }
    }

    /**
     * The toolbar is the root itself, so both fields point at one MaterialToolbar. A view of
     * another class fails the cast.
     */
    public static MaterialToolbarBinding bind(View root) {
        MaterialToolbar toolbar = (MaterialToolbar) root;
        return new MaterialToolbarBinding(0, toolbar, toolbar);
    }

    /**
     * Throws ClassCastException when the root is the toolbar itself, as it is for kind 0.
     */
    public ConstraintLayout asConstraintLayout() {
        ConstraintLayout layout = (ConstraintLayout) root;
        return layout;
    }

}
