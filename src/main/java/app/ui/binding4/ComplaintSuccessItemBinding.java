/*
 * Binds the views of one complaint item layout. inflate builds R.layout.complaint_success_item and
 * hands the root to bind, which looks up twelve required child views by id and wraps them with the
 * root in a new instance. A missing child stops the search at once and raises a
 * NullPointerException naming that id's resource, so the lookup order decides which id is
 * reported. The resulting binding only holds references; it sets no text, listeners or visibility
 * on them.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.sezamo.app.R;

public final class ComplaintSuccessItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView claimedProductReason;
    public final TextView claimedProductReasonConfirmed;
    public final FrameLayout photoPickerView;
    public final ProgressBar photoLoadingView;
    public final View photoDivider;
    public final RecyclerView photoPreviewView;
    public final TextView photoDoneView;
    public final TextInputEditText customReasonInput;
    public final MaterialButton customReasonSaveButton;
    public final TextView customReasonLabel;
    public final View customReasonDivider;
    public final MaterialButton customReasonEditButton;

    public ComplaintSuccessItemBinding(ConstraintLayout rootView, TextView claimedProductReason, TextView claimedProductReasonConfirmed, FrameLayout photoPickerView, ProgressBar photoLoadingView, View photoDivider, RecyclerView photoPreviewView, TextView photoDoneView, TextInputEditText customReasonInput, MaterialButton customReasonSaveButton, TextView customReasonLabel, View customReasonDivider, MaterialButton customReasonEditButton) {
        this.rootView = rootView;
        this.claimedProductReason = claimedProductReason;
        this.claimedProductReasonConfirmed = claimedProductReasonConfirmed;
        this.photoPickerView = photoPickerView;
        this.photoLoadingView = photoLoadingView;
        this.photoDivider = photoDivider;
        this.photoPreviewView = photoPreviewView;
        this.photoDoneView = photoDoneView;
        this.customReasonInput = customReasonInput;
        this.customReasonSaveButton = customReasonSaveButton;
        this.customReasonLabel = customReasonLabel;
        this.customReasonDivider = customReasonDivider;
        this.customReasonEditButton = customReasonEditButton;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static ComplaintSuccessItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComplaintSuccessItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot always false lets the inflater build layout params for
        // that parent without adding the view. Attaching is then done by hand below, so bind still
        // receives the layout's own root rather than the parent.
        View view = inflater.inflate(R.layout.complaint_success_item, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        // The one-argument inflate passes false, so it never reaches this call.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Accepts an already inflated root, for example a list item's view, and requires it to be a
     * ConstraintLayout because the final constructor call casts it.
     */
    public static ComplaintSuccessItemBinding bind(View view) {
        int id;
        // id always holds the id being looked up, so on a break it names the first missing view.
        // For example, if both reason views exist but photoPickerView does not, the search stops
        // there, the later nine are never checked, and the message names photoPickerView's
        // resource.
        missingId: {
            id = R.id.claimedProductReason;
            TextView claimedProductReason = ViewBindings.findChildViewById(view, id);
            if (claimedProductReason == null) {
                break missingId;
            }
            id = R.id.claimedProductReasonConfirmed;
            TextView claimedProductReasonConfirmed = ViewBindings.findChildViewById(view, id);
            if (claimedProductReasonConfirmed == null) {
                break missingId;
            }
            id = R.id.photoPickerView;
            FrameLayout photoPickerView = ViewBindings.findChildViewById(view, id);
            if (photoPickerView == null) {
                break missingId;
            }
            id = R.id.photoLoadingView;
            ProgressBar photoLoadingView = ViewBindings.findChildViewById(view, id);
            if (photoLoadingView == null) {
                break missingId;
            }
            id = R.id.photoDivider;
            View photoDivider = ViewBindings.findChildViewById(view, id);
            if (photoDivider == null) {
                break missingId;
            }
            id = R.id.photoPreviewView;
            RecyclerView photoPreviewView = ViewBindings.findChildViewById(view, id);
            if (photoPreviewView == null) {
                break missingId;
            }
            id = R.id.photoDoneView;
            TextView photoDoneView = ViewBindings.findChildViewById(view, id);
            if (photoDoneView == null) {
                break missingId;
            }
            id = R.id.customReasonInput;
            TextInputEditText customReasonInput = ViewBindings.findChildViewById(view, id);
            if (customReasonInput == null) {
                break missingId;
            }
            id = R.id.customReasonSaveButton;
            MaterialButton customReasonSaveButton = ViewBindings.findChildViewById(view, id);
            if (customReasonSaveButton == null) {
                break missingId;
            }
            id = R.id.customReasonLabel;
            TextView customReasonLabel = ViewBindings.findChildViewById(view, id);
            if (customReasonLabel == null) {
                break missingId;
            }
            id = R.id.customReasonDivider;
            View customReasonDivider = ViewBindings.findChildViewById(view, id);
            if (customReasonDivider == null) {
                break missingId;
            }
            id = R.id.customReasonEditButton;
            MaterialButton customReasonEditButton = ViewBindings.findChildViewById(view, id);
            if (customReasonEditButton == null) {
                break missingId;
            }
            // Reached only after all twelve lookups returned non-null, so every view field of the
            // new binding is non-null.
            return new ComplaintSuccessItemBinding((ConstraintLayout) view, claimedProductReason, claimedProductReasonConfirmed, photoPickerView, photoLoadingView, photoDivider, photoPreviewView, photoDoneView, customReasonInput, customReasonSaveButton, customReasonLabel, customReasonDivider, customReasonEditButton);
        }
        // Runs only after a break; getResourceName turns the numeric id into its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Overrides with the narrower ConstraintLayout return type, so callers get the root without a
     * cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
