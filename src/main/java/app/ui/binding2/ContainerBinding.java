/*
 * Wraps two containers and returns the first as the root, cast by layoutKind: 0 to LinearLayout, 1
 * to ChipGroup, and any other value to MaterialCardView. getRoot never reads secondaryContainer.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
    public ContainerBinding(ViewGroup primary, ViewGroup secondary, int kind) {
        layoutKind = kind; primaryContainer = primary; secondaryContainer = secondary;
    }

    public final ViewGroup primaryContainer; public final ViewGroup secondaryContainer;

    public final int layoutKind;

    @Override
    public final View getRoot() {
        // The kind given to the constructor must match primaryContainer's real class, or the cast
        // throws ClassCastException.
        switch(layoutKind) {
            case 1:
                return (ChipGroup) primaryContainer;
            case 0:
                return (LinearLayout) primaryContainer;
            default:
                return (MaterialCardView) primaryContainer;
        }
    }
}
