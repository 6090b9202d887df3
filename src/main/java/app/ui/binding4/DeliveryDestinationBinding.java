/*
 * Holds the views of one of three screens that share a ConstraintLayout root, with variant telling
 * them apart. The first two constructors fill the delivery-destination fields and leave the chef
 * search fields null. The third does the reverse and sets rootLayout to the root itself. bind
 * finds the delivery-destination views by id and yields variant 0, inflate builds the chef search
 * screen and yields variant 2, and getRoot returns rootView in every case, checking its type first
 * for variant 1.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.sezamo.app.R;

import cz.ixlatia.app.ui.components.CheckableConstraintLayout;
import cz.ixlatia.app.ui.order.OrderSectionHeader;

import includes.AgreementBlockBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliveryDestinationBinding implements ViewBinding {
  // Selects the layout this binding holds; 1 has a CheckableConstraintLayout root
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View contentContainer;

  @NonNull
  public final View deliverySectionHeader;

  /**
   * A TabLayout when built by bind; the first constructor accepts any object here.
   */
  @NonNull
  public final Object destinationTabs;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View rootLayout;

  // The chef search screen's views (variant 2); null in the other variants
  public final AgreementBlockBinding includeToolbar;

  public final RecyclerView recycler;

  public final Group emptyGroup;

  public final LottieAnimationView emptyAnimation;

  /**
   * Here rootLayout is an ImageView, unlike the other constructors, where it is a layout or the
   * root itself.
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
    this.includeToolbar = null;
    this.recycler = null;
    this.emptyGroup = null;
    this.emptyAnimation = null;
  }

  public DeliveryDestinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull OrderSectionHeader deliverySectionHeader,
      @NonNull TabLayout destinationTabs, @NonNull View dividerTop,
      @NonNull ConstraintLayout rootLayout) {
    // Used by bind, which passes the same ConstraintLayout as rootView and rootLayout.
    this.variant = 0;
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.deliverySectionHeader = deliverySectionHeader;
    this.destinationTabs = destinationTabs;
    this.dividerTop = dividerTop;
    this.rootLayout = rootLayout;
    this.includeToolbar = null;
    this.recycler = null;
    this.emptyGroup = null;
    this.emptyAnimation = null;
  }

  /** The chef search screen (variant 2): its toolbar, result list and empty state. */
  public DeliveryDestinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgreementBlockBinding includeToolbar, @NonNull RecyclerView recycler,
      @NonNull Group emptyGroup, @NonNull LottieAnimationView emptyAnimation) {
    this.variant = 2;
    this.rootView = rootView;
    this.rootLayout = rootView;
    // These four fields are null in variant 2, so code that reads them must check variant first.
    this.contentContainer = null;
    this.deliverySectionHeader = null;
    this.destinationTabs = null;
    this.dividerTop = null;
    this.includeToolbar = includeToolbar;
    this.recycler = recycler;
    this.emptyGroup = emptyGroup;
    this.emptyAnimation = emptyAnimation;
  }

  /** Inflates the chef search screen and binds its views. */
  @NonNull
  public static DeliveryDestinationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes LayoutInflater return the layout's own root rather
    // than parent, and the cast and lookups below need that root; it is then added by hand. A null
    // parent with attachToParent set throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.screen_chef_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    MaterialToolbar toolbar = ViewBindings.findChildViewById(root, R.id.includeToolbar);
    RecyclerView recycler = ViewBindings.findChildViewById(root, R.id.recycler);
    Group emptyGroup = ViewBindings.findChildViewById(root, R.id.emptyGroup);
    LottieAnimationView emptyAnimation = ViewBindings.findChildViewById(root, R.id.emptyAnimation);
    // The four views are checked together, so the message names only the layout, not which view
    // was missing. The root is already attached to parent at this point, so a failure leaves it
    // attached.
    if (toolbar == null || recycler == null || emptyGroup == null || emptyAnimation == null) {
      throw new NullPointerException("Missing required view in screen_chef_search");
    }
    // The toolbar is passed as both of the nested binding's first two arguments; root must be a
    // ConstraintLayout or the cast throws.
    return new DeliveryDestinationBinding((ConstraintLayout) root,
        new AgreementBlockBinding(toolbar, toolbar, 3), recycler, emptyGroup, emptyAnimation);
  }

  @Override
  @NonNull
  public final View getRoot() {
    int variant = this.variant;
    ConstraintLayout rootView = this.rootView;
    switch (variant) {
      // The cast result goes back into the same variable, so the same object is returned. The cast
      // only makes variant 1 throw ClassCastException when the root is not checkable.
      case 1:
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
    // id always holds the id being searched, so a break leaves it naming the first missing view.
    // For example, if divider_top is absent, the message names divider_top after the other three
    // lookups succeeded.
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

      // The layout root must be a ConstraintLayout, and it serves as both rootView and rootLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new DeliveryDestinationBinding(root, contentContainer,
          deliverySectionHeader, destinationTabs, dividerTop, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
