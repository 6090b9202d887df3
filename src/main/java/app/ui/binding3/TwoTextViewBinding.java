package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

public final class TwoTextViewBinding implements androidx.viewbinding.ViewBinding {

    public final TextView firstText;

    public final TextView secondText;

    public TwoTextViewBinding(TextView firstText, TextView secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final View getRoot() {
        // firstText serves as root; a TextView has no children, so secondText lies outside it.
        return this.firstText;
    }
}
