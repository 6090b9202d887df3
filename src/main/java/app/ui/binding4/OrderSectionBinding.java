/*
 * Binds order screen sections that share a ConstraintLayout root, a ViewGroup, a View and an
 * untyped extra slot whose meaning depends on classId. bindBadge yields classId 2 with a badge
 * text, a chip group and a nested TextualContentBinding as extra. bindCustomerInfo, also reached
 * through bind, yields classId 1 with the section header, the root reused as group and the
 * delivery frame as extra. The constructor taking a WebView fixes classId 4. getRoot returns
 * rootLayout for every id.
 */
package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.sezamo.app.R;

import cz.ixlatia.app.ui.order.OrderSectionHeader;

public final class OrderSectionBinding implements ViewBinding {
    // Which of the merged layouts this binding wraps.
    public final int classId;
    /**
     * Typed Object because its contents vary by form: a nested binding in classIds 2 and 4, and a
     * FrameLayout in classId 1. Readers must cast according to classId.
     */
    public final Object extra;
    public final ViewGroup group;
    public final ConstraintLayout rootLayout;
    public final View view;

    public OrderSectionBinding(ConstraintLayout rootView, View text, ViewGroup brands, Object view, int classId) {
        this.classId = classId;
        this.rootLayout = rootView;
        this.view = text;
        this.group = brands;
        this.extra = view;
    }

    public OrderSectionBinding(ConstraintLayout rootView, ConstraintLayout content, WebView title, ToolbarBinding icon) {
        this.classId = 4;
        this.rootLayout = rootView;
        this.group = content;
        this.view = title;
        this.extra = icon;
    }

    /**
     * The names do not match the slots: contentContainer becomes the root, payment the group, icon
     * the view and delivery the extra.
     */
    public OrderSectionBinding(FrameLayout delivery, ConstraintLayout contentContainer, ConstraintLayout payment, OrderSectionHeader icon) {
        this.classId = 1;
        this.rootLayout = contentContainer;
        this.view = icon;
        this.extra = delivery;
        this.group = payment;
    }

    /** The customer info section's binding, under the name its section calls. */
    public static OrderSectionBinding bind(View rootView) {
        return bindCustomerInfo(rootView);
    }

    public static OrderSectionBinding bindBadge(View rootView) {
        // i holds the id being searched, so the thrown message names the first missing view; for
        // example, if chipGroup is absent, the message ends with its resource name.
        int i = R.id.badgeDescription;
        TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.badgeDescription);
        if (text != null) {
            i = R.id.chipGroup;
            ChipGroup brands = (ChipGroup) ViewBindings.findChildViewById(rootView, R.id.chipGroup);
            if (brands != null) {
                i = R.id.include;
                View settings = ViewBindings.findChildViewById(rootView, R.id.include);
                if (settings != null) {
                    // The included view is bound separately, so its textualContent child must
                    // exist too, or TextualContentBinding.bind throws before this binding is
                    // returned.
                    return new OrderSectionBinding((ConstraintLayout) rootView, text, brands, TextualContentBinding.bind(settings), 2);
                }
            }
        }
        String message = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }

    public static OrderSectionBinding bindCustomerInfo(View rootView) {
        int i = R.id.customerInfoSectionHeader;
        OrderSectionHeader icon = (OrderSectionHeader) ViewBindings.findChildViewById(rootView, R.id.customerInfoSectionHeader);
        if (icon != null) {
            i = R.id.deliveryDestinationContentContainer;
            FrameLayout delivery = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.deliveryDestinationContentContainer);
            if (delivery != null) {
                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                // The same cast root is passed twice, as root and as group, so group and
                // rootLayout are the same view in this form.
                return new OrderSectionBinding(delivery, rootLayout, rootLayout, icon);
            }
        }
        String message = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.classId) {
            default:
                return this.rootLayout;
        }
    }
}
