/*
 * Binds a ConstraintLayout container holding a LeveledProgressBar found under ID progressBar. The
 * one-argument inflate passes a null parent and false. The full inflate builds the view detached
 * and attaches it only on request. bind then returns the binding or throws a NullPointerException
 * with the missing ID's resource name.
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

public final class IncludeReusableBagsInfoProgressContainerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LeveledProgressBar progressBar;

    public IncludeReusableBagsInfoProgressContainerBinding(ConstraintLayout rootView, LeveledProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    public static IncludeReusableBagsInfoProgressContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeReusableBagsInfoProgressContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_reusable_bags_info_progress_container, parent, false);
        // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeReusableBagsInfoProgressContainerBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.progressBar;
            // The ID here is progressBar with a capital B, unlike the status container's
            // progressbar, so the two layouts do not bind through each other's classes.
            LeveledProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }
            return new IncludeReusableBagsInfoProgressContainerBinding((ConstraintLayout) view, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
