/*
 * Holds the user delivery header views: avatar, notification icon and badge, title and subtitle.
 * All are passed in by the caller with no lookups or checks. The root is kept in the field named
 * view, which getRoot returns.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import cz.ixlatia.ds.components.profile.UserProfileIcon;

public final class UserDeliveryInfoBinding implements ViewBinding {
    public final ConstraintLayout view;
    public final UserProfileIcon avatar;
    public final AppCompatImageView imgNotification;
    public final AppCompatImageView imgNotificationBadge;
    public final TextView subtitle;
    public final TextView title;

    public UserDeliveryInfoBinding(ConstraintLayout view, UserProfileIcon avatar, AppCompatImageView imgNotification, AppCompatImageView imgNotificationBadge, TextView subtitle, TextView title) {
        this.view = view;
        this.avatar = avatar;
        this.imgNotification = imgNotification;
        this.imgNotificationBadge = imgNotificationBadge;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
