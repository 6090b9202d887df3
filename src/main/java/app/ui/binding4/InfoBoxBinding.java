/*
 * Holds the nine views of an info box card with a MaterialCardView root. There is no bind or
 * inflate, so callers build it from views they already have and the constructor stores each as
 * given.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class InfoBoxBinding implements ViewBinding {
    public final MaterialCardView card;
    /**
     * A FrameLayout view, not a colour value.
     */
    public final FrameLayout backgroundColor;
    public final AppCompatImageView backgroundImage;
    public final TextView badge;
    public final MaterialButton button;
    public final AppCompatImageView icon;
    public final CircularProgressIndicator progress;
    public final TextView text;
    public final TextView title;

    public InfoBoxBinding(MaterialCardView card, FrameLayout backgroundColor, AppCompatImageView backgroundImage, TextView badge, MaterialButton button, AppCompatImageView icon, CircularProgressIndicator progress, TextView text, TextView title) {
        this.card = card;
        this.backgroundColor = backgroundColor;
        this.backgroundImage = backgroundImage;
        this.badge = badge;
        this.button = button;
        this.icon = icon;
        this.progress = progress;
        this.text = text;
        this.title = title;
    }

    /**
     * Declared as View rather than MaterialCardView; callers needing card methods read the card
     * field, which is the same object.
     */
    @Override
    public View getRoot() {
        return card;
    }
}
