package cz.ixlatia.framework.base;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {

    /**
     * Holds subscriptions that are released together when A runs.
     */
    public final ls.b_2 disposables = new ls.b_2();

    @Override
    public void A() {
        // dispose only when not disposed yet
        if (!disposables.e) {
            disposables.a();
        }
    }
}
