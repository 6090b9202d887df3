/*
 * Inflates the category screen's layout and wires its toolbar, tabs, pager and list into one
 * binding object. Unlike the other bindings in this package, it looks up children with
 * findViewById and does no presence check.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.sezamo.app.R;

/**
 * The category screen: toolbar, sub-category tabs with their pages, and the category's own list.
 */
public final class ScreenCategoryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialToolbar toolbar;
    public final TabLayout tabs;
    public final ViewPager2 pager;
    public final RecyclerView list;

    public ScreenCategoryBinding(ConstraintLayout rootView, MaterialToolbar toolbar, TabLayout tabs, ViewPager2 pager, RecyclerView list) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tabs = tabs;
        this.pager = pager;
        this.list = list;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ScreenCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The view is added afterwards when attachToParent
        // is true, and a null parent there throws NullPointerException.
        View view = inflater.inflate(R.layout.screen_category, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ScreenCategoryBinding bind(View view) {
        // Casting a null result succeeds, so an absent id leaves that field null instead of
        // throwing. A child of the wrong type throws ClassCastException, as does a root that is
        // not a ConstraintLayout.
        return new ScreenCategoryBinding((ConstraintLayout) view,
                (MaterialToolbar) view.findViewById(R.id.toolbar),
                (TabLayout) view.findViewById(R.id.tabs),
                (ViewPager2) view.findViewById(R.id.pager),
                (RecyclerView) view.findViewById(R.id.list));
    }
}
