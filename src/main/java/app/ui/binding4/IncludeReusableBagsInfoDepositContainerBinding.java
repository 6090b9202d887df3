/*
 * Binds a ConstraintLayout container with two children: returnDeposit, kept as a plain View, and
 * the TextView deposit. bind looks them up in that order and throws on the first that is missing,
 * so when both are absent the error names returnDeposit.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class IncludeReusableBagsInfoDepositContainerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Typed as View, so only View methods are available without a cast.
     */
    public final View returnDeposit;
    public final TextView deposit;

    public IncludeReusableBagsInfoDepositContainerBinding(ConstraintLayout rootView, View returnDeposit, TextView deposit) {
        this.rootView = rootView;
        this.returnDeposit = returnDeposit;
        this.deposit = deposit;
    }

    public static IncludeReusableBagsInfoDepositContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeReusableBagsInfoDepositContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_reusable_bags_info_deposit_container, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeReusableBagsInfoDepositContainerBinding bind(View view) {
        // Overwritten before each lookup, so after a break it is the ID of the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.returnDeposit;
            View returnDeposit = ViewBindings.findChildViewById(view, id);
            if (returnDeposit == null) {
                break missingId;
            }
            id = R.id.deposit;
            TextView deposit = ViewBindings.findChildViewById(view, id);
            if (deposit == null) {
                break missingId;
            }
            // Reached only when both lookups returned non-null; the root is cast without a check
            // and must be a ConstraintLayout.
            return new IncludeReusableBagsInfoDepositContainerBinding((ConstraintLayout) view, returnDeposit, deposit);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
