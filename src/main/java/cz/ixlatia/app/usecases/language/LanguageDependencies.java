package cz.ixlatia.app.usecases.language;

import app.coroutine.context.ContextSource;

import cz.ixlatia.app.repositories.TokenRepository;

/**
 * Pairs the token repository with the context source for language use cases.
 */
public final class LanguageDependencies {
    public final TokenRepository repository;
    public final ContextSource dispatchers;

    public LanguageDependencies(TokenRepository tokenRepository, ContextSource contextSource) {
        this.repository = tokenRepository;
        this.dispatchers = contextSource;
    }
}
