package cz.ixlatia.common;

import android.view.View;

/*
    Consumes long clicks so that they have no further effect.
 */
public final class LongClickConsumer implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View v) {
        // Returning true marks the long click as handled, so nothing else reacts.
        return true;
    }
}
