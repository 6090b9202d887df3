/*
 * Wraps one LanguageRepository in a public final field that the constructor sets.
 */
package cz.ixlatia.app.usecases.language;

import cz.ixlatia.app.repositories.LanguageRepository;

public final class LanguageRepositoryHolder {
    public final LanguageRepository repository;

    public LanguageRepositoryHolder(LanguageRepository languageRepository) {
        this.repository = languageRepository;
    }
}
