/*
 * Holds two button layouts behind a single field set. Variant 0 stores guidelines in
 * guidelineStart and guidelineEnd, with a ConstraintLayout as buttonContainer. Variant 1 stores an
 * included toolbar binding in guidelineStart, a MaterialButton in guidelineEnd and a text view in
 * buttonContainer. Both constructors set firstButton, secondButton, guideStart and guideEnd, and
 * rootView is the root in every variant.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DualButtonBinding implements ViewBinding {
  // Selects the layout held: 0 uses guidelines, 1 an included binding
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View buttonContainer;

  @NonNull
  public final TextView firstButton;

  @NonNull
  public final TextView secondButton;

  /**
   * This field is typed Object because variant 0 stores a Guideline here and variant 1 stores a
   * MaterialToolbarBinding (the included toolbar).
   */
  @NonNull
  public final Object guidelineStart;

  @NonNull
  public final View guidelineEnd;

  @NonNull
  public final MaterialButton guideEnd;

  @NonNull
  public final MaterialButton guideStart;

  /**
   * Variant 1: guidelineStart receives the included toolbar binding and guidelineEnd receives
   * endButton, so code that reads them must check variant before casting.
   */
  public DualButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonContainer, @NonNull MaterialButton guideEnd,
      @NonNull AppCompatTextView extraText, @NonNull MaterialButton guideStart,
      @NonNull TextView firstButton, @NonNull MaterialToolbarBinding included,
      @NonNull MaterialButton endButton, @NonNull TextView secondButton) {
    this.variant = 1;
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.firstButton = firstButton;
    this.guidelineStart = included;
    this.guidelineEnd = endButton;
    this.secondButton = secondButton;
  }

  /**
   * Variant 0: both guideline fields hold Guideline views, and buttonContainer is a
   * ConstraintLayout.
   */
  public DualButtonBinding(@NonNull ImageView icon, @NonNull TextView firstButton,
      @NonNull TextView secondButton, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonContainer, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineEnd, @NonNull MaterialButton guideEnd,
      @NonNull MaterialButton guideStart) {
    this.variant = 0;
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Returns the field directly without a cast, since rootView is already a ConstraintLayout in
    // both variants.
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // All variants share the default branch.
    switch (variant) {
      default:
        return rootView;
    }
  }
}
