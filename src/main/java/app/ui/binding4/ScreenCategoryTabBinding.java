/*
 * Wraps the screen_category_tab layout, whose root is itself a RecyclerView, so the one field
 * serves as both root and list; inflate creates the view and bind only casts it.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

/**
 * One page of the category screen's tabs: the list of the sub-category.
 */
public final class ScreenCategoryTabBinding implements ViewBinding {
    public final RecyclerView list;

    public ScreenCategoryTabBinding(RecyclerView list) {
        this.list = list;
    }

    @Override
    public RecyclerView getRoot() {
        return list;
    }

    public static ScreenCategoryTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the call return the RecyclerView itself rather than the parent,
        // and bind casts it with no child lookup.
        View view = inflater.inflate(R.layout.screen_category_tab, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ScreenCategoryTabBinding bind(View view) {
        return new ScreenCategoryTabBinding((RecyclerView) view);
    }
}
