/*
 * Binds list screens that share a ConstraintLayout root plus four loosely typed slots, with each
 * constructor deciding their contents. classId 0 carries a list, a loading layout, a shimmer and a
 * text. classId 2 carries the filter screen's two buttons, its included toolbar binding and its
 * list. classId 1 carries an included content binding, a button and two texts. The getters cast
 * the slots to the classId 2 types, so they fit that form alone.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class ShimmerListBinding implements ViewBinding {
    // Which of the merged layouts this binding wraps.
    public final int classId;
    public final View holder;
    public final ConstraintLayout rootLayout;
    public final View title;
    public final Object view;
    public final Object content;

    /**
     * The slots receive views whose names differ: loading goes to view, the shimmer to title and
     * the text to content.
     */
    public ShimmerListBinding(ConstraintLayout rootView, RecyclerView holder, ConstraintLayout loading, ShimmerFrameLayout image, TextView title) {
        this.classId = 0;
        this.rootLayout = rootView;
        this.holder = holder;
        this.view = loading;
        this.title = image;
        this.content = title;
    }

    public ShimmerListBinding(ConstraintLayout rootView, MaterialButton view, MaterialButton title, ToolbarBinding content, RecyclerView holder) {
        this.classId = 2;
        this.rootLayout = rootView;
        this.view = view;
        this.title = title;
        this.content = content;
        this.holder = holder;
    }

    public ShimmerListBinding(ConstraintLayout rootView, IncludedContentBinding view, MaterialButton holder, TextView content, TextView title) {
        this.classId = 1;
        this.rootLayout = rootView;
        this.view = view;
        this.holder = holder;
        this.content = content;
        this.title = title;
    }

    /** The classId 2 form's views under the names the filter screen reads. */
    public final MaterialButton getApplyFilter() {
        // Throws ClassCastException in classIds 0 and 1, where view holds a ConstraintLayout or a
        // binding.
        return (MaterialButton) this.view;
    }

    public final MaterialButton getClearFilter() {
        return (MaterialButton) this.title;
    }

    public final ToolbarBinding getIncludeToolbar() {
        return (ToolbarBinding) this.content;
    }

    public final RecyclerView getRecycler() {
        // In classId 1, holder is a MaterialButton, so this cast fails there.
        return (RecyclerView) this.holder;
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.classId) {
            case 0:
            case 1:
            default:
                return this.rootLayout;
        }
    }
}
