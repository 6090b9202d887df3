/*
 * Gives each announcement accent one Android color resource id. The id is fixed per constant when
 * the enum loads, and getAccentColorResId returns it unchanged.
 */
package cz.ixlatia.ds.components.announcement;

import com.sezamo.app.R;

public enum AnnouncementAccent {
    Informative(R.color.announcement_informative_accent),
    Positive(R.color.announcement_positive_accent),
    Warning(R.color.announcement_warning_accent),
    Negative(R.color.announcement_negative_accent),
    Unknown(R.color.announcement_unknown_accent);

    private final int accentColorResId;

    private AnnouncementAccent(int i) {
        this.accentColorResId = i;
    }

    public final int getAccentColorResId() {
        return this.accentColorResId;
    }
}
