package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Starts a pending check on the main thread (the check's AsyncTasks start there), whichever thread
 * the location result came on. A dispatcher runs its check once.
 */
public final class CheckDispatcher implements Runnable {
    public final Context context;
    public final PendingCheck pendingCheck;
    public final CheckDispatcher delegate = this;
    public boolean busy;
    public boolean cancelled;
    public boolean finished;

    public CheckDispatcher(Context context, PendingCheck pendingCheck) {
        this.context = context;
        this.pendingCheck = pendingCheck;
    }

    public void start() {
        busy = true;
        new Handler(Looper.getMainLooper()).post(this);
    }

    /** Runs the check again if it had not run yet. */
    public void resume() {
        if (!finished && !cancelled) {
            start();
        }
    }

    @Override
    public void run() {
        if (cancelled || finished) {
            return;
        }
        finished = true;
        busy = false;
        pendingCheck.checker.postCheck(pendingCheck.locationInfo);
    }
}
