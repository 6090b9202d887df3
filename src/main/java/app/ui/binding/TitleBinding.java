/*
 * View binding for a layout whose root is a single MaterialTextView; getRoot returns the same text
 * view held in textView.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class TitleBinding implements ViewBinding {

    public final MaterialTextView textView;
    public TitleBinding(MaterialTextView materialTextView) {
        this.textView = materialTextView;
    }

    @Override
    public View getRoot() {
        return this.textView;
    }
}
