/*
 * Holds a single LanguageRepository reference, assigned once at construction.
 */
package cz.ixlatia.app.usecases.language;

import cz.ixlatia.app.repositories.LanguageRepository;

public final class LanguageSettingsHolder {
    public final LanguageRepository repository;

    public LanguageSettingsHolder(LanguageRepository languageRepository) {
        this.repository = languageRepository;
    }
}
