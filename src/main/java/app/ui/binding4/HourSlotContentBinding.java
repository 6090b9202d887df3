/*
 * Wraps a slot layout whose root is a CheckableConstraintLayout and exposes its five inner views,
 * each under its own name and under the alias names the class comment lists. bind looks the
 * children up by ID in a fixed order. It stops at the first one it cannot find and throws a
 * NullPointerException carrying that ID's resource name. Only when all five are present does it
 * cast the root and call the constructor. The constructor fills each alias from the same argument
 * as its primary field, so an alias and its primary hold the same object.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sezamo.app.R;

import cz.ixlatia.app.ui.components.CheckableConstraintLayout;
import cz.ixlatia.app.ui.order.CheckableMaterialButton;

/**
 * Binding for the hour slot included in an hour row (its root is the checkable slot layout). Its
 * users read the same views under several names: the slot layout also as slotLayout/slotButton/card,
 * the eco icon as ecoIcon, the time as slotTime/timeWindow, the normal price as
 * ecoButton/priceButton and the premium price as premiumButton/premiumPriceButton.
 */
public final class HourSlotContentBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind passes the same object here and as
   * hourSlotLayout.
   */
  @NonNull
  private final CheckableConstraintLayout rootView;

  @NonNull
  public final CheckableConstraintLayout hourSlotLayout;

  @NonNull
  public final ConstraintLayout hourSlotConstraintWrapper;

  @NonNull
  public final ImageView hourSlotIconLeft;

  @NonNull
  public final TextView hourSlotInterval;

  @NonNull
  public final CheckableMaterialButton hourSlotPrice;

  @NonNull
  public final CheckableMaterialButton hourSlotPricePremium;

  @NonNull
  public final CheckableConstraintLayout slotLayout;

  @NonNull
  public final CheckableConstraintLayout slotButton;

  @NonNull
  public final CheckableConstraintLayout card;

  @NonNull
  public final ImageView ecoIcon;

  @NonNull
  public final TextView slotTime;

  @NonNull
  public final TextView timeWindow;

  @NonNull
  public final CheckableMaterialButton ecoButton;

  @NonNull
  public final CheckableMaterialButton priceButton;

  @NonNull
  public final CheckableMaterialButton premiumButton;

  @NonNull
  public final CheckableMaterialButton premiumPriceButton;

  /**
   * The alias fields are filled from hourSlotLayout, hourSlotIconLeft, hourSlotInterval,
   * hourSlotPrice and hourSlotPricePremium, never from rootView. A caller that passes a different
   * root would get slotLayout, slotButton and card pointing at hourSlotLayout rather than at the
   * root.
   */
  public HourSlotContentBinding(@NonNull CheckableConstraintLayout rootView,
      @NonNull CheckableConstraintLayout hourSlotLayout,
      @NonNull ConstraintLayout hourSlotConstraintWrapper, @NonNull ImageView hourSlotIconLeft,
      @NonNull TextView hourSlotInterval, @NonNull CheckableMaterialButton hourSlotPrice,
      @NonNull CheckableMaterialButton hourSlotPricePremium) {
    this.rootView = rootView;
    this.hourSlotLayout = hourSlotLayout;
    this.hourSlotConstraintWrapper = hourSlotConstraintWrapper;
    this.hourSlotIconLeft = hourSlotIconLeft;
    this.hourSlotInterval = hourSlotInterval;
    this.hourSlotPrice = hourSlotPrice;
    this.hourSlotPricePremium = hourSlotPricePremium;
    this.slotLayout = hourSlotLayout;
    this.slotButton = hourSlotLayout;
    this.card = hourSlotLayout;
    this.ecoIcon = hourSlotIconLeft;
    this.slotTime = hourSlotInterval;
    this.timeWindow = hourSlotInterval;
    this.ecoButton = hourSlotPrice;
    this.priceButton = hourSlotPrice;
    this.premiumButton = hourSlotPricePremium;
    this.premiumPriceButton = hourSlotPricePremium;
  }

  @Override
  @NonNull
  public CheckableConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourSlotContentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that came
    // back null.
    int id;
    missingId: {
      id = R.id.hourSlotConstraintWrapper;
      // findChildViewById returns a generic type, so a view found under this ID but of another
      // class fails here with ClassCastException instead of reaching the missing-view error.
      ConstraintLayout hourSlotConstraintWrapper = ViewBindings.findChildViewById(rootView, id);
      if (hourSlotConstraintWrapper == null) {
        break missingId;
      }
      id = R.id.hourSlotIconLeft;
      ImageView hourSlotIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (hourSlotIconLeft == null) {
        break missingId;
      }
      id = R.id.hourSlotInterval;
      TextView hourSlotInterval = ViewBindings.findChildViewById(rootView, id);
      if (hourSlotInterval == null) {
        break missingId;
      }
      id = R.id.hourSlotPrice;
      CheckableMaterialButton hourSlotPrice = ViewBindings.findChildViewById(rootView, id);
      if (hourSlotPrice == null) {
        break missingId;
      }
      id = R.id.hourSlotPricePremium;
      CheckableMaterialButton hourSlotPricePremium = ViewBindings.findChildViewById(rootView, id);
      if (hourSlotPricePremium == null) {
        break missingId;
      }
      // The root cast comes last, after every child is found; a root of another class throws
      // ClassCastException.
      CheckableConstraintLayout hourSlotLayout = (CheckableConstraintLayout) rootView;
      return new HourSlotContentBinding(hourSlotLayout, hourSlotLayout, hourSlotConstraintWrapper,
          hourSlotIconLeft, hourSlotInterval, hourSlotPrice, hourSlotPricePremium);
    }
    // Reached only through a break. For example, if hourSlotInterval is absent, id still holds
    // R.id.hourSlotInterval and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
