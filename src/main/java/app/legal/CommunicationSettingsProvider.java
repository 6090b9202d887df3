package app.legal;

import io.reactivex.Observable;

/**
 * Supplies the communication settings URL, wrapped in Observable.
 */
public interface CommunicationSettingsProvider {
    Observable getCommunicationSettingsUrl();

}
