/*
 * Turns a Material checkbox's checked state into an RxJava stream. The rxbinding3 base class emits
 * the current state on subscription, and then each change is emitted. The listener also serves as
 * the subscription's disposable, so disposing it clears the checkbox's change listener. Off the
 * main thread, the observer gets a no-op disposable followed by an error.
 */
package app.binding2

import android.os.Looper
import android.widget.CompoundButton
import com.google.android.material.checkbox.MaterialCheckBox
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

class CheckBoxCheckedObservable(private val view: MaterialCheckBox) :
    com.jakewharton.rxbinding3.InitialValueObservable<Boolean>() {

    override val initialValue: Boolean get() = view.isChecked

    override fun subscribeListener(observer: Observer<in Boolean>) {
        // Subscribing is only allowed on the main thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The Rx contract requires onSubscribe before onError, so a do-nothing disposable is
            // handed over first.
            observer.onSubscribe(Disposables.fromRunnable(io.reactivex.internal.functions.Functions.EMPTY_RUNNABLE))
            observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
            return
        }

        val listener = CheckedChangeListener(view, observer)
        observer.onSubscribe(listener)
        // setOnCheckedChangeListener holds a single listener, so a newer subscription replaces an
        // older one's listener.
        view.setOnCheckedChangeListener(listener)
    }

    private class CheckedChangeListener(
        private val view: CompoundButton,
        private val observer: Observer<in Boolean>
    ) : io.reactivex.android.MainThreadDisposable(), CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
            // Drops callbacks that arrive after disposal but before the listener has been cleared.
            if (isDisposed) {
                return
            }
            observer.onNext(isChecked)
        }

        override fun onDispose() {
            view.setOnCheckedChangeListener(null)
        }
    }
}
