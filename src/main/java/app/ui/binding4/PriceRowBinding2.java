/*
 * Holds a price row as a prefix text and a price text plus two further views. The root is typed
 * ViewGroup so one class serves both a LinearLayout root (variant 0) and a ConstraintLayout root
 * (any other variant). The caller supplies variant, and getRoot's cast assumes it matches the
 * root.
 */
package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PriceRowBinding2 implements ViewBinding {
  // Selects the layout held: 0 has a linear root, others a constraint layout root
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final TextView prefix;

  @NonNull
  public final TextView price;

  public PriceRowBinding2(@NonNull ViewGroup rootView, @NonNull View firstView,
      @NonNull View secondView, @NonNull TextView prefix, @NonNull TextView price, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.prefix = prefix;
    this.price = price;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Only 0 selects the LinearLayout cast; 1, 2 or any other number is treated as a
    // ConstraintLayout.
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }
}
