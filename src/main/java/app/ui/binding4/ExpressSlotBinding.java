/*
 * Holds the views of an express delivery slot in one of two layouts. Variant 0 has a plain
 * ConstraintLayout root, a Guideline as root and a plain button for badges. Variant 1 is a
 * checkable list row whose badges are a nested binding. Both constructors also copy the same views
 * into alias fields, so the delivery-time editor and the slot list can each read them under their
 * own names. inflate builds variant 1 from the list row layout, checking each required id in turn.
 * The other two inflate forms wrap it, and getRoot casts the root to the type its variant implies.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

import cz.ixlatia.app.ui.components.CheckableConstraintLayout;
import cz.ixlatia.app.ui.order.CheckableMaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExpressSlotBinding implements ViewBinding {
  // Selects the layout this binding holds; 1 has a CheckableConstraintLayout root
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View root;

  @NonNull
  public final TextView expressSlotLabel;

  @NonNull
  public final TextView expressSlotMessage;

  @NonNull
  public final MaterialButton expressSlotPrice;

  @NonNull
  public final Object timeSlotReservationBadges;

  /** The slot's checkable root, under the name the delivery-time editor reads. */
  public final View divider;

  /** The label, message and price under the names the delivery-time editor reads. */
  public final TextView title;

  public final TextView subtitle;

  public final MaterialButton price;

  /** The reservation badges of the list row (variant 1); null elsewhere. */
  public final BadgeReservationBinding reservationBadges;

  /** The row, its usual-delivery line and its price under the names the slot list reads. */
  public final View expressContent;

  public final View expressCard;

  public final TextView usualDeliveryTime;

  public final MaterialButton priceButton;

  public ExpressSlotBinding(@NonNull TextView expressSlotLabel,
      @NonNull TextView expressSlotMessage, @NonNull ConstraintLayout rootView,
      @NonNull Guideline root, @NonNull MaterialButton expressSlotPrice,
      @NonNull MaterialButton timeSlotReservationBadges) {
    this.variant = 0;
    this.rootView = rootView;
    this.expressSlotLabel = expressSlotLabel;
    this.expressSlotMessage = expressSlotMessage;
    this.root = root;
    this.expressSlotPrice = expressSlotPrice;
    this.title = expressSlotLabel;
    this.subtitle = expressSlotMessage;
    this.price = expressSlotPrice;
    this.timeSlotReservationBadges = timeSlotReservationBadges;
    this.divider = root;
    this.reservationBadges = null;
    // Here the row and card aliases point at the outer root, while variant 1 points them at root
    // instead. usualDeliveryTime is the message view in both.
    this.expressContent = rootView;
    this.expressCard = rootView;
    this.usualDeliveryTime = expressSlotMessage;
    this.priceButton = expressSlotPrice;
  }

  public ExpressSlotBinding(@NonNull CheckableConstraintLayout rootView,
      @NonNull CheckableConstraintLayout root, @NonNull TextView expressSlotLabel,
      @NonNull TextView expressSlotMessage, @NonNull CheckableMaterialButton expressSlotPrice,
      @NonNull BadgeReservationBinding timeSlotReservationBadges) {
    this.variant = 1;
    this.rootView = rootView;
    this.root = root;
    this.expressSlotLabel = expressSlotLabel;
    this.expressSlotMessage = expressSlotMessage;
    this.expressSlotPrice = expressSlotPrice;
    this.title = expressSlotLabel;
    this.subtitle = expressSlotMessage;
    this.price = expressSlotPrice;
    this.timeSlotReservationBadges = timeSlotReservationBadges;
    this.divider = root;
    this.reservationBadges = timeSlotReservationBadges;
    this.expressContent = root;
    this.expressCard = root;
    this.usualDeliveryTime = expressSlotMessage;
    this.priceButton = expressSlotPrice;
  }

  /**
   * The express slot included in the delivery-time editor, which has no reservation badges. Its
   * root is checkable as in variant 1; the holder passes 0 as the last argument, which names no
   * view.
   */
  public ExpressSlotBinding(@NonNull CheckableConstraintLayout rootView,
      @NonNull CheckableConstraintLayout root, @NonNull TextView expressSlotLabel,
      @NonNull TextView expressSlotMessage, @NonNull CheckableMaterialButton expressSlotPrice,
      int variant) {
    // Delegates to the list-row constructor, so variant becomes 1 and reservationBadges is null.
    this(rootView, root, expressSlotLabel, expressSlotMessage, expressSlotPrice, (BadgeReservationBinding) null);
  }

  @Override
  @NonNull
  public final View getRoot() {
    int variant = this.variant;
    ConstraintLayout rootView = this.rootView;
    // Variant 0 needs no cast. Every other variant casts to CheckableConstraintLayout, which
    // throws ClassCastException if the root is a plain ConstraintLayout.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return (CheckableConstraintLayout) rootView;
    }
  }

  @NonNull
  public static ExpressSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable RecyclerView parent) {
    // Inflated with attachToParent false, so the returned view is the row's own root. A non-null
    // parent only supplies its layout params.
    View root = inflater.inflate(R.layout.list_item_timeslot_express_slot, parent, false);
    int id;
    // Each lookup sets id first, so a break leaves it naming the first missing view. For example,
    // with no horizontalCenterGuide, the message names it even though the five earlier lookups
    // passed. The layout must hold all seven ids, background, icon and guide included, or inflate
    // throws.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(root, id);
      if (background == null) {
        break missingId;
      }
      // The cast comes right after the first lookup, so a row root that is not checkable fails
      // here with ClassCastException before the remaining ids are checked.
      CheckableConstraintLayout rootView = (CheckableConstraintLayout) root;

      id = R.id.expressSlotIcon;
      AppCompatImageView expressSlotIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (expressSlotIcon == null) {
        break missingId;
      }

      id = R.id.expressSlotLabel;
      TextView expressSlotLabel = (TextView) ViewBindings.findChildViewById(root, id);
      if (expressSlotLabel == null) {
        break missingId;
      }

      id = R.id.expressSlotMessage;
      TextView expressSlotMessage = (TextView) ViewBindings.findChildViewById(root, id);
      if (expressSlotMessage == null) {
        break missingId;
      }

      id = R.id.expressSlotPrice;
      CheckableMaterialButton expressSlotPrice = (CheckableMaterialButton) ViewBindings.findChildViewById(root, id);
      if (expressSlotPrice == null) {
        break missingId;
      }

      id = R.id.horizontalCenterGuide;
      Guideline horizontalCenterGuide = (Guideline) ViewBindings.findChildViewById(root, id);
      if (horizontalCenterGuide == null) {
        break missingId;
      }

      id = R.id.timeSlotReservationBadges;
      View timeSlotReservationBadges = ViewBindings.findChildViewById(root, id);
      if (timeSlotReservationBadges == null) {
        break missingId;
      }
      // The badge view found by id is bound as a nested binding. The row root then serves as both
      // rootView and root.
      BadgeReservationBinding binding_timeSlotReservationBadges = BadgeReservationBinding.bind(timeSlotReservationBadges);

      return new ExpressSlotBinding(rootView, rootView, expressSlotLabel,
          expressSlotMessage, expressSlotPrice, binding_timeSlotReservationBadges);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /** The standard form; the row is added to parent only when attachToParent is set. */
    public static ExpressSlotBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A parent that is not a RecyclerView becomes null for the inner call, so the row is
        // inflated without that parent's layout params.
        ExpressSlotBinding binding = inflate(inflater, parent instanceof RecyclerView ? (RecyclerView) parent : null);
        if (attachToParent) {
            // With a RecyclerView parent, the row keeps the params it was inflated with. Any other
            // parent has the layout inflated a second time against it just to take the params it
            // generates, and that copy is dropped. A null parent with attachToParent set throws
            // NullPointerException here.
            parent.addView(binding.getRoot(), parent instanceof RecyclerView
                ? binding.getRoot().getLayoutParams()
                : inflater.inflate(R.layout.list_item_timeslot_express_slot, parent, false).getLayoutParams());
        }
        return binding;
    }

    /** The form the slot adapters call from onCreateViewHolder: as the standard form, not attached. */
    public static ExpressSlotBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Never attaches, leaving the RecyclerView to add the row itself.
        return inflate(inflater, parent, false);
    }
}
