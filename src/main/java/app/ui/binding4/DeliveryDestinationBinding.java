package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.sezamo.app.R;

import cz.ixlatia.app.ui.components.CheckableConstraintLayout;
import cz.ixlatia.app.ui.order.OrderSectionHeader;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a delivery destination layout. The concrete type in each field depends on
 * which constructor built it, so fields are typed broadly.
 */
public final class DeliveryDestinationBinding implements ViewBinding {
  // Selects the layout this binding holds; 1 has a CheckableConstraintLayout root
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View contentContainer;

  @NonNull
  public final View deliverySectionHeader;

  @NonNull
  public final Object destinationTabs;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View rootLayout;

  /**
   * General constructor where the caller picks the variant. Its parameter types differ from the
   * ones bind uses.
   */
  public DeliveryDestinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rootLayout, @NonNull View contentContainer,
      @NonNull TextView deliverySectionHeader, @NonNull Object destinationTabs,
      @NonNull View dividerTop, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.contentContainer = contentContainer;
    this.deliverySectionHeader = deliverySectionHeader;
    this.destinationTabs = destinationTabs;
    this.dividerTop = dividerTop;
  }

  /**
   * Constructor used by bind. It always sets variant 0 and stores the same root as both rootView
   * and rootLayout.
   */
  public DeliveryDestinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull OrderSectionHeader deliverySectionHeader,
      @NonNull TabLayout destinationTabs, @NonNull View dividerTop,
      @NonNull ConstraintLayout rootLayout) {
    this.variant = 0;
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.deliverySectionHeader = deliverySectionHeader;
    this.destinationTabs = destinationTabs;
    this.dividerTop = dividerTop;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    int variant = this.variant;
    ConstraintLayout rootView = this.rootView;
    switch (variant) {
      case 1:
        // Throws ClassCastException if a variant 1 binding holds a root that is not a
        // CheckableConstraintLayout.
        rootView = (CheckableConstraintLayout) rootView;
        break;
      default:
        break;
    }
    return rootView;
  }

  @NonNull
  public static DeliveryDestinationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it still names the view that was missing.
    missingId: {
      id = R.id.deliveryDestinationContentContainer;
      FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.deliverySectionHeader;
      OrderSectionHeader deliverySectionHeader = (OrderSectionHeader) ViewBindings.findChildViewById(rootView, id);
      if (deliverySectionHeader == null) {
        break missingId;
      }

      id = R.id.destinationTabs;
      TabLayout destinationTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (destinationTabs == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new DeliveryDestinationBinding(root, contentContainer,
          deliverySectionHeader, destinationTabs, dividerTop, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
