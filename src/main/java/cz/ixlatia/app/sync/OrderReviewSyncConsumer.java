/*
 * Consumer whose kind picks the target. Kind 0 starts, restarts or stops a SyncManager's
 * scheduling from integer states, and any other kind subscribes to an OrderReviewViewModel's order
 * summary whenever a list arrives.
 */
package cz.ixlatia.app.sync;

import cz.ixlatia.app.vm.order.OrderReviewViewModel;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.functions.Consumer;

public final class OrderReviewSyncConsumer implements Consumer {

    public final int kind;
    public final Object target;

    public OrderReviewSyncConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                final SyncManager syncManager = (SyncManager) target;
                // The comparisons below unbox state, so a null value throws NullPointerException.
                final Integer state = (Integer) value;

                final AtomicBoolean enabled = syncManager.enabled;
                if (state == 1) {
                    // compareAndSet schedules only on the disabled-to-enabled change, so a
                    // repeated state 1 while already enabled does nothing.
                    if (enabled.compareAndSet(false, true)) {
                        syncManager.scheduleAll(false);
                    }
                } else if (state == 3) {
                    // State 3 restarts unconditionally: all tasks are cancelled, then
                    // scheduleAll(true) runs, even if sync was already enabled.
                    enabled.set(true);
                    syncManager.cancelAll();
                    syncManager.scheduleAll(true);
                } else {
                    // Any other state, such as 2, disables sync and cancels tasks only on the
                    // enabled-to-disabled change.
                    if (enabled.compareAndSet(true, false)) {
                        syncManager.cancelAll();
                    }
                }
                break;
            }
            default: {
                final OrderReviewViewModel viewModel = (OrderReviewViewModel) target;
                final List<?> review = (List<?>) value;
                viewModel.orderRepository.observeOrderSummary().subscribe();
                break;
            }
        }
    }
}
