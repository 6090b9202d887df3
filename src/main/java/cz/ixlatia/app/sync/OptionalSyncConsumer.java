package cz.ixlatia.app.sync;

import cz.ixlatia.app.data.Progress;
import cz.ixlatia.app.vm.order.OrderReviewViewModel;
import cz.ixlatia.domain.common.Optional;
import io.reactivex.functions.Consumer;
import selection.SelectionResult;

public final class OptionalSyncConsumer implements Consumer {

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
               final SyncManager syncManager = (SyncManager) target;
                final Progress progress = (Progress) value;
                // Each progress update is wrapped in an Optional before it goes to the progress
                // subject.
                syncManager.progressSubject.onNext(Optional.create(progress));
                break;
            }
            default:
                final OrderReviewViewModel viewModel = (OrderReviewViewModel) target;
                // The selection itself is not read; any pick reloads the order repository.
                final SelectionResult picked = (SelectionResult) value;
                viewModel.orderRepository.reload().r();
                break;
        }
    }
}
