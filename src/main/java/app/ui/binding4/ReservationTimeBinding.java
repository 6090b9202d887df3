/*
 * Holds a reservation time screen's close button and confirmation box, with base as the root that
 * getRoot returns. The caller passes all of them to the constructor.
 */
package app.ui.binding4;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import cz.ixlatia.app.ui.components.confirmation.ConfirmationBoxView;

public final class ReservationTimeBinding implements ViewBinding {
    public final ConstraintLayout base;
    public final MaterialButton close;
    public final ConfirmationBoxView confirmationBox;
    /**
     * Stored as given and exposed read-only. This class gives it no meaning.
     */
    public final int kind;

    public ReservationTimeBinding(ConstraintLayout base, MaterialButton close, ConfirmationBoxView confirmationBox, int kind) {
        this.base = base;
        this.close = close;
        this.confirmationBox = confirmationBox;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return base;
    }
}
