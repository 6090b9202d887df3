/*
 * Binds a delivery-time section from an already inflated root. bind finds the single required
 * child and wraps it with the root, throwing a NullPointerException that names the id's resource
 * if the child is absent.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sezamo.app.R;

/**
 * Binding for the order review's delivery-time section: header is the container that holds the
 * collapsed summary or the expanded slot picker.
 */
public final class DeliveryTimeSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout header;

  public DeliveryTimeSectionBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout header) {
    this.rootView = rootView;
    this.header = header;
  }

  @NonNull
  public static DeliveryTimeSectionBinding bind(@NonNull View rootView) {
    // The field named header is found by the deliveryTimeContentContainer id, so layout edits must
    // keep that id, not one called header.
    int id = R.id.deliveryTimeContentContainer;
    FrameLayout header = ViewBindings.findChildViewById(rootView, id);
    if (header == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout, or this cast throws.
    return new DeliveryTimeSectionBinding((ConstraintLayout) rootView, header);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
