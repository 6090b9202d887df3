/*
 * Consumer whose kind picks both the target and the action. Kind 0 forwards a Progress2 update to
 * a SyncManager's progress subject. Any other kind reacts to a SelectionResult by reloading an
 * OrderReviewViewModel's order repository.
 */
package cz.ixlatia.app.sync;

import cz.ixlatia.app.data.Progress2;
import cz.ixlatia.app.vm.order.OrderReviewViewModel;
import cz.ixlatia.domain.common.Optional;
import ns.d_2;
import selection.SelectionResult;

public final class OptionalSyncConsumer implements d_2 {

    public final int kind;
    public final Object target;

    public OptionalSyncConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
               // The target and the value are cast without checks, so a kind that does not match
               // the objects passed in throws ClassCastException.
               final SyncManager syncManager = (SyncManager) target;
                final Progress2 progress = (Progress2) value;
                syncManager.progressSubject.f(Optional.create(progress));
                break;
            }
            default:
                final OrderReviewViewModel viewModel = (OrderReviewViewModel) target;
                final SelectionResult picked = (SelectionResult) value;
                viewModel.orderRepository.reload().r();
                break;
        }
    }
}
