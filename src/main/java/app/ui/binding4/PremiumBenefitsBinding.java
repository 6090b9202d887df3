/*
 * Binds the premium benefits banner list item. inflate creates it unattached under a RecyclerView
 * and looks up ten children in a fixed order. It then builds the classId 0 form, where the
 * ConstraintLayout root also serves as container. A second constructor builds a classId 1 form
 * from a different set of views, in which several fields hold unrelated types, such as text views
 * in the barrier fields. getRoot and getRootLayout both return the root for every id.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.sezamo.app.R;

import cz.ixlatia.app.ui.common.ConfirmationResultView;

public final class PremiumBenefitsBinding implements ViewBinding {
    // Which of the merged layouts this binding wraps.
    public final int classId;
    /**
     * Typed View so either form fits: a Barrier in classId 0 and a MaterialTextView in classId 1.
     * The other View-typed fields likewise change type between forms.
     */
    public final View bottomBarrier;
    public final MaterialButton button;
    /**
     * In classId 0 this is the root itself; in classId 1 a separate ConstraintLayout is passed.
     */
    public final ConstraintLayout container;
    public final View expandBackground;
    public final View expandIcon;
    public final View image;
    public final View list;
    public final View message;
    public final ConstraintLayout rootLayout;
    public final MaterialButton secondaryButton;
    public final View title;
    public final View topBarrier;

    /**
     * This form maps views to fields by position, not by name: topBarrier receives an image view,
     * title a ConfirmationResultView and list a text view. The field names therefore do not
     * describe the views they hold here.
     */
    public PremiumBenefitsBinding(ConstraintLayout rootView, MaterialButton button, ConstraintLayout container, MaterialTextView bottomBarrier, AppCompatImageView topBarrier, MaterialTextView expandBackground, ConstraintLayout expandIcon, MaterialTextView image, ConstraintLayout message, MaterialButton secondaryButton, ConfirmationResultView title, MaterialTextView list) {
        this.classId = 1;
        this.rootLayout = rootView;
        this.button = button;
        this.container = container;
        this.bottomBarrier = bottomBarrier;
        this.topBarrier = topBarrier;
        this.expandBackground = expandBackground;
        this.expandIcon = expandIcon;
        this.image = image;
        this.message = message;
        this.secondaryButton = secondaryButton;
        this.title = title;
        this.list = list;
    }

    /**
     * The parameter order differs from the first constructor: secondaryButton follows button, and
     * container and list come after message. Callers must follow this order.
     */
    public PremiumBenefitsBinding(ConstraintLayout rootView, MaterialButton button, MaterialButton secondaryButton, Barrier bottomBarrier, ImageView expandBackground, ImageView expandIcon, ImageView image, TextView message, ConstraintLayout container, RecyclerView list, TextView title, Barrier topBarrier) {
        this.classId = 0;
        this.rootLayout = rootView;
        this.button = button;
        this.secondaryButton = secondaryButton;
        this.bottomBarrier = bottomBarrier;
        this.expandBackground = expandBackground;
        this.expandIcon = expandIcon;
        this.image = image;
        this.message = message;
        this.container = container;
        this.list = list;
        this.title = title;
        this.topBarrier = topBarrier;
    }

    public static PremiumBenefitsBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // Passing false leaves the row unattached; the RecyclerView adds it itself, while parent
        // still supplies the layout parameters.
        View rootView = inflater.inflate(R.layout.list_item_premium_benefits_banner, parent, false);
        // i always holds the id about to be searched, so when a lookup returns null the exception
        // below reports that id. For example, a missing buttonsBarrier with both buttons found
        // yields the buttonsBarrier resource name.
        int i = R.id.buttonPrimary;
        MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.buttonPrimary);
        if (primaryButton != null) {
            i = R.id.buttonSecondary;
            MaterialButton buttonSecondary = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.buttonSecondary);
            if (buttonSecondary != null) {
                i = R.id.buttonsBarrier;
                Barrier buttonsBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.buttonsBarrier);
                if (buttonsBarrier != null) {
                    i = R.id.expandButtonBackground;
                    ImageView expandBackground = (ImageView) ViewBindings.findChildViewById(rootView, R.id.expandButtonBackground);
                    if (expandBackground != null) {
                        i = R.id.expandButtonIcon;
                        ImageView expandIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.expandButtonIcon);
                        if (expandIcon != null) {
                            i = R.id.image;
                            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
                            if (image != null) {
                                i = R.id.message;
                                TextView message = (TextView) ViewBindings.findChildViewById(rootView, R.id.message);
                                if (message != null) {
                                    // The cast runs only once message is found, and the root is
                                    // then passed as both the rootLayout and container arguments.
                                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                    i = R.id.recyclerView;
                                    RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                                    if (list != null) {
                                        i = R.id.title;
                                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                        if (title != null) {
                                            i = R.id.topBarrier;
                                            Barrier topBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.topBarrier);
                                            if (topBarrier != null) {
                                                // The arguments follow the second constructor's
                                                // order, which yields classId 0.
                                                return new PremiumBenefitsBinding(rootLayout, primaryButton, buttonSecondary, buttonsBarrier, expandBackground, expandIcon, image, message, rootLayout, list, title, topBarrier);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup has failed; getResourceName turns the numeric id into its
        // full resource name for the message.
        String message = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.classId) {
            case 0:
            case 1:
            default:
                return this.rootLayout;
        }
    }
}
