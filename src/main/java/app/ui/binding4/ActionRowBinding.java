/*
 * Holds the views of several row layouts behind one set of fields, so callers read buttonCancel,
 * buttonConfirm, layoutActions and barrierButtons whatever the layout. Each constructor fixes
 * variant: the CheckBox and Barrier form sets 2, the MaterialButton form sets 0, and the first
 * form takes variant from its caller. The fields are typed View, so callers cast them to the
 * widget type of the variant they built. getRoot returns rootView for every variant.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ActionRowBinding implements ViewBinding {
  // Selects the layout held: 0 is the action row, 2 a checkbox row
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View barrierButtons;

  @NonNull
  public final View buttonCancel;

  @NonNull
  public final View buttonConfirm;

  @NonNull
  public final View layoutActions;

  public ActionRowBinding(@NonNull ConstraintLayout rootView, @NonNull View buttonCancel,
      @NonNull AppCompatImageView buttonConfirm, @NonNull ConstraintLayout layoutActions,
      @NonNull TextView barrierButtons, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.layoutActions = layoutActions;
    this.barrierButtons = barrierButtons;
  }

  /**
   * Variant 2: layoutActions holds the CheckBox, not a layout, and barrierButtons holds the
   * Barrier.
   */
  public ActionRowBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox layoutActions,
      @NonNull TextView buttonCancel, @NonNull TextView buttonConfirm,
      @NonNull Barrier barrierButtons) {
    this.variant = 2;
    this.rootView = rootView;
    this.layoutActions = layoutActions;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.barrierButtons = barrierButtons;
  }

  public ActionRowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonCancel,
      @NonNull ConstraintLayout layoutActions, @NonNull MaterialButton buttonConfirm,
      @NonNull MaterialButton barrierButtons) {
    this.variant = 0;
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.layoutActions = layoutActions;
    this.buttonConfirm = buttonConfirm;
    this.barrierButtons = barrierButtons;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Every variant falls to default, so the switch always returns rootView.
    switch (variant) {
      default:
        return rootView;
    }
  }
}
