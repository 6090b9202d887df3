package cz.ixlatia.app.user.cart;

import cz.ixlatia.common.LoggerKt;

/**
 * An RxJava Action that logs the fixed line "Timer disposed" each time it runs.
 */
public final class TimerDisposedLogger implements io.reactivex.functions.Action {
    public TimerDisposedLogger() {
    }

    @Override
    public final void run() {
        LoggerKt.log("Timer disposed");
    }
}
