package cz.ixlatia.framework.base;

import androidx.lifecycle.h1_2;

public abstract class BaseViewModel extends h1_2 {

    /**
     * Holds subscriptions that are released together when A runs.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void A() {
        // dispose only when not disposed yet
        if (!disposables.isDisposed) {
            disposables.clear();
        }
    }
}
