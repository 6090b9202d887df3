/*
 * View binding whose only view, a PremiumAnnouncementView, is also its root, so getRoot returns
 * the same object held in the view field.
 */
package app.ui.binding;

import android.view.View;

import cz.ixlatia.premium.ui.PremiumAnnouncementView;

import androidx.viewbinding.ViewBinding;

public final class AnnouncementBinding implements ViewBinding {

    public final PremiumAnnouncementView view;
    public AnnouncementBinding(PremiumAnnouncementView premiumAnnouncementView) {
        this.view = premiumAnnouncementView;
    }

    @Override
    public View getRoot() {
        return this.view;
    }
}
