/*
 * Binds three required children of an already inflated section view: tabs, a header and a frame
 * for content. There is no inflate method here, so the caller must inflate or include the layout
 * first and pass its root to bind. bind checks the children in order and stops at the first one
 * missing.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.sezamo.app.R;

import cz.ixlatia.app.ui.order.OrderSectionHeader;

/**
 * Binding for the order review's delivery destination section: its header, the destination type
 * tabs and the container that holds the collapsed or expanded content.
 */
public final class OrderDestinationSectionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TabLayout destinationTabs;
    /**
     * Looked up by the deliverySectionHeader id, so the field name and the layout id differ;
     * renaming the id in the layout needs this lookup changed to match.
     */
    public final OrderSectionHeader sectionHeader;
    /**
     * Found by the deliveryDestinationContentContainer id; views placed inside it are not
     * referenced by this binding.
     */
    public final FrameLayout contentContainer;

    public OrderDestinationSectionBinding(ConstraintLayout rootView, TabLayout destinationTabs,
            OrderSectionHeader sectionHeader, FrameLayout contentContainer) {
        this.rootView = rootView;
        this.destinationTabs = destinationTabs;
        this.sectionHeader = sectionHeader;
        this.contentContainer = contentContainer;
    }

    public static OrderDestinationSectionBinding bind(View rootView) {
        int id;
        // Lookup order is tabs, header, container. With tabs and header present but the container
        // absent, id holds the container id when the throw runs.
        missingId: {
            id = R.id.destinationTabs;
            TabLayout destinationTabs = ViewBindings.findChildViewById(rootView, id);
            if (destinationTabs == null) {
                break missingId;
            }
            id = R.id.deliverySectionHeader;
            OrderSectionHeader sectionHeader = ViewBindings.findChildViewById(rootView, id);
            if (sectionHeader == null) {
                break missingId;
            }
            id = R.id.deliveryDestinationContentContainer;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }
            // Assumes the section root is a ConstraintLayout; another root type throws
            // ClassCastException.
            return new OrderDestinationSectionBinding((ConstraintLayout) rootView, destinationTabs,
                    sectionHeader, contentContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
