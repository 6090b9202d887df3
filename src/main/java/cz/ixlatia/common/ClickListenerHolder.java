/*
 * Wraps a plain View.OnClickListener in a DebouncedClickListener subclass and keeps the wrapped
 * listener in a public final field.
 */
package cz.ixlatia.common;

import android.view.View;

import app.ui2.DebouncedClickListener;

public final class ClickListenerHolder extends DebouncedClickListener {
    public final View.OnClickListener clickListener;

    public ClickListenerHolder(View.OnClickListener listener) {
        super();
        this.clickListener = listener;
    }
}
