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

    public SimpleCheckoutSlotLayoutBinding(CheckableConstraintLayout rootView, ImageView icon, CheckableConstraintLayout layout, TextView price, TextView subtitle, TextView title, int kind) {
        this.rootView = rootView;
        this.icon = icon;
        this.layout = layout;
        this.price = price;
        this.subtitle = subtitle;
        this.title = title;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
