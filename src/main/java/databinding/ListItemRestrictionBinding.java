/*
 * Groups a restriction message text, a constraint layout and a product list for one restriction
 * list item, all supplied through the constructor.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListItemRestrictionBinding implements ViewBinding {
    public final TextView restrictionMessage;
    public final ConstraintLayout view;
    public final RecyclerView productsList;

    public ListItemRestrictionBinding(TextView restrictionMessage, ConstraintLayout view, RecyclerView productsList) {
        this.restrictionMessage = restrictionMessage;
        this.view = view;
        this.productsList = productsList;
    }

    @Override
    public View getRoot() {
        // Returns the restrictionMessage text view, so the view and productsList fields are
        // reached only through their own fields.
        return restrictionMessage;
    }
}
