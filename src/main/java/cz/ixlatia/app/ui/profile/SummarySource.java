package cz.ixlatia.app.ui.profile;

import app.livedata.ForwardingLiveData;

/**
 * Provides the current and historic summaries as two separate ForwardingLiveData streams.
 */
public interface SummarySource {

    ForwardingLiveData getCurrent();

    ForwardingLiveData getHistory();
}
