/*
 * Holds views of an announcement block that have already been found: its container, its texts and
 * image, and the action and close controls. There is no inflate or bind here, so whoever
 * constructs it must pass every view, and nothing checks them for null. getRoot returns the outer
 * view unchanged.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class AnnouncementViewBinding implements ViewBinding {
    public final View rootView;
    public final ConstraintLayout container;
    public final MaterialButton button;
    public final AppCompatImageView close;
    public final ImageView icon;
    public final TextView message;
    public final TextView title;

    public AnnouncementViewBinding(View rootView, ConstraintLayout container, MaterialButton button, AppCompatImageView close, ImageView icon, TextView message, TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.button = button;
        this.close = close;
        this.icon = icon;
        this.message = message;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
