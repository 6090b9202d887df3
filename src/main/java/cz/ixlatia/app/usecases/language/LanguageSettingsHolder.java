package cz.ixlatia.app.usecases.language;

import cz.ixlatia.app.repositories.TokenRepository;

/**
 * The same token repository wrapper as LanguageRepositoryHolder, as a separate type.
 */
public final class LanguageSettingsHolder {
    public final TokenRepository repository;

    public LanguageSettingsHolder(TokenRepository tokenRepository) {
        this.repository = tokenRepository;
    }
}
