package cz.ixlatia.app.ui.profile;

import app.livedata.ForwardingLiveData;

/**
 * Provides the cards as a ForwardingLiveData that observers can watch.
 */
public interface CardsSource {
    ForwardingLiveData getCards();
}
