package cz.ixlatia.app.ui.profile.cardList;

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
        fragment.dismiss();
    }
}
