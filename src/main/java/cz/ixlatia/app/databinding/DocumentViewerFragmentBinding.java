/*
 * Holds typed references to the document viewer layout's root and its progress bar, pager and
 * toolbar. inflate builds the layout and hands the view to bind. bind looks up each child by id
 * and either returns a complete binding or throws, so a binding made by bind has no null child.
 */
package cz.ixlatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.sezamo.app.R;

public final class DocumentViewerFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ProgressBar loadingIndicator;
    public final ViewPager pdfViewPager;
    public final MaterialToolbar toolbar;

    public DocumentViewerFragmentBinding(ConstraintLayout rootView, ProgressBar loadingIndicator, ViewPager pdfViewPager, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.loadingIndicator = loadingIndicator;
        this.pdfViewPager = pdfViewPager;
        this.toolbar = toolbar;
    }

    public static DocumentViewerFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot true would return the parent, not the layout's own root that
     * bind needs, so the view is inflated unattached and added afterwards; parent must be non-null
     * when attachToParent is true.
     */
    public static DocumentViewerFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.document_viewer_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * id always holds the id of the lookup just made, so when a child is missing the break leaves
     * it naming that child. The exception then reports the first missing view in the order loading
     * indicator, pager, toolbar.
     */
    public static DocumentViewerFragmentBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.loadingIndicator;
            ProgressBar loadingIndicator = ViewBindings.findChildViewById(view, id);
            if (loadingIndicator == null) {
                break missingId;
            }
            id = R.id.pdfViewPager;
            ViewPager pdfViewPager = ViewBindings.findChildViewById(view, id);
            if (pdfViewPager == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a ConstraintLayout.
            return new DocumentViewerFragmentBinding((ConstraintLayout) view, loadingIndicator, pdfViewPager, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
