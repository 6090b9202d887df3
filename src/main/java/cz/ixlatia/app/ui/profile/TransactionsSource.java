/*
 * Exposes the transactions as a raw ForwardingLiveData that observers can watch.
 */
package cz.ixlatia.app.ui.profile;

import app.livedata.ForwardingLiveData;

public interface TransactionsSource {
    ForwardingLiveData getTransactions();
}
