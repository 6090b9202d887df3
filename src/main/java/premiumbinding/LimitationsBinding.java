/*
 * Holds the limitations card, which has two parallel parts: free express delivery and limitless
 * order. Each part pairs a MaterialTextView title with a nested CheckboxGroupBinding. The whole
 * card is rooted in limitationsRoot.
 */
package premiumbinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import app.ui.binding4.CheckboxGroupBinding;

public final class LimitationsBinding implements ViewBinding {
    public final MaterialCardView limitationsRoot;
    /**
     * Nested bindings rather than views, so their checkboxes are reached through the fields of
     * each CheckboxGroupBinding.
     */
    public final CheckboxGroupBinding freeExpressDeliveryPart;
    public final CheckboxGroupBinding limitlessOrderPart;
    public final MaterialTextView titleFreeExpressDelivery;
    public final MaterialTextView titleLimitlessOrder;

    public LimitationsBinding(MaterialCardView limitationsRoot, CheckboxGroupBinding freeExpressDeliveryPart, CheckboxGroupBinding limitlessOrderPart, MaterialTextView titleFreeExpressDelivery, MaterialTextView titleLimitlessOrder) {
        this.limitationsRoot = limitationsRoot;
        this.freeExpressDeliveryPart = freeExpressDeliveryPart;
        this.limitlessOrderPart = limitlessOrderPart;
        this.titleFreeExpressDelivery = titleFreeExpressDelivery;
        this.titleLimitlessOrder = titleLimitlessOrder;
    }

    /**
     * Returns limitationsRoot, the card passed first to the constructor.
     */
    @Override
    public View getRoot() {
        return limitationsRoot;
    }
}
