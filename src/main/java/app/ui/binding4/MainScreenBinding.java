/*
 * Holds the main screen's views. A ConstraintLayout root carries a toolbar, content and fragment
 * frames, a floating action button, a material button and a nested DividerBinding for the state
 * area. There is a single layout, so there is no classId, and getRoot returns the root set in the
 * constructor.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.binding2.DividerBinding;

public final class MainScreenBinding implements ViewBinding {
    public final MaterialButton button;
    public final FrameLayout contentFrame;
    public final FloatingActionButton fab;
    public final FragmentContainerView fragmentContainer;
    public final FrameLayout frame;
    public final DividerBinding state;
    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;

    /**
     * The argument order differs from the field order: button comes after fragmentContainer and
     * the nested binding comes last, so callers must match by position.
     */
    public MainScreenBinding(ConstraintLayout rootView, FrameLayout contentFrame, FloatingActionButton fab, FragmentContainerView fragmentContainer, MaterialButton button, FrameLayout frame, Toolbar toolbar, DividerBinding state) {
        this.rootLayout = rootView;
        this.contentFrame = contentFrame;
        this.fab = fab;
        this.fragmentContainer = fragmentContainer;
        this.button = button;
        this.frame = frame;
        this.toolbar = toolbar;
        this.state = state;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
