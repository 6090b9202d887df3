package androidx.activity;

import androidx.lifecycle.e0_2;

/**
 * Extends e0_2 and adds access to the back-press dispatcher.
 */
public interface q_2
extends e0_2 {
    public OnBackPressedDispatcher getOnBackPressedDispatcher();
}
