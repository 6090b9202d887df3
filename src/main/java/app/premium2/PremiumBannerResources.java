/*
 * Immutable banner description holding resource ids for the title, message and button text, plus a
 * button type. The icon is always the same drawable, whatever arguments are passed. Equality
 * compares all five fields, and hashing combines them in the same order.
 */
package app.premium2;

import androidx.compose.animation.core.g_2;

import com.sezamo.app.R;

public final class PremiumBannerResources implements PremiumBannerItem {
    public final int buttonType;
    public final int title;
    public final int message;
    public final int icon;
    public final int buttonText;

    public PremiumBannerResources(int buttonType, int title, int message, int buttonText) {
        this.buttonType = buttonType;
        this.title = title;
        this.message = message;
        this.icon = R.drawable.ic_premium_icon_no_bg;
        this.buttonText = buttonText;
    }

    @Override
    public final int getButtonType() {
        return buttonType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PremiumBannerResources)) {
            return false;
        }
        PremiumBannerResources other = (PremiumBannerResources) o;
        if (buttonType != other.buttonType) {
            return false;
        }
        if (title != other.title) {
            return false;
        }
        if (message != other.message) {
            return false;
        }
        if (icon != other.icon) {
            return false;
        }
        return buttonText == other.buttonText;
    }

    @Override
    public final int hashCode() {
        // The button type goes through g_2.c and the rest through Integer.hashCode, combined as
        // ((((type*31+title)*31+message)*31+icon)*31+buttonText).
        int result = g_2.c(buttonType) * 31;
        result = (Integer.hashCode(title) + result) * 31;
        result = (Integer.hashCode(message) + result) * 31;
        result = (Integer.hashCode(icon) + result) * 31;
        return Integer.hashCode(buttonText) + result;
    }

    @Override
    public final String toString() {
        // Button type 1 prints as PRIMARY, 2 as SECONDARY, and any other value as null, under the
        // label PremiumBannerVoResources.
        return "PremiumBannerVoResources(buttonType=" + (buttonType == 1 ? "PRIMARY" : buttonType == 2 ? "SECONDARY" : "null") + ", title=" + title + ", message=" + message
                + ", icon=" + icon + ", buttonText=" + buttonText + ")";
    }
}
