/*
 * Binds the baby club price block, a ConstraintLayout with a MaterialCardView and an
 * AppCompatTextView for the value. bind requires both children before it builds the object, and
 * both inflate overloads defer to it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.sezamo.app.R;

public final class IncludeScreenProductDetailBabyClubPriceIncludeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Though named a button, this field is a MaterialCardView, so it exposes card methods and none
     * of MaterialButton's.
     */
    public final MaterialCardView babyClubButton;
    public final AppCompatTextView babyClubPriceValue;

    public IncludeScreenProductDetailBabyClubPriceIncludeBinding(ConstraintLayout rootView, MaterialCardView babyClubButton, AppCompatTextView babyClubPriceValue) {
        this.rootView = rootView;
        this.babyClubButton = babyClubButton;
        this.babyClubPriceValue = babyClubPriceValue;
    }

    public static IncludeScreenProductDetailBabyClubPriceIncludeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeScreenProductDetailBabyClubPriceIncludeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_screen_product_detail_baby_club_price_include, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The card is checked before the price text. For example, with the card present and
     * babyClubPriceValue absent, id is reassigned to babyClubPriceValue before its lookup, so the
     * message names the price view.
     */
    public static IncludeScreenProductDetailBabyClubPriceIncludeBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.babyClubButton;
            MaterialCardView babyClubButton = ViewBindings.findChildViewById(view, id);
            if (babyClubButton == null) {
                break missingId;
            }
            id = R.id.babyClubPriceValue;
            AppCompatTextView babyClubPriceValue = ViewBindings.findChildViewById(view, id);
            if (babyClubPriceValue == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if bind is handed a view that is not a
            // ConstraintLayout, for example a child of this layout instead of its root.
            return new IncludeScreenProductDetailBabyClubPriceIncludeBinding((ConstraintLayout) view, babyClubButton, babyClubPriceValue);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
