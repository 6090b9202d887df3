/*
 * Inflates the filter tag group row and wraps it with the ChipGroup inside it.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.chip.ChipGroup;
import androidx.viewbinding.ViewBinding;

import com.sezamo.app.R;

/** The filter sheet's tag group: one chip per option (list_item_filter_tags_group). */
public final class ListItemFilterTagsGroupBinding implements ViewBinding {
    public final ViewGroup primaryContainer;
    public final ChipGroup chipGroup;

    public ListItemFilterTagsGroupBinding(ViewGroup primaryContainer, ChipGroup chipGroup) {
        this.primaryContainer = primaryContainer;
        this.chipGroup = chipGroup;
    }

    public static ListItemFilterTagsGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_filter_tags_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is cast only to ViewGroup, so any container type works. chipGroup comes from
        // findViewById, which returns null when the id is absent instead of throwing. Passing
        // attachToParent true needs a non-null parent.
        return new ListItemFilterTagsGroupBinding((ViewGroup) root, root.findViewById(R.id.chipGroup));
    }

    @Override
    public View getRoot() {
        return primaryContainer;
    }
}
