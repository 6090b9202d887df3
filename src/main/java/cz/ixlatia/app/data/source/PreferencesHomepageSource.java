/*
 * Stores and reads one preference flag recording whether the user preferences questionnaire was
 * shown. The setter only ever writes true, and reads default to false until it has been called.
 */
package cz.ixlatia.app.data.source;

import cz.ixlatia.domain.source.HomepageLocalSource;

import settings.HomepageSettings;

import storage.SharedPrefs;

public final class PreferencesHomepageSource implements HomepageLocalSource {
    public final HomepageSettings storage;

    public PreferencesHomepageSource(HomepageSettings homepageSettings) {
        this.storage = homepageSettings;
    }

    @Override // cz.ixlatia.domain.source.HomepageLocalSource
    public final void setUserPreferencesQuestionnaireShown() {
        Boolean bool = Boolean.TRUE;
        SharedPrefs sharedPrefs = this.storage.prefs;
        if (bool != null) {
            // Uses the same key as the getter below; changing one without the other would make the
            // flag always read false.
            sharedPrefs.putBoolean("wasUserPreferencesQuestionnaireShown", true);
        } else {
            sharedPrefs.remove("wasUserPreferencesQuestionnaireShown");
        }
    }

    @Override // cz.ixlatia.domain.source.HomepageLocalSource
    public final boolean wasUserPreferencesQuestionnaireShown() {
        return this.storage.prefs.getBoolean("wasUserPreferencesQuestionnaireShown", false);
    }
}
