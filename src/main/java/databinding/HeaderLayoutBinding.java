/*
 * Bundles the views of a header block, a confirmation box and two text views under a
 * ConstraintLayout root, together with an int supplied by the caller. The constructor sets every
 * value once, and none of them can change afterwards.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import cz.ixlatia.app.ui.components.confirmation.ConfirmationBoxView;

public final class HeaderLayoutBinding implements ViewBinding {
    public final ConstraintLayout view;
    public final ConfirmationBoxView confirmationBox;
    public final AppCompatTextView textHeader;
    public final AppCompatTextView textHeaderDescription;
    public final int kind;

    public HeaderLayoutBinding(ConstraintLayout view, ConfirmationBoxView confirmationBox, AppCompatTextView textHeader, AppCompatTextView textHeaderDescription, int kind) {
        this.view = view;
        this.confirmationBox = confirmationBox;
        this.textHeader = textHeader;
        this.textHeaderDescription = textHeaderDescription;
        this.kind = kind;
    }

    /**
     * Gives back the ConstraintLayout passed first as the root for the ViewBinding contract.
     */
    @Override
    public View getRoot() {
        return view;
    }
}
