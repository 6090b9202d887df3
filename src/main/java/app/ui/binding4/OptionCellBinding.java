/*
 * Wraps a single option view whose class depends on kind, plus a second view. getRoot casts
 * primary to MaterialButton for kind 0, RecipeView for kind 1, ConstraintLayout for kind 2 and
 * MaterialRadioButton for any other kind.
 */
package app.ui.binding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import cz.ixlatia.chef.ui.widgets.recipe.RecipeView;

public final class OptionCellBinding implements ViewBinding {
    // Selects which of the layouts sharing this class is bound.
    public final int kind;
    public final View primary;
    public final View secondary;

    /**
     * rootView becomes primary, the view getRoot returns. descriptionTextView is kept only as
     * secondary.
     */
    public OptionCellBinding(View rootView, View descriptionTextView, int kind) {
        this.kind = kind;
        this.primary = rootView;
        this.secondary = descriptionTextView;
    }

    @Override
    public View getRoot() {
        switch (kind) {
            case 0:
                return (MaterialButton) primary;
            case 1:
                return (RecipeView) primary;
            case 2:
                return (ConstraintLayout) primary;
            default:
                return (MaterialRadioButton) primary;
        }
    }

}
