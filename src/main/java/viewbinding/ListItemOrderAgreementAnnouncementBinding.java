/*
 * Holds an agreement announcement row, a FrameLayout with its AnnouncementView and an int kind.
 * There is no inflate or bind, so callers build it through the constructor.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import cz.ixlatia.ds.components.announcement.AnnouncementView;

public final class ListItemOrderAgreementAnnouncementBinding implements ViewBinding {
    public final FrameLayout view;
    public final AnnouncementView announcementView;
    public final int kind;
    // The announcement, under the name the agreements adapter reads.
    public final AnnouncementView announcement;

    public ListItemOrderAgreementAnnouncementBinding(FrameLayout view, AnnouncementView announcementView, int kind) {
        this.view = view;
        this.announcementView = announcementView;
        this.kind = kind;
        // announcement is the same object as announcementView, so both fields always refer to one
        // view.
        this.announcement = announcementView;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
