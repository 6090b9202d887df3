/*
 * Shows a conflict message in a TextView. A null message or null text clears and hides the view.
 * Otherwise the text is parsed as legacy-mode HTML, and the background and text color are chosen
 * by severity. Severities 1, 2 and 3 have their own resources, and any other value uses the
 * severity 0 set.
 */
package cz.ixlatia.app.ui.utils;

import android.content.Context;
import android.widget.TextView;

import com.sezamo.app.R;

import cz.ixlatia.app.models.ConflictMessage;

public final class ConflictMessageBinder {

    public static void bind(TextView textView, ConflictMessage conflictMessage) {
        int backgroundRes;
        int textColorRes;
        if (conflictMessage == null || conflictMessage.getText() == null) {
            textView.setText((CharSequence) null);
            // The value 8 is View.GONE, so a missing message takes up no layout space.
            textView.setVisibility(8);
            return;
        }
        textView.setText(androidx.core.text.HtmlCompat.fromHtml(conflictMessage.getText(), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY));
        int severity = conflictMessage.getSeverity();
        if (severity == 1) {
            backgroundRes = R.drawable.cart_conflict_message_severity_1_background;
        } else if (severity == 2) {
            backgroundRes = R.drawable.cart_conflict_message_severity_2_background;
        } else if (severity != 3) {
            backgroundRes = R.drawable.cart_conflict_message_severity_0_background;
        } else {
            backgroundRes = R.drawable.cart_conflict_message_severity_3_background;
        }
        textView.setBackgroundResource(backgroundRes);
        Context context = textView.getContext();
        // Severity is read a second time for the color, so this chain must keep the same mapping
        // as the background chain above, or the colors will not match the background.
        int colorSeverity = conflictMessage.getSeverity();
        if (colorSeverity == 1) {
            textColorRes = R.color.cart_conflict_message_severity_1_text_color;
        } else if (colorSeverity == 2) {
            textColorRes = R.color.cart_conflict_message_severity_2_text_color;
        } else if (colorSeverity != 3) {
            textColorRes = R.color.cart_conflict_message_severity_0_text_color;
        } else {
            textColorRes = R.color.cart_conflict_message_severity_3_text_color;
        }
        textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, textColorRes));
        // The value 0 is View.VISIBLE. It is set last, so the view appears only after its text,
        // background and color are in place.
        textView.setVisibility(0);
    }
}
