/*
 * Pairs a ConstraintLayout root with a divider view. variant is stored as given, and getRoot
 * returns the root for every value, so variant matters only to callers that read it.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * No check limits variant; any int is kept.
   */
  public ContainerBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    int variant = this.variant;
    ConstraintLayout rootView = this.rootView;
    switch (variant) {
      default:
        return rootView;
    }
  }
}
