/*
 * Callbacks for a changed position, skipping the preferences, and submitting new
 * UserPreferencesData.
 */
package cz.ixlatia.app.ui.homepage;

import cz.ixlatia.domain.model.homepage.UserPreferencesData;

public interface UserPreferencesCallbacks {
    void onPositionChanged(int position);

    void onPreferencesSkipped();

    void onPreferencesChanged(UserPreferencesData preferenceData);
}
