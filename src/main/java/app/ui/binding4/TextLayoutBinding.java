/*
 * Pairs a ConstraintLayout root with one text view. The constructor stores both, and getRoot
 * returns the root while text is reached through its field.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView text;

  public TextLayoutBinding(@NonNull ConstraintLayout root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
