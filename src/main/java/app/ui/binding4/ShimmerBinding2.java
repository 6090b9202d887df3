/*
 * Wraps a single ShimmerFrameLayout with no child views or variant; getRoot returns that layout as
 * passed to the constructor.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ShimmerBinding2 implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  public ShimmerBinding2(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
