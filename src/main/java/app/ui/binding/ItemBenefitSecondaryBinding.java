package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.sezamo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemBenefitSecondaryBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final MaterialTextView content;
    public final ImageView image;
    public ItemBenefitSecondaryBinding(ConstraintLayout constraintLayout, MaterialTextView content, ImageView image) {
        this.rootView = constraintLayout;
        this.content = content;
        this.image = image;
    }

    /**
     * Inflates without attaching to viewGroup. The parent only supplies layout params, so the
     * caller must add the root itself.
     */
    public static ItemBenefitSecondaryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.list_item_benefit_secondary, viewGroup, false);
        // i tracks the id being looked up, so the exception names the first view that is missing.
        int i = R.id.content;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, i);
        if (materialTextView != null) {
            i = R.id.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (imageView != null) {
                // The cast requires the layout's top element to be a ConstraintLayout.
                return new ItemBenefitSecondaryBinding((ConstraintLayout) inflate, materialTextView, imageView);
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
