package cz.ixlatia.app.usecases.language;

import cz.ixlatia.app.repositories.TokenRepository;

/**
 * Holds only the token repository, for language use cases.
 */
public final class LanguageRepositoryHolder {
    public final TokenRepository repository;

    public LanguageRepositoryHolder(TokenRepository tokenRepository) {
        this.repository = tokenRepository;
    }
}
