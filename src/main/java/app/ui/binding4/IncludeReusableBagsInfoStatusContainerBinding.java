/*
 * Binds a ConstraintLayout container holding one LeveledProgressBar, stored in progressbar and
 * looked up by that same ID. inflate builds the view without attaching and adds it to parent only
 * when asked. bind fails with a NullPointerException naming the ID if the bar is absent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import cz.ixlatia.ds.components.leveledprogressbar.LeveledProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class IncludeReusableBagsInfoStatusContainerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Spelled progressbar, all lower case, matching the ID bind searches; the progress container
     * binding uses progressBar.
     */
    public final LeveledProgressBar progressbar;

    public IncludeReusableBagsInfoStatusContainerBinding(ConstraintLayout rootView, LeveledProgressBar progressbar) {
        this.rootView = rootView;
        this.progressbar = progressbar;
    }

    public static IncludeReusableBagsInfoStatusContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeReusableBagsInfoStatusContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_reusable_bags_info_status_container, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeReusableBagsInfoStatusContainerBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.progressbar;
            LeveledProgressBar progressbar = ViewBindings.findChildViewById(view, id);
            if (progressbar == null) {
                break missingId;
            }
            // The cast on the root has no check, so a root of another class throws
            // ClassCastException.
            return new IncludeReusableBagsInfoStatusContainerBinding((ConstraintLayout) view, progressbar);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
