/*
 * Binds layouts that have no child views to look up, only a root: a top navigation item (variant
 * 0, built by inflate) or a ConstraintLayout (any other variant, passed in by callers).
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sezamo.app.R;

import cz.ixlatia.app.ui.components.topnav.TopNavItemView;

public final class RootOnlyBinding implements ViewBinding {
  // Selects the layout held: 0 is a top navigation item, others have a constraint layout root
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  public RootOnlyBinding(@NonNull ViewGroup rootView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
  }

  @NonNull
  public static RootOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    // Not attached to parent; the RecyclerView adds the item itself.
    View rootView = inflater.inflate(R.layout.list_item_top_navigation_item, parent, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the item layout's root to be a TopNavItemView, which matches the variant 0
    // cast in getRoot.
    return new RootOnlyBinding((TopNavItemView) rootView, 0);
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return (TopNavItemView) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }
}
