/*
 * Holds a ConstraintLayout root with a text input, a clear icon, a ViewPager2 and a TabLayout.
 * There is no inflate or bind, so a caller must find the five views and pass them to the
 * constructor; getRoot returns the root typed as a plain View.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.EditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public final class SearchBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView clearSearchIcon;
    public final EditText searchInput;
    public final ViewPager2 searchPager;
    public final TabLayout searchTabs;

    public SearchBinding(ConstraintLayout root, AppCompatImageView clearSearchIcon, EditText searchInput, ViewPager2 searchPager, TabLayout searchTabs) {
        this.root = root;
        this.clearSearchIcon = clearSearchIcon;
        this.searchInput = searchInput;
        this.searchPager = searchPager;
        this.searchTabs = searchTabs;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
