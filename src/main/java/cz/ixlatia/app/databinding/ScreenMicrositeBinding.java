/*
 * Binds the microsite screen: a toolbar wrapped in ToolbarBinding, a swipe-refresh layout and the
 * widget list. inflate builds the layout and hands it to bind. bind returns a binding only when
 * all three children exist and otherwise throws.
 */
package cz.ixlatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding4.ToolbarBinding;
import com.sezamo.app.R;

public final class ScreenMicrositeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ToolbarBinding micrositeTitle;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView widgets;

    public ScreenMicrositeBinding(ConstraintLayout rootView, ToolbarBinding micrositeTitle, SwipeRefreshLayout swipeRefresh, RecyclerView widgets) {
        this.rootView = rootView;
        this.micrositeTitle = micrositeTitle;
        this.swipeRefresh = swipeRefresh;
        this.widgets = widgets;
    }

    public static ScreenMicrositeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached and added by hand, so bind gets the layout's own root;
     * parent must be non-null when attachToParent is true.
     */
    public static ScreenMicrositeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.screen_microsite, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The nested checks run title, refresh layout, widgets. id is moved forward before each
     * lookup, so falling out of any level leaves it on the first missing child for the exception
     * message.
     */
    public static ScreenMicrositeBinding bind(View view) {
        int id = R.id.micrositeTitle;
        View micrositeTitle = ViewBindings.findChildViewById(view, id);
        if (micrositeTitle != null) {
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
            if (swipeRefresh != null) {
                id = R.id.widgets;
                RecyclerView widgets = ViewBindings.findChildViewById(view, id);
                if (widgets != null) {
                    // The title was found as a plain View and is wrapped only now, once every
                    // lookup has succeeded; the root must be a ConstraintLayout.
                    return new ScreenMicrositeBinding((ConstraintLayout) view, ToolbarBinding.bind(micrositeTitle), swipeRefresh, widgets);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
