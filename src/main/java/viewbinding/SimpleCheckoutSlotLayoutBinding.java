package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import cz.ixlatia.app.ui.components.CheckableConstraintLayout;

public final class SimpleCheckoutSlotLayoutBinding implements ViewBinding {
    public final CheckableConstraintLayout rootView;
    public final ImageView icon;
    public final CheckableConstraintLayout layout;
    public final TextView price;
    public final TextView subtitle;
    public final TextView title;
    public final int kind;
    /** The preselected slot adapter's names: the icon, the day header (the layout's title), the
     * slot's line under it (the layout's subtitle, which the adapter calls title), the clickable
     * row and the row's checked state (the checkable root). */
    public final ImageView timeslotImage;
    public final TextView dayHeader;
    public final CheckableConstraintLayout container;
    public final CheckableConstraintLayout reservationBadges;

    public SimpleCheckoutSlotLayoutBinding(CheckableConstraintLayout rootView, ImageView icon, CheckableConstraintLayout layout, TextView price, TextView subtitle, TextView title, int kind) {
        this.rootView = rootView;
        this.icon = icon;
        this.layout = layout;
        this.price = price;
        this.subtitle = subtitle;
        this.title = subtitle;
        this.kind = kind;
        this.timeslotImage = icon;
        this.dayHeader = title;
        this.container = layout;
        this.reservationBadges = layout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
