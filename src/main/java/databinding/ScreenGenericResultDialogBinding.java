/*
 * Holds the root layout, an ok button and a result view for a generic result dialog; the
 * constructor is the only way to fill it.
 */
package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import cz.ixlatia.app.ui.common.ConfirmationResultView;

public final class ScreenGenericResultDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton ok;
    public final ConfirmationResultView resultView;

    /**
     * Stores each view as passed, with no checks; getRoot returns root.
     */
    public ScreenGenericResultDialogBinding(ConstraintLayout root, MaterialButton ok, ConfirmationResultView resultView) {
        this.root = root;
        this.ok = ok;
        this.resultView = resultView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
