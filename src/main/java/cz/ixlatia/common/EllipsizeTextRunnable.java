/*
 * Fits text into a view's current height. When run, it shows the view, limits it to as many whole
 * lines as fit with an end ellipsis, then sets the text.
 */
package cz.ixlatia.common;

import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;

public final class EllipsizeTextRunnable implements Runnable {
    public EllipsizeTextRunnable(MaterialTextView originalTextView, MaterialTextView textViewToShow, CharSequence originalText) {
        this.textView = textViewToShow;
        this.text = originalText;
    }

    public final CharSequence text;
    public final TextView textView;

    @Override
    public final void run() {
        ViewExtensionsKt.show(textView);
        final int lineHeight = textView.getLineHeight();
        if (lineHeight > 0) {
            // Example: height 100 and line height 24 give 4 lines. Before layout the height is 0,
            // which would give 0 lines, so the minimum of 1 applies.
            textView.setMaxLines(Math.max(textView.getHeight() / lineHeight, 1));
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.invalidate();
        } else {
            // With no measurable line height the view is hidden, but the text is still set below.
            ViewExtensionsKt.hideView(textView);
        }
        textView.setText(text);
    }
}
