/*
 * Binds either a checkable date range card (variant 0, built by bind) or a screen holding a
 * button, a list and a toolbar (variant 1), through shared fields. In variant 0, since and till
 * are the two date texts, card is the root itself and date aliases since. In variant 1 the same
 * fields hold the button, the list and the toolbar, and date is null. root always equals rootView.
 */
package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

import cz.ixlatia.app.ui.components.CheckableMaterialCardView;

public final class DateRangeItemBinding implements ViewBinding {
  // Selects the layout held: 0 is the date range card, 1 a screen with toolbar, list and button
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  /** The root, under the name the Java holders read. */
  @NonNull
  public final ViewGroup root;

  @NonNull
  public final View card;

  @NonNull
  public final View since;

  @NonNull
  public final View till;

  /** The start (since), under the name the time slot adapter reads; null in variant 1. */
  public final TextView date;

  /**
   * bind passes the root card both as rootView and as card, so in variant 0 card and root are one
   * object.
   */
  public DateRangeItemBinding(@NonNull CheckableMaterialCardView rootView,
      @NonNull TextView since, @NonNull TextView till, @NonNull CheckableMaterialCardView card) {
    this.variant = 0;
    this.rootView = rootView;
    this.root = rootView;
    this.since = since;
    this.date = since;
    this.till = till;
    this.card = card;
  }

  /**
   * Variant 1 reuses the fields by position: card holds the button, since the list and till the
   * toolbar, so none of them are text views here.
   */
  public DateRangeItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull RecyclerView list, @NonNull MaterialToolbar toolbar) {
    this.variant = 1;
    this.rootView = rootView;
    this.root = rootView;
    this.date = null;
    this.card = button;
    this.since = list;
    this.till = toolbar;
  }

  @NonNull
  public static DateRangeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.since;
      TextView since = ViewBindings.findChildViewById(rootView, id);
      if (since == null) {
        break missingId;
      }

      id = R.id.till;
      TextView till = ViewBindings.findChildViewById(rootView, id);
      if (till == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind requires a CheckableMaterialCardView root;
      // the cast runs only after both texts have been found.
      CheckableMaterialCardView card = (CheckableMaterialCardView) rootView;

      return new DateRangeItemBinding(card, since, till, card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    // Variant 0 returns the card root; any other variant is cast to ConstraintLayout.
    switch (variant) {
      case 0:
        return (CheckableMaterialCardView) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }
}
