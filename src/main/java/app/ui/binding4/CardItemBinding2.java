/*
 * Gives three card item layouts one field set: titleText, subtitleText, iconView, actionView and
 * guideRoot, plus rootView. The constructors are told apart by their parameter types and each
 * fixes variant: a MaterialCardView root with a Guideline is 2, a ConstraintLayout root with an
 * ImageView action is 1, and a ConstraintLayout root with a MaterialButton action is 0. guideRoot
 * and actionView are typed View because what they hold changes with variant. getRoot uses variant
 * to choose which cast to apply.
 */
package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding2 implements ViewBinding {
  // Selects the layout held: 0 and 1 have a constraint layout root, 2 is a card
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View guideRoot;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final View actionView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Variant 2: the root is a card, guideRoot a Guideline and actionView a text view.
   */
  public CardItemBinding2(@NonNull MaterialCardView rootView, @NonNull Guideline guideRoot,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView actionView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.variant = 2;
    this.rootView = rootView;
    this.guideRoot = guideRoot;
    this.iconView = iconView;
    this.actionView = actionView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Variant 1: guideRoot holds an inner ConstraintLayout rather than a guideline, and actionView
   * an image.
   */
  public CardItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout guideRoot,
      @NonNull TextView titleText, @NonNull ImageView actionView, @NonNull TextView subtitleText,
      @NonNull AppCompatImageView iconView) {
    this.variant = 1;
    this.rootView = rootView;
    this.guideRoot = guideRoot;
    this.titleText = titleText;
    this.actionView = actionView;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
  }

  /**
   * Variant 0: the same root and guideRoot types as variant 1, told apart from it by the
   * MaterialButton action.
   */
  public CardItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout guideRoot,
      @NonNull MaterialButton actionView, @NonNull AppCompatImageView iconView,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.variant = 0;
    this.rootView = rootView;
    this.guideRoot = guideRoot;
    this.actionView = actionView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Only variants 0 and 1 hold a ConstraintLayout root; variant 2's MaterialCardView is a
    // FrameLayout subclass, so this cast throws for it.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    // Variants 0 and 1 return through getRootLayout; every other value is treated as the card
    // root.
    switch (variant) {
      case 0:
        return getRootLayout();
      case 1:
        return getRootLayout();
      default:
        return (MaterialCardView) rootView;
    }
  }
}
