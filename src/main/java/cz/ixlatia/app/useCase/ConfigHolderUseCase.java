package cz.ixlatia.app.useCase;

import cz.ixlatia.app.repositories.SettingsRepository;

/**
 * Exposes the settings repository unchanged; this class holds no logic.
 */
public final class ConfigHolderUseCase {
    public final SettingsRepository repository;

    public ConfigHolderUseCase(SettingsRepository settingsRepository) {
        this.repository = settingsRepository;
    }
}
