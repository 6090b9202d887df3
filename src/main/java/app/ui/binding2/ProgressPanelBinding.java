/*
 * Holds a progress panel's views in two forms. Form 0 has a LinearLayout root with a button, a
 * loading bar and a frame. Form 1 is rooted at a FrameLayout; there rootLayout holds a Guideline,
 * actionButton any view, and progressBar a TextView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

public final class ProgressPanelBinding implements ViewBinding {
    public ProgressPanelBinding(FrameLayout frameLayout, TextView subtitleText, Guideline guideline, View actionView, TextView progressText) {
        layoutKind = 1; frame = frameLayout; subtitle = subtitleText; rootLayout = guideline; actionButton = actionView; progressBar = progressText;
    }

    public ProgressPanelBinding(LinearLayout linearLayout, TextView subtitleText, AppCompatButton button, ContentLoadingProgressBar bar, FrameLayout frameLayout) {
        layoutKind = 0; rootLayout = linearLayout; subtitle = subtitleText; actionButton = button; progressBar = bar; frame = frameLayout;
    }

    /**
     * rootLayout, actionButton and progressBar are plain Views because each holds a different
     * class in each form.
     */
    public final View rootLayout; public final TextView subtitle; public final View actionButton; public final View progressBar; public final FrameLayout frame;

    public final int layoutKind;

    @Override
    public final View getRoot() {
        switch(layoutKind) {
            case 0:
                return (LinearLayout) rootLayout;
            default:
                // Form 1 returns frame because its rootLayout is a Guideline, not the root.
                return frame;
        }
    }

}
