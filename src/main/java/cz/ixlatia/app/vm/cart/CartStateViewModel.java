package cz.ixlatia.app.vm.cart;

import cz.ixlatia.common.ConsumableEvent;
import cz.ixlatia.framework.base.BaseViewModel;

import xs.o_2;

/**
 * Exposes cart results to observers as ConsumableEvent values.
 */
public final class CartStateViewModel extends BaseViewModel {

    public final androidx.lifecycle.MutableLiveData<ConsumableEvent<o_2>> cartResult = new androidx.lifecycle.MutableLiveData<>();
}
