package cz.ixlatia.app.ui.search.adapter;

import app.livedata.ForwardingLiveData;

/**
 * Creates a ForwardingLiveData for the product with the given id.
 */
public interface SearchViewHolderFactory {
    ForwardingLiveData create(long productId);
}
