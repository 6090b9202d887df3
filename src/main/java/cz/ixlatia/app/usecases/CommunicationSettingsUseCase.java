package cz.ixlatia.app.usecases;

import cz.ixlatia.app.auth.AuthManager;
import cz.ixlatia.app.auth.AuthState;
import cz.ixlatia.domain.common.Optional;
import cz.ixlatia.domain.repository.ConfigRepository;

import io.reactivex.Observable;

import app.legal.CommunicationSettingsProvider;
import kotlin.Pair;

public final class CommunicationSettingsUseCase implements CommunicationSettingsProvider {
    public final AuthManager auth;
    public final ConfigRepository configRepository;

    public CommunicationSettingsUseCase(ConfigRepository configRepository, AuthManager authManager) {
        this.configRepository = configRepository;
        this.auth = authManager;
    }

    @Override
    public final Observable<Optional<String>> getCommunicationSettingsUrl() {
        // Builds the result from the configured URL together with the observed auth state, so the
        // URL is given again whenever the signed-in state changes.
        Observable<Pair<Optional<String>, AuthState>> combined = Observable.combineLatest(this.configRepository.getCommunicationSettingsUrl(), this.auth.getStateSubject(), Pair::new);
        return combined.map(Pair::getFirst);
    }
}
