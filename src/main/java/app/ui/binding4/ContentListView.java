/*
 * Adds no behavior to RecyclerView, only the two constructors for use from code and from XML.
 */
package app.ui.binding4;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** The home screen's content list (HomeScreenBinding.contentList): a plain RecyclerView. */
public class ContentListView extends RecyclerView {
    public ContentListView(@NonNull Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this form when the view appears in a layout file, passing that
     * file's attributes.
     */
    public ContentListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
