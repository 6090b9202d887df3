/*
 * Binds a ConstraintLayout whose only referenced children are four included layouts, and exposes
 * each as its own binding object instead of a view. bind finds each include root by ID and passes
 * it to that binding class's static bind in a fixed order: add, add-remove, similar, premium. The
 * object is built only after all four steps return, so an instance from bind holds all four.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class IncludeScreenProductDetailCartButtonsMiniIncludeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Each of these four fields is another binding, and the child widgets are reached through it,
     * not through this class.
     */
    public final IncludeProductDetailCartMiniAddBinding addLayout;
    public final IncludeProductDetailCartMiniAddRemoveBinding addRemoveLayout;
    public final IncludeProductDetailCartMiniSimilarBinding similarLayout;
    public final IncludeProductDetailCartMiniPremiumBinding premiumLayout;

    /**
     * The arguments are positional, but all four have different types, so passing them in the
     * wrong order does not compile.
     */
    public IncludeScreenProductDetailCartButtonsMiniIncludeBinding(ConstraintLayout rootView, IncludeProductDetailCartMiniAddBinding addLayout, IncludeProductDetailCartMiniAddRemoveBinding addRemoveLayout, IncludeProductDetailCartMiniSimilarBinding similarLayout, IncludeProductDetailCartMiniPremiumBinding premiumLayout) {
        this.rootView = rootView;
        this.addLayout = addLayout;
        this.addRemoveLayout = addRemoveLayout;
        this.similarLayout = similarLayout;
        this.premiumLayout = premiumLayout;
    }

    public static IncludeScreenProductDetailCartButtonsMiniIncludeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeScreenProductDetailCartButtonsMiniIncludeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_screen_product_detail_cart_buttons_mini_include, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each nested bind is called before the next ID is looked up, so any exception it raises
     * propagates at once and the later includes are not checked.
     */
    public static IncludeScreenProductDetailCartButtonsMiniIncludeBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.addLayout;
            View addLayout_ = ViewBindings.findChildViewById(view, id);
            if (addLayout_ == null) {
                break missingId;
            }
            IncludeProductDetailCartMiniAddBinding addLayout = IncludeProductDetailCartMiniAddBinding.bind(addLayout_);
            id = R.id.addRemoveLayout;
            View addRemoveLayout_ = ViewBindings.findChildViewById(view, id);
            if (addRemoveLayout_ == null) {
                break missingId;
            }
            IncludeProductDetailCartMiniAddRemoveBinding addRemoveLayout = IncludeProductDetailCartMiniAddRemoveBinding.bind(addRemoveLayout_);
            id = R.id.similarLayout;
            View similarLayout_ = ViewBindings.findChildViewById(view, id);
            if (similarLayout_ == null) {
                break missingId;
            }
            IncludeProductDetailCartMiniSimilarBinding similarLayout = IncludeProductDetailCartMiniSimilarBinding.bind(similarLayout_);
            id = R.id.premiumLayout;
            // For example, if premiumLayout is missing, the first three nested bindings have
            // already been built and are discarded, id now equals premiumLayout, and the throw
            // names it.
            View premiumLayout_ = ViewBindings.findChildViewById(view, id);
            if (premiumLayout_ == null) {
                break missingId;
            }
            IncludeProductDetailCartMiniPremiumBinding premiumLayout = IncludeProductDetailCartMiniPremiumBinding.bind(premiumLayout_);
            return new IncludeScreenProductDetailCartButtonsMiniIncludeBinding((ConstraintLayout) view, addLayout, addRemoveLayout, similarLayout, premiumLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
