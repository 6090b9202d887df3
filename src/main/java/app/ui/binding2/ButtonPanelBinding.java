/*
 * Holds the views of a button panel that comes in two forms, set by layoutKind: 0 has a
 * LinearLayout root and a FrameLayout footer, and 1 has a NestedScrollView root and a TextView
 * footer. Both constructors fill the same fields, and getRoot casts root back to the type for its
 * form.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

public final class ButtonPanelBinding implements ViewBinding {
    public ButtonPanelBinding(LinearLayout rootLayout, AppCompatButton button, FrameLayout footerLayout, TextView title) {
        layoutKind = 0; root = rootLayout; actionButton = button; footer = footerLayout; titleText = title;
    }

    public ButtonPanelBinding(NestedScrollView scrollView, MaterialButton button, TextView title, TextView footerText) {
        layoutKind = 1; root = scrollView; actionButton = button; titleText = title; footer = footerText;
    }

    /**
     * footer is a plain View because form 0 passes a FrameLayout and form 1 a TextView.
     */
    public final ViewGroup root; public final AppCompatButton actionButton; public final TextView titleText; public final View footer;

    public final int layoutKind;

    @Override
    public final View getRoot() {
        // Any kind other than 0 is cast to NestedScrollView.
        switch(layoutKind) {
            case 0:
                return (LinearLayout) root;
            default:
                return (NestedScrollView) root;
        }
    }

}
