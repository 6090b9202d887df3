/*
 * Inflates the homepage order rating card and binds its five children by id, failing with the
 * first missing child's resource name. Both inflate overloads end in bind.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;
import cz.ixlatia.app.ui.components.rate.RateView;

/** The homepage order-rating card: close button, text, stars, complaint button and bottom space. */
public final class OrderRateBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView orderRateClose;
    public final TextView txtOrderRateSubHeader;
    public final RateView orderRateView;
    public final MaterialButton btnOrderRateComplaint;
    public final View viewBottomSpace;

    public OrderRateBinding(ConstraintLayout rootView, ImageView orderRateClose, TextView txtOrderRateSubHeader, RateView orderRateView, MaterialButton btnOrderRateComplaint, View viewBottomSpace) {
        this.rootView = rootView;
        this.orderRateClose = orderRateClose;
        this.txtOrderRateSubHeader = txtOrderRateSubHeader;
        this.orderRateView = orderRateView;
        this.btnOrderRateComplaint = btnOrderRateComplaint;
        this.viewBottomSpace = viewBottomSpace;
    }

    /**
     * The one-argument form passes no parent, so layout attributes on the card's root are not
     * turned into layout params until it is added to a container.
     */
    public static OrderRateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is never passed to the inflater. The root is inflated against parent for
     * layout params, then added by addView only when requested, which a null parent cannot do.
     */
    public static OrderRateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_homepage_order_rate, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static OrderRateBinding bind(View view) {
        int id;
        // Lookups go close button, subheader, rate view, complaint button, bottom space. If, say,
        // the complaint button is absent, the break happens with id set to btnOrderRateComplaint
        // and viewBottomSpace is never searched.
        missingId: {
            id = R.id.orderRateClose;
            ImageView orderRateClose = ViewBindings.findChildViewById(view, id);
            if (orderRateClose == null) {
                break missingId;
            }
            id = R.id.txtOrderRateSubHeader;
            TextView txtOrderRateSubHeader = ViewBindings.findChildViewById(view, id);
            if (txtOrderRateSubHeader == null) {
                break missingId;
            }
            id = R.id.orderRateView;
            RateView orderRateView = ViewBindings.findChildViewById(view, id);
            if (orderRateView == null) {
                break missingId;
            }
            id = R.id.btnOrderRateComplaint;
            MaterialButton btnOrderRateComplaint = ViewBindings.findChildViewById(view, id);
            if (btnOrderRateComplaint == null) {
                break missingId;
            }
            // viewBottomSpace is fetched as a plain View, so any view type with that id satisfies
            // it.
            id = R.id.viewBottomSpace;
            View viewBottomSpace = ViewBindings.findChildViewById(view, id);
            if (viewBottomSpace == null) {
                break missingId;
            }
            // This is reached only with all five children found. The root cast to ConstraintLayout
            // throws ClassCastException for another root type.
            return new OrderRateBinding((ConstraintLayout) view, orderRateClose, txtOrderRateSubHeader, orderRateView, btnOrderRateComplaint, viewBottomSpace);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
