/*
 * Holds the views of an advantage item in one of two layouts, chosen by which constructor runs: a
 * card whose icons are image views, or a constraint layout whose first two icon slots hold nested
 * bindings. Fields take the widest type both layouts share, so readers must check variant before
 * casting advantageIconP1, advantageIconP2, advantageIconP3 or rootContainer. bind looks up the
 * card layout's children by id and only yields variant 0. getRoot hands back rootView cast to the
 * type its variant implies.
 */
package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.sezamo.app.R;

import classifier.AdvantageIconBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdvantageBinding implements ViewBinding {
  // Selects the layout this binding holds: 0 has a MaterialCardView root, 1 a ConstraintLayout
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View rootContainer;

  /**
   * advantageIconP1 and advantageIconP2 are ImageViews in variant 0, but an IncludedLayoutBinding
   * and a AdvantageIconBinding in variant 1. That is why they are typed Object.
   */
  @NonNull
  public final Object advantageIconP1;

  @NonNull
  public final Object advantageIconP2;

  @NonNull
  public final View advantageIconP3;

  @NonNull
  public final TextView advantageLabelP3;

  public AdvantageBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView advantageIconP1, @NonNull ImageView advantageIconP2,
      @NonNull ImageView advantageIconP3, @NonNull TextView advantageLabelP3,
      @NonNull MaterialCardView rootContainer) {
    this.variant = 0;
    this.rootView = rootView;
    this.advantageIconP1 = advantageIconP1;
    this.advantageIconP2 = advantageIconP2;
    this.advantageIconP3 = advantageIconP3;
    this.advantageLabelP3 = advantageLabelP3;
    this.rootContainer = rootContainer;
  }

  public AdvantageBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier rootContainer,
      @NonNull IncludedLayoutBinding advantageIconP1, @NonNull AdvantageIconBinding advantageIconP2,
      @NonNull LinearLayout advantageIconP3, @NonNull MaterialButton advantageLabelP3) {
    this.variant = 1;
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.advantageIconP1 = advantageIconP1;
    this.advantageIconP2 = advantageIconP2;
    this.advantageIconP3 = advantageIconP3;
    this.advantageLabelP3 = advantageLabelP3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    int variant = this.variant;
    ViewGroup rootView = this.rootView;
    // The cast is a runtime check: variant 0 stores a MaterialCardView, and variant 1 takes the
    // default branch, which throws ClassCastException if rootView is not a ConstraintLayout.
    switch (variant) {
      case 0:
        return (MaterialCardView) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  @NonNull
  public static AdvantageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the first
    // view not found. For example, if advantageIconP3 is absent, the message names advantageIconP3
    // even though both earlier icons were found. The layout must hold all six ids, labels P1 and
    // P2 included, or bind throws.
    missingId: {
      id = R.id.advantageIconP1;
      ImageView advantageIconP1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (advantageIconP1 == null) {
        break missingId;
      }

      id = R.id.advantageIconP2;
      ImageView advantageIconP2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (advantageIconP2 == null) {
        break missingId;
      }

      id = R.id.advantageIconP3;
      ImageView advantageIconP3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (advantageIconP3 == null) {
        break missingId;
      }

      id = R.id.advantageLabelP1;
      TextView advantageLabelP1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (advantageLabelP1 == null) {
        break missingId;
      }

      id = R.id.advantageLabelP2;
      TextView advantageLabelP2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (advantageLabelP2 == null) {
        break missingId;
      }

      id = R.id.advantageLabelP3;
      TextView advantageLabelP3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (advantageLabelP3 == null) {
        break missingId;
      }

      // bind accepts only a card root; any other root type fails here with ClassCastException
      // after all six lookups succeed.
      MaterialCardView card = (MaterialCardView) rootView;
      return new AdvantageBinding(card, advantageIconP1, advantageIconP2,
          advantageIconP3, advantageLabelP3, card);
    }
    // Reached only through one of the breaks above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
