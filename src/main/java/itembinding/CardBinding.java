/*
 * Binds a card row: a ConstraintLayout root with two Material text views, one for the card number
 * and one for its validity date; getRoot returns the root.
 */
package itembinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class CardBinding implements ViewBinding {
    public final ConstraintLayout view;
    public final MaterialTextView cardNumber;
    public final MaterialTextView validTo;

    /**
     * Views are stored in parameter order: root, number, then date.
     */
    public CardBinding(ConstraintLayout view, MaterialTextView cardNumber, MaterialTextView validTo) {
        this.view = view;
        this.cardNumber = cardNumber;
        this.validTo = validTo;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
