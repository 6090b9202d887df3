/*
 * Holds the views of the expanded destination layout. All of them come in through the constructor
 * rather than by id lookup here, so nothing checks them for null. primaryButton has no parameter
 * of its own: the constructor sets it to the same MaterialButton as addressAdd. The two fields
 * therefore refer to one view, and a listener or text set through either shows on both.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import cz.ixlatia.ds.components.announcement.AnnouncementView;

/**
 * Binding for the expanded delivery destination (component_order_delivery_destination_expanded);
 * DestinationSection looks its views up and builds it. The destination tabs read the add button
 * as primaryButton (add an address, or the pickup point list).
 */
public final class ComponentOrderDeliveryDestinationExpandedBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton addressAdd;
    public final AnnouncementView announcement;
    public final MaterialButton close;
    public final TextView courierNoData;
    public final TextView deliveryText;
    public final RecyclerView destinationList;
    public final LinearLayout pickupNoData;
    /**
     * Always the same object as addressAdd.
     */
    public final MaterialButton primaryButton;

    public ComponentOrderDeliveryDestinationExpandedBinding(ConstraintLayout rootView, MaterialButton addressAdd,
            AnnouncementView announcement, MaterialButton close, TextView courierNoData, TextView deliveryText,
            RecyclerView destinationList, LinearLayout pickupNoData) {
        this.rootView = rootView;
        this.addressAdd = addressAdd;
        this.announcement = announcement;
        this.close = close;
        this.courierNoData = courierNoData;
        this.deliveryText = deliveryText;
        this.destinationList = destinationList;
        this.pickupNoData = pickupNoData;
        // Assigned from addressAdd; pointing primaryButton at another button means changing this
        // line, since the constructor takes no separate argument for it.
        this.primaryButton = addressAdd;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
