package cz.ixlatia.app.user.cart;

import cz.ixlatia.common.LoggerKt;

/**
 * An RxJava Action that logs the fixed line "sync request completed" each time it runs.
 */
public final class SyncCompletedLogger implements io.reactivex.functions.Action {
    public SyncCompletedLogger() {
    }

    @Override
    public final void run() {
        LoggerKt.log("sync request completed");
    }
}
