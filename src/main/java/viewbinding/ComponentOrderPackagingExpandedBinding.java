/*
 * Collects a constraint layout, an announcement view, a recycler and a nested LoadingButtonBinding
 * passed in by the caller. The class performs no inflation or id lookup, so each field is whatever
 * the constructor received.
 */
package viewbinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import cz.ixlatia.ds.components.announcement.AnnouncementView;

public final class ComponentOrderPackagingExpandedBinding implements ViewBinding {
    public final ConstraintLayout view;
    public final AnnouncementView announcementView;
    public final RecyclerView typeList;
    public final LoadingButtonBinding saveButtonBinding;

    public ComponentOrderPackagingExpandedBinding(ConstraintLayout view, AnnouncementView announcementView, RecyclerView typeList, LoadingButtonBinding saveButtonBinding) {
        this.view = view;
        this.announcementView = announcementView;
        this.typeList = typeList;
        this.saveButtonBinding = saveButtonBinding;
    }

    @Override
    public View getRoot() {
        // The layout field is the root reported to ViewBinding users.
        return view;
    }
}
