package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class NutrientBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView subValue;
    public final ImageView icon;
    public final TextView value;
    public final TextView subtitle;
    public final TextView title;
    public final TextView nutrientTitle;
    public final TextView nutrientValueCal;
    public final TextView nutrientValueKj;
    public final View cardRoot;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView valueView;

    public NutrientBinding(ConstraintLayout rootView, TextView subValue, ImageView icon, TextView value, TextView subtitle, TextView title, TextView nutrientTitle, TextView nutrientValueCal, TextView nutrientValueKj, View cardRoot, TextView titleView, ImageView iconView, TextView valueView) {
        this.rootView = rootView;
        this.subValue = subValue;
        this.icon = icon;
        this.value = value;
        this.subtitle = subtitle;
        this.title = title;
        this.nutrientTitle = nutrientTitle;
        this.nutrientValueCal = nutrientValueCal;
        this.nutrientValueKj = nutrientValueKj;
        this.cardRoot = cardRoot;
        this.titleView = titleView;
        this.iconView = iconView;
        this.valueView = valueView;
    }

    public static NutrientBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NutrientBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.nutrient, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static NutrientBinding bind(View view) {
        int id;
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
            id = R.id.nutrientTitle;
            TextView nutrientTitle = ViewBindings.findChildViewById(view, id);
            if (nutrientTitle == null) {
                break missingId;
            }
            id = R.id.nutrientValueCal;
            TextView nutrientValueCal = ViewBindings.findChildViewById(view, id);
            if (nutrientValueCal == null) {
                break missingId;
            }
            id = R.id.nutrientValueKj;
            TextView nutrientValueKj = ViewBindings.findChildViewById(view, id);
            if (nutrientValueKj == null) {
                break missingId;
            }
            id = R.id.cardRoot;
            View cardRoot = ViewBindings.findChildViewById(view, id);
            if (cardRoot == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(view, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.valueView;
            TextView valueView = ViewBindings.findChildViewById(view, id);
            if (valueView == null) {
                break missingId;
            }
            return new NutrientBinding((ConstraintLayout) view, subValue, icon, value, subtitle, title, nutrientTitle, nutrientValueCal, nutrientValueKj, cardRoot, titleView, iconView, valueView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
