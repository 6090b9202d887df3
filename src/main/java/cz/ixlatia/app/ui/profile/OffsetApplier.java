/*
 * Applies a Long offset to a given ConstraintLayout root; implementations decide how.
 */
package cz.ixlatia.app.ui.profile;

import androidx.constraintlayout.widget.ConstraintLayout;

public interface OffsetApplier {
    void applyOffset(ConstraintLayout root, Long offset);
}
