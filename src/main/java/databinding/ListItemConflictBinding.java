/*
 * Holds the views of a cart conflict row, passed in already found: an icon, a message and the list
 * of conflicting products, inside a frame layout that getRoot returns as a plain View.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListItemConflictBinding implements ViewBinding {
    public final FrameLayout layout;
    public final AppCompatImageView cartConflictIcon;
    public final AppCompatTextView cartConflictMessage;
    public final RecyclerView cartConflictProductsList;

    /**
     * Stores the four views in order without checking any of them.
     */
    public ListItemConflictBinding(FrameLayout layout, AppCompatImageView cartConflictIcon, AppCompatTextView cartConflictMessage, RecyclerView cartConflictProductsList) {
        this.layout = layout;
        this.cartConflictIcon = cartConflictIcon;
        this.cartConflictMessage = cartConflictMessage;
        this.cartConflictProductsList = cartConflictProductsList;
    }

    @Override
    public View getRoot() {
        return layout;
    }
}
