/*
 * Pairs a root view with one info view, and getRoot returns the root as given, without any cast.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View infoView;

  public TwoViewBinding(@NonNull View rootView, @NonNull View infoView, int variant) {
    this.rootView = rootView;
    this.infoView = infoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
