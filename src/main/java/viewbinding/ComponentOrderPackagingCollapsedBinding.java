/*
 * Holds a constraint layout, an announcement view, two nested bindings and an int kind, all
 * supplied through the constructor. Nothing is inflated or looked up here.
 */
package viewbinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.ui.binding4.TextualContentBinding;
import cz.ixlatia.ds.components.announcement.AnnouncementView;

public final class ComponentOrderPackagingCollapsedBinding implements ViewBinding {
    public final ConstraintLayout view;
    public final AnnouncementView announcementView;
    public final PackagingTipBinding tipBinding;
    public final TextualContentBinding textualContent;
    /**
     * Stored as given; no code in this class reads or checks its value.
     */
    public final int kind;

    public ComponentOrderPackagingCollapsedBinding(ConstraintLayout view, AnnouncementView announcementView, PackagingTipBinding tipBinding, TextualContentBinding textualContent, int kind) {
        this.view = view;
        this.announcementView = announcementView;
        this.tipBinding = tipBinding;
        this.textualContent = textualContent;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        // getRoot returns the layout stored in the field named view.
        return view;
    }
}
