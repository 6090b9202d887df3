/*
 * Wraps a layout whose root is an announcement view in variant 0 or a ConstraintLayout in any
 * other variant, with announcementView as its one named child. The constructor takes variant from
 * its caller and does not check it against the root's type, so a mismatch shows up only as a
 * ClassCastException in getRoot or getRootLayout.
 */
package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cz.ixlatia.ds.components.announcement.AnnouncementView;

public final class AnnouncementBinding2 implements ViewBinding {
  // Selects the layout held: 0 is an announcement, others have a constraint layout root
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View announcementView;

  public AnnouncementBinding2(int variant, @NonNull View announcementView,
      @NonNull ViewGroup rootView) {
    this.variant = variant;
    this.rootView = rootView;
    this.announcementView = announcementView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Both branches cast rootView to ConstraintLayout, so the root must be one whatever the
    // variant.
    switch (variant) {
      case 1:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    // Variant 0 casts to AnnouncementView; every other value goes through getRootLayout and its
    // cast.
    switch (variant) {
      case 0:
        return (AnnouncementView) rootView;
      case 1:
        return getRootLayout();
      default:
        return getRootLayout();
    }
  }
}
