/*
 * Holds a language-selector dialog's title, list and progress bar under a LinearLayout root. The
 * caller supplies them all, and getRoot returns that root as a plain View.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogLanguageSelectorBinding implements ViewBinding {
    public final LinearLayout root;
    public final ProgressBar progress;
    public final RecyclerView recyclerView;
    public final TextView txtTitle;

    public DialogLanguageSelectorBinding(LinearLayout root, ProgressBar progress, RecyclerView recyclerView, TextView txtTitle) {
        this.root = root;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.txtTitle = txtTitle;
    }

    @Override
    public View getRoot() {
        // Callers that need LinearLayout methods read the root field directly.
        return root;
    }
}
