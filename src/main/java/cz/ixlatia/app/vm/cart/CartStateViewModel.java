/*
 * ViewModel that exposes one LiveData carrying ConsumableEvent-wrapped Unit signals about cart
 * results.
 */
package cz.ixlatia.app.vm.cart;

import cz.ixlatia.common.ConsumableEvent;
import cz.ixlatia.framework.base.BaseViewModel;

import kotlin.Unit;

public final class CartStateViewModel extends BaseViewModel {

    public final androidx.lifecycle.MutableLiveData<ConsumableEvent<Unit>> cartResult = new androidx.lifecycle.MutableLiveData<>();
}
