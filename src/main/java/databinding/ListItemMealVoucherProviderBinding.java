/*
 * Binds a meal voucher provider item: a card and the provider icon under a ConstraintLayout root.
 * Inflating or binding an existing view both reach bind, which looks up the card, then the icon,
 * and throws naming the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.sezamo.app.R;

public final class ListItemMealVoucherProviderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialCardView providerCard;
    public final ImageView providerIcon;

    public ListItemMealVoucherProviderBinding(ConstraintLayout rootView, MaterialCardView providerCard, ImageView providerIcon) {
        this.rootView = rootView;
        this.providerCard = providerCard;
        this.providerIcon = providerIcon;
    }

    public static ListItemMealVoucherProviderBinding inflate(LayoutInflater inflater) {
        // Neither parent nor attaching; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    public static ListItemMealVoucherProviderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns this item's root for bind; addView below
        // attaches it only when asked, and then parent must be non-null.
        View view = inflater.inflate(R.layout.list_item_meal_voucher_provider, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemMealVoucherProviderBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.providerCard;
            // The card is a child of the root and is found by id; a missing card stops before the
            // icon is searched.
            MaterialCardView providerCard = ViewBindings.findChildViewById(view, id);
            if (providerCard == null) {
                break missingId;
            }
            id = R.id.providerIcon;
            ImageView providerIcon = ViewBindings.findChildViewById(view, id);
            if (providerIcon == null) {
                break missingId;
            }
            return new ListItemMealVoucherProviderBinding((ConstraintLayout) view, providerCard, providerIcon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
