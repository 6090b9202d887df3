package cz.ixlatia.app.ui.profile.cardList;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

/**
 * Dismisses the dialog when the timer fires. TimerTask runs this on the timer's own thread.
 */
public final class DismissDialogTask extends TimerTask {
    public final DeleteCardDialogFragment fragment;

    public DismissDialogTask(DeleteCardDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The dismissal goes to the main thread, and may come after the screen saved its state.
        new Handler(Looper.getMainLooper()).post(fragment::dismissAllowingStateLoss);
    }
}
