/*
 * Groups a section title with its item container under a ConstraintLayout root; getRoot returns
 * that root for every classId. The three-argument constructor fixes classId at 1 with a
 * RecyclerView container and a text title. The other constructor takes any ViewGroup, view and id.
 */
package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListSectionBinding implements ViewBinding {
    // Which of the merged layouts this binding wraps.
    public final int classId;
    public final ViewGroup container;
    public final View title;
    public final ConstraintLayout rootLayout;

    public ListSectionBinding(ConstraintLayout rootView, ViewGroup container, View title, int classId) {
        this.classId = classId;
        this.rootLayout = rootView;
        this.container = container;
        this.title = title;
    }

    /**
     * Parameters start with title here, unlike the other constructor, which starts with the root.
     */
    public ListSectionBinding(TextView title, ConstraintLayout rootView, RecyclerView container) {
        this.classId = 1;
        this.rootLayout = rootView;
        this.container = container;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.classId) {
            default:
                return this.rootLayout;
        }
    }
}
