/*
 * Inflates the address item layout, checks that each required child exists, and exposes the found
 * views under two sets of names: card, delete, firstLine, icon and secondLine, and radioButton,
 * actionButton, textTitle, textAddress and imageType. Both sets point to the same objects, so a
 * change made through one name shows through the other. inflate never attaches the row to parent;
 * the caller or the RecyclerView adds it.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sezamo.app.R;

public final class AddressIconItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView firstLine;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView secondLine;

  /**
   * The same views under the names the order review's destination list reads: the checkable card
   * (radioButton), its action (actionButton), the lines (textTitle, textAddress) and the type icon.
   */
  @NonNull
  public final MaterialCardView radioButton;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final ImageView imageType;

  /**
   * Each alias is set from the same argument as its primary field, so the two names can never
   * refer to different views.
   */
  public AddressIconItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull ImageView delete, @NonNull TextView firstLine,
      @NonNull ImageView icon, @NonNull TextView secondLine) {
    this.rootView = rootView;
    this.card = card;
    this.delete = delete;
    this.firstLine = firstLine;
    this.icon = icon;
    this.secondLine = secondLine;
    this.radioButton = card;
    this.actionButton = delete;
    this.textTitle = firstLine;
    this.textAddress = secondLine;
    this.imageType = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the row to it.
    View rootView = inflater.inflate(R.layout.list_item_address_icon, parent, false);
    int id;
    // The labeled block is left by break as soon as a lookup returns null; id then still holds the
    // id that failed, which the code after the block turns into the message.
    missingId: {
      id = R.id.buttonsBarrier;
      // The barrier is only checked for presence; it is not kept in the binding.
      Barrier buttonsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBarrier == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.first_line;
      TextView firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.second_line;
      TextView secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view message.
      return new AddressIconItemBinding((ConstraintLayout) rootView, card, delete, firstLine, icon,
          secondLine);
    }
    // Reached only through break; getResourceName turns the failing id into its full resource
    // name, so if only second_line were absent the message would carry that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
