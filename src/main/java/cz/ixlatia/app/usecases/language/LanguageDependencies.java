/*
 * Bundles a LanguageRepository with a ContextSource; both fields are public, final and set only in
 * the constructor.
 */
package cz.ixlatia.app.usecases.language;

import app.coroutine.context.ContextSource;

import cz.ixlatia.app.repositories.LanguageRepository;

public final class LanguageDependencies {
    public final LanguageRepository repository;
    public final ContextSource dispatchers;

    public LanguageDependencies(LanguageRepository languageRepository, ContextSource contextSource) {
        this.repository = languageRepository;
        this.dispatchers = contextSource;
    }
}
