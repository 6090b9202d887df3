/*
 * Wraps a single label whose root type is recorded by the caller-supplied variant: 0 an
 * AppCompatTextView, 1 a MaterialCardView, any other value a TextView. getRoot's casts depend on
 * variant matching the root passed in.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class LabelItemBinding implements ViewBinding {
  // Selects the type of the root view
  public final int variant;

  @NonNull
  public final View rootView;

  @NonNull
  public final View labelText;

  public LabelItemBinding(@NonNull View rootView, @NonNull View labelText, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // A variant that does not match the root fails here with ClassCastException rather than at
    // construction.
    switch (variant) {
      case 0:
        return (AppCompatTextView) rootView;
      case 1:
        return (MaterialCardView) rootView;
      default:
        return (TextView) rootView;
    }
  }
}
