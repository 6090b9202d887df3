/*
 * Serves two layouts. One has a LinearProgressIndicator and a label under any root View
 * (layoutType 1). The other has a label and a MaterialButton under a ConstraintLayout (layoutType
 * 0). getRoot returns the root in both cases, casting it to ConstraintLayout only for code 0.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressBinding implements ViewBinding {
    // which of the layouts sharing this binding class is bound
    public final int layoutType;
    public final View rootView;
    /**
     * View so it can hold the progress indicator in one form and the MaterialButton in the other.
     */
    public final View progressBar;
    public final TextView label;

    public ProgressBinding(View view, LinearProgressIndicator linearProgressIndicator, TextView textView) {
        this.layoutType = 1;
        this.rootView = view;
        this.progressBar = linearProgressIndicator;
        this.label = textView;
    }

    public ProgressBinding(ConstraintLayout constraintLayout, TextView textView, MaterialButton materialButton) {
        this.layoutType = 0;
        this.rootView = constraintLayout;
        this.label = textView;
        this.progressBar = materialButton;
    }

    @Override
    public final View getRoot() {
        View root;
        int n = this.layoutType;
        switch (n) {
            default: {
                root = this.rootView;
                return root;
            }
            case 0: 
        }
        root = (ConstraintLayout)this.rootView;
        return root;
    }
}
