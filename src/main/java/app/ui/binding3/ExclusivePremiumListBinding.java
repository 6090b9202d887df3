/*
 * Inflates the exclusive premium list layout and binds its label and subtitle text views, whose
 * parent is the root ConstraintLayout. inflate checks the icon, label and subtitle in that order
 * and throws at the first one that is missing.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sezamo.app.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ExclusivePremiumListBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView label;

    public final AppCompatTextView subtitle;

    public ExclusivePremiumListBinding(ConstraintLayout rootLayout, AppCompatTextView label, AppCompatTextView subtitle) {
        this.rootLayout = rootLayout;
        this.label = label;
        this.subtitle = subtitle;
    }

    /**
     * Not attached to the parent (false), so the caller adds the root view; the parent only
     * supplies layout parameters.
     */
    public static ExclusivePremiumListBinding inflate(LayoutInflater layoutInflater, ViewGroup recyclerView) {
        View inflate = layoutInflater.inflate(R.layout.component_product_exclusive_premium_list, recyclerView, false);
        // id is advanced before each lookup: if the icon is found but the label is missing, the
        // exception names R.id.label.
        int id = R.id.icon;
        // The icon only has to be present; no field keeps a reference to it.
        if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.icon)) != null) {
            id = R.id.label;
            AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.label);
            if (label != null) {
                // The layout's root element must be a ConstraintLayout, or this cast fails.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.subtitle);
                if (subtitle != null) {
                    return new ExclusivePremiumListBinding(constraintLayout, label, subtitle);
                }
                // Reached only when the icon and label exist but the subtitle does not.
                id = R.id.subtitle;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
