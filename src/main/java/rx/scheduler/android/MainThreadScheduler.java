/*
 * Provides a process-wide HandlerScheduler bound to the main Looper. It is created once during
 * class initialization through a nested holder class and returned by getMainThread.
 */
package rx.scheduler.android;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.internal.util.ExceptionHelper;

/**
 * Holds the {@link HandlerScheduler} which executes actions on the Android UI thread.
 */
public final class MainThreadScheduler {

    public static HandlerScheduler getMainThread() {
        HandlerScheduler scheduler = MAIN_THREAD;
        if (scheduler == null) throw new NullPointerException("scheduler == null");
        return scheduler;
    }

    public static final HandlerScheduler MAIN_THREAD;

    static {
        HandlerScheduler mainThread;
        try {
            mainThread = MainThreadHolder.scheduler;
            if (mainThread == null) throw new NullPointerException("Scheduler Callable returned null");
        } catch (Throwable ex) {
            // Errors are rethrown as they are, and other failures are wrapped as unchecked
            // exceptions that surface as ExceptionInInitializerError on first use of this class.
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        MAIN_THREAD = mainThread;
    }

    public static final class MainThreadHolder {
        public static final HandlerScheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }

}
