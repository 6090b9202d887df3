/*
 * Holds the views of the QR code layout, set once by the constructor and kept as final fields. It
 * has no inflate or bind method, so the caller must find the views itself and pass them in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class QrCodeBinding implements ViewBinding {
    public final View rootView;
    public final AppCompatButton copyButton;
    public final ImageView logoImage;
    public final LinearProgressIndicator progressIndicator;
    public final TextView timerText;
    public final TextView topLabel;

    public QrCodeBinding(View rootView, AppCompatButton copyButton, ImageView logoImage, LinearProgressIndicator progressIndicator, TextView timerText, TextView topLabel) {
        this.rootView = rootView;
        this.copyButton = copyButton;
        this.logoImage = logoImage;
        this.progressIndicator = progressIndicator;
        this.timerText = timerText;
        this.topLabel = topLabel;
    }

    @Override
    public View getRoot() {
        // The root is typed as a plain View, so callers get no layout type from getRoot.
        return rootView;
    }
}
