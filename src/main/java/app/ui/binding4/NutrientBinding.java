/*
 * Inflates a nutrient card and binds its icon and four texts (title, subtitle, value and subValue)
 * to fields by id. Unlike most rows in this package, the root is a MaterialCardView, and getRoot
 * returns it with that type. Both inflate overloads go through bind, which fails on the first
 * absent id.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.sezamo.app.R;

public final class NutrientBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final TextView subValue;
    public final ImageView icon;
    public final TextView value;
    public final TextView subtitle;
    public final TextView title;

    public NutrientBinding(MaterialCardView rootView, TextView subValue, ImageView icon, TextView value, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.subValue = subValue;
        this.icon = icon;
        this.value = value;
        this.subtitle = subtitle;
        this.title = title;
    }

    public static NutrientBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NutrientBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The card is added to it afterwards when
        // attachToParent is true, which needs a non-null parent.
        View view = inflater.inflate(R.layout.nutrient, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static NutrientBinding bind(View view) {
        int id;
        // The checks run in the order subValue, icon, value, subtitle, title. The first absent id
        // is the one reported, and later ids are not tried.
        missingId: {
            id = R.id.subValue;
            TextView subValue = ViewBindings.findChildViewById(view, id);
            if (subValue == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(view, id);
            if (value == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(view, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a MaterialCardView. Any other root throws
            // ClassCastException.
            return new NutrientBinding((MaterialCardView) view, subValue, icon, value, subtitle, title);
        }
        // Example: with subValue and icon present but value absent, the message ends in :id/value.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
