package app.legal;

import io.reactivex.internal.operators.observable.u_2;

/**
 * Supplies the communication settings URL, wrapped in u_2.
 */
public interface CommunicationSettingsProvider {
    u_2 getCommunicationSettingsUrl();

}
