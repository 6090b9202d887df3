/*
 * Holds a profile icon's root view with its avatar image and its initials text. Callers supply all
 * three to the constructor, since nothing here inflates or looks views up, and getRoot returns the
 * root unchanged.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ProfileIconBinding implements ViewBinding {
    public final View rootView;
    public final AppCompatImageView avatar;
    public final TextView userNameInitials;

    public ProfileIconBinding(View rootView, AppCompatImageView avatar, TextView userNameInitials) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.userNameInitials = userNameInitials;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
