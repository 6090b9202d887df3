/*
 * Pairs a root view with one content view, where the caller-supplied variant records the root's
 * type: 0 an ImageView, 1 an AppCompatTextView, 3 a FrameLayout, and 2 or any other value a
 * ConstraintLayout. The casts in getRoot and getRootLayout rely on that variant matching the root
 * actually passed.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContainerItemBinding implements ViewBinding {
  // Selects the type of the root view
  public final int variant;

  @NonNull
  public final View rootView;

  @NonNull
  public final View content;

  public ContainerItemBinding(@NonNull View rootView, @NonNull View content, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Both branches perform the same cast, so this must only be called when the root is a
    // ConstraintLayout.
    switch (variant) {
      case 2:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    // A variant that does not match the root passed in fails here with ClassCastException, not at
    // construction.
    switch (variant) {
      case 0:
        return (ImageView) rootView;
      case 1:
        return (AppCompatTextView) rootView;
      case 2:
        return getRootLayout();
      case 3:
        return (FrameLayout) rootView;
      default:
        return getRootLayout();
    }
  }
}
