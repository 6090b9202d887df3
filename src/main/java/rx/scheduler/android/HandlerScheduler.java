/*
 * Adapts an Android Handler to RxJava's Scheduler. Tasks are wrapped in ScheduledRunnable, sent to
 * the handler as delayed Messages and cancelled by removing them from the handler's queue. Direct
 * scheduling posts without a token. Each HandlerWorker tags its messages with itself, so dispose
 * can drop all of its pending work in one call, and schedule calls made after that return an empty
 * disposable. Tasks run on the thread that owns the handler's Looper.
 */
package rx.scheduler.android;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

/**
 * {@link Scheduler} which executes actions on {@code Handler}.
 */
public final class HandlerScheduler extends Scheduler {

    public final Handler handler;
    public final boolean async;

    /**
     * Create new scheduler that executes actions on {@code handler}.
     *
     * @param handler handler to schedule actions.
     */
    public HandlerScheduler(Handler handler){
        // This constructor fixes async to false, so this scheduler and its workers do not mark
        // their messages asynchronous.
        this.handler = handler; this.async = false;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    @SuppressLint("NewApi") @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

        // No obj token is set here, so a worker's dispose never removes tasks scheduled directly;
        // only the returned ScheduledRunnable cancels them.
        Message message = Message.obtain(handler, scheduled);
        if(async) message.setAsynchronous(true);
        // The delay is truncated to whole milliseconds, so 1500 microseconds becomes 1 ms, and
        // Handler treats a negative delay as zero.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return scheduled;
    }

    public static final class HandlerWorker extends Worker {
        public final Handler handler;
        public final boolean async;

        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @SuppressLint("NewApi") @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");
            if (disposed) return EmptyDisposable.INSTANCE;

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = android.os.Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.
            if (async) message.setAsynchronous(true);
            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state after posting.
            if (disposed) {
                // If dispose ran between the first check and the send, its token removal happened
                // before this message was queued, so the message is removed here instead.
                handler.removeCallbacks(scheduled);
                return EmptyDisposable.INSTANCE;
            }

            return scheduled;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void dispose() {
            disposed = true;
            handler.removeCallbacksAndMessages(this /* token */);
        }

    }

    public static final class ScheduledRunnable implements Runnable, Disposable {

        public final Handler handler;
        public final Runnable runnable;

        public volatile boolean disposed;

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void dispose() {
            // Removes pending code from the MessageQueue.
            handler.removeCallbacks(this);
            // Only dispose sets this flag; after the runnable has run, isDisposed still returns
            // false.
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            // Exceptions go to RxJavaPlugins.onError instead of being thrown from the handler's
            // message dispatch.
            try{ runnable.run(); }
            catch (Throwable ex) { RxJavaPlugins.onError(ex); }
        }
    }

}
