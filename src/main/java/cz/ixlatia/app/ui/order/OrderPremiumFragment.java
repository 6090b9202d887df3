/*
 * Dialog built from the dialog_order_premium layout. onCreateView inflates the layout, looks up
 * its four required child views and wraps them in an OrderSectionHeaderBinding, which
 * onDestroyView clears. onViewCreated wires two click handlers through that binding: one dismisses
 * the dialog, and the other logs a premium click and follows the toPurchase action. The binding is
 * only valid between those lifecycle calls.
 */
package cz.ixlatia.app.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

import app.ui.binding4.OrderSectionHeaderBinding;
import app.analytics.AnalyticsTracker;
import app.analytics.PageSection;
import androidx.viewbinding.ViewBindings;

public class OrderPremiumFragment extends androidx.fragment.app.DialogFragment {
    public static final int DEFAULT_INDEX;
    public OrderSectionHeaderBinding binding;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_order_premium, viewGroup, false);
        // i10 tracks the ID being looked up, so when a lookup returns null the exception at the
        // end names that first missing view. For example, if only the close button is absent, the
        // message names R.id.close.
        int i10 = R.id.button_premium;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.button_premium);
        if (materialButton != null) {
            i10 = R.id.close;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.close);
            if (materialButton2 != null) {
                i10 = R.id.layout_premium;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_premium);
                if (linearLayout != null) {
                    i10 = R.id.title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                    if (textView != null) {
                        // The inflated root is itself the LinearLayout, so it is returned as the
                        // dialog's view.
                        LinearLayout root = (LinearLayout) inflate;
                        this.binding = new OrderSectionHeaderBinding(root, materialButton, materialButton2, linearLayout, textView);
                        return root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the dialog stops holding the destroyed view hierarchy. Code touching binding
        // after this point sees null.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The branches of the merged ClickDispatcher (kind 7) and t_2 (kind 4), until those compile.
        ((MaterialButton) this.binding.secondaryView).setOnClickListener(v -> dismissAllowingStateLoss());
        this.binding.orderSectionHeaderEdit.setOnClickListener(v -> {
            // The click is tracked under PageSection.PURCHASE before navigating. The NavController
            // is found from the activity's mainNavigationFragment host, not from this dialog.
            AnalyticsTracker.INSTANCE.trackPremiumClick(PageSection.PURCHASE, "Common", null);
            androidx.navigation.Navigation.findNavController(requireActivity(), R.id.mainNavigationFragment).navigate(R.id.toPurchase);
        });
    }
}
