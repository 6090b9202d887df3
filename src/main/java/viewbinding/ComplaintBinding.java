/*
 * Binds the complaint layout: a recycler, empty and summary texts, a gave-up-credits checkbox, a
 * submit button, a premium icon and an included toolbar. inflate produces the root view and hands
 * it to bind, which finds each of the seven required views in a fixed order and throws on the
 * first one that is missing. The toolbar is found as a plain View and then wrapped by
 * IncludeScreenComplaintSuccessfulIncludeToolbarBinding.bind. So a binding from bind carries a
 * nested toolbar binding, while the shorter constructor leaves includeToolbar null.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;
import com.sezamo.app.databinding.IncludeScreenComplaintSuccessfulIncludeToolbarBinding;

public final class ComplaintBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView complaintRecycler;
    public final TextView textComplaintEmpty;
    public final TextView textComplaintSummary;
    public final CheckBox checkboxGaveUpCredits;
    public final MaterialButton submitButton;
    public final ImageView complaintPremiumIcon;
    /**
     * Null when the seven-argument constructor was used, so code reading it must handle that case
     * unless the binding came from bind.
     */
    public final IncludeScreenComplaintSuccessfulIncludeToolbarBinding includeToolbar;

    public ComplaintBinding(ConstraintLayout rootView, RecyclerView complaintRecycler, TextView textComplaintEmpty, TextView textComplaintSummary, CheckBox checkboxGaveUpCredits, MaterialButton submitButton, ImageView complaintPremiumIcon) {
        // Delegates to the full constructor with a null toolbar, so all field assignment lives in
        // one place.
        this(rootView, complaintRecycler, textComplaintEmpty, textComplaintSummary, checkboxGaveUpCredits, submitButton, complaintPremiumIcon, null);
    }

    public ComplaintBinding(ConstraintLayout rootView, RecyclerView complaintRecycler, TextView textComplaintEmpty, TextView textComplaintSummary, CheckBox checkboxGaveUpCredits, MaterialButton submitButton, ImageView complaintPremiumIcon, IncludeScreenComplaintSuccessfulIncludeToolbarBinding includeToolbar) {
        this.rootView = rootView;
        this.complaintRecycler = complaintRecycler;
        this.textComplaintEmpty = textComplaintEmpty;
        this.textComplaintSummary = textComplaintSummary;
        this.checkboxGaveUpCredits = checkboxGaveUpCredits;
        this.submitButton = submitButton;
        this.complaintPremiumIcon = complaintPremiumIcon;
        this.includeToolbar = includeToolbar;
    }

    public static ComplaintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComplaintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Here parent is used only for layout parameters; attachment happens after inflation
        // through addView, which needs a non-null parent.
        View view = inflater.inflate(R.layout.complaint, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ComplaintBinding bind(View view) {
        int id;
        missingId: {
            // The lookup order fixes which id the error reports when several are absent. With both
            // textComplaintSummary and submitButton missing, the message names
            // textComplaintSummary, because the block breaks at the third check.
            id = R.id.complaintRecycler;
            RecyclerView complaintRecycler = ViewBindings.findChildViewById(view, id);
            if (complaintRecycler == null) {
                break missingId;
            }
            id = R.id.textComplaintEmpty;
            TextView textComplaintEmpty = ViewBindings.findChildViewById(view, id);
            if (textComplaintEmpty == null) {
                break missingId;
            }
            id = R.id.textComplaintSummary;
            TextView textComplaintSummary = ViewBindings.findChildViewById(view, id);
            if (textComplaintSummary == null) {
                break missingId;
            }
            id = R.id.checkboxGaveUpCredits;
            CheckBox checkboxGaveUpCredits = ViewBindings.findChildViewById(view, id);
            if (checkboxGaveUpCredits == null) {
                break missingId;
            }
            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(view, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.complaintPremiumIcon;
            ImageView complaintPremiumIcon = ViewBindings.findChildViewById(view, id);
            if (complaintPremiumIcon == null) {
                break missingId;
            }
            id = R.id.includeToolbar;
            // The include is required like the other views. Its root is fetched as a generic View
            // and passed whole to the nested binding's bind call below.
            View includeToolbar = ViewBindings.findChildViewById(view, id);
            if (includeToolbar == null) {
                break missingId;
            }
            return new ComplaintBinding((ConstraintLayout) view, complaintRecycler, textComplaintEmpty, textComplaintSummary, checkboxGaveUpCredits, submitButton, complaintPremiumIcon,
                    IncludeScreenComplaintSuccessfulIncludeToolbarBinding.bind(includeToolbar));
        }
        // Reached only through a break, when id still holds the value set just before the failed
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
