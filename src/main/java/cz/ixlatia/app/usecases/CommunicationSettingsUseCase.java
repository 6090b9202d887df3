package cz.ixlatia.app.usecases;

import cz.ixlatia.api.SwitchingFunctionAdapter2;
import cz.ixlatia.app.auth.AuthManager;
import cz.ixlatia.domain.repository.ConfigRepository;

import io.reactivex.Observable;

import app.legal.CommunicationSettingsProvider;

public final class CommunicationSettingsUseCase implements CommunicationSettingsProvider {
    public final AuthManager auth;
    public final ConfigRepository configRepository;

    public CommunicationSettingsUseCase(ConfigRepository configRepository, AuthManager authManager) {
        this.configRepository = configRepository;
        this.auth = authManager;
    }

    @Override
    public final Observable getCommunicationSettingsUrl() {
        // Builds the result from the configured URL together with the observed auth state. The
        // joining function and the follow-up mapping are the two singleton INSTANCE objects.
        Observable combined = Observable.combineLatest(this.configRepository.getCommunicationSettingsUrl(), this.auth.state.observe(), new Function2Adapter(0, CommunicationSettingsUseCase$getCommunicationSettingsUrl$1.INSTANCE));
        return combined.map(new SwitchingFunctionAdapter2(13, CommunicationSettingsUseCase$getCommunicationSettingsUrl$2.INSTANCE));
    }
}
