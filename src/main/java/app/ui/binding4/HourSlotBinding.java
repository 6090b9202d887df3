/*
 * Inflates the hour row used in the time slot lists and checks every required view, including
 * those inside the included hour slot, before building the binding. The nested hour slot is bound
 * in place into an HourSlotContentBinding, the reservation badges are bound through
 * BadgeReservationBinding.bind, and both are stored with the hour label and the inner slot
 * RecyclerView. Every inflate overload ends in inflateRow, which never attaches the row; only the
 * three-argument form adds it to parent, and only when attachToParent is true. root, badges and
 * groupLabel are second names for rootView, reservationBadges and hourValue.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sezamo.app.R;

import cz.ixlatia.app.ui.components.CheckableConstraintLayout;
import cz.ixlatia.app.ui.order.CheckableMaterialButton;

public final class HourSlotBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root, under the name the Java holders read. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final HourSlotContentBinding hourSlot;

  @NonNull
  public final TextView hourValue;

  @NonNull
  public final BadgeReservationBinding reservationBadges;

  @NonNull
  public final RecyclerView timeSlotsList;

  /** The reservation badges and the hour label, under the names the time slot adapter reads. */
  @NonNull
  public final BadgeReservationBinding badges;

  @NonNull
  public final TextView groupLabel;

  /**
   * The alias fields are set from the same arguments, so root, badges and groupLabel always match
   * their primary fields.
   */
  public HourSlotBinding(@NonNull ConstraintLayout rootView,
      @NonNull HourSlotContentBinding hourSlot, @NonNull TextView hourValue,
      @NonNull BadgeReservationBinding reservationBadges, @NonNull RecyclerView timeSlotsList) {
    this.rootView = rootView;
    this.root = rootView;
    this.hourSlot = hourSlot;
    this.hourValue = hourValue;
    this.reservationBadges = reservationBadges;
    this.timeSlotsList = timeSlotsList;
    this.badges = reservationBadges;
    this.groupLabel = hourValue;
  }

  /** The standard form; the row is added to parent only when attachToParent is set. */
  @NonNull
  public static HourSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are split: inflateRow builds the row unattached and only then is it
    // added, so parent must be non-null whenever attachToParent is true.
    HourSlotBinding binding = inflateRow(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HourSlotBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    // This form never attaches the row, because the RecyclerView adds it itself.
    return inflateRow(inflater, parent);
  }

  @NonNull
  private static HourSlotBinding inflateRow(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the row is attached by the RecyclerView or the caller.
    View rootView = inflater.inflate(R.layout.list_item_hour_slot, parent, false);
    int id;
    missingId: {
      id = R.id.hourSlot;
      View hourSlot = ViewBindings.findChildViewById(rootView, id);
      if (hourSlot == null) {
        break missingId;
      }
      // The found view is cast to CheckableConstraintLayout before its children are checked, so a
      // wrong type fails with ClassCastException instead of a missing-view message.
      CheckableConstraintLayout hourSlotLayout = (CheckableConstraintLayout) hourSlot;

      // The included hour slot reports its own missing views
      int nestedId;
      // Nested ids are looked up inside hourSlot, not rootView, so views with the same ids
      // elsewhere in the row cannot satisfy them.
      missingNestedId: {
        nestedId = R.id.hourSlotConstraintWrapper;
        ConstraintLayout hourSlotConstraintWrapper =
            ViewBindings.findChildViewById(hourSlot, nestedId);
        if (hourSlotConstraintWrapper == null) {
          break missingNestedId;
        }

        nestedId = R.id.hourSlotIconLeft;
        ImageView hourSlotIconLeft = ViewBindings.findChildViewById(hourSlot, nestedId);
        if (hourSlotIconLeft == null) {
          break missingNestedId;
        }

        nestedId = R.id.hourSlotInterval;
        TextView hourSlotInterval = ViewBindings.findChildViewById(hourSlot, nestedId);
        if (hourSlotInterval == null) {
          break missingNestedId;
        }

        nestedId = R.id.hourSlotIntervalTextual;
        TextView hourSlotIntervalTextual = ViewBindings.findChildViewById(hourSlot, nestedId);
        if (hourSlotIntervalTextual == null) {
          break missingNestedId;
        }

        nestedId = R.id.hourSlotPrice;
        CheckableMaterialButton hourSlotPrice = ViewBindings.findChildViewById(hourSlot, nestedId);
        if (hourSlotPrice == null) {
          break missingNestedId;
        }

        nestedId = R.id.hourSlotPricePremium;
        CheckableMaterialButton hourSlotPricePremium =
            ViewBindings.findChildViewById(hourSlot, nestedId);
        if (hourSlotPricePremium == null) {
          break missingNestedId;
        }

        // The slot layout is passed as both of the first two arguments of the content binding.
        HourSlotContentBinding hourSlotBinding = new HourSlotContentBinding(hourSlotLayout,
            hourSlotLayout, hourSlotConstraintWrapper, hourSlotIconLeft, hourSlotInterval,
            hourSlotPrice, hourSlotPricePremium);
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        // From here the lookups go back to rootView; a miss breaks the outer block, so id, not
        // nestedId, names the missing view.
        id = R.id.hourUnit;
        TextView hourUnit = ViewBindings.findChildViewById(rootView, id);
        if (hourUnit == null) {
          break missingId;
        }

        id = R.id.hourValue;
        TextView hourValue = ViewBindings.findChildViewById(rootView, id);
        if (hourValue == null) {
          break missingId;
        }

        id = R.id.hourViewsGroup;
        Barrier hourViewsGroup = ViewBindings.findChildViewById(rootView, id);
        if (hourViewsGroup == null) {
          break missingId;
        }

        id = R.id.timeSlotReservationBadges;
        View timeSlotReservationBadges = ViewBindings.findChildViewById(rootView, id);
        if (timeSlotReservationBadges == null) {
          break missingId;
        }
        // The badge container is bound as its own binding before the list lookup runs.
        BadgeReservationBinding badgeReservationBinding =
            BadgeReservationBinding.bind(timeSlotReservationBadges);

        id = R.id.timeSlotsList;
        RecyclerView timeSlotsList = ViewBindings.findChildViewById(rootView, id);
        if (timeSlotsList == null) {
          break missingId;
        }

        return new HourSlotBinding(rootLayout, hourSlotBinding, hourValue,
            badgeReservationBinding, timeSlotsList);
      }
      // Reached only when a nested lookup fails; the name is resolved through hourSlot's
      // resources, and the outer throw below is never reached on this path.
      String missingNestedId = hourSlot.getResources().getResourceName(nestedId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingNestedId));
    }
    // Reached for misses in the row itself, including the lookups that follow the nested checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The form the slot adapters call from onCreateViewHolder: as the standard form, not attached. */
  public static HourSlotBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Goes through the three-argument overload, which like every other form ends in inflateRow.
    return inflate(inflater, parent, false);
  }
}
