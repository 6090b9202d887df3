package cz.ixlatia.framework.base;

import androidx.lifecycle.h1_2;

public abstract class BaseViewModel extends h1_2 {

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
