/*
 * Wraps a single AppCompatTextView as a binding: rootView and textView are stored as given, with
 * an int kind alongside, and getRoot returns rootView.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {
    public final AppCompatTextView rootView;
    public final AppCompatTextView textView;
    public final int kind;

    public SingleTextBinding(AppCompatTextView rootView, AppCompatTextView textView, int kind) {
        this.rootView = rootView;
        this.textView = textView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
