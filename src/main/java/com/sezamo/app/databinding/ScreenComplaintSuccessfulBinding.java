/*
 * Binds the complaint-success screen: a toolbar section included from another layout, and a
 * RecyclerView. bind finds the included section's root as a plain View and wraps it in that
 * section's own binding, then checks for the recycler. Both inflate overloads end in bind.
 */
package com.sezamo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ScreenComplaintSuccessfulBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A nested binding rather than a single view, so its children are reached through this
     * object's fields.
     */
    public final IncludeScreenComplaintSuccessfulIncludeToolbarBinding includeToolbar;
    public final RecyclerView complaintSuccessRecycler;

    public ScreenComplaintSuccessfulBinding(ConstraintLayout rootView, IncludeScreenComplaintSuccessfulIncludeToolbarBinding includeToolbar, RecyclerView complaintSuccessRecycler) {
        this.rootView = rootView;
        this.includeToolbar = includeToolbar;
        this.complaintSuccessRecycler = complaintSuccessRecycler;
    }

    /**
     * With no parent, the screen is inflated detached and without container layout params.
     */
    public static ScreenComplaintSuccessfulBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent lends layout params to the inflater. addView happens only if attachToParent is true,
     * and then parent must not be null.
     */
    public static ScreenComplaintSuccessfulBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.screen_complaint_successful, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ScreenComplaintSuccessfulBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.includeToolbar;
            // The include is looked up as a plain View because its own binding, not this class,
            // decides which children it holds.
            View includeToolbar_ = ViewBindings.findChildViewById(view, id);
            if (includeToolbar_ == null) {
                break missingId;
            }
            // The nested bind runs before complaintSuccessRecycler is searched, so anything thrown
            // from it propagates ahead of a missing-recycler error.
            IncludeScreenComplaintSuccessfulIncludeToolbarBinding includeToolbar = IncludeScreenComplaintSuccessfulIncludeToolbarBinding.bind(includeToolbar_);
            id = R.id.complaintSuccessRecycler;
            RecyclerView complaintSuccessRecycler = ViewBindings.findChildViewById(view, id);
            if (complaintSuccessRecycler == null) {
                break missingId;
            }
            // The root cast needs a ConstraintLayout, while the stored include binding and
            // recycler come from the lookups above.
            return new ScreenComplaintSuccessfulBinding((ConstraintLayout) view, includeToolbar, complaintSuccessRecycler);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
