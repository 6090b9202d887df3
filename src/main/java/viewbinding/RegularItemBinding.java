/*
 * Groups the views of a regular item row: its image, name and quantity, a counter between minus
 * and plus buttons, an init button and a claimed badge. All of them are supplied to the
 * constructor, since no inflate or bind exists here. getRoot returns the view field, the row's
 * ConstraintLayout.
 */
package viewbinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class RegularItemBinding implements ViewBinding {
    public final ConstraintLayout view;
    public final MaterialButton initButton;
    public final MaterialButton minusButton;
    public final MaterialButton plusButton;
    public final AppCompatTextView claimedBadge;
    public final AppCompatTextView counter;
    public final AppCompatImageView image;
    public final AppCompatTextView name;
    public final AppCompatTextView quantity;
    /**
     * A ConstraintLayout separate from the root field. The constructor takes it as its own
     * argument, and nothing here ties it to view.
     */
    public final ConstraintLayout controlsContainer;

    public RegularItemBinding(ConstraintLayout view, MaterialButton initButton, MaterialButton minusButton, MaterialButton plusButton, AppCompatTextView claimedBadge, AppCompatTextView counter, AppCompatImageView image, AppCompatTextView name, AppCompatTextView quantity, ConstraintLayout controlsContainer) {
        this.view = view;
        this.initButton = initButton;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.claimedBadge = claimedBadge;
        this.counter = counter;
        this.image = image;
        this.name = name;
        this.quantity = quantity;
        this.controlsContainer = controlsContainer;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
