package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The eco slot note included in the delivery-time editor; its users show or hide its root. */
public final class EcoSlotBinding implements ViewBinding {
    public final ConstraintLayout root;

    public EcoSlotBinding(ConstraintLayout root) {
        this.root = root;
    }

    public static EcoSlotBinding bind(View view) {
        return new EcoSlotBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
