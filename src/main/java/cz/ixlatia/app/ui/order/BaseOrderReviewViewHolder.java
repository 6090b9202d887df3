/*
 * Order review view holder that adds nothing to AttachableViewHolder. Its public constructor
 * passes the view and view model straight through.
 */
package cz.ixlatia.app.ui.order;

import android.view.View;

import cz.ixlatia.app.vm.order.OrderReviewViewModel;

public class BaseOrderReviewViewHolder extends AttachableViewHolder {
    protected BaseOrderReviewViewHolder() {
        super(null, null);
    }

    public BaseOrderReviewViewHolder(View view, OrderReviewViewModel orderReviewViewModel) {
        super(view, orderReviewViewModel);
    }
}
