/*
 * Inflates the secondary button item, a ConstraintLayout holding a button with a text below it,
 * checks that both children exist and builds the binding with variant 3. The general constructor
 * lets other callers choose variant and store any object in textBelow, which is why that field is
 * typed Object. getRoot and getRootLayout both return rootView whatever the variant.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.sezamo.app.R;

public final class SecondaryButtonItemBinding implements ViewBinding {
  // Selects the layout held; the secondary button item is 3
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View button;

  @NonNull
  public final Object textBelow;

  public SecondaryButtonItemBinding(int variant, @NonNull View button,
      @NonNull ConstraintLayout rootView, @NonNull Object textBelow) {
    this.variant = variant;
    this.rootView = rootView;
    this.button = button;
    this.textBelow = textBelow;
  }

  @NonNull
  public static SecondaryButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull LinearLayout parent) {
    // parent only supplies layout params; attachToRoot is false, so the caller adds the item to
    // the LinearLayout.
    View rootView = inflater.inflate(R.layout.list_item_button_secondary, parent, false);
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.textBelow;
      MaterialTextView textBelow = ViewBindings.findChildViewById(rootView, id);
      if (textBelow == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root; textBelow is stored as Object, so reading
      // it as a text view needs a cast.
      return new SecondaryButtonItemBinding(3, button, (ConstraintLayout) rootView, textBelow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      default:
        return rootView;
    }
  }
}
