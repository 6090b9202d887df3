/*
 * Binds the shopping_list_item layout, a ConstraintLayout root with a card, a title, a description
 * row of icon and text, three product ImageViews inside imagesWrapper, a
 * txtRemainingNumberOfProducts text and an imgEmpty image. inflate creates the tree and bind
 * resolves eleven children by id in declaration order; the first one absent aborts binding with a
 * NullPointerException naming it. The binding sets no content; it only exposes the views as final
 * fields.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.sezamo.app.R;

public final class ShoppingListItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * card and the ten fields after it are children found by id under rootView, never the root
     * itself.
     */
    public final MaterialCardView card;
    public final TextView txtTitle;
    public final LinearLayout descriptionWrapper;
    public final ImageView descriptionIcon;
    public final TextView descriptionText;
    /**
     * imagesWrapper and the three image fields are looked up separately, so each needs its own id
     * in the layout; nesting inside imagesWrapper still works because the search descends through
     * the children.
     */
    public final LinearLayout imagesWrapper;
    public final ImageView imgProductFirst;
    public final ImageView imgProductSecond;
    public final ImageView imgProductThird;
    public final TextView txtRemainingNumberOfProducts;
    public final ImageView imgEmpty;

    public ShoppingListItemBinding(ConstraintLayout rootView, MaterialCardView card, TextView txtTitle, LinearLayout descriptionWrapper, ImageView descriptionIcon, TextView descriptionText, LinearLayout imagesWrapper, ImageView imgProductFirst, ImageView imgProductSecond, ImageView imgProductThird, TextView txtRemainingNumberOfProducts, ImageView imgEmpty) {
        this.rootView = rootView;
        this.card = card;
        this.txtTitle = txtTitle;
        this.descriptionWrapper = descriptionWrapper;
        this.descriptionIcon = descriptionIcon;
        this.descriptionText = descriptionText;
        this.imagesWrapper = imagesWrapper;
        this.imgProductFirst = imgProductFirst;
        this.imgProductSecond = imgProductSecond;
        this.imgProductThird = imgProductThird;
        this.txtRemainingNumberOfProducts = txtRemainingNumberOfProducts;
        this.imgEmpty = imgEmpty;
    }

    public static ShoppingListItemBinding inflate(LayoutInflater inflater) {
        // With a null parent, no layout params are built from a container and the root stays
        // unattached.
        return inflate(inflater, null, false);
    }

    public static ShoppingListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the item root; adding it to parent happens
        // afterwards only on request.
        View view = inflater.inflate(R.layout.shopping_list_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ShoppingListItemBinding bind(View view) {
        int id;
        // The labeled block lets every failed lookup share one throw; id is assigned before each
        // search so the exception reports the first missing child, e.g. descriptionIcon when card,
        // txtTitle and descriptionWrapper exist but it does not.
        missingId: {
            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(view, id);
            if (card == null) {
                break missingId;
            }
            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(view, id);
            if (txtTitle == null) {
                break missingId;
            }
            id = R.id.descriptionWrapper;
            LinearLayout descriptionWrapper = ViewBindings.findChildViewById(view, id);
            if (descriptionWrapper == null) {
                break missingId;
            }
            id = R.id.descriptionIcon;
            ImageView descriptionIcon = ViewBindings.findChildViewById(view, id);
            if (descriptionIcon == null) {
                break missingId;
            }
            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(view, id);
            if (descriptionText == null) {
                break missingId;
            }
            id = R.id.imagesWrapper;
            LinearLayout imagesWrapper = ViewBindings.findChildViewById(view, id);
            if (imagesWrapper == null) {
                break missingId;
            }
            id = R.id.imgProductFirst;
            // findChildViewById infers ImageView from the assignment; a different view class under
            // this id throws ClassCastException rather than breaking out.
            ImageView imgProductFirst = ViewBindings.findChildViewById(view, id);
            if (imgProductFirst == null) {
                break missingId;
            }
            id = R.id.imgProductSecond;
            ImageView imgProductSecond = ViewBindings.findChildViewById(view, id);
            if (imgProductSecond == null) {
                break missingId;
            }
            id = R.id.imgProductThird;
            ImageView imgProductThird = ViewBindings.findChildViewById(view, id);
            if (imgProductThird == null) {
                break missingId;
            }
            id = R.id.txtRemainingNumberOfProducts;
            TextView txtRemainingNumberOfProducts = ViewBindings.findChildViewById(view, id);
            if (txtRemainingNumberOfProducts == null) {
                break missingId;
            }
            id = R.id.imgEmpty;
            ImageView imgEmpty = ViewBindings.findChildViewById(view, id);
            if (imgEmpty == null) {
                break missingId;
            }
            // All eleven children exist here; the root must also be a ConstraintLayout for the
            // cast to succeed.
            return new ShoppingListItemBinding((ConstraintLayout) view, card, txtTitle, descriptionWrapper, descriptionIcon, descriptionText, imagesWrapper, imgProductFirst, imgProductSecond, imgProductThird, txtRemainingNumberOfProducts, imgEmpty);
        }
        // Reached only after a break; getResourceName renders the missing id as
        // package:type/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
