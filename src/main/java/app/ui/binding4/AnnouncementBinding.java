/*
 * Wraps one inflated layout whose root is a ConstraintLayout holding an AnnouncementView, keeping
 * both in final fields set once by the constructor; getRoot returns that ConstraintLayout.
 */
package app.ui.binding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cz.ixlatia.ds.components.announcement.AnnouncementView;

public final class AnnouncementBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * Exposed as a field, so callers reach the announcement directly instead of searching the tree
     * by id.
     */
    public final AnnouncementView announcementView;

    public AnnouncementBinding(ConstraintLayout constraintLayout, AnnouncementView announcementView, RecyclerView recyclerView, OptionCellBinding optionCellBinding) {
        this.rootLayout = constraintLayout;
        this.announcementView = announcementView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
