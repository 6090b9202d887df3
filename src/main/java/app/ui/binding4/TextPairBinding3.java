/*
 * Holds two text views, the first of which is itself the root. variant is stored as given but
 * getRoot ignores it and returns the root text view for every value. secondText is reached only
 * through its field.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding3 implements ViewBinding {
  public final int variant;

  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView secondText;

  public TextPairBinding3(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView secondText, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    int variant = this.variant;
    AppCompatTextView rootView = this.rootView;
    switch (variant) {
      default:
        return rootView;
    }
  }
}
