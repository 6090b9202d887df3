/*
 * Holds the views of one language selector row, which the caller finds and passes in, because the
 * class has no inflate or bind. It exposes rootView as the root to any code that takes a
 * ViewBinding.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemLanguageSelectorBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView imgCheck;
    public final AppCompatImageView imgFlag;
    /**
     * A field separate from rootView. getRoot returns rootView, so root is the same layout or
     * another one, depending only on what the caller passes.
     */
    public final ConstraintLayout root;
    public final TextView txtLanguage;
    /**
     * Set once by the constructor and exposed as given.
     */
    public final int kind;

    public ListItemLanguageSelectorBinding(ConstraintLayout rootView, AppCompatImageView imgCheck, AppCompatImageView imgFlag, ConstraintLayout root, TextView txtLanguage, int kind) {
        this.rootView = rootView;
        this.imgCheck = imgCheck;
        this.imgFlag = imgFlag;
        this.root = root;
        this.txtLanguage = txtLanguage;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
