/*
 * Holds an address row's views: the root, a button, a card, a delete image, an icon and a text. It
 * only stores what its constructor is given. Finding the views and choosing which ones show is
 * left to its callers.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class AddressButtonItemBinding implements ViewBinding {
    public final ConstraintLayout view;
    public final MaterialButton button;
    public final MaterialCardView card;
    public final ImageView delete;
    public final ImageView icon;
    public final TextView text;

    public AddressButtonItemBinding(ConstraintLayout view, MaterialButton button, MaterialCardView card, ImageView delete, ImageView icon, TextView text) {
        this.view = view;
        this.button = button;
        this.card = card;
        this.delete = delete;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public View getRoot() {
        // The root field is named view and is returned as a plain View.
        return view;
    }
}
