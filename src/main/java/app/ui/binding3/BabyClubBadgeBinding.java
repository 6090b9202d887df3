/*
 * Inflates the baby club badge layout and binds its label and subtitle text views, whose parent is
 * the root ConstraintLayout. inflate finds each required child in turn and throws, naming the
 * first one it cannot find.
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

public final class BabyClubBadgeBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView label;

    public final AppCompatTextView subtitle;

    public BabyClubBadgeBinding(ConstraintLayout rootLayout, AppCompatTextView label, AppCompatTextView subtitle) {
        this.rootLayout = rootLayout;
        this.label = label;
        this.subtitle = subtitle;
    }

    /**
     * The parent is used only for layout parameters, because the third argument to inflate is
     * false, so the caller must attach the returned root itself.
     */
    public static BabyClubBadgeBinding inflate(LayoutInflater layoutInflater, ViewGroup recyclerView) {
        View inflate = layoutInflater.inflate(R.layout.component_product_baby_club_badge, recyclerView, false);
        // id always holds the view being looked up, so if a lookup fails the exception names that
        // view.
        int id = R.id.icon;
        // The icon must exist for binding to succeed, but it is not stored in a field.
        if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.icon)) != null) {
            id = R.id.label;
            AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.label);
            if (label != null) {
                // The cast assumes the layout's root element is a ConstraintLayout.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.subtitle);
                if (subtitle != null) {
                    return new BabyClubBadgeBinding(constraintLayout, label, subtitle);
                }
                // Reached only when the subtitle is missing, so the message names the subtitle and
                // not the label.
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
