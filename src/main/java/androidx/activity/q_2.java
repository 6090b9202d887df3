package androidx.activity;

import androidx.lifecycle.LifecycleOwner;

/**
 * Extends LifecycleOwner and adds access to the back-press dispatcher.
 */
public interface q_2
extends LifecycleOwner {
    public OnBackPressedDispatcher getOnBackPressedDispatcher();
}
