/*
 * Reports every edit of one text field to the listener that the owning adapter hands out, tagged
 * with the configured input's name. Only the after-change callback does any work.
 */
package cz.ixlatia.app.ui.address;

import android.text.Editable;
import android.text.TextWatcher;

import cz.ixlatia.domain.model.config.Input;

public final class InputTextWatcher implements TextWatcher {

    public final AddressInputAdapter owner;
    public final Input input;

    public InputTextWatcher(AddressInputAdapter owner, Input input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // String.valueOf passes on the field's whole current text, not just the changed part, and
        // gives "null" if s is null.
        owner.getListener().onInputChanged(input.getName(), String.valueOf(s));
    }
}
