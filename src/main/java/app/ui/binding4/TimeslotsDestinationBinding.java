/*
 * Inflates the destination row of the time slots popup and confirms that the chevron, the icon and
 * both text lines exist before wrapping them with the ConstraintLayout root. The lookups run in a
 * fixed order and stop at the first missing view, whose id is named in the thrown
 * NullPointerException.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sezamo.app.R;

public final class TimeslotsDestinationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView firstLine;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView secondLine;

  /**
   * Stores the views as given; only inflate checks that they exist.
   */
  public TimeslotsDestinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevron, @NonNull TextView firstLine, @NonNull ImageView icon,
      @NonNull TextView secondLine) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.firstLine = firstLine;
    this.icon = icon;
    this.secondLine = secondLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeslotsDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // attachToRoot is false, so the row is returned unattached and parent only supplies layout
    // params.
    View rootView = inflater.inflate(R.layout.list_item_timeslots_popup_destination, parent, false);
    int id;
    // Checks run in the order chevron, first_line, icon, second_line, so if both lines were
    // missing only first_line would be reported.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new TimeslotsDestinationBinding((ConstraintLayout) rootView, chevron, firstLine, icon,
          secondLine);
    }
    // id still holds the id of the failed lookup because every break follows its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
