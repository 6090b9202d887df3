/*
 * Base view holder for order review rows that turns the item view's window attach and detach
 * callbacks into calls to onAttached and onDetached. An AtomicBoolean records the current state,
 * so each hook fires only on a real change. The OrderReviewViewModel is kept in a public field
 * next to it.
 */
package cz.ixlatia.app.ui.order;

import android.view.View;

import cz.ixlatia.app.vm.order.OrderReviewViewModel;
import cz.ixlatia.framework.base.BaseListAdapter.BaseViewHolder;

import java.util.concurrent.atomic.AtomicBoolean;

public class AttachableViewHolder extends BaseViewHolder {
    /**
     * Starts false. compareAndSet flips it, so a second attach with no detach in between, or a
     * detach while already detached, is ignored.
     */
    public final AtomicBoolean attached;
    public final OrderReviewViewModel viewModel;

    public AttachableViewHolder(View view, OrderReviewViewModel orderReviewViewModel) {
        super(view);
        this.attached = new AtomicBoolean();
        this.viewModel = orderReviewViewModel;
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public final void onViewAttachedToWindow(View view) {
                AttachableViewHolder attachableViewHolder = AttachableViewHolder.this;
                if (attachableViewHolder.attached.compareAndSet(false, true)) {
                    attachableViewHolder.onAttached(view);
                }
            }

            @Override
            public final void onViewDetachedFromWindow(View view) {
                AttachableViewHolder attachableViewHolder = AttachableViewHolder.this;
                if (attachableViewHolder.attached.compareAndSet(true, false)) {
                    attachableViewHolder.onDetached(view);
                }
            }
        });
    }

    public void onAttached(View view) {
        throw null;
    }

    public void onDetached(View view) {
        throw null;
    }
}
