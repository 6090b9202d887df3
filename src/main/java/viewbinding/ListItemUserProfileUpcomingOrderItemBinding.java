/*
 * Holds one upcoming order row, a ConstraintLayout root with delivery and info texts and a button,
 * built only from views passed to the constructor.
 */
package viewbinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class ListItemUserProfileUpcomingOrderItemBinding implements ViewBinding {
    public final TextView deliveryText;
    public final TextView infoText;
    public final ConstraintLayout root;
    public final MaterialButton button;

    /**
     * The root is the third parameter, after the two texts, unlike the root-first order of the
     * other constructors here.
     */
    public ListItemUserProfileUpcomingOrderItemBinding(TextView deliveryText, TextView infoText, ConstraintLayout root, MaterialButton button) {
        this.deliveryText = deliveryText;
        this.infoText = infoText;
        this.root = root;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
