/*
 * Wraps a layout that is a single Chip, which is both the only bound view and the root getRoot
 * returns.
 */
package app.ui.binding4;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

public final class ChipBinding implements ViewBinding {
    public final Chip chip;

    public ChipBinding(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final View getRoot() {
        return this.chip;
    }
}
