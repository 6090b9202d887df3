/*
 * Binds the type_switch layout, a constraint layout with two text tabs, to typed fields. inflate
 * builds the view tree unattached, adds it to the parent only when asked, and then hands it to
 * bind. bind looks up each child by id and fails at once if one is absent.
 */
package typeswitch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class TypeSwitchBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView listTab;
    public final TextView mapTab;

    public TypeSwitchBinding(ConstraintLayout rootView, TextView listTab, TextView mapTab) {
        this.rootView = rootView;
        this.listTab = listTab;
        this.mapTab = mapTab;
    }

    public static TypeSwitchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TypeSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false and the view is added afterwards. This
        // way bind gets the layout's own root, not the parent, which the ConstraintLayout cast
        // needs.
        View view = inflater.inflate(R.layout.type_switch, parent, false);
        if (attachToParent) {
            // This step needs a non-null parent. The one-argument inflate passes false here, so
            // its null parent is never touched.
            parent.addView(view);
        }
        return bind(view);
    }

    public static TypeSwitchBinding bind(View view) {
        int id;
        // id is set before each lookup, so a break leaves it on the first missing child. If
        // listTab is absent, the exception names listTab's resource, and mapTab is never looked
        // up.
        missingId: {
            id = R.id.listTab;
            TextView listTab = ViewBindings.findChildViewById(view, id);
            if (listTab == null) {
                break missingId;
            }
            id = R.id.mapTab;
            TextView mapTab = ViewBindings.findChildViewById(view, id);
            if (mapTab == null) {
                break missingId;
            }
            // The root is cast unchecked, so a layout whose root is not a ConstraintLayout throws
            // ClassCastException.
            return new TypeSwitchBinding((ConstraintLayout) view, listTab, mapTab);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
