/*
 * Inflates the legal-documents screen and binds its document list, its pull-to-refresh layout and
 * the included toolbar, the last as a nested MaterialToolbarBinding. Only the three-argument
 * inflate exists here. It hands the view to bind, which throws naming the first missing id.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding4.MaterialToolbarBinding;
import com.sezamo.app.R;

public final class ScreenLegalDocumentsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView documentList;
    public final SwipeRefreshLayout reload;
    public final MaterialToolbarBinding toolbarInclude;

    public ScreenLegalDocumentsBinding(ConstraintLayout rootView, RecyclerView documentList, SwipeRefreshLayout reload, MaterialToolbarBinding toolbarInclude) {
        this.rootView = rootView;
        this.documentList = documentList;
        this.reload = reload;
        this.toolbarInclude = toolbarInclude;
    }

    public static ScreenLegalDocumentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the screen root. When attachToParent is true, the
        // root is added by hand, and parent must be non-null.
        View view = inflater.inflate(R.layout.screen_legal_documents, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ScreenLegalDocumentsBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.documentList;
            RecyclerView documentList = ViewBindings.findChildViewById(view, id);
            if (documentList == null) {
                break missingId;
            }
            id = R.id.reload;
            SwipeRefreshLayout reload = ViewBindings.findChildViewById(view, id);
            if (reload == null) {
                break missingId;
            }
            id = R.id.toolbarInclude;
            // Looked up as a plain View because the include's root is handed on to
            // MaterialToolbarBinding.bind, which does its own lookups inside it.
            View toolbarInclude = ViewBindings.findChildViewById(view, id);
            if (toolbarInclude == null) {
                break missingId;
            }
            // The toolbar binding is built only after all three ids were found. Anything
            // MaterialToolbarBinding.bind raises propagates from this call, not from the throw
            // below.
            return new ScreenLegalDocumentsBinding((ConstraintLayout) view, documentList, reload, MaterialToolbarBinding.bind(toolbarInclude));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
