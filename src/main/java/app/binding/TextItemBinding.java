/*
 * Keeps a constraint-layout root and the text view it contains, with getRoot returning the root so
 * the whole item can be displayed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView textView;

    public TextItemBinding( ConstraintLayout root,  TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
