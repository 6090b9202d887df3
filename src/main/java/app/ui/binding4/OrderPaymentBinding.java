package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sezamo.app.R;

import cz.ixlatia.app.ui.order.OrderSectionHeader;

/**
 * getRoot returns rootLayout for any layoutType. paymentSummary is Object because it holds a View
 * in the six-argument form and a BaseCache binding in the five-argument form.
 */
public final class OrderPaymentBinding implements ViewBinding {
    // which of the layouts sharing this binding class is bound
    public final int layoutType;
    public final ConstraintLayout rootLayout;
    public final View contentView;
    public final Object paymentSummary;
    public final View paymentContent;
    public final View sectionHeader;

    public OrderPaymentBinding(ConstraintLayout constraintLayout, View view, View view2, TextView textView, TextView textView2, int n) {
        this.layoutType = n;
        this.rootLayout = constraintLayout;
        this.contentView = view;
        this.paymentSummary = view2;
        this.paymentContent = textView;
        this.sectionHeader = textView2;
    }

    /**
     * sets layoutType 0. bind passes the same ConstraintLayout as both root and content view.
     */
    public OrderPaymentBinding(ConstraintLayout constraintLayout, BaseCache baseCache, ConstraintLayout constraintLayout2, FrameLayout frameLayout, OrderSectionHeader orderSectionHeader) {
        this.layoutType = 0;
        this.rootLayout = constraintLayout;
        this.paymentSummary = baseCache;
        this.contentView = constraintLayout2;
        this.paymentContent = frameLayout;
        this.sectionHeader = orderSectionHeader;
    }

    public static OrderPaymentBinding bind(View view) {
        // n is reassigned before each lookup, so the exception names the ID that was missing. If
        // the include itself is absent, the message names includeCollapsed.
        int n = R.IdResources.includeCollapsed;
        View includedView = androidx.viewbinding.ViewBindings.findChildViewById(view, n);
        if (includedView != null) {
            BaseCache baseCache = BaseCache.bind(includedView);
            // the root is cast without a check, so bind must receive the layout's ConstraintLayout
            // root.
            ConstraintLayout constraintLayout = (ConstraintLayout)view;
            n = R.IdResources.paymentContentContainer;
            FrameLayout frameLayout = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, n);
            if (frameLayout != null) {
                n = R.IdResources.paymentSectionHeader;
                OrderSectionHeader orderSectionHeader = (OrderSectionHeader)androidx.viewbinding.ViewBindings.findChildViewById(view, n);
                if (orderSectionHeader != null) {
                    // constraintLayout is passed twice, so rootLayout and contentView are the same
                    // view.
                    return new OrderPaymentBinding(constraintLayout, baseCache, constraintLayout, frameLayout, orderSectionHeader);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        ConstraintLayout constraintLayout;
        switch (this.layoutType) {
            default: {
                constraintLayout = this.rootLayout;
                break;
            }
        }
        return constraintLayout;
    }
}
