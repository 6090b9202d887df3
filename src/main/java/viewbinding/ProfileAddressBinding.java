/*
 * Holds the profile address card: a MaterialCardView root, a card field and a subtitle text view,
 * all passed in by the caller, since no inflate or bind is defined here; getRoot returns rootView.
 */
package viewbinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

public final class ProfileAddressBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final MaterialCardView card;
    public final TextView subtitle;

    public ProfileAddressBinding(MaterialCardView rootView, MaterialCardView card, TextView subtitle) {
        this.rootView = rootView;
        this.card = card;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
