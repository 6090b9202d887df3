/*
 * ViewModel base that owns a CompositeDisposable and clears its subscriptions when the ViewModel
 * is cleared.
 */
package cz.ixlatia.framework.base;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {

    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    protected void onCleared() {
        // dispose only when not disposed yet
        if (!disposables.isDisposed()) {
            // clear disposes every held subscription but, unlike dispose, leaves the container
            // open for new ones.
            disposables.clear();
        }
    }
}
