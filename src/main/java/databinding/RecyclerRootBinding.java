/*
 * Pairs a root recycler view with a list recycler view and an int kind, all given to the
 * constructor.
 */
package databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerRootBinding implements ViewBinding {
    public final RecyclerView rootView;
    public final RecyclerView list;
    /**
     * Stored without checks; getRoot does not use it.
     */
    public final int kind;

    public RecyclerRootBinding(RecyclerView rootView, RecyclerView list, int kind) {
        this.rootView = rootView;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
