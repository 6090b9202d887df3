/*
 * Holds the views of a payment screen: a conditions checkbox, an amount input, a pay button, a
 * providers list and a nested toolbar binding, with the ConstraintLayout root. The constructor
 * stores each reference as given.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class ScreenMealVouchersFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CheckBox checkConditions;
    public final AppCompatEditText creditAmountInput;
    public final MaterialButton payButton;
    public final RecyclerView providersList;
    /**
     * The toolbar is a nested ToolbarBinding, so its MaterialToolbar is reached as toolbar.toolbar
     * and not through a direct field.
     */
    public final ToolbarBinding toolbar;

    public ScreenMealVouchersFragmentBinding(ConstraintLayout rootView, CheckBox checkConditions, AppCompatEditText creditAmountInput, MaterialButton payButton, RecyclerView providersList, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.checkConditions = checkConditions;
        this.creditAmountInput = creditAmountInput;
        this.payButton = payButton;
        this.providersList = providersList;
        this.toolbar = toolbar;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
     * cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
