/*
 * Serves two layouts through one class: a courier info section whose ConstraintLayout root holds a
 * section header and a content FrameLayout (variant 0, built by bind), and a badge list row whose
 * LinearLayout root holds a title and subtitle (variant 2, built by inflateBadgeItem or inflate).
 * For the badge row the section fields are reused: courierInfoSectionHeader holds the title,
 * courierInfoContentContainer the subtitle, and rootView and courierInfoSectionHeaderView both
 * hold the row. getSectionHeader, getSectionHeaderView and getBadge cast those fields back and are
 * written for the badge variant, while getRootLayout fits only variants with a ConstraintLayout
 * root.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sezamo.app.R;

import cz.ixlatia.app.ui.order.OrderSectionHeader;

public final class CourierInfoBinding implements ViewBinding {
  // Selects the layout held: 0 and 1 have a constraint layout root, 2 is a badge item
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View courierInfoContentContainer;

  @NonNull
  public final View courierInfoSectionHeader;

  @NonNull
  public final View courierInfoSectionHeaderView;

  /**
   * General form: the caller picks variant and must pass views that match it; the badge row passes
   * its LinearLayout as both rootView and courierInfoSectionHeaderView.
   */
  public CourierInfoBinding(@NonNull ViewGroup rootView, @NonNull View courierInfoSectionHeaderView,
      @NonNull View courierInfoContentContainer, @NonNull TextView courierInfoSectionHeader,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.courierInfoSectionHeaderView = courierInfoSectionHeaderView;
    this.courierInfoContentContainer = courierInfoContentContainer;
    this.courierInfoSectionHeader = courierInfoSectionHeader;
  }

  /**
   * Variant 0: bind passes the same root here as both rootView and courierInfoSectionHeaderView.
   */
  public CourierInfoBinding(@NonNull FrameLayout courierInfoContentContainer,
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout courierInfoSectionHeaderView,
      @NonNull OrderSectionHeader courierInfoSectionHeader) {
    this.variant = 0;
    this.rootView = rootView;
    this.courierInfoContentContainer = courierInfoContentContainer;
    this.courierInfoSectionHeader = courierInfoSectionHeader;
    this.courierInfoSectionHeaderView = courierInfoSectionHeaderView;
  }

  @NonNull
  public static CourierInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.courierInfoContentContainer;
      FrameLayout courierInfoContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (courierInfoContentContainer == null) {
        break missingId;
      }

      id = R.id.courierInfoSectionHeader;
      OrderSectionHeader courierInfoSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (courierInfoSectionHeader == null) {
        break missingId;
      }

      // The header view is not looked up; the root itself is cast and used, so bind requires a
      // ConstraintLayout root.
      ConstraintLayout courierInfoSectionHeaderView = (ConstraintLayout) rootView;

      // The same root fills both the rootView and the courierInfoSectionHeaderView parameters.
      return new CourierInfoBinding(courierInfoContentContainer, courierInfoSectionHeaderView,
          courierInfoSectionHeaderView, courierInfoSectionHeader);
    }
    // Reached only through break, with id set to the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CourierInfoBinding inflateBadgeItem(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    // Inflated against parent so it gets layout params, but not attached; the RecyclerView adds
    // the row itself.
    View root = inflater.inflate(R.layout.product_list_badge_item, parent, false);
    // The cast runs before any child lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than the missing-view message.
    LinearLayout layout = (LinearLayout) root;
    int id;
    missingId: {
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(root, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The argument order maps subtitle to courierInfoContentContainer and title to
      // courierInfoSectionHeader, which is what getSectionHeaderView and getSectionHeader read
      // back.
      return new CourierInfoBinding(layout, layout, subtitle, title, 2);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The badge item's row, as the badge adapter inflates it into its RecyclerView. */
  @NonNull
  public static CourierInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The cast means parent must actually be a RecyclerView even though the parameter accepts any
    // ViewGroup.
    return inflateBadgeItem(inflater, (RecyclerView) parent);
  }

  /** The badge item's title. */
  @NonNull
  public TextView getSectionHeader() {
    return (TextView) courierInfoSectionHeader;
  }

  /** The badge item's subtitle. */
  @NonNull
  public TextView getSectionHeaderView() {
    return (TextView) courierInfoContentContainer;
  }

  /** The badge item's row, which the adapter pads. */
  @NonNull
  public ViewGroup getBadge() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Every branch performs the same cast; variant 2's LinearLayout root is not a
    // ConstraintLayout, so this is only for variants 0 and 1.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    // Variants 0 and 1 go through getRootLayout; every other value, including 2, is cast to
    // LinearLayout.
    switch (variant) {
      case 0:
        return getRootLayout();
      case 1:
        return getRootLayout();
      default:
        return (LinearLayout) rootView;
    }
  }
}
