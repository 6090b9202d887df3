/*
 * Inflates the homepage products-slider row layout and gathers its seven required child views into
 * one holder, so callers reach them as typed fields instead of repeated lookups. Either inflate
 * overload ends in bind. bind looks each child up by id in a fixed order, then either builds the
 * binding or throws naming the first id it could not find. getRoot hands back the row's
 * ConstraintLayout, the view a caller attaches or returns as an item view.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.sezamo.app.R;

public final class ProductsSliderBinding implements ViewBinding {
    /**
     * The inflated root itself. bind casts the passed view to ConstraintLayout, so a layout with
     * another root type would fail there with ClassCastException.
     */
    public final ConstraintLayout rootView;
    public final AppCompatImageView background;
    public final MaterialCardView cardAdditionalInfo;
    public final ChipGroup chipAttributes;
    public final RecyclerView recycler;
    public final AppCompatTextView seeMore;
    public final AppCompatTextView textAdditionalInfo;
    public final AppCompatTextView title;

    public ProductsSliderBinding(ConstraintLayout rootView, AppCompatImageView background, MaterialCardView cardAdditionalInfo, ChipGroup chipAttributes, RecyclerView recycler, AppCompatTextView seeMore, AppCompatTextView textAdditionalInfo, AppCompatTextView title) {
        this.rootView = rootView;
        this.background = background;
        this.cardAdditionalInfo = cardAdditionalInfo;
        this.chipAttributes = chipAttributes;
        this.recycler = recycler;
        this.seeMore = seeMore;
        this.textAdditionalInfo = textAdditionalInfo;
        this.title = title;
    }

    /**
     * Inflates without a parent, so the layout params the root declares in XML are not resolved
     * against any container.
     */
    public static ProductsSliderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProductsSliderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, so the inflater returns the row root itself
        // rather than the parent. Attaching, when asked, happens by hand below, and then parent
        // must be non-null or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.list_item_homepage_products_slider, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ProductsSliderBinding bind(View view) {
        int id;
        // Each lookup stores its id in id before searching, so when a break leaves this block, id
        // names the view that was absent. For example, if recycler is missing, the exception
        // carries the resource name of R.id.recycler, and seeMore and the later views are never
        // searched.
        missingId: {
            id = R.id.background;
            AppCompatImageView background = ViewBindings.findChildViewById(view, id);
            if (background == null) {
                break missingId;
            }
            id = R.id.cardAdditionalInfo;
            MaterialCardView cardAdditionalInfo = ViewBindings.findChildViewById(view, id);
            if (cardAdditionalInfo == null) {
                break missingId;
            }
            id = R.id.chipAttributes;
            ChipGroup chipAttributes = ViewBindings.findChildViewById(view, id);
            if (chipAttributes == null) {
                break missingId;
            }
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(view, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.seeMore;
            AppCompatTextView seeMore = ViewBindings.findChildViewById(view, id);
            if (seeMore == null) {
                break missingId;
            }
            id = R.id.textAdditionalInfo;
            AppCompatTextView textAdditionalInfo = ViewBindings.findChildViewById(view, id);
            if (textAdditionalInfo == null) {
                break missingId;
            }
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeeded, so no field of the binding is null.
            return new ProductsSliderBinding((ConstraintLayout) view, background, cardAdditionalInfo, chipAttributes, recycler, seeMore, textAdditionalInfo, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
