/*
 * Binds the cart conflict row. inflate builds it from R.layout.view_cart_conflict_item, attaches
 * it only when asked, and passes the root to bind. bind checks four children with nested ifs
 * instead of a labeled block. Because id always holds the last id tried, the exception names the
 * first missing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

/** One row of the cart conflict list: the product's image, name, conflict message and divider. */
public final class ViewCartConflictItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View divider;
    public final AppCompatImageView image;
    public final TextView message;
    public final TextView name;

    public ViewCartConflictItemBinding(LinearLayout rootView, View divider, AppCompatImageView image, TextView message, TextView name) {
        this.rootView = rootView;
        this.divider = divider;
        this.image = image;
        this.message = message;
        this.name = name;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewCartConflictItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the row itself. parent only
        // supplies layout parameters, and it must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.view_cart_conflict_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ViewCartConflictItemBinding bind(View view) {
        // Each lookup runs only if the one before succeeded. With the divider and image present
        // but the message missing, id stays R.id.message and the name view is never looked up.
        int id = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(view, id);
            if (image != null) {
                id = R.id.message;
                TextView message = ViewBindings.findChildViewById(view, id);
                if (message != null) {
                    id = R.id.name;
                    TextView name = ViewBindings.findChildViewById(view, id);
                    if (name != null) {
                        // The cast requires the row root to be a LinearLayout; any other type
                        // throws ClassCastException.
                        return new ViewCartConflictItemBinding((LinearLayout) view, divider, image, message, name);
                    }
                }
            }
        }
        // Reached whenever any nested check fails. The message ends with the resource name of the
        // id that was being tried.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
