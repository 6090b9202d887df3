/*
 * Registers a FirstDrawWaiter as a draw listener once the waiter's view attaches to a window.
 */
package app.ui;

import android.view.View;

// implements android.view.View$OnAttachStateChangeListener
public final class AttachStateListener
        implements View.OnAttachStateChangeListener {


    public final FirstDrawWaiter owner;

    public AttachStateListener(FirstDrawWaiter firstDrawWaiter) {
        this.owner = firstDrawWaiter;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        FirstDrawWaiter firstDrawWaiter = this.owner;
        // If the observer is not alive at attach time, no draw listener is added and the waiter
        // never reports a draw.
        if (firstDrawWaiter.view.getViewTreeObserver().isAlive()) {
            firstDrawWaiter.view.getViewTreeObserver().addOnDrawListener(firstDrawWaiter);
        }

        // One-shot: later detaches and reattaches do not register the waiter again.
        this.owner.view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // do nothing
    }
}
