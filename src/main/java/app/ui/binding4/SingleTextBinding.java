package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose only view is its TextView root.
 */
public final class SingleTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /** The root under the name the time slots' destination popup reads. */
  @NonNull
  public final TextView text;

  public SingleTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
    this.text = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
