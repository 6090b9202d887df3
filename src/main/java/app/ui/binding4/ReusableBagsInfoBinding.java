/*
 * Inflates the reusable bags info screen and binds it as a tree. Two MotionLayouts are bound
 * directly. Five included sections (deposit, progress, toolbar, advantages and status) are each
 * found by id and passed to their own binding's bind. Those nested bindings are stored as fields,
 * so callers reach a section's views through that section's binding. bind walks the ids in a fixed
 * order and throws on the first absent one.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ReusableBagsInfoBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A binding object built from the view found under depositContainer, not the view itself. The
     * other four include fields work the same way.
     */
    public final IncludeReusableBagsInfoDepositContainerBinding depositContainer;
    public final IncludeReusableBagsInfoProgressContainerBinding progressContainer;
    public final MotionLayout stateLayout;
    public final IncludeReusableBagsInfoToolbarIncludeBinding toolbarInclude;
    public final MotionLayout content;
    public final IncludeReusableBagsInfoAdvantagesContainerBinding advantagesContainer;
    public final IncludeReusableBagsInfoStatusContainerBinding statusContainer;

    public ReusableBagsInfoBinding(ConstraintLayout rootView, IncludeReusableBagsInfoDepositContainerBinding depositContainer, IncludeReusableBagsInfoProgressContainerBinding progressContainer, MotionLayout stateLayout, IncludeReusableBagsInfoToolbarIncludeBinding toolbarInclude, MotionLayout content, IncludeReusableBagsInfoAdvantagesContainerBinding advantagesContainer, IncludeReusableBagsInfoStatusContainerBinding statusContainer) {
        this.rootView = rootView;
        this.depositContainer = depositContainer;
        this.progressContainer = progressContainer;
        this.stateLayout = stateLayout;
        this.toolbarInclude = toolbarInclude;
        this.content = content;
        this.advantagesContainer = advantagesContainer;
        this.statusContainer = statusContainer;
    }

    public static ReusableBagsInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReusableBagsInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The view is added afterwards when attachToParent
        // is true, which needs a non-null parent.
        View view = inflater.inflate(R.layout.reusable_bags_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ReusableBagsInfoBinding bind(View view) {
        int id;
        // The checks run in the order depositContainer, progressContainer, stateLayout,
        // toolbarInclude, content, advantagesContainer, statusContainer. id holds the one
        // currently being tried.
        missingId: {
            id = R.id.depositContainer;
            View depositContainer_ = ViewBindings.findChildViewById(view, id);
            if (depositContainer_ == null) {
                break missingId;
            }
            // The include is bound only after its own null check, so its bind never receives null
            // from here. If a later lookup fails, the bindings already built are discarded.
            IncludeReusableBagsInfoDepositContainerBinding depositContainer = IncludeReusableBagsInfoDepositContainerBinding.bind(depositContainer_);
            id = R.id.progressContainer;
            View progressContainer_ = ViewBindings.findChildViewById(view, id);
            if (progressContainer_ == null) {
                break missingId;
            }
            IncludeReusableBagsInfoProgressContainerBinding progressContainer = IncludeReusableBagsInfoProgressContainerBinding.bind(progressContainer_);
            id = R.id.stateLayout;
            // stateLayout and content are both MotionLayouts. Assigning the lookup to that type
            // casts it, so a view of another type with this id throws ClassCastException.
            MotionLayout stateLayout = ViewBindings.findChildViewById(view, id);
            if (stateLayout == null) {
                break missingId;
            }
            id = R.id.toolbarInclude;
            View toolbarInclude_ = ViewBindings.findChildViewById(view, id);
            if (toolbarInclude_ == null) {
                break missingId;
            }
            IncludeReusableBagsInfoToolbarIncludeBinding toolbarInclude = IncludeReusableBagsInfoToolbarIncludeBinding.bind(toolbarInclude_);
            id = R.id.content;
            MotionLayout content = ViewBindings.findChildViewById(view, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.advantagesContainer;
            View advantagesContainer_ = ViewBindings.findChildViewById(view, id);
            if (advantagesContainer_ == null) {
                break missingId;
            }
            IncludeReusableBagsInfoAdvantagesContainerBinding advantagesContainer = IncludeReusableBagsInfoAdvantagesContainerBinding.bind(advantagesContainer_);
            id = R.id.statusContainer;
            View statusContainer_ = ViewBindings.findChildViewById(view, id);
            if (statusContainer_ == null) {
                break missingId;
            }
            IncludeReusableBagsInfoStatusContainerBinding statusContainer = IncludeReusableBagsInfoStatusContainerBinding.bind(statusContainer_);
            // At this point bindings for all five includes and both MotionLayouts exist. The root
            // cast expects a ConstraintLayout.
            return new ReusableBagsInfoBinding((ConstraintLayout) view, depositContainer, progressContainer, stateLayout, toolbarInclude, content, advantagesContainer, statusContainer);
        }
        // Example: with the deposit and progress includes found but stateLayout absent, the
        // message ends in :id/stateLayout and the two nested bindings already made are dropped.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
