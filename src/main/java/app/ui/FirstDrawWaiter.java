/*
 * Calls DrawCallbacks once, on a view's first draw. It registers itself as an OnDrawListener right
 * away if the view is attached and its observer is alive, and otherwise waits for attach through
 * an AttachStateListener.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

public final class FirstDrawWaiter implements ViewTreeObserver.OnDrawListener {
    public final View view;
    public final DrawCallbacks callbacks;
    public final Handler handler;
    public boolean drawn;

    public FirstDrawWaiter(View view, DrawCallbacks callbacks) {
        super();
        this.view = view;
        this.callbacks = callbacks;
        this.handler = new Handler(Looper.getMainLooper());
        boolean drawingNotPossible = !this.view.getViewTreeObserver().isAlive()
                || !this.view.isAttachedToWindow();
        if (drawingNotPossible) {
            this.view.addOnAttachStateChangeListener(new AttachStateListener(this));
        } else {
            this.view.getViewTreeObserver().addOnDrawListener(this);
        }

    }

    @Override
    public final void onDraw() {
        // Only the first draw is reported.
        if (!this.drawn) {
            this.drawn = true;
            this.callbacks.onDrawFinished();
            Handler handler = this.handler;
            // onDrawFinished runs inside the draw pass; onDrawStarted runs afterwards, posted at
            // the front of the main queue ahead of other pending messages.
            handler.postAtFrontOfQueue(this.callbacks::onDrawStarted);
            // Removal is posted because ViewTreeObserver does not allow a draw listener to be
            // removed while it is dispatching onDraw.
            handler.post(() -> this.view.getViewTreeObserver().removeOnDrawListener(this));
        }
    }

    public interface DrawCallbacks {
        void onDrawStarted();
        void onDrawFinished();
    }
}
