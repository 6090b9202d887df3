/*
 * TextWatcher that ignores the before and during callbacks and passes the Editable to a Kotlin
 * callback after each change.
 */
package cz.ixlatia.common;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextChangedWatcher implements TextWatcher {
    public final Function1<Object, Unit> callback;

    public TextChangedWatcher(EditableToLiveDataLambda callback) {
        this.callback = callback;
    }

    @Override
    public final void beforeTextChanged(
            CharSequence s,
            int start,
            int count,
            int after
    ) {
    }

    @Override
    public final void onTextChanged(
            CharSequence s,
            int start,
            int before,
            int count
    ) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The Editable is the live buffer, so it reflects later edits; a receiver that needs a
        // snapshot must copy it, for example with toString.
        callback.invoke(s);
    }
}
