/*
 * Binds a LinearLayout row that holds a divider, a list_type TextView and a map_type TextView.
 * bindListType finds each child by ID in order and either builds a kind 1 binding or throws an
 * exception naming the first ID it could not find; getRoot returns root whatever the kind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sezamo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DividerBinding implements ViewBinding {
    public DividerBinding(LinearLayout layout, View dividerView,
                          TextView listTypeView, View mapTypeView, View extra, int kind) {
        layoutKind = kind; root = layout; divider = dividerView;
        listType = listTypeView; mapType = mapTypeView; extraView = extra;
    }

    public final View divider; public final LinearLayout root;

    public final TextView listType; public final View mapType;

    public static DividerBinding bindListType(View view) {
        // missingId ends up holding the first failed lookup's ID, because each nested failure
        // copies its ID outward through the intermediate variables.
        int missingId;

        final View divider;
        if ((divider = ViewBindings.findChildViewById(view,
                missingId = R.id.divider)) != null) {
            int listTypeId;
            final TextView listType;
            // The cast expects list_type to be a TextView; any other view class throws
            // ClassCastException.
            if ((listType = (TextView) ViewBindings.findChildViewById(
                    view, listTypeId = R.id.list_type)) != null) {
                int mapTypeId;
                final TextView mapType;
                // On success the same LinearLayout is passed as both root and extraView.
                if ((mapType = (TextView) ViewBindings.findChildViewById(
                        view, mapTypeId = R.id.map_type)) != null) return new DividerBinding(
                        (LinearLayout) view,
                        divider, listType, mapType, (LinearLayout) view, 1);
                // Trace: if map_type is missing, its ID moves to listTypeId and then to missingId,
                // so the message names map_type.
                listTypeId = mapTypeId;
            }
            missingId = listTypeId;
        }
        // getResourceName turns the int ID into its full resource name; throwing here means no
        // binding is ever returned with a null child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(missingId)));
    }

    public final View extraView;

    public final int layoutKind;

    @Override
    public final View getRoot() {
        switch(layoutKind) {
            default:
                return root;
        }
    }
}
