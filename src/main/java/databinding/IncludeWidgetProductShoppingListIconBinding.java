/*
 * Binds the shopping-list icon widget: a ConstraintLayout root with one required ImageView.
 * inflate creates the layout and passes it to bind, which looks up the icon and either returns the
 * binding or throws a NullPointerException naming the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class IncludeWidgetProductShoppingListIconBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView prodItemShoppingListIcon;

    public IncludeWidgetProductShoppingListIconBinding(ConstraintLayout rootView, ImageView prodItemShoppingListIcon) {
        this.rootView = rootView;
        this.prodItemShoppingListIcon = prodItemShoppingListIcon;
    }

    public static IncludeWidgetProductShoppingListIconBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it directly.
     */
    public static IncludeWidgetProductShoppingListIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_widget_product_shopping_list_icon, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeWidgetProductShoppingListIconBinding bind(View view) {
        int id;
        // If the lookup fails, the break leaves the block with id still set to
        // prodItemShoppingListIcon, which the throw turns into a readable resource name.
        missingId: {
            id = R.id.prodItemShoppingListIcon;
            ImageView prodItemShoppingListIcon = ViewBindings.findChildViewById(view, id);
            if (prodItemShoppingListIcon == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new IncludeWidgetProductShoppingListIconBinding((ConstraintLayout) view, prodItemShoppingListIcon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
